/*
 * Small helpers: inflating into a parent, sizing a GridLayoutManager's columns from screen width,
 * tinting view backgrounds or drawables through DrawableCompat wrappers, and building RecyclerView
 * item decorations. None share state; each acts on its receiver or its arguments.
 */
package br.com.ralrilia.ecommerce.extension

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.helpers.GridSpacingItemDecoration
import br.com.ralrilia.ecommerce.helpers.SpacesDecoration

fun ViewGroup.inflate(
    @LayoutRes layoutRes: Int,
    attach: Boolean = false
): View = LayoutInflater.from(context).inflate(layoutRes, this, attach)

fun GridLayoutManager.withCalculatedColumns(
    context: Context?,
    extendedOptions: Boolean
): GridLayoutManager {
    // A null context throws here.
    val displayMetrics = context!!.resources.displayMetrics
    val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
    // One column per 120dp of screen width
    val columns = (screenWidthDp / 120).toInt()
    spanCount = columns
    // When false, the existing orientation and reverse setting are left untouched.
    if (extendedOptions) {
        orientation = GridLayoutManager.VERTICAL
        reverseLayout = false
    }
    return this
}

fun View.setCustomColorDrawable(colorId: Int) {
    val wrappedDrawable = DrawableCompat.wrap(this.background)
    // colorId is a color resource id, unlike the raw color int taken by tintCustomDrawable.
    val color = this.context.getColor(colorId)
    DrawableCompat.setTint(wrappedDrawable, color)
    // Reassigning the background makes the view draw the tinted wrapper.
    this.background = wrappedDrawable
}

fun View.setCustomDrawable(resId: Int) {
    this.setBackgroundResource(resId)
}


fun View.tintCustomDrawable(drawable: Drawable, color: Int): Drawable {
    val wrappedDrawable = DrawableCompat.wrap(drawable)
    DrawableCompat.setTint(wrappedDrawable, color)
    // SRC_IN keeps the drawable's alpha shape and fills it with the tint color.
    DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
    return wrappedDrawable
}

fun RecyclerView.getGridDecorationStyle(
    spanCount: Int,
    spacing: Int,
    includeEdge: Boolean
): RecyclerView.ItemDecoration {
    return GridSpacingItemDecoration(spanCount, spacing, includeEdge)
}

fun RecyclerView.getSpaceDecorationStyle(
    context: Context,
    space: Float
): RecyclerView.ItemDecoration {
    return SpacesDecoration(context, space)
}
