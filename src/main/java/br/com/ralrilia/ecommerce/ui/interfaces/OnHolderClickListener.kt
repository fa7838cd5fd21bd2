/*
 * Callbacks for a tap or long press on a view, with its position.
 */
package br.com.ralrilia.ecommerce.ui.interfaces

import android.view.View

interface OnHolderClickListener {

    fun onClickListener(view: View, position: Int)
    fun onLongPressClickListener(view: View, position: Int)
}
