/*
 * Starts the task-detail screen by placing one DownloadTaskFragment over the activity's content,
 * and leaves all of the screen's work to that fragment.
 */
package com.jy.func;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The SDK's task-detail screen: hosts a DownloadTaskFragment, which reads this activity's
 * intent extras (ID, PageNum, SoftAPKname, SoftName, SoftPackName, SoftSize, SoftImg, SoftScore).
 */
public final class DownloadTaskActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment, so adding another here
        // would stack a second one over the content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new DownloadTaskFragment()).commit();
        }
    }
}
