/*
 * Shows coupons from a shared companion list in a vertical RecyclerView, or a centered gray
 * message when loading fails or returns nothing. onAttach stores the context, onCreate resets the
 * shared list, and onCreateView binds the views before it starts the load, because the coroutine
 * and its callbacks need all three. On success, the parsed response replaces the companion list
 * before the completion builds the screen. Both callbacks hide the progress bar first.
 */
package br.com.ralrilia.ecommerce.ui.fragment.coupons

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.ui.activity.coupons.validateCuponsRequest
import br.com.ralrilia.ecommerce.ui.adapters.coupons.CouponsItemsAdapter
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.TypeCoupons

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponsAvailableFragment2(type: TypeCoupons) : Fragment() {
    lateinit var availableRecyclerView : RecyclerView
    lateinit var mContext: Context
    var mView : View? = null
    private var mCoupom : Cupom? = null
    lateinit var progressCupom2 : ProgressBar
    private lateinit var mAdapter: CouponsItemsAdapter

    private lateinit var clContainer: CoordinatorLayout
    var type: TypeCoupons = type

    override fun onResume() {
        super.onResume()
        FUtils.instance().setScreenName("Cupons")
    }

    /**
     * When the framework recreates a fragment it calls this no-argument constructor, so a
     * recreated instance gets CART_COUPONS as its type.
     */
    constructor() : this(TypeCoupons.CART_COUPONS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the list that every instance of this class shares, so each new fragment starts
        // its request from an empty list rather than one left by an earlier instance.
        coupons = ArrayList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fragment_coupons2_available, container, false)
        availableRecyclerView = mView!!.findViewById(R.id.coupons2_available_recycle_view)
        progressCupom2 = mView!!.findViewById(R.id.progressCoupon2)
        return createLayoutByView(coupons, mView!!)
    }

    private fun createLayoutByView(mCoupons: List<Cupom>?, view: View): View {
        // The completion runs only after the request answers, so the view is returned first and
        // filled in later; it reads the companion list, not mCoupons, because that list then holds
        // the parsed response.
        getValidateCoupons(coupons!!) { isLoaded ->
            if (isLoaded && coupons != null && coupons!!.isNotEmpty()) {
                this.availableRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                this.availableRecyclerView.setHasFixedSize(true)
                this.mAdapter = CouponsItemsAdapter(coupons!!, this.availableRecyclerView.context)
                this.availableRecyclerView.adapter = this.mAdapter
            } else {
                // Reached when the request fails or returns an empty list; every call through here
                // adds one more TextView to the container.
                clContainer = view.findViewById(R.id.coordinator_layout_coupons_available)

                val TV: TextView = TextView(this.mContext)
                TV.text = "NENHUM CUPOM DISPONÍVEL"
                TV.setTextColor(this.mContext.resources.getColor(android.R.color.darker_gray))
                TV.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)
                TV.setGravity(Gravity.CENTER)
                clContainer.addView(TV)
            }
        }

        return mView!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    private fun getValidateCoupons(coupons: List<Cupom>, completion: (Boolean) -> Unit) {
        // Runs in the fragment's lifecycleScope on Dispatchers.IO; the success callback uses a
        // TypeToken so Gson builds Cupom objects rather than generic maps, then stores them in the
        // companion list.
        lifecycleScope.launch(Dispatchers.IO) {
            // Views may only be touched on the main thread
            withContext(Dispatchers.Main) {
                progressCupom2.visibility = View.VISIBLE
                progressCupom2.progress = 0
            }
            // Loads the coupon list the same way as CouponsProductAvailableFragment
            validateCuponsRequest(coupons, mContext, { results ->
                Companion.coupons = Gson().fromJson(results, object : TypeToken<List<Cupom>>() {}.type)
                progressCupom2.visibility = View.GONE
                completion(true)
            }, {
                // On failure the companion list stays as it was and the callback reports false,
                // which leads the caller to the empty-state message.
                progressCupom2.visibility = View.GONE
                completion(false)
            })
        }
    }
    companion object {
        // MARK: Properties
        var coupons: List<Cupom>? = null
    }
}
