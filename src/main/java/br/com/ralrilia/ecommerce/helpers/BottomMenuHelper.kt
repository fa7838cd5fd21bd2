package br.com.ralrilia.ecommerce.helpers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import br.com.ralrilia.ecommerce.databinding.LayoutNewsBadgeBinding
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Count badge (layout_news_badge) on an item of the bottom navigation. The item's view carries
 * the menu item's id.
 */
object BottomMenuHelper {

    private const val BADGE_TAG = "bottom_menu_badge"

    /**
     * Shows value on the item, replacing a badge already there.
     */
    fun showBadge(context: Context, bottomNavigationView: BottomNavigationView, @IdRes itemId: Int, value: String) {
        removeBadge(bottomNavigationView, itemId)
        val itemView = bottomNavigationView.findViewById<ViewGroup>(itemId) ?: return
        val badge = LayoutNewsBadgeBinding.inflate(LayoutInflater.from(context), itemView, false)
        badge.badgeTextView.text = value
        badge.root.tag = BADGE_TAG
        itemView.addView(badge.root)
    }

    fun removeBadge(bottomNavigationView: BottomNavigationView, @IdRes itemId: Int) {
        val itemView = bottomNavigationView.findViewById<ViewGroup>(itemId) ?: return
        itemView.findViewWithTag<View>(BADGE_TAG)?.let { itemView.removeView(it) }
    }
}
