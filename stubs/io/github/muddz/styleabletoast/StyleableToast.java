/*
 * Stand-in for StyleableToast (io.github.muddz:styleabletoast), which no Maven repository of the build serves. Only the
 * members the app uses. It shows a Toast with the text on a rounded background: the style's android:colorBackground
 * and android:textColor give the colours (the theme's where the style has none).
 */
package io.github.muddz.styleabletoast;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class StyleableToast {

    private final Toast toast;

    private StyleableToast(Toast toast) {
        this.toast = toast;
    }

    @SuppressWarnings("deprecation") // Toast.setView: the styled look needs its own view
    public static StyleableToast makeText(Context context, String text, int duration, int style) {
        Toast toast = Toast.makeText(context, text, duration);
        // attribute ids in ascending order, as obtainStyledAttributes needs; what the style lacks comes from the theme
        TypedArray a = context.obtainStyledAttributes(style, new int[] {android.R.attr.colorBackground, android.R.attr.textColor});
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        int padding = Math.round(12 * density);
        view.setPadding(2 * padding, padding, 2 * padding, padding);
        if (a.hasValue(1)) view.setTextColor(a.getColor(1, 0));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(24 * density);
        background.setColor(a.getColor(0, 0xFFEEEEEE));
        view.setBackground(background);
        a.recycle();
        toast.setView(view);
        return new StyleableToast(toast);
    }

    public void show() {
        toast.show();
    }
}
