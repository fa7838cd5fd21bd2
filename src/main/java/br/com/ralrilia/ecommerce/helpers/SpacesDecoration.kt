package br.com.ralrilia.ecommerce.helpers

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.extension.dpToPx2

/**
 * A gap of space dp around the items of a list: at the sides and below every item, and above the
 * first one, so neighbouring items are one gap apart.
 */
class SpacesDecoration(context: Context, space: Float) : RecyclerView.ItemDecoration() {

    private val space: Int = context.dpToPx2(space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = space
        outRect.right = space
        outRect.bottom = space
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = space
    }
}
