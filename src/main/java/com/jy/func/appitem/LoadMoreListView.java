/*
 * Stretches a footer under the last row as the user drags upward, and releases it with an
 * animation. onTouchEvent scales each finger movement and passes it to pullFooter, but only while
 * the last row, judged by the totalCount that onScroll records, is visible. On release it calls
 * loadMore if loading is enabled and the footer is taller than THRESHOLD, then resetFooter starts
 * a Scroller that computeScroll follows to shrink the footer to zero. Callers enable loads with
 * setLoadMoreEnabled(true) and must call finishLoading when a load ends; the footer is attached on
 * the first setAdapter call.
 */
package com.jy.func.appitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * List view that stretches a footer when the user drags upward past the last row. Releasing with
 * the footer taller than THRESHOLD calls loadMore, which does nothing while a load is running.
 */
public final class LoadMoreListView extends ListView implements AbsListView.OnScrollListener
{
    /**
     * Animates the footer height back to zero; resetFooter starts it and computeScroll applies
     * each step.
     */
    private Scroller scroller;

    /**
     * computeScroll copies the scroller position into the footer only when this is not MODE_START;
     * resetFooter sets MODE_END and nothing sets it back.
     */
    private int scrollMode = 0;

    private static final int MODE_START = 0;

    private static final int MODE_END = 1;

    private static final int SCROLL_DURATION = 400;

    /**
     * Footer height above which pullFooter sets state 1 and a release triggers loadMore.
     */
    private static final int THRESHOLD = 50;

    private static final float RESISTANCE = 1.8F;

    /**
     * Keeps the footer from being added again when setAdapter is called more than once.
     */
    private boolean footerAdded = false;

    private AbsListView.OnScrollListener scrollListener;

    private LoadMoreFooter footerView;

    private boolean enabled = true;

    /**
     * Starts false, so a release loads nothing until setLoadMoreEnabled(true) is called.
     */
    private boolean hasMore;

    /**
     * Set by loadMore and cleared by finishLoading or setLoadMoreEnabled(true).
     */
    private boolean loading;

    private boolean autoLoad = false;

    /**
     * Item count from the latest onScroll; the touch handlers treat position totalCount - 1 as the
     * last row.
     */
    private int totalCount;

    /**
     * -1 means no gesture is being tracked; ACTION_UP, ACTION_CANCEL and any other unlisted action
     * reset it.
     */
    private float lastTouchY = -1.0F;

    private RelativeLayout footerLayout;

    private TextView statusText;

    private int pendingIndex;

    private OnRefreshListener refreshListener;

    public LoadMoreListView(Context context)
    {
        super(context);
        init(context);
    }

    @SuppressWarnings("unused")
	private LoadMoreListView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        init(context);
    }

    @SuppressWarnings("unused")
	private LoadMoreListView(Context context, AttributeSet attributeSet, int defStyle)
    {
        super(context, attributeSet, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Calls super directly because the override below only stores the caller's listener;
        // without this, onScroll never runs and totalCount stays 0.
        super.setOnScrollListener(this);
        footerView = new LoadMoreFooter(context);
    }

    public final void setAdapter(ListAdapter adapter)
    {
        if (!footerAdded)
        {
            footerAdded = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    @SuppressWarnings("unused")
	private void setFooterVisible(boolean flag)
    {
        enabled = flag;
        if (!enabled)
        {
            footerLayout.setVisibility(View.INVISIBLE);
        } else
        {
            footerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enabling also clears loading and returns the footer to state 0, so a load that never
     * finished stops blocking loadMore.
     */
    public final void setLoadMoreEnabled(boolean flag)
    {
        hasMore = flag;
        if (!hasMore)
        {
            footerView.hide();
            footerView.setOnClickListener(null);
        } else
        {
            loading = false;
            footerView.show();
            footerView.setState(0);
            footerView.setOnClickListener(new View.OnClickListener()
            {
                public final void onClick(View view)
                {
                    loadMore();
                }
            });
        }
    }

    public final void onLoadComplete()
    {
    }

    /**
     * Resets the footer state only if a load is running, so extra calls do nothing.
     */
    public final void finishLoading()
    {
        if (loading)
        {
            loading = false;
            footerView.setState(0);
        }
    }

    @SuppressWarnings("unused")
	private void setStatusText(String s)
    {
        statusText.setText(s);
    }

    @SuppressWarnings("unused")
	private void onFooterReady()
    {
    }

    /**
     * Adds delta to the current height: from 40 with delta 15 the height becomes 55, which is over
     * 50, so the state becomes 1. A negative delta shrinks the footer.
     */
    private void pullFooter(float delta)
    {
        int height = (int) delta + footerView.getFooterHeight();
        if (hasMore && !loading)
        {
            if (height > THRESHOLD)
                footerView.setState(1);
            else
                footerView.setState(0);
        }
        footerView.setFooterHeight(height);
    }

    private void resetFooter()
    {
        int height = footerView.getFooterHeight();
        if (height > 0)
        {
            scrollMode = MODE_END;
            // Scrolls y from the current height by -height, that is down to 0, over 400 ms.
            scroller.startScroll(0, height, 0, -height, SCROLL_DURATION);
            invalidate();
        }
    }

    public final void loadMore()
    {
        // loading is set before the callback so that, while the load runs, pullFooter stops changing
        // the footer state and a further release or footer click loads nothing.
        if (loading)
            return;
        loading = true;
        footerView.setState(2);
        if (refreshListener != null)
            refreshListener.onLoadMore();
    }

    public final boolean onTouchEvent(MotionEvent event)
    {
        int lastVisible = getLastVisiblePosition();
        // An event that arrives without a recorded ACTION_DOWN starts tracking from its own Y, so
        // the next move does not measure from -1.
        if (lastTouchY == -1F)
            lastTouchY = event.getRawY();
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            lastTouchY = event.getRawY();
            break;

        case MotionEvent.ACTION_MOVE:
            // delta is negative when the finger moves up. The delta is negated and divided by
            // RESISTANCE, so an 18 px upward move grows the footer by 10 px.
            float delta = event.getRawY() - lastTouchY;
            lastTouchY = event.getRawY();
            // Once the footer is stretched it follows the finger both ways, so dragging down
            // shrinks it; from zero height only an upward move starts it.
            if (lastVisible == totalCount - 1 && (footerView.getFooterHeight() > 0 || delta < 0.0F))
                pullFooter(-delta / RESISTANCE);
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        default:
            lastTouchY = -1F;
            if (lastVisible == totalCount - 1)
            {
                // Uses the height at release; the collapse started next only changes the height on
                // later computeScroll calls.
                if (hasMore && footerView.getFooterHeight() > THRESHOLD)
                    loadMore();
                resetFooter();
            }
            break;
        }
        // Each event still goes to ListView, so normal scrolling continues while the footer
        // stretches.
        return super.onTouchEvent(event);
    }

    public final void computeScroll()
    {
        // While the animation runs, each step sets the footer height and postInvalidate asks for
        // another frame, which calls this again until the scroller finishes.
        if (scroller.computeScrollOffset())
        {
            if (scrollMode != MODE_START)
                footerView.setFooterHeight(scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * Stores the caller's listener without unregistering this view; both callbacks below forward
     * to it.
     */
    public final void setOnScrollListener(AbsListView.OnScrollListener listener)
    {
        scrollListener = listener;
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if (scrollListener != null)
            scrollListener.onScrollStateChanged(view, scrollState);
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        totalCount = totalItemCount;
        if (scrollListener != null)
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    public final void setRefreshListener(OnRefreshListener listener)
    {
        refreshListener = listener;
    }

    @SuppressWarnings("unused")
    private void applyState(int state)
    {
        switch (state)
        {
        case 0:
            footerView.setState(3);
            return;

        case 1:
            footerView.setState(4);
            break;

        default:
            break;
        }
    }

    /**
     * This view calls only onLoadMore, from loadMore.
     */
    public interface OnRefreshListener
    {

        void onRefresh();

        void onLoadMore();
    }

    public interface OnLoadMoreListener extends AbsListView.OnScrollListener
    {

        void onBottomReached();
    }
}
