/*
 * Stand-in for autoimageslider's SliderView (com.github.smarteist:autoimageslider), which no Maven repository of the
 * build serves. Only the members the app uses. The slides of its adapter are shown in a ViewPager, with a row of dots
 * for the current one, and startAutoCycle() turns the page every getScrollTimeInSec() seconds.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {

    /** Auto-cycle directions: to the right, to the left, or back and forth between the ends. */
    private static final int RIGHT = 0, LEFT = 1, BACK_AND_FORTH = 2;

    private final ViewPager pager;
    private final TextView indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = this::nextSlide;
    private SliderViewAdapter<?> adapter;
    private int autoCycleDirection = RIGHT;
    private boolean forward = true;
    private boolean cycling;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setShadowLayer(2, 0, 0, Color.BLACK);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return adapter;
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        adapter = sliderAdapter;
        pager.setAdapter(sliderAdapter);
        sliderAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                showIndicator();
            }
        });
        showIndicator();
    }

    /** The dots move without animation, whatever the type. */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
    }

    /** The one animation there is: the ViewPager's plain slide. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public int getAutoCycleDirection() {
        return autoCycleDirection;
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public int getScrollTimeInSec() {
        return 2;
    }

    public void startAutoCycle() {
        cycling = true;
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, getScrollTimeInSec() * 1000L);
    }

    private void nextSlide() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            int current = pager.getCurrentItem();
            int next;
            if (autoCycleDirection == BACK_AND_FORTH) {
                if (current == count - 1) forward = false;
                if (current == 0) forward = true;
                next = forward ? current + 1 : current - 1;
            } else {
                next = (current + (autoCycleDirection == LEFT ? count - 1 : 1)) % count;
            }
            pager.setCurrentItem(next, true);
        }
        handler.postDelayed(cycle, getScrollTimeInSec() * 1000L);
    }

    private void showIndicator() {
        int count = adapter == null ? 0 : adapter.getCount();
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < count; i++) {
            dots.append(i == pager.getCurrentItem() ? '\u25CF' : '\u25CB');
        }
        indicator.setText(dots);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
