/*
 * Stand-in for LikeButton (com.github.jd-alexander:LikeButton), which no Maven repository of the build serves. Only the
 * members the app uses. It shows a heart, red when liked and grey when not; a tap toggles it and then tells the
 * OnLikeListener (liked or unLiked). setLiked only changes what is shown.
 */
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LikeButton extends FrameLayout {

    private final TextView heart;
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        heart = new TextView(context);
        heart.setText("\u2665");
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        heart.setGravity(Gravity.CENTER);
        addView(heart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setLiked(false);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener != null) {
                if (liked) listener.liked(this); else listener.unLiked(this);
            }
        });
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        heart.setTextColor(liked ? 0xFFE53935 : 0xFFBDBDBD);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }
}
