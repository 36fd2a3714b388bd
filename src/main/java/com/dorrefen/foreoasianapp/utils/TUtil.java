/*
 * Uses reflection to create an instance of a type argument declared on the object's direct
 * superclass.
 */
package com.dorrefen.foreoasianapp.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Description 按泛型参数创建实例（MVP里的Presenter和Model）
 */
public class TUtil {

    /**
     * 取o所在类的父类泛型里第i个参数的类型，用无参构造创建实例；取不到或创建失败时返回null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            Type type = o.getClass().getGenericSuperclass();
            // Only the immediate superclass is inspected. A class whose direct superclass is not
            // parameterized gets null, even if a class further up declares type arguments.
            if (!(type instanceof ParameterizedType)) {
                return null;
            }
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            // A wildcard or type variable is not a Class, so it yields null. A negative i throws
            // ArrayIndexOutOfBoundsException, which this method does not catch.
            if (i >= args.length || !(args[i] instanceof Class)) {
                return null;
            }
            // Needs an accessible no-argument constructor. An abstract class or interface fails
            // with InstantiationException and gives null.
            return ((Class<T>) args[i]).newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }
}
