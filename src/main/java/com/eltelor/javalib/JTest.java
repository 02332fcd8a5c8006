/*
 * Times ten million calls of a hand-written zero padder against the same number of String.format
 * calls, printing each result with its elapsed milliseconds.
 */
package com.eltelor.javalib;

public class JTest {

    public static void main(String[] args) {
        long cur = System.currentTimeMillis();
        String result1 = null;
        String result2 = null;
        for (int i = 0; i < 10000000; i++) {
            result1 = leftZeroFill(10L, 10);
        }
        long cur1 = System.currentTimeMillis();
        for (int i = 0; i < 10000000; i++) {
            result2 = String.format("%010d", 10L);
        }
        long cur2 = System.currentTimeMillis();

        System.out.println("result 1 = " + result1 + " cost = " + (cur1 - cur) + "ms");
        System.out.println("result 2 = " + result2 + " cost = " + (cur2 - cur1) + "ms");

    }

    private static String leftZeroFill(long id, int length) {
        String s = String.valueOf(id);
        int idLen = s.length();
        if (idLen >= length) {
            return s;
        }
        // For id 10 and length 10 there are two digits, so eight zeros, giving 0000000010, the
        // same as %010d.
        int zeroCount = length - idLen;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < zeroCount; i++) {
            sb.append(0);
        }
        sb.append(id);
        return sb.toString();
    }

    private static String getSuffix(String fileName) {
        // Keeps the last dot, so a.tar.gz gives .gz; with no dot substring(-1) throws.
        return fileName.substring(fileName.lastIndexOf("."));
    }

}
