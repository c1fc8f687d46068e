/*
 * Keeps one lazily created instance whose network check reads the system ConnectivityManager.
 */
package com.jy.func.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The SDK's view of the device's state, one shared instance.
 */
public final class ConfigManager {
    private static ConfigManager instance;
    private Context context;

    private ConfigManager() {
    }

    public static synchronized ConfigManager get(Context context) {
        if (instance == null) {
            instance = new ConfigManager();
        }
        // Storing the application context on every call means the instance never holds an
        // activity, and the newest caller's context is the one in use.
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** True when there is no connected active network. */
    public boolean isNetworkError() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No network at all gives a null info, so the check reports an error.
        return info == null || !info.isConnected();
    }
}
