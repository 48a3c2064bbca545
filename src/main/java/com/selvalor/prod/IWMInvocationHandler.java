package com.selvalor.prod;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Puts an object behind one of its interfaces: every call on the proxy is forwarded to the object.
 */
class IWMInvocationHandler implements InvocationHandler {
    private final Object target;

    private IWMInvocationHandler(Object target) {
        this.target = target;
    }

    static Object CreateProxy(Object target, Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new IWMInvocationHandler(target));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
