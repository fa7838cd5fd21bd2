/*
 * Stand-in for SimpleRatingBar's ScaleRatingBar (com.github.ome450901:SimpleRatingBar), which no Maven repository of
 * the build serves. The stars are BaseRatingBar's; the scale animation on a change is not drawn.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
