package com.pi.basic.utils;

import static org.junit.Assert.assertTrue;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;

import java.lang.reflect.Modifier;

/** The click aspect around a click handler, called as woven code calls it: with a join point whose proceed runs the handler. */
public class SingleClickAspectTest {

    private boolean clicked;

    @SingleClick(0)
    private void onClick() {
        clicked = true;
    }

    /** A click on a handler that is not public runs it. */
    @Test
    public void privateHandlerRuns() {
        Factory factory = new Factory("SingleClickAspectTest.java", SingleClickAspectTest.class);
        JoinPoint.StaticPart at = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(Modifier.PRIVATE, "onClick",
                SingleClickAspectTest.class, new Class[0], new String[0], new Class[0], void.class), 0);
        ProceedingJoinPoint click = (ProceedingJoinPoint) Factory.makeJP(at, this, this);
        click.set$AroundClosure(new AroundClosure() {
            @Override
            public Object run(Object[] args) {
                onClick();
                return null;
            }
        });
        new SingleClickAspect().singleClickAspect(click);
        assertTrue(clicked);
    }
}
