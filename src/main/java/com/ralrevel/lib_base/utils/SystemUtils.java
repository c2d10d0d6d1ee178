package com.ralrevel.lib_base.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class SystemUtils {

    /**
     * A new instance of the index-th type argument that the class of o gives its superclass, or
     * null when the superclass is used raw.
     */
    public static Object getGenericInstance(Object o, int index) {
        Type type = o.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length && args[index] instanceof Class) {
                try {
                    return ((Class<?>) args[index]).newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
