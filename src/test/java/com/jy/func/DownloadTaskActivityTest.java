/*
 * Runs DownloadTaskActivity under Robolectric through ScreenRule, which starts the screen with a
 * task id, a page number and a package. The rule provides an offer server whose received list
 * records each request's parameters, and a storage folder for APKs. Each test seeds preferences,
 * packages, storage or network state, then clicks views and checks texts, toasts, notifications,
 * started intents and DownloadManager requests. Server answers and image fetches arrive on other
 * threads, so those tests poll with waitFor.
 */
package com.jy.func;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.jy.func.widget.HeadBannerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskActivityTest {
    @Rule
    public final ScreenRule screen = new ScreenRule();

    /**
     * Returns the most recent request's parameters by name, and throws if the server has received
     * none yet.
     */
    private static Map<String, String> lastRequest() {
        return ScreenRule.server.received.get(ScreenRule.server.received.size() - 1);
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted, such as toasts, dialogs and handler callbacks, so
        // the assertions see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Registering a PackageInfo makes getPackageInfo find the package, so isPackageListed
        // reports true for it.
        shadowOf(ScreenRule.app().getPackageManager()).installPackage(info);
    }

    private void waitForRequests(final int count) throws Exception {
        ScreenRule.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requests go out asynchronously, so tests poll the received count instead of
                // asserting straight after a click.
                return ScreenRule.server.received.size() >= count;
            }
        });
    }

    @Test
    public void startedScreenShowsItsExtras() {
        // These values are checked right after start, before any server answer is awaited, so they
        // come from the intent extras.
        DownloadTaskFragment fragment = screen.start(101, 1, "com.example.ledger");
        HeadBannerView banner = ScreenRule.find(fragment.getView(), HeadBannerView.class);
        assertEquals("记账本", banner.getTitleView().getText().toString());
        TaskDetailView detail = ScreenRule.find(fragment.getView(), TaskDetailView.class);
        assertEquals("记账本", detail.getNameView().getText().toString());
        assertEquals("70趣币", detail.getRewardView().getText().toString());
        assertEquals("12.5MB", detail.getSizeView().getText().toString());
    }

    @Test
    public void taskDetailFillsTheScreen() throws Exception {
        // Stores a value under a key in the same file that SharedPrefs uses, before the screen
        // starts. The assertions below, requiredSeconds 2 among them, are made with that value
        // present.
        ScreenRule.app().getSharedPreferences("jy_func", Context.MODE_PRIVATE).edit()
                .putString("0x111126", "2").commit();
        DownloadTaskFragment fragment = screen.startLoaded(101, 1, "com.example.fill");
        // The request type follows the page number given to start: page 1 gives 1 here, and page 2
        // gives 2 in the sign-in test.
        assertEquals("1", lastRequest().get("type"));
        assertEquals("1.首次下载并注册,可获得", fragment.step1Text.getText().toString());
        assertEquals("100.0", fragment.step1Reward.getText().toString());
        assertEquals("2.次日签到 ,可获得", fragment.step2Text.getText().toString());
        assertEquals("40.0", fragment.step2Reward.getText().toString());
        // The description HTML goes to the WebView through loadDataWithBaseURL, so the check reads
        // the last data it was given.
        assertTrue(shadowOf(fragment.descriptionWebView).getLastLoadDataWithBaseURL().data.contains("一款记账应用"));
        assertEquals("免费下载", fragment.downloadButton.getText().toString());
        // requiredSeconds is static, so it holds the value from the screen loaded last in the
        // process.
        assertEquals(2, DownloadTaskFragment.requiredSeconds);
    }

    @Test
    public void signInPageGivesSignInTexts() throws Exception {
        DownloadTaskFragment fragment = screen.startLoaded(102, 2, "com.example.signin");
        assertEquals("2", lastRequest().get("type"));
        assertEquals("签到下载", fragment.downloadButton.getText().toString());
        assertEquals(20, DownloadTaskFragment.requiredSeconds);
    }

    @Test
    public void testStateRefusesTheDownload() throws Exception {
        // With this value stored, the button shows its test-state text and a click only raises the
        // refusal toast.
        ScreenRule.app().getSharedPreferences("jy_func", Context.MODE_PRIVATE).edit()
                .putString("0x111123", "3").commit();
        DownloadTaskFragment fragment = screen.startLoaded(101, 1, "com.example.test");
        assertEquals("测试状态", fragment.downloadButton.getText().toString());
        click(fragment.downloadButton);
        assertEquals("测试状态不给予下载!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownTaskLeavesTheScreenAsBuilt() throws Exception {
        DownloadTaskFragment fragment = screen.start(999, 1, "com.example.unknown");
        // Nothing changes on screen for an unknown id, so there is no condition to poll. Once the
        // request has been seen, the sleep gives its answer time to arrive, and idling runs
        // whatever it posted.
        waitForRequests(1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.首次下载并注册可获奖励", fragment.step1Text.getText().toString());
        // The button keeps the tag it was built with and no download URL is set, which shows the
        // answer filled nothing.
        assertEquals(1118482, fragment.downloadButton.getTag());
        assertNull(fragment.downloadUrl);
    }

    @Test
    public void downloadClickTellsTheServerAndEnqueuesTheApk() throws Exception {
        DownloadTaskFragment fragment = screen.startLoaded(101, 1, "com.example.dl");
        click(fragment.downloadButton);
        // The text changes as soon as the click is handled. The report is awaited separately, as
        // the second request after the detail request.
        assertEquals("正在下载..", fragment.downloadButton.getText().toString());
        waitForRequests(2);
        // Type 3 goes with this report, while type 1 went with the detail request for the same
        // task 101.
        assertEquals("3", lastRequest().get("type"));
        assertEquals("101", lastRequest().get("id"));
        // The fragment keeps the enqueued id under downloadId in jy_func, which is how the test
        // finds the DownloadManager request.
        long id = ScreenRule.app().getSharedPreferences("jy_func", Context.MODE_PRIVATE).getLong("downloadId", -1);
        DownloadManager dm = (DownloadManager) fragment.getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(id));
        assertEquals("http://127.0.0.1:8765/files/app.apk", request.getUri().toString());
        // The destination is external storage plus CYZ_DownLoad/ plus the package and _v1.apk, so
        // com.example.dl becomes CYZ_DownLoad/com.example.dl_v1.apk.
        assertEquals(Uri.fromFile(new File(screen.storage, "CYZ_DownLoad/com.example.dl_v1.apk")),
                request.getDestination());
    }

    @Test
    public void downloadWithoutStorageAsksForIt() throws Exception {
        DownloadTaskFragment fragment = screen.startLoaded(101, 1, "com.example.nosd");
        // Storage is removed only after loading, so it is checked at click time. The unchanged
        // request count shows that nothing was enqueued.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        DownloadManager dm = (DownloadManager) fragment.getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        int before = shadowOf(dm).getRequestCount();
        click(fragment.downloadButton);
        assertEquals("需要SD卡。", ShadowToast.getTextOfLatestToast());
        assertEquals(before, shadowOf(dm).getRequestCount());
    }

    /**
     * Walks a download to completion: click to enqueue it, mark that request successful, and
     * broadcast ACTION_DOWNLOAD_COMPLETE with its id. It then idles so the receiver runs, and
     * returns the dialog that was shown.
     */
    private AlertDialog completeDownload(DownloadTaskFragment fragment) {
        click(fragment.downloadButton);
        long id = ScreenRule.app().getSharedPreferences("jy_func", Context.MODE_PRIVATE).getLong("downloadId", -1);
        DownloadManager dm = (DownloadManager) fragment.getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The status is set before the broadcast, so a query made on completion already sees
        // STATUS_SUCCESSFUL.
        shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        fragment.getActivity().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void finishedDownloadOffersTheInstall() throws Exception {
        DownloadTaskFragment fragment = screen.startLoaded(101, 1, "com.example.done");
        AlertDialog dialog = completeDownload(fragment);
        assertEquals("安装", fragment.downloadButton.getText().toString());
        NotificationManager nm = (NotificationManager) ScreenRule.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Tag softName with id 1 is the download-complete notice from showTaskNotification; the
        // reward notice uses id 2.
        assertNotNull(shadowOf(nm).getNotification("记账本", 1));
        assertEquals("恭喜您下载成功!", shadowOf(dialog).getMessage().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Confirm dismisses the dialog, starts ACTION_VIEW on the stored APK and moves the button
        // on to its next text.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.fromFile(new File(screen.storage, "CYZ_DownLoad/com.example.done_v1.apk")), started.getData());
        assertEquals("继续体验", fragment.downloadButton.getText().toString());
    }

    @Test
    public void cancelOnlyClosesTheDialog() throws Exception {
        DownloadTaskFragment fragment = screen.startLoaded(101, 1, "com.example.cancel");
        AlertDialog dialog = completeDownload(fragment);
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        // Cancel starts nothing and leaves the button at its install text.
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());
        assertEquals("安装", fragment.downloadButton.getText().toString());
    }

    @Test
    public void recreatedScreenKeepsItsTaskAndDownload() throws Exception {
        DownloadTaskFragment fragment = screen.startLoaded(101, 1, "com.example.turn");
        // recreate destroys and rebuilds the activity. assertSame shows that the same fragment
        // instance is now attached to the new activity, and the rest of the test works with that
        // instance.
        screen.controller.recreate();
        assertSame(fragment, screen.controller.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content));
        completeDownload(fragment);
        assertEquals("安装", fragment.downloadButton.getText().toString());
        click(ScreenRule.find(fragment.getView(), HeadBannerView.class).getBackView());
        assertTrue(screen.controller.get().isFinishing());
        // Drives the rebuilt activity through the rest of its lifecycle, so the test ends with it
        // destroyed.
        screen.controller.pause().stop().destroy();
    }

    @Test
    public void backViewFinishesTheActivity() {
        DownloadTaskFragment fragment = screen.start(101, 1, "com.example.back");
        click(ScreenRule.find(fragment.getView(), HeadBannerView.class).getBackView());
        assertTrue(fragment.getActivity().isFinishing());
    }

    @Test
    public void iconAndScreenshotsArriveFromTheirUrls() throws Exception {
        final DownloadTaskFragment fragment = screen.startLoaded(101, 1, "com.example.icon");
        ScreenRule.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Images load on background threads, so the test polls until both screenshots are
                // set and the icon holds a bitmap 48 pixels wide.
                return fragment.screenshot1.getDrawable() != null && fragment.screenshot2.getDrawable() != null
                        && ((BitmapDrawable) ScreenRule.find(fragment.getView(), TaskDetailView.class)
                        .getIconView().getDrawable()).getBitmap().getWidth() == 48;
            }
        });
    }

    @Test
    public void detailBarWidensTheDescription() {
        DownloadTaskFragment fragment = screen.start(101, 1, "com.example.more");
        TaskDetailView detail = ScreenRule.find(fragment.getView(), TaskDetailView.class);
        // Clicking the detail button lets the description grow to its content and hides the
        // button.
        click(detail.getDetailButton());
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, detail.getDescriptionLayout().getLayoutParams().height);
        assertEquals(View.GONE, detail.getDetailButton().getVisibility());
    }

    @Test
    public void buttonFollowsWhereTheAppIs() throws Exception {
        // A stored APK alone gives the install text, and a listed package gives the open text.
        screen.storedApk("com.example.stored");
        assertEquals("立即安装", screen.startLoaded(101, 1, "com.example.stored").downloadButton.getText().toString());
        install("com.example.listed");
        assertEquals("打开", screen.startLoaded(101, 1, "com.example.listed").downloadButton.getText().toString());
    }

    @Test
    public void openLaunchesTheAppWhenItHasRun() throws Exception {
        String pkg = "com.example.opened";
        install(pkg);
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        shadowOf(ScreenRule.app().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(ScreenRule.app().getPackageManager()).addIntentFilterForActivity(main, launcher);
        // This folder is exactly what appDataDirExists checks, so the app counts as having run and
        // the click launches its launcher activity.
        new File(Environment.getDataDirectory(), "data/" + pkg).mkdirs();
        DownloadTaskFragment fragment = screen.startLoaded(101, 1, pkg);
        click(fragment.downloadButton);
        assertEquals(main, shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent());
    }

    @Test
    public void openInstallsTheStoredApkWhenTheAppHasNotRun() throws Exception {
        // The package is listed but has no data folder, so the click installs the stored APK
        // instead of opening the app.
        File apk = screen.storedApk("com.example.unrun");
        install("com.example.unrun");
        DownloadTaskFragment fragment = screen.startLoaded(101, 1, "com.example.unrun");
        click(fragment.downloadButton);
        assertEquals(Uri.fromFile(apk), shadowOf(fragment.getActivity()).getNextStartedActivity().getData());
    }

    @Test
    public void networkErrorClickSaysSo() throws Exception {
        // A null active network makes ConfigManager.isNetworkError true, so the click only shows
        // the toast.
        shadowOf((ConnectivityManager) ScreenRule.app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        DownloadTaskFragment fragment = screen.startLoaded(101, 1, "com.example.offline");
        click(fragment.downloadButton);
        assertEquals("网络连接失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trialOfTheRequiredTimeIsReportedAndRewarded() throws Exception {
        screen.storedApk("com.example.trial");
        final DownloadTaskFragment fragment = screen.startLoaded(101, 1, "com.example.trial");
        click(fragment.downloadButton);
        // Marks the trial package as the top app and pauses the screen, as if the user had left
        // for it. Polling then waits for the reward notice, id 2, which is posted when the server
        // accepts the report.
        ScreenRule.topApp("com.example.trial");
        screen.controller.pause();
        final NotificationManager nm = (NotificationManager) ScreenRule.app().getSystemService(Context.NOTIFICATION_SERVICE);
        ScreenRule.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(nm).getNotification("记账本", 2) != null;
            }
        });
        // The report carries the stored APK's name, the package plus _v1, and the button shows the
        // text that submitTaskAndNotify sets on success.
        assertEquals("com.example.trial_v1", lastRequest().get("apk"));
        assertEquals("已完成", fragment.downloadButton.getText().toString());
    }

    @Test
    public void returnBeforeTheTimeGivesNoReward() throws Exception {
        screen.storedApk("com.example.short");
        DownloadTaskFragment fragment = screen.startLoaded(101, 1, "com.example.short");
        click(fragment.downloadButton);
        ScreenRule.topApp("com.example.short");
        // Pausing and resuming at once leaves less than the required time, so only the too-short
        // toast appears and the button offers the trial again.
        screen.controller.pause().resume();
        assertEquals("您体验的时间不够，不能获得奖励", ShadowToast.getTextOfLatestToast());
        assertEquals("继续体验", fragment.downloadButton.getText().toString());
    }
}
