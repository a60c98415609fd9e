package com.pi.basic.utils;

import java.lang.reflect.Method;

import aop.AroundPoint;
import aop.PointSignature;
import aopreflect.MethodPointSignature;

/**
 * 防快速点击切面类
 * 自行处理AOP的异常问题
 */
public class SingleClickAspect {

    public void singleClickPointcut(){}

    public void singleClickAspect(AroundPoint joinPoint) {
        PointSignature signatureJoinPoint3 = (PointSignature)joinPoint.signature();
        if (signatureJoinPoint3 instanceof MethodPointSignature) {
            MethodPointSignature signature = (MethodPointSignature) signatureJoinPoint3;
            Object target = joinPoint.target();
            Method method = null;
            try {
                method = target.getClass()
                        .getMethod(signature.getName(), signature.parameterTypes());
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return;
            }
            SingleClick singleClick = method.getAnnotation(SingleClick.class);
            if (!ClickIntervalUtils.isTooFrequent(singleClick.value())) {
                proceedJoinPoint(joinPoint);
            }
        } else {
             proceedJoinPoint(joinPoint);
        }
    }

    private void proceedJoinPoint(AroundPoint joinPoint) {
        Object[] args = joinPoint.arguments();
        try {
            if(args != null && args.length <= 0){
                joinPoint.proceedCall();
            }else{
                joinPoint.proceedWithArgs(args);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
