// Stand-in for Apple's Cocoa-Java bridge class, which only Mac OS X has.
package com.apple.cocoa.foundation;

import java.lang.reflect.InvocationTargetException;

public class NSSelector {
    private final String name;
    private final Class[] parameterTypes;

    public NSSelector(String name, Class[] parameterTypes) {
        this.name = name;
        this.parameterTypes = parameterTypes;
    }

    public Object invoke(Object target, Object argument) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        return target.getClass().getMethod(name, parameterTypes).invoke(target, argument);
    }
}
