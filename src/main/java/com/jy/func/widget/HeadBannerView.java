/*
 * Builds the title bar in code as a green RelativeLayout holding three white TextViews, pinned
 * left, centered and right. Only the left view starts with text and is clickable. The getters let
 * the screen set the title and the right-hand text and attach listeners.
 */
package com.jy.func.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jy.func.device.DensityUtil;

/**
 * The screen's title bar: a back view on the left, the title in the middle and a view on the right.
 */
public final class HeadBannerView extends RelativeLayout {
    private final TextView backView;
    private final TextView titleView;
    private final TextView rightView;

    public HeadBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#1abc9c"));
        // One 11dp side padding, converted to pixels, widens the touch areas of the back view and
        // the right view.
        int padding = DensityUtil.dpToPx(context, 11.0F);

        backView = createText("返回", 16.0F);
        backView.setPadding(padding, 0, padding, 0);
        backView.setClickable(true);
        // DownloadTaskFragment.onClick finishes the activity on this tag.
        backView.setTag(1118486);
        // A MATCH_PARENT height together with center-vertical gravity keeps each text vertically
        // centered in the bar, whatever height the bar's parent gives it.
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(backView, backParams);

        titleView = createText("", 18.0F);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // CENTER_IN_PARENT centers the title on the whole bar, not between the two side views.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightView = createText("", 16.0F);
        rightView.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightView, rightParams);
    }

    private TextView createText(String text, float size) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.rgb(255, 255, 255));
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    public TextView getBackView() {
        return backView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }
}
