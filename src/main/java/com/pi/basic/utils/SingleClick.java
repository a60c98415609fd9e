/*
 * Method annotation kept at runtime that carries a minimum click interval; SingleClickAspect reads
 * it.
 */
package com.pi.basic.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防快速点击注解类
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {

    /**
     * Interval in milliseconds, passed to ClickIntervalUtils.isTooFrequent.
     */
    long value() default 300;
}
