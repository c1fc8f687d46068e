/*
 * A process-wide static flag, read and written directly without any instance.
 */
package com.jy.func.device;

/**
 * State shared across the SDK's screen and its timers.
 */
public final class AppConstants {
    /** Set while the user is off installing or trying the task's app. */
    public static boolean trialInProgress = false;

    private AppConstants() {
    }
}
