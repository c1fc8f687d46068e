package com.jy.func;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jy.func.device.AppConstants;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Callable;

import offerserver.OfferServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts DownloadTaskActivity as a host app would, against the stand-in offer server, with
 * external storage mounted in a temporary folder.
 */
public final class ScreenRule extends TemporaryFolder {
    static OfferServer server;
    File storage;
    ActivityController<DownloadTaskActivity> controller;

    @Override
    protected void before() throws Throwable {
        super.before();
        if (server == null) {
            server = OfferServer.start(8765, new File(OfferServer.HOME, "tasks.jsonl"),
                    new File(OfferServer.HOME, "files"));
        }
        server.received.clear();
        AppConstants.trialInProgress = false;
        DownloadTaskFragment.elapsedSeconds = 0;
        DownloadTaskFragment.requiredSeconds = -1;
        storage = newFolder("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        topApp("com.jy.func");
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Makes pkg the app on top, as getRunningTasks reports it. */
    static void topApp(String pkg) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(pkg, pkg + ".MainActivity");
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    DownloadTaskFragment start(int id, int pageNum, String pkg) {
        Intent intent = new Intent(app(), DownloadTaskActivity.class)
                .putExtra("ID", id).putExtra("PageNum", pageNum)
                .putExtra("SoftAPKname", pkg + "_v1").putExtra("SoftName", "记账本")
                .putExtra("SoftPackName", pkg).putExtra("SoftSize", "12.5")
                .putExtra("SoftImg", "http://127.0.0.1:8765/files/icon.png")
                .putExtra("SoftScore", "70趣币");
        controller = Robolectric.buildActivity(DownloadTaskActivity.class, intent).setup();
        return (DownloadTaskFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
    }

    /** Starts the screen and waits for the task detail to fill it. */
    DownloadTaskFragment startLoaded(int id, int pageNum, final String pkg) throws Exception {
        final DownloadTaskFragment fragment = start(id, pageNum, pkg);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.downloadUrl != null;
            }
        });
        return fragment;
    }

    File storedApk(String pkg) throws Exception {
        File dir = new File(storage, "CYZ_DownLoad");
        dir.mkdirs();
        File apk = new File(dir, pkg + "_v1.apk");
        apk.createNewFile();
        return apk;
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
