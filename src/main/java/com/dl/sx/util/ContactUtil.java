package com.dl.sx.util;

import android.icu.text.Transliterator;
import android.os.Build;

import java.nio.charset.Charset;

/**
 * 联系人字母索引：取名字的拼音首字母，字母在侧边栏中的位置
 */
public class ContactUtil {

    /**
     * 侧边栏的索引字母，非字母开头的名字归到 "#"
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * GB2312 一级汉字按拼音排列，每个声母第一个汉字的编码（最后一个是一级汉字的结尾）
     */
    private static final int[] GB_BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] GB_LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
    /**
     * 汉字转拼音（7.0 起系统自带 ICU），第一次用时创建
     */
    private static Transliterator hanLatin;

    /**
     * 名字第一个字的拼音首字母（大写）。英文字母开头返回该字母的大写；
     * 查不到拼音的字（数字、符号、生僻字）原样返回；名字为空返回 ""
     */
    public static String getPYFirstLetter(String name) {
        if (name == null) {
            return "";
        }
        name = name.trim();
        if (name.length() == 0) {
            return "";
        }
        char c = name.charAt(0);
        if (c < 0x80) {
            return String.valueOf(c).toUpperCase();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (hanLatin == null) {
                hanLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            String latin = hanLatin.transliterate(String.valueOf(c));
            if (latin.length() > 0 && latin.charAt(0) < 0x80 && Character.isLetter(latin.charAt(0))) {
                return latin.substring(0, 1).toUpperCase();
            }
            return String.valueOf(c);
        }
        // 7.0 以下：GB2312 一级汉字按编码区间查声母
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length == 2) {
            int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
            for (int i = 0; i < GB_LETTERS.length; i++) {
                if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                    return String.valueOf(GB_LETTERS[i]);
                }
            }
        }
        return String.valueOf(c);
    }

    /**
     * 是否是一个英文字母
     */
    public static boolean isLetter(String s) {
        return s != null && s.matches("[A-Za-z]");
    }

    /**
     * 字母在侧边栏 LETTERS 中的位置，不在其中返回 -1
     */
    public static int getLetterPosition(String letter) {
        for (int i = 0; i < LETTERS.length; i++) {
            if (LETTERS[i].equals(letter)) {
                return i;
            }
        }
        return -1;
    }
}
