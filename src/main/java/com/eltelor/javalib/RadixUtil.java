package com.eltelor.javalib;

public class RadixUtil {


    public static String convert(long id, int from, int to) {
        /**
         * params
         *      from  源进制
         *      to    目标进制
         * */
        return null;
    }

}
