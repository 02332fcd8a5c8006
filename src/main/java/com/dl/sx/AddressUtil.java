/*
 * Builds display strings from a comma-separated address in which the first field is always
 * skipped. formatAddressName joins every remaining field with " - ". formatShortAddressName keeps
 * only the next two fields and trims their province and city suffixes.
 */
package com.dl.sx;

public class AddressUtil {
    public static String formatAddressName(String fullName) {
        String addressName = "";
        if (fullName == null) {
            return addressName;
        }
        // For example, "x,浙江省,杭州市,西湖区" yields "浙江省 - 杭州市 - 西湖区". A null input, or one with no
        // comma, yields "".
        String[] split = fullName.split(",");
        for (int i = 0; i < split.length; i++) {
            if (i == 0) {
                continue;
            }
            if (i <= 1) {
                addressName += split[i];
            } else {
                addressName += " - " + split[i];
            }
        }
        return addressName;
    }

    public static String formatShortAddressName(String fullName) {
        String addressName = "";
        if (fullName == null) {
            return addressName;
        }
        String[] split = fullName.split(",");
        for (int i = 0; i < split.length; i++) {
            if (i == 0) {
                continue;
            }
            if (i > 1) {
                addressName += " - ";
            }
            if (i == 1) {
                addressName += formatProvince(split[i]);
            } else if (i == 2) {
                addressName += formatCity(split[i]);
                // The loop stops after the second kept field, so "x,浙江省,杭州市,西湖区" yields "浙江 - 杭州".
                break;
            }
        }
        return addressName;
    }

    private static String formatProvince(String province) {
        if (province.endsWith("省")) {
            // Appending "#" and then removing "省#" deletes only the trailing 省. Any 省 that appears
            // earlier in the name is not followed by "#", so it stays.
            province += "#";
            province = province.replace("省#", "");
        }
        return province;
    }

    private static String formatCity(String city) {
        if (city.endsWith("市")) {
            city += "#";
            city = city.replace("市#", "");
        }
        return city;
    }
}
