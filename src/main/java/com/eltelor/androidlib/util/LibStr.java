package com.eltelor.androidlib.util;

/**
 * 字符串工具
 */
public class LibStr {

    /**
     * 是否为空：null 或长度为 0 的字符串为空，只含空格的字符串不算空（需要时调用方先 trim）
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
