/*
 * Stand-in for sunzn's Banner (com.sunzn:banner), which no Maven repository of the build serves. Only the members the
 * app uses. It shows one banner at a time in an ImageView (the OnItemBindListener fills it), turns to the next
 * every few seconds while it is on screen, and tells the OnItemClickListener which banner was tapped.
 */
package com.sunzn.banner.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class Banner<T> extends FrameLayout {

    public interface OnItemBindListener<T> {
        void onItemBind(int position, T item, ImageView view);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    private static final long INTERVAL_MS = 3000;

    private final ImageView image;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = this::showNext;
    private final List<T> data = new ArrayList<>();
    private int position;
    private OnItemBindListener<T> bindListener;
    private OnItemClickListener<T> clickListener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> {
            if (clickListener != null && position < data.size()) clickListener.onItemClick(position, data.get(position));
        });
    }

    public void setBannerData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        position = 0;
        show();
        restart();
    }

    public void setOnItemBindListener(OnItemBindListener<T> listener) {
        bindListener = listener;
        show();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        clickListener = listener;
    }

    private void show() {
        if (bindListener != null && position < data.size()) bindListener.onItemBind(position, data.get(position), image);
    }

    private void showNext() {
        position = (position + 1) % data.size();
        show();
        handler.postDelayed(next, INTERVAL_MS);
    }

    private void restart() {
        handler.removeCallbacks(next);
        if (data.size() > 1 && isAttachedToWindow()) handler.postDelayed(next, INTERVAL_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
