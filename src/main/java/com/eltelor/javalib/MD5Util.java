/*
 * Hashes a string with MD5 into 32 lowercase hex characters; main prints one sample.
 */
package com.eltelor.javalib;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static void main(String[] args) {
        MD5Util md5Util = new MD5Util();
        String s = md5Util.md5_32("868823031739689");
        System.out.println(s);
    }

    public String md5_32(String plainText){
        String hex = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes without a charset uses the platform default, so non-ASCII input can hash
            // differently across systems.
            messageDigest.update(plainText.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuffer sb = new StringBuffer("");
            int i = 0;
            while (i < digest.length) {
                int d = digest[i];
                // Java bytes are signed; adding 256 maps -1 to 255.
                if (d < 0) {
                    d += 256;
                }
                // Padding makes each byte exactly two characters, e.g. 10 becomes 0a, keeping the
                // output at 32.
                if (d < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(d));
                i ++;
            }
            hex = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hex;
    }

}
