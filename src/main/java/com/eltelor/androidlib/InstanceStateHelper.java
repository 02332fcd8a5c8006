/*
 * save and restore walk the same class chain with isOwnClass and pick the same fields with
 * isStateField. Both build the key from the declaring class, so same-named fields in a class and
 * its superclass get separate entries. restore only writes fields whose key is present and leaves
 * the rest at their current values. A failure on one field is printed, and the loop moves on to
 * the next field.
 */
package com.eltelor.androidlib;

import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 保存 / 恢复页面的状态：把子类（应用自己的类）中声明的基本类型、包装类型和 String 字段写入 Bundle，
 * 重建时按 "类名.字段名" 读回。静态、final、transient 字段和其它类型（View、集合、对象）不处理。
 * 从目标类往父类逐级处理，遇到本库、android、androidx、java 包的类即停止。
 */
public class InstanceStateHelper {

    /**
     * A null outState is a no-op; target must be non-null because getClass is called on it.
     */
    public void save(Object target, Bundle outState) {
        if (outState == null) {
            return;
        }
        // The walk stops at the first class that fails isOwnClass. For MyActivity extends
        // BaseActivity extends LibActivity, it handles MyActivity and BaseActivity and stops at
        // LibActivity.
        for (Class<?> c = target.getClass(); isOwnClass(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!isStateField(field)) {
                    continue;
                }
                try {
                    // Needed for private fields, which getDeclaredFields includes.
                    field.setAccessible(true);
                    Object value = field.get(target);
                    String key = c.getName() + "." + field.getName();
                    // A null value removes the key, so a later restore finds no entry instead of
                    // an older value saved into the same Bundle.
                    if (value == null) {
                        outState.remove(key);
                    } else if (value instanceof String) {
                        outState.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        outState.putInt(key, (Integer) value);
                    } else if (value instanceof Long) {
                        outState.putLong(key, (Long) value);
                    } else if (value instanceof Boolean) {
                        outState.putBoolean(key, (Boolean) value);
                    } else if (value instanceof Float) {
                        outState.putFloat(key, (Float) value);
                    } else if (value instanceof Double) {
                        outState.putDouble(key, (Double) value);
                    } else if (value instanceof Short) {
                        outState.putShort(key, (Short) value);
                    } else if (value instanceof Byte) {
                        outState.putByte(key, (Byte) value);
                    } else if (value instanceof Character) {
                        outState.putChar(key, (Character) value);
                    }
                } catch (IllegalAccessException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void restore(Object target, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        for (Class<?> c = target.getClass(); isOwnClass(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!isStateField(field)) {
                    continue;
                }
                String key = c.getName() + "." + field.getName();
                // With no entry for the key, the field keeps whatever value the object already
                // has, including a non-null value for a String or wrapper field.
                if (!savedInstanceState.containsKey(key)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // Bundle.get returns the boxed value and Field.set unboxes it for primitive
                    // fields; a type mismatch throws IllegalArgumentException, which is caught
                    // below.
                    field.set(target, savedInstanceState.get(key));
                } catch (IllegalAccessException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean isOwnClass(Class<?> c) {
        if (c == null) {
            return false;
        }
        String name = c.getName();
        // These are plain prefix tests: "android" also matches androidx and "java" also matches
        // javax, so any package starting with those letters ends the walk.
        return !name.startsWith("com.eltelor.androidlib.")
                && !name.startsWith("android")
                && !name.startsWith("java");
    }

    private boolean isStateField(Field field) {
        int modifiers = field.getModifiers();
        if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || Modifier.isTransient(modifiers)) {
            return false;
        }
        if (field.isSynthetic()) {
            return false;
        }
        Class<?> type = field.getType();
        // Each type accepted here has a matching put branch in save, so every selected non-null
        // field is written.
        return type.isPrimitive()
                || type == String.class
                || type == Integer.class || type == Long.class || type == Boolean.class
                || type == Float.class || type == Double.class || type == Short.class
                || type == Byte.class || type == Character.class;
    }
}
