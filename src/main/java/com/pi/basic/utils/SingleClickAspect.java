/*
 * Runs an intercepted method only when enough time has passed since the last accepted click. The
 * interval comes from the method's SingleClick annotation, and the timestamp is the shared one in
 * ClickIntervalUtils. Join points that are not methods proceed without a check. Any throwable from
 * the target is printed, not rethrown.
 */
package com.pi.basic.utils;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 防快速点击切面类
 * 自行处理AOP的异常问题
 */
public class SingleClickAspect {

    public void singleClickPointcut(){}

    public void singleClickAspect(ProceedingJoinPoint joinPoint) {
        Signature signatureJoinPoint3 = joinPoint.getSignature();
        if (signatureJoinPoint3 instanceof MethodSignature) {
            MethodSignature signature = (MethodSignature) signatureJoinPoint3;
            Method method = null;
            try {
                method = signature.getDeclaringType()
                        .getDeclaredMethod(signature.getName(), signature.getParameterTypes());
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return;
            }
            // A call judged too frequent returns without proceeding, so the target method does not
            // run.
            SingleClick singleClick = method.getAnnotation(SingleClick.class);
            if (!ClickIntervalUtils.isTooFrequent(singleClick.value())) {
                proceedJoinPoint(joinPoint);
            }
        } else {
             proceedJoinPoint(joinPoint);
        }
    }

    private void proceedJoinPoint(ProceedingJoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        try {
            // With no arguments proceed() is called; otherwise the original arguments are passed
            // through again.
            if(args != null && args.length <= 0){
                joinPoint.proceed();
            }else{
                joinPoint.proceed(args);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
