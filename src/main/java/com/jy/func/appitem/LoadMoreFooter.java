/*
 * Builds LoadMoreListView's footer in code: an inner vertical layout holds a grey, centered hint
 * above a gap view. The caller picks the hint text with setState, grows the gap with
 * setFooterHeight, and collapses or restores both with hide and show.
 */
package com.jy.func.appitem;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jy.func.device.DensityUtil;

/**
 * LoadMoreListView's footer: a hint row over a gap that stretches while the finger drags up
 * past the last row.
 */
public final class LoadMoreFooter extends LinearLayout
{
    /**
     * Hiding this inner layout, rather than the footer itself, collapses the hint and the gap
     * while the footer view stays attached.
     */
    private LinearLayout content;

    private TextView hintView;

    private View stretchView;

    public LoadMoreFooter(Context context)
    {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextSize(14);
        hintView.setTextColor(Color.rgb(114, 114, 114));
        int padding = DensityUtil.dpToPx(context, 12);
        hintView.setPadding(0, padding, 0, padding);
        content.addView(hintView, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        stretchView = new View(context);
        // The gap starts at height 0, so only the hint shows until setFooterHeight grows it.
        content.addView(stretchView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(content, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Runs setState(0) so that the hint has its normal text from the moment the footer is
        // built.
        setState(0);
    }

    /**
     * 0: the normal hint, 1: release to load more, 2: loading.
     */
    public final void setState(int state)
    {
        // Values other than 0, 1 and 2 leave the current text unchanged.
        switch (state)
        {
        case 0:
            hintView.setText("查看更多");
            break;
        case 1:
            hintView.setText("松开载入更多");
            break;
        case 2:
            hintView.setText("正在加载...");
            break;
        default:
            break;
        }
    }

    public final int getFooterHeight()
    {
        // Reads the height last set on the layout params, not a measured height.
        return stretchView.getLayoutParams().height;
    }

    public final void setFooterHeight(int height)
    {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stretchView.getLayoutParams();
        // Negative heights are clamped, so -30 gives 0, and setLayoutParams then requests a layout
        // with the new height.
        params.height = Math.max(height, 0);
        stretchView.setLayoutParams(params);
    }

    public final void hide()
    {
        content.setVisibility(View.GONE);
    }

    public final void show()
    {
        content.setVisibility(View.VISIBLE);
    }
}
