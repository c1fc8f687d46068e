package com.jy.func.appitem;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jy.func.ScreenRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreListViewTest {
    private LoadMoreListView list;
    private LoadMoreFooter footer;
    private int loads;

    @Before
    public void fillList() {
        final Context context = RuntimeEnvironment.getApplication();
        list = new LoadMoreListView(context);
        list.setAdapter(new BaseAdapter() {
            public int getCount() {
                return 3;
            }

            public Object getItem(int position) {
                return position;
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                AppItemView row = new AppItemView(context);
                row.getTitle().setText("应用" + position);
                return row;
            }
        });
        list.setRefreshListener(new LoadMoreListView.OnRefreshListener() {
            public void onRefresh() {
            }

            public void onLoadMore() {
                loads++;
            }
        });
        list.setLoadMoreEnabled(true);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        footer = ScreenRule.find(list, LoadMoreFooter.class);
    }

    private String hint() {
        return ScreenRule.find(footer, TextView.class).getText().toString();
    }

    private void drag(float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, toY, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void releaseAfterALongDragLoadsMore() {
        drag(500, 450);
        assertEquals(0, loads);
        assertEquals("查看更多", hint());
        drag(500, 300);
        assertEquals(1, loads);
        assertEquals("正在加载...", hint());
        drag(500, 300);
        assertEquals(1, loads);
        list.finishLoading();
        assertEquals("查看更多", hint());
    }

    @Test
    public void footerClickLoadsMore() {
        footer.performClick();
        assertEquals(1, loads);
        assertEquals("正在加载...", hint());
        footer.performClick();
        assertEquals(1, loads);
    }

    @Test
    public void disabledListHidesItsFooter() {
        list.setLoadMoreEnabled(false);
        assertEquals(View.GONE, footer.getChildAt(0).getVisibility());
        footer.performClick();
        drag(500, 300);
        assertEquals(0, loads);
    }

    @Test
    public void rowShowsWhatItsGettersSet() {
        AppItemView row = new AppItemView(RuntimeEnvironment.getApplication());
        row.getTitle().setText("天气");
        row.getSize().setText("8MB");
        row.getPrice().setText("500趣币");
        row.getSubtitle().setText("准确到小时");
        StringBuilder shown = new StringBuilder();
        collect(row, shown);
        assertTrue(shown.toString(), shown.toString().endsWith("|天气|8MB|安装或试用送|500趣币|准确到小时"));
    }

    private static void collect(View view, StringBuilder shown) {
        if (view instanceof TextView && !(view instanceof android.widget.Button)) {
            shown.append('|').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
