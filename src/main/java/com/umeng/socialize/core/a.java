/*
 * Holds fixed string, int and boolean constants for this package; field a alone is computed at
 * class load, by parsing the string "true".
 */
package com.umeng.socialize.core;

public final class a {
    public static final String b = "com.umeng.socialize.core";
    @Deprecated
    public static final String c = "com.umeng.socialize.core";
    public static final String d = "release";
    public static final String e = "";
    public static final int f = -1;
    public static final String g = "";
    public static final boolean h = false;
    public static final String i = "7.3.1";
    public static final boolean a = Boolean.parseBoolean("true");
}
