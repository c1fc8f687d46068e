/*
 * Shows one download task: an app's icon, name, size, reward steps, screenshots and description,
 * plus one button whose Integer view tag decides what onClick does. initView reads the launching
 * Activity's intent extras, registers a download-complete receiver and requests the task detail,
 * whose callback calls applyTaskDetail to fill the rest and pick the button state. Downloads go
 * through DownloadManager into a fixed folder on external storage. The static trialInProgress
 * flag, set before installing or opening the app, makes onPause start a one-second reward timer
 * and onResume judge whether elapsedSeconds reached requiredSeconds.
 */
package com.jy.func;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.func.codec.ApiClient;
import com.jy.func.codec.Identifiable;
import com.jy.func.codec.RequestSigner;
import com.jy.func.device.AppConstants;
import com.jy.func.device.AppInstallUtils;
import com.jy.func.device.ConfigManager;
import com.jy.func.device.DensityUtil;
import com.jy.func.device.DownloadQueryHelper;
import com.jy.func.device.SharedPrefs;
import com.jy.func.http.JsonResponseHandler;
import com.jy.func.image.ImageLoader;
import com.jy.func.widget.ConfirmDialog;
import com.jy.func.widget.HeadBannerView;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public final class DownloadTaskFragment extends Fragment implements View.OnClickListener {

    String                      softName               = null;
    String                      apkFileName            = null;
    private String              softImgUrl             = null;
    String                      packageName            = null;
    private String              softScore              = null;
    private String              softSize               = null;
    String                      downloadUrl            = null;
    String                      apkName                = null;
    Context                     mContext;
    /**
     * Task id from the "ID" extra, -1 when that key is absent; sent with the detail request, the
     * download report and the reward report.
     */
    int taskId;

    private ImageView iconImage;
    private TextView titleTextview;
    private TextView rewardTextView;
    private TextView sizeTextView;
    /**
     * From the "PageNum" extra, default 1; 1 is the first-time download task, any other value
     * switches labels to sign-in wording and fixes the required time at 20 seconds.
     */
    int pageNum = 1;

    /**
     * Its Integer tag is the button's state: onClick switches on it, and applyTaskDetail, the
     * receiver, onResume and ConfirmDialogListener rewrite it.
     */
    Button                      downloadButton;
    TextView          step1Text;
    TextView          step2Text;
    TextView          step1Reward;
    TextView          step2Reward;
    ImageView                   screenshot1;
    ImageView                   screenshot2;
    WebView          descriptionWebView;
    private Button              detailButton;
    private RelativeLayout      descriptionLayout;
    private DownloadCompleteReceiver downloadReceiver;
    private DownloadManager     downloadManager;
    private DownloadQueryHelper downloadHelper;
    /**
     * Id of the last enqueued download; the receiver ignores completions with any other id.
     */
    private long                downloadId             = 0;
    /**
     * Folder under external storage holding the APK; download, install, openOrInstall and the
     * cache check all build the path from it plus apkFileName.
     */
    static String               DOWNLOAD_DIR           = "CYZ_DownLoad";
    private static String       DOWNLOAD_ID_KEY        = "downloadId";
    /**
     * Daemon timer shared by the foreground-check task and the reward task; cancelled for good in
     * onDestroy.
     */
    private Timer               mTimer                 = new Timer(true);
    TimerTask rewardTimerTask      = null;
    private TimerTask           checkTimerTask         = null;
    /**
     * Seconds the trial app must stay in use; -1 means not yet set, so startRewardTimer reads it
     * from SharedPrefs. Static, so RewardTimerTask reads the same value.
     */
    static int requiredSeconds        = -1;
    ImageLoader imageLoader;
    private ConfirmDialog confirmDialog;
    private View rootView;


    public DownloadTaskFragment() {
        super();
        // Keeps this object, and with it rootView, the timer and the receiver, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // First creation builds the whole tree; a retained instance only refreshes mContext and
        // detaches rootView, since a view with a parent cannot be added to a new one.
        if (rootView == null) {
            rootView = initView();
        } else {
            mContext = getActivity();
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * 返回主视图对象
     * @return 返回主视图对象
     */
    private View initView() {

        // mContext must be set first because initIntentExtras and initDownload both use it.
        mContext = getActivity();
        // Extras are read before the header and bindData so softName and the other fields are
        // already filled.
        initIntentExtras();
        initDownload();


        imageLoader = new ImageLoader(mContext);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        HeadBannerView headBannerView = new HeadBannerView(mContext);
        headBannerView.getBackView().setOnClickListener(this);
        headBannerView.getRightView().setVisibility(View.INVISIBLE);
        headBannerView.getTitleView().setText(softName);
        linearLayout.addView(
                headBannerView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dpToPx(mContext, 45.0F)));

        TaskDetailView detailView = new TaskDetailView(mContext);
        linearLayout.addView(detailView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bindViews(detailView);

        bindData();

        // The reply reaches TaskDetailCallback, which calls applyTaskDetail to fill screenshots,
        // description and the button.
        loadTaskDetail();

        return linearLayout;
    }

    private void bindViews(TaskDetailView detailView) {
        iconImage = detailView.getIconView();
        titleTextview = detailView.getNameView();
        rewardTextView = detailView.getRewardView();
        sizeTextView = detailView.getSizeView();
        downloadButton = detailView.getDownloadButton();
        step1Text = detailView.getStep1View();
        step2Text = detailView.getStep2View();
        step1Reward = detailView.getStep1RewardView();
        step2Reward = detailView.getStep2RewardView();
        screenshot1 = detailView.getScreenshotView1();
        screenshot2 = detailView.getScreenshotView2();
        descriptionWebView = detailView.getDescriptionWebView();
        detailButton = detailView.getDetailButton();
        descriptionLayout = detailView.getDescriptionLayout();


        // Both buttons share this fragment's onClick, which tells clicks apart by the view's tag.
        downloadButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
    }

    private void bindData() {
        imageLoader.display(softImgUrl, iconImage);
        titleTextview.setText(softName);
        rewardTextView.setText(softScore);
        // softSize is shown as given plus a suffix, e.g. "12.5" becomes "12.5MB".
        sizeTextView.setText(softSize + "MB");
    }

    private void initDownload() {
        downloadManager = (DownloadManager) mContext
                .getSystemService(Context.DOWNLOAD_SERVICE);
        downloadHelper = new DownloadQueryHelper(downloadManager);
        downloadReceiver = new DownloadCompleteReceiver();
        // Registered on the application context; onDestroy must unregister it on that same
        // context.
        mContext.getApplicationContext().registerReceiver(downloadReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void initIntentExtras() {
        Intent intent = ((Activity) mContext).getIntent();
        Bundle extras = intent.getExtras();
        // Without extras every field keeps its default: taskId 0, pageNum 1 and null strings.
        if (null != extras) {
            taskId = extras.getInt("ID", -1);
            // apkFileName is the extra plus ".apk"; apkName keeps the bare value for the reward
            // report.
            apkFileName = extras.getString("SoftAPKname") + ".apk";
            apkName = extras.getString("SoftAPKname");
            softName = extras.getString("SoftName");
            packageName = extras.getString("SoftPackName");
            softSize = extras.getString("SoftSize");
            softImgUrl = extras.getString("SoftImg");
            softScore = extras.getString("SoftScore");
            pageNum = extras.getInt("PageNum", 1);
        }
    }

    private void loadTaskDetail() {
        RequestSigner signer = new RequestSigner(mContext);
        ApiClient apiClient = new ApiClient(signer);
        Identifiable offer = apiClient.getOffer();
        String uri = offer.getKey();
        // The endpoint is the offer's key; the signer builds the parameters from taskId and
        // pageNum.
        OfferService.request(uri, signer.buildParams(taskId, pageNum), new TaskDetailCallback(this));
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Every view wired to this listener must carry an Integer tag; tags matching no case do
        // nothing.
        int tag = (Integer) v.getTag();
        switch (tag) {
            case 1118486: // back
                ((Activity) mContext).finish();
                break;
            case 1118484: // install the downloaded apk
                // Setting the flag before launching the installer makes onPause start the reward
                // timer when the installer covers this screen.
                AppConstants.trialInProgress = true;
                String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + DOWNLOAD_DIR
                        + File.separator
                        + apkFileName;
                AppInstallUtils.installApk(mContext, fullPath);
                break;
            case 1118483: { // open the installed app
                openOrInstall(packageName);
                break;
            }
            case 1118482: // download
                // On the first-time page the click is reported with page value 3 first; the empty
                // handler ignores the reply.
                if (pageNum == 1) {
                    RequestSigner signer = new RequestSigner(mContext);
                    ApiClient apiClient = new ApiClient(signer);
                    Identifiable offer = apiClient.getOffer();
                    String uri = offer.getKey();
                    OfferService.request(uri, signer.buildParams(taskId, 3), new JsonResponseHandler() {
                    });
                }
                downloadButton.setText("正在下载..");
                // Tag 0 matches no case, so further taps do nothing until the receiver sets the
                // install tag.
                downloadButton.setTag(0);
                startDownload();

                break;
            case 1118497: // test status
                Toast.makeText(mContext, "测试状态不给予下载!",
                        Toast.LENGTH_LONG).show();
                break;
            case 1118485: { // expand the description
                // Gives the description container full width, wrapped height, 10 dp side and 15 dp
                // top and bottom margins, then hides the expand button.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                int horizontal = DensityUtil.dpToPx(mContext, 10.0F);
                params.leftMargin = horizontal;
                params.rightMargin = horizontal;
                int vertical = DensityUtil.dpToPx(mContext, 15.0F);
                params.topMargin = vertical;
                params.bottomMargin = vertical;
                descriptionLayout.setLayoutParams(params);
                detailButton.setVisibility(View.GONE);
                break;
            }
            case 1118499: // network error
                Toast.makeText(mContext, "网络连接失败!",
                        Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }

    }

    private void startDownload() {
        String state = Environment.getExternalStorageState();

        // Without mounted external storage a centered toast is shown and nothing is enqueued.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {

            Toast toast = Toast.makeText(mContext, "需要SD卡。", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // Same folder as the storage-root paths built elsewhere, since this call appends the name
        // to the external storage root.
        File path = Environment.getExternalStoragePublicDirectory(DOWNLOAD_DIR);
        if (!path.exists() || !path.isDirectory()) {
            path.mkdirs();
        }

        File targetFile = new File(path, apkFileName);
        // An older file of the same name is deleted so the download lands at exactly this path.
        if (targetFile.exists()) {
            targetFile.delete();
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));

        request.setDestinationUri(Uri.fromFile(targetFile));

        request.setMimeType("application/com.cyz.func.main.file");
        // This id is what DownloadCompleteReceiver compares against.
        downloadId = downloadManager.enqueue(request);

        SharedPrefs.putLong(mContext, DOWNLOAD_ID_KEY, downloadId);
    }

    private void openOrInstall(String pkgName) {
        // An existing data directory counts as installed and the app is launched; otherwise the
        // cached APK is installed, or downloaded again when missing.
        if (AppInstallUtils.appDataDirExists(pkgName)) {
            // The flag is set in both branches so onPause starts the reward timer when the user
            // leaves.
            AppConstants.trialInProgress = true;
            PackageManager packageManager = mContext.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
            startActivity(intent);
        } else {
            String path = File.separator + DOWNLOAD_DIR + File.separator
                    + apkFileName;
            String sdcardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            AppConstants.trialInProgress = true;
            File f = new File(sdcardDir + path);
            if (!f.exists()) {
                startDownload();
            } else {
                Intent intent = AppInstallUtils.buildInstallIntent(f);
                mContext.startActivity(intent);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flag set: the user is leaving to install or try the app, so the counter is reset and
        // counting begins.
        if (AppConstants.trialInProgress) {
            elapsedSeconds = 0;
            Toast.makeText(mContext, "立即体验,将获得对应奖励",
                    Toast.LENGTH_LONG).show();
            startRewardTimer();
        } else {
            // Flag not set: poll once a second whether the task's app reached the foreground,
            // starting the reward timer if so and giving up after 16 checks.
            if (!TextUtils.isEmpty(packageName)) {
                // An earlier check task is cancelled so only one polls at a time.
                if (null != checkTimerTask) {
                    checkTimerTask.cancel();
                }
                checkTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        boolean appOnTop = isAppOnTop(mContext, packageName);
                        if (appOnTop) {
                            AppConstants.trialInProgress = true;
                            elapsedSeconds = 0;
                            startRewardTimer();
                            checkCount = 0;
                            checkTimerTask.cancel();
                        }
                        ++checkCount;
                        if (checkCount > 15) {
                            checkCount = 0;
                            checkTimerTask.cancel();
                        }
                    }
                };
                mTimer.scheduleAtFixedRate(checkTimerTask, 0, 1000);
            }
        }
    }

    private void startRewardTimer() {
        // Static and -1 until applyTaskDetail sets it, so a fresh process falls back to the value
        // applyTaskDetail saved.
        if (requiredSeconds == -1) {
            requiredSeconds = SharedPrefs.getInt(mContext,
                    "DL_TASKTime");
        }

        // A cancelled TimerTask cannot be scheduled again, so the old one is stopped and a new one
        // created each time.
        if (rewardTimerTask != null) {
            rewardTimerTask.cancel();
        }
        rewardTimerTask = new RewardTimerTask(this);
        mTimer.scheduleAtFixedRate(rewardTimerTask, 0, 1000); // 每秒执行一次
    }

    /**
     * Counted by RewardTimerTask while the app is in use; static so the task and onResume share
     * it.
     */
    static int elapsedSeconds                = 0;
    private static int         checkCount                = 0;

    @Override
    public void onResume() {
        super.onResume();
        // The flag still set means the reward task has not yet cleared it; e.g. with
        // requiredSeconds 30, 12 counted seconds gives the not-enough message, 30 or more the
        // success message.
        if (AppConstants.trialInProgress) {
            AppConstants.trialInProgress = false;
            if (null != rewardTimerTask) {
                rewardTimerTask.cancel();
            }
            String msg;
            if (elapsedSeconds < requiredSeconds) {
                msg = "您体验的时间不够，不能获得奖励";
            } else {
                msg = "体验成功，详细信息，请查看任务记录";
            }
            Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
            downloadButton.setText("继续体验");
            // Either way the button now opens the app for another try.
            downloadButton.setTag(1118483);
        }
    }

    /**
     * Matches when the top activity's class or package name starts with pkgName, so a prefix also
     * matches longer names; a null pkgName always gives false.
     */
    static boolean isAppOnTop(Context context, String pkgName) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(1);
        String className = null;
        String packageName = null;
        if (taskInfos != null) {
            ComponentName cn = taskInfos.get(0).topActivity;
            className = cn.getClassName();
            packageName = cn.getPackageName();
        }
        if (pkgName != null && className != null && packageName != null
                && (className.startsWith(pkgName) || packageName.startsWith(pkgName))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Receives every finished system download; only the one with downloadId sets the install
     * state, and only a successful one also notifies and shows the dialog.
     */
    final class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id == downloadId) {
                downloadButton.setText("安装");
                downloadButton
                        .setTag(1118484);
                int status = downloadHelper.queryStatus(downloadId);
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    AppInstallUtils.showTaskNotification(mContext, softName,
                            1);
                    showSuccessDialog();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same application context used in initDownload.
        mContext.getApplicationContext().unregisterReceiver(downloadReceiver);
        if (checkTimerTask != null) {
            checkCount = 0;
            checkTimerTask.cancel();
        }
        if (rewardTimerTask != null) {
            rewardTimerTask.cancel();
        }
        // Cancelling the Timer ends its thread, so no task can be scheduled on it afterwards.
        mTimer.cancel();
    }

    private void showSuccessDialog() {
        // Cancel just closes the dialog; install is handled by ConfirmDialogListener.
        confirmDialog = new ConfirmDialog(mContext, "恭喜您下载成功!", new ConfirmDialogListener(this));
        confirmDialog.setButtonTexts("取消", "安装");
        confirmDialog.show();
    }

    /**
     * Called by TaskDetailCallback with the parsed detail; fills screenshots, description and
     * reward lines, stores requiredSeconds and picks the button's text and tag.
     */
    void applyTaskDetail(TaskDetailModel taskDetailModel) {
        try {
            String imageUrl1 = taskDetailModel.getFirstImageUrl();
            imageLoader.display(imageUrl1, screenshot1);
            String imageUrl2 = taskDetailModel.getSecondImageUrl();
            imageLoader.display(imageUrl2, screenshot2);

            descriptionWebView.loadDataWithBaseURL("file://",
                    taskDetailModel.getDescriptionHtml(), "text/html", "UTF-8",
                    "about:blank");
            step1Text
                    .setText("1.首次" + taskDetailModel.getFirstTimeLabel() + ",可获得");
            // The value under this key multiplies both rewards and defaults to 1 when empty; e.g.
            // reward "50" with "1.5" shows 75.0.
            String coinsRate = SharedPrefs
                    .getString(mContext, "0x111126");
            if (TextUtils.isEmpty(coinsRate)) {
                coinsRate = "1";
            }
            float multiplier = Float.valueOf(coinsRate);
            step1Reward.setText(Float.valueOf(taskDetailModel
                    .getFirstRewardAmount()) * multiplier + "");
            step2Text.setText("2.次日签到 ,可获得");
            step2Reward.setText(Float.valueOf(taskDetailModel
                    .getSecondRewardAmount()) * multiplier + "");
            downloadUrl = taskDetailModel.getDownloadUrl();

            boolean pkgListed = AppInstallUtils.isPackageListed(mContext,
                    packageName);
            boolean appCached = AppInstallUtils.sdCardPathExists(File.separator
                    + DOWNLOAD_DIR + File.separator + apkFileName);

            String openStr = "打开";
            String installStr = "立即安装";
            String download = "免费下载";
            String status = SharedPrefs.getString(mContext, "0x111123");
            // Status "3" locks the button into the test notice and skips the rest, requiredSeconds
            // included.
            if (status.equals("3")) {
                downloadButton.setText("测试状态");
                downloadButton.setTag(1118497);
                return;
            }
            // Both branches save the time under DL_TASKTime, where startRewardTimer reads it after
            // a restart.
            if (pageNum == 1) {
                requiredSeconds = taskDetailModel.getRequiredSeconds();
                SharedPrefs.putInt(mContext,
                        "DL_TASKTime", requiredSeconds);
            } else {
                openStr = "签到";
                download = "签到下载";
                installStr = "签到安装";
                requiredSeconds = 20;
                SharedPrefs.putInt(mContext,
                        "DL_TASKTime", requiredSeconds);
            }
            // An installed package gives open; a cached APK without the package gives install;
            // neither gives download.
            if (pkgListed && !appCached) {
                downloadButton.setText(openStr);
                downloadButton.setTag(1118483);
            } else if (appCached) {
                if (pkgListed) {
                    downloadButton.setText(openStr);
                    downloadButton
                            .setTag(1118483);
                } else {
                    downloadButton.setText(installStr);
                    downloadButton
                            .setTag(1118484);
                }
            } else if (!pkgListed && !appCached) {
                downloadButton.setText(download);
                downloadButton
                        .setTag(1118482);
            }

            // A network error replaces only the tag, so the label stays but any tap just shows the
            // network toast.
            if (ConfigManager.get(mContext).isNetworkError()) {

                downloadButton
                        .setTag(1118499);
            }


        } catch (Exception e) {
        }
    }
}
