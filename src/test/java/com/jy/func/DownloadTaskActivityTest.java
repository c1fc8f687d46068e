package com.jy.func;

import android.widget.TextView;

import com.jy.func.widget.HeadBannerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskActivityTest {
    @Rule
    public final ScreenRule screen = new ScreenRule();

    @Test
    public void startedScreenShowsItsExtras() {
        DownloadTaskFragment fragment = screen.start(101, 1, "com.example.ledger");
        HeadBannerView banner = ScreenRule.find(fragment.getView(), HeadBannerView.class);
        assertEquals("记账本", banner.getTitleView().getText().toString());
        TaskDetailView detail = ScreenRule.find(fragment.getView(), TaskDetailView.class);
        assertEquals("记账本", detail.getNameView().getText().toString());
        assertEquals("70趣币", detail.getRewardView().getText().toString());
        assertEquals("12.5MB", detail.getSizeView().getText().toString());
    }
}
