/*
 * Stand-in for SimpleRatingBar's BaseRatingBar (com.github.ome450901:SimpleRatingBar), which no Maven repository of
 * the build serves. Only the members the app uses. It draws getNumStars() stars, filled up to the rating (partly
 * for a fraction), and a tap sets the rating to the star tapped (fromUser true) unless the bar is disabled or
 * android:isIndicator="true". XML: android:numStars and android:isIndicator are read.
 * The rating is typed Number because the app sets it both as Float and as Int.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Draws each star itself as a ten-point path in two fixed colours, clipping the filled copy to the
 * fractional part of the rating, where SimpleRatingBar draws its filled and empty star drawables.
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int FILLED = 0xFFFFC107, EMPTY = 0xFFD6D6D6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final boolean indicator;
    private int numStars;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.numStars, android.R.attr.isIndicator});
        numStars = a.getInt(0, 5);
        indicator = a.getBoolean(1, false);
        a.recycle();
    }

    public void setNumStars(int numStars) {
        this.numStars = numStars;
        requestLayout();
        invalidate();
    }

    public Number getRating() {
        return rating;
    }

    public void setRating(Number rating) {
        setRating(rating.floatValue(), false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void setRating(float value, boolean fromUser) {
        value = Math.max(0, Math.min(numStars, value));
        if (value == rating) return;
        rating = value;
        invalidate();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // Only ACTION_UP sets the rating here, rounded up to a whole star (a tap at 30% of a
            // five-star bar gives ceil(1.5) = 2); SimpleRatingBar also follows a drag.
            setRating((float) Math.ceil(numStars * event.getX() / getWidth()), true);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * numStars + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
            resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (numStars <= 0) return;
        float width = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numStars;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2;
        for (int i = 0; i < numStars; i++) {
            float cx = getPaddingLeft() + width * (i + 0.5f), cy = getPaddingTop() + height / 2;
            star.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
                if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            paint.setColor(EMPTY);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - radius, cy - radius, cx - radius + 2 * radius * fill, cy + radius);
                paint.setColor(FILLED);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }
}
