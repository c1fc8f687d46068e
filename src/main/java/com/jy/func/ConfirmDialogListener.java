/*
 * Handles the two buttons of the download-success dialog: cancel only closes it, while confirm
 * closes it, switches the fragment's download button to its open-app state and starts the
 * installer for the downloaded APK.
 */
package com.jy.func;

import android.os.Environment;

import com.jy.func.device.AppConstants;
import com.jy.func.device.AppInstallUtils;
import com.jy.func.widget.ConfirmDialog;
import com.jy.func.widget.DialogListener;

import java.io.File;

final class ConfirmDialogListener implements DialogListener {

    private DownloadTaskFragment owner;

    ConfirmDialogListener(DownloadTaskFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCancel(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
        owner.downloadButton.setText("继续体验");
        owner.downloadButton.setTag(1118483);
        // Setting the shared flag makes the fragment's onPause start the reward timer once the
        // installer covers the screen.
        AppConstants.trialInProgress = true;
        String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + DownloadTaskFragment.DOWNLOAD_DIR + File.separator
                + owner.apkFileName;
        AppInstallUtils.installApk(owner.mContext, fullPath);
    }
}
