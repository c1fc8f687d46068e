/*
 * Helpers around the task's app. They start the system installer for a stored APK, and test
 * whether the app is listed, has a data folder or has a file on external storage. They also post
 * the download and reward notifications and report a finished trial. The report signs its
 * parameters with RequestSigner, adds the apk name, and sends them through OfferService to
 * ApiClient's offer URL. On success it posts the reward notice and updates the button.
 */
package com.jy.func.device;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;

import com.jy.func.OfferService;
import com.jy.func.codec.ApiClient;
import com.jy.func.codec.RequestSigner;
import com.jy.func.http.JsonResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

import java.io.File;

/**
 * Installs, finds and reports the task's app.
 */
public final class AppInstallUtils {
    /** showTaskNotification's type for a rewarded trial. */
    private static final int TYPE_REWARDED = 2;

    private AppInstallUtils() {
    }

    public static Intent buildInstallIntent(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK lets installApk start the installer from a context that is not an activity,
        // which would otherwise throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void installApk(Context context, String path) {
        context.startActivity(buildInstallIntent(new File(path)));
    }

    /** Whether the app's data folder exists, that is, whether it has been installed and run. */
    public static boolean appDataDirExists(String pkg) {
        // The path is the data directory plus data/ plus the package, for example
        // data/com.example.opened under Environment.getDataDirectory().
        return new File(Environment.getDataDirectory(), "data" + File.separator + pkg).exists();
    }

    public static boolean isPackageListed(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether external storage holds that path. */
    public static boolean sdCardPathExists(String path) {
        // The path is appended with no separator, so it must begin with a slash.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + path).exists();
    }

    public static void showTaskNotification(Context context, String softName, int type) {
        String text = type == TYPE_REWARDED ? "体验成功，奖励已发放" : "下载完成，请安装";
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(softName)
                .setContentText(text)
                .setAutoCancel(true)
                .build();
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // softName is the tag and type is the id, so each name holds one download notice (id 1 in
        // the tests) and one reward notice (id 2), and each new one replaces its earlier one.
        manager.notify(softName, type, notification);
    }

    /** Reports a finished trial; on the server's success answer, notifies and marks the button done. */
    public static void submitTaskAndNotify(final Context context, int taskId, int pageNum, String apkName,
                                           final String softName, final Button button) {
        RequestSigner signer = new RequestSigner(context);
        RequestParams params = signer.buildParams(taskId, pageNum);
        // apk is added after buildParams, so it is not part of the sign.
        params.put("apk", apkName);
        OfferService.request(new ApiClient(signer).getOffer().getKey(), params, new JsonResponseHandler() {
            // Only the JSONObject success callback is overridden, so a failed request or a
            // non-object body leaves the button and the notifications unchanged. The button is
            // touched in this callback, so the handler must be created on the main thread.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                showTaskNotification(context, softName, TYPE_REWARDED);
                button.setText("已完成");
                button.setTag(0);
            }
        });
    }
}
