/*
 * Reads and writes the SDK's values in the private preferences file jy_func. Every call looks the
 * file up by name, so any context of the app works.
 */
package com.jy.func.device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's settings, kept in one SharedPreferences file.
 */
public final class SharedPrefs {
    private static final String FILE_NAME = "jy_func";

    private SharedPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putLong(Context context, String key, long value) {
        // commit writes synchronously, so the value is stored before the call returns.
        prefs(context).edit().putLong(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        // An absent key reads as 0, the same as a stored 0.
        return prefs(context).getInt(key, 0);
    }

    /** An absent key reads as "". */
    public static String getString(Context context, String key) {
        return getStringWithDefault(context, key, "");
    }

    public static String getStringWithDefault(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
