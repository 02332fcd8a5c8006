/*
 * Reads a value from this application's manifest meta-data by key and returns it as text.
 */
package com.eltelor.androidlib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SmartFlavorMeta {
    private Context context;

    public SmartFlavorMeta(Context context) {
        this.context = context;
    }

    protected String getString(String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData == null) {
                return null;
            }
            // Any stored type is converted with String.valueOf, so an integer 3 comes back as "3".
            // A missing key, no meta-data or an unknown package gives null.
            Object value = ai.metaData.get(key);
            if (value != null) {
                return String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
