/*
 * Counts the seconds the trial app is in use, ticking once a second on the fragment's timer. Ticks
 * count only after the app is first seen in the foreground; when elapsedSeconds reaches
 * requiredSeconds it posts the reward report to the UI thread, clears the trial flag and cancels
 * itself.
 */
package com.jy.func;

import android.app.Activity;

import com.jy.func.device.AppConstants;

import java.util.TimerTask;

final class RewardTimerTask extends TimerTask {
    DownloadTaskFragment fragment;
    private boolean firstCheck = true;

    RewardTimerTask(DownloadTaskFragment downloadTaskFragment) {
        fragment = downloadTaskFragment;
    }

    @Override
    public void run() {
        if (firstCheck) {
            boolean appOnTop = DownloadTaskFragment.isAppOnTop(fragment.mContext, fragment.packageName);
            if (!appOnTop) {
                return;
            }
            firstCheck = false;
        }
        DownloadTaskFragment.elapsedSeconds++;
        if (DownloadTaskFragment.elapsedSeconds >= DownloadTaskFragment.requiredSeconds) {
            ((Activity) fragment.mContext).runOnUiThread(new ShowRewardRunnable(this));
            AppConstants.trialInProgress = false;
            // When started by startRewardTimer this field holds this very task.
            fragment.rewardTimerTask.cancel();
        }
    }
}
