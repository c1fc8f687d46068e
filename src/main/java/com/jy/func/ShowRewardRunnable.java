/*
 * Runs on the UI thread once the trial time is met, passing the fragment's task id, page, APK
 * name, app name and button to AppInstallUtils.submitTaskAndNotify.
 */
package com.jy.func;

import com.jy.func.device.AppInstallUtils;

final class ShowRewardRunnable implements Runnable {
    private RewardTimerTask owner;

    ShowRewardRunnable(RewardTimerTask task) {
        owner = task;
    }

    @Override
    public void run() {
        AppInstallUtils.submitTaskAndNotify(owner.fragment.mContext, owner.fragment.taskId, owner.fragment.pageNum,
                owner.fragment.apkName, owner.fragment.softName, owner.fragment.downloadButton);
    }
}
