/*
 * Prints a number with each decimal digit replaced by a letter, then ten to the nineteenth in base
 * 32 through BigInteger, since that value exceeds Long.MAX_VALUE.
 */
package com.eltelor.javalib;

import java.math.BigInteger;

public class JMain {

    public static void main(String[] args) {
        System.out.println("test");
        String[] strings = {"a","b","c","d","e","f","g","h","i","j"};
        StringBuilder sb = new StringBuilder();
        StringBuilder builder = new StringBuilder();
        int i = 1000000000;
        // Digits come off the right and are prepended, so 1000000000 prints baaaaaaaaa.
        do {
            int digit = i % 10;
            i /= 10;
            builder.insert(0, strings[digit]);
        } while (i != 0);
        System.out.println(builder);
        String s = new BigInteger("10000000000000000000", 10).toString(32);
        System.out.println(s);
        System.exit(0);
    }

}
