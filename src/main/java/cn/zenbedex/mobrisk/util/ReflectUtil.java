/*
 * Invokes methods by name through java.lang.reflect and turns most failures into a null return,
 * which callers cannot tell apart from a real null result. The two typed variants look up an exact
 * signature and climb the superclass chain. The two name-only variants take the first declared
 * method with a matching name on one class. Each method found is made accessible before it is
 * invoked, so private members can be reached.
 */
package cn.zenbedex.mobrisk.util;

import java.lang.reflect.Method;

public class ReflectUtil {
    // Looks up the method by exact signature, walking up the superclass chain if it is not declared here.
    public static Object invokeMethodWithTypes(Class clazz, Object object, String methodName, Class[] classTypes, Object[] args) {
        try {
            // getDeclaredMethod sees only methods declared on clazz itself, so inherited ones are
            // reached through the recursion below.
            Method method = clazz.getDeclaredMethod(methodName, classTypes);
            method.setAccessible(true);
            return method.invoke(object, args);
        } catch (Throwable t) {
            // On NoSuchMethodException the search retries on the superclass with the same receiver
            // and arguments, and returns null once past the root class.
            if (t instanceof NoSuchMethodException) {
                Class parent = clazz.getSuperclass();
                if (parent == null) {
                    return null;
                }
                return invokeMethodWithTypes(parent, object, methodName, classTypes, args);
            } else {
                // For other failures, only an IllegalArgumentException found as the cause is
                // rethrown, such as one thrown by the invoked method and wrapped by Method.invoke.
                // It keeps the message but not the original stack trace; anything else becomes
                // null.
                Throwable cause = t.getCause();
                if (cause instanceof IllegalArgumentException) {
                    throw new IllegalArgumentException(cause.getMessage());
                }
                return null;
            }
        }
    }


    // Invokes the first declared method with the given name.
    public static Object invokeMethod(Class clazz, Object object, String methodName, Object... args) {
        try {
            // getDeclaredMethods has no defined order, so with overloads it is unspecified which
            // method is chosen, and inherited methods are not searched.
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.getName().equals(methodName)) {
                    method.setAccessible(true);
                    // A caller's new Object[]{...} arrives as args itself and is spread into
                    // separate parameters.
                    return method.invoke(object, args);
                }
            }
        } catch (Throwable t) {
            // Any failure yields null, the same as when no method has a matching name. This
            // includes a wrong argument count and an exception thrown inside the target.
            return null;
        }
        return null;
    }


    public static Object invokeStaticMethodWithTypes(String className, Object object, String methodName, Class[] classTypes, Object[] args) {
        try {
            // A class that cannot be found or initialized falls to the catch and gives null.
            Class clazz = Class.forName(className);
            return invokeMethodWithTypes(clazz, object, methodName, classTypes, args);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause instanceof IllegalArgumentException) {
                throw new IllegalArgumentException(cause.getMessage());
            }
            return null;
        }
    }


    /**
     * Uses the same name-only lookup as invokeMethod, on a class found by name. object is the
     * receiver, so it must be null for a static target, and any failure or missing match returns
     * null.
     */
    public static Object invokeStaticMethod(String className, Object object, String methodName, Object... args) {
        try {
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                if (method.getName().equals(methodName)) {
                    method.setAccessible(true);
                    return method.invoke(object, args);
                }
            }
        } catch (Throwable t) {
            return null;
        }
        return null;
    }
}
