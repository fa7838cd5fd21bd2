/*
 * Lists the coupons the user has already used, or shows a centred message when there are none.
 * onCreate copies User.coupons into a companion field, and onCreateView builds the layout from it
 * through createView. That method either adds a placeholder TextView to the coordinator layout or
 * binds a vertical RecyclerView to a CouponsItemsAdapter.
 */
package br.com.ralrilia.ecommerce.ui.fragment.coupons

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.ui.adapters.coupons.CouponsItemsAdapter

class CouponsUsedFragment2 : Fragment() {

    var mView: View? = null
    private lateinit var usedRecyclerView: RecyclerView
    private lateinit var clContainer: CoordinatorLayout
    private lateinit var mAdapter: CouponsItemsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onCreateView reads the lateinit field; the fragment lifecycle calls
        // onCreate first, so the field is already set by then.
        couponsUsed = User.coupons
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fragment_coupons2_used, container, false)
        createView(couponsUsed, mView!!)

        return mView!!
    }

    /**
     * The parameter shadows the companion field of the same name, so the body reads only the list
     * passed in.
     */
    private fun createView(couponsUsed: List<Cupom>, view: View) {
        if (couponsUsed.isEmpty()) {
            clContainer = view.findViewById(R.id.coordinator_layout_coupons_used)
            val noItems = TextView(activity).apply {
                text = "NENHUM CUPOM FOI ENCONTRADO."
                setTextColor(resources.getColor(android.R.color.darker_gray))
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                gravity = Gravity.CENTER
            }
            clContainer.addView(noItems)
            return
        } else {
            // Looked up only on the non-empty path, so the empty path never touches the
            // RecyclerView.
            usedRecyclerView = mView!!.findViewById(R.id.coupons2_used_recycle_view)

            with(usedRecyclerView) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                setHasFixedSize(true)

                if (couponsUsed.isNotEmpty()) {
                    // Made visible only here, where an adapter is bound to it.
                    usedRecyclerView.visibility = View.VISIBLE
                    mAdapter = CouponsItemsAdapter(couponsUsed, context)
                    adapter = mAdapter
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance, and each onCreate replaces it with the current User.coupons.
         */
        private lateinit var couponsUsed: List<Cupom>
    }
}
