/*
 * Advances the fragment's banner list by one item per run, then reposts itself on the fragment's
 * handler so it repeats.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import br.com.ralrilia.ecommerce.ui.adapters.SliderAdapter2

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class AutoScrollRunnable(val snapHelper: GravitySnapHelper, val fragment: StoreFragment) :
    Runnable {
    override fun run() {
        val lastPosition = snapHelper.currentSnappedPosition
        val posAttached = fragment.sliderAdapter2.posAttached
        val position = fragment.sliderAdapter2.position
        // With no snapped view the helper gives -1, so the target is 0; otherwise it wraps, e.g.
        // item 4 of 5 goes to 0.
        val nextPosition: Int = if (lastPosition == -1) {
            snapHelper.currentSnappedPosition + 1
        } else {
            (lastPosition + 1) % fragment.sliderAdapter2.itemCount
        }
        // A zero adapter position or posAttached forces item 1 instead of the computed target.
        fragment.binding.rvBanner.smoothScrollToPosition(
            if (posAttached == 0 || position == 0) 1 else nextPosition
        )
        fragment.autoScrollHandler.postDelayed(this, fragment.autoScrollInterval)
    }

}
