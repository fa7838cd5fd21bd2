/*
 * Shows the coupons that apply to products in the current cart and lets the user pick one for the
 * order. When the view is created, the fragment posts the shared companion coupon list to a
 * validation endpoint through the app's Volley queue. The response is parsed with Gson, filtered
 * by couponList against the Cart.order products and merged into that same companion list. The
 * completion callback then either binds the list to a RecyclerView or shows a no-coupon message,
 * and a tap in the adapter comes back through onSelectedCoupon, which updates Cart.order and
 * finishes the host activity.
 */
package br.com.ralrilia.ecommerce.ui.fragment.coupons

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.MainApp
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.CouponsItens
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.model.objects.Coupons
import br.com.ralrilia.ecommerce.ui.adapters.coupons.CouponsCartAdapter
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.FUtils

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.github.muddz.styleabletoast.StyleableToast

import org.json.JSONObject

class CouponsProductAvailableFragment : Fragment(), CentralCustomListener.OnCouponsListener {

    /**
     * Set in onAttach; the Volley callbacks use it to build views, adapters and toasts after the
     * request returns.
     */
    private lateinit var mContext: Context
    var mView: View? = null
    private lateinit var productRecyclerView: RecyclerView
    /**
     * Scratch value shared by couponList and onSelectedCoupon: the items of one coupon whose id
     * equals the cart product being checked, overwritten on every pass.
     */
    private lateinit var mItens: List<CouponsItens>
    private lateinit var clContainer: CoordinatorLayout
    private lateinit var mAdapter: CouponsCartAdapter

    override fun onResume() {
        super.onResume()
        FUtils.instance().setScreenName("Ativos")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new fragment instance replaces the shared companion list with a fresh one, so
        // coupons gathered by an earlier instance are not carried over.
        coupons = ArrayList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fragment_coupons2_product, container, false)
        productRecyclerView = mView?.findViewById<RecyclerView>(R.id.coupons2_product_recycle_view)!!

        // productRecyclerView must be assigned before this call, because createLayoutByView hides
        // it straight away.
        return createLayoutByView(coupons, mView!!)
    }

    private fun createLayoutByView(mCoupons: MutableList<Cupom>?, view: View): View {
        // Stays hidden until the validation callback decides there is something to show; the
        // no-coupon path never makes it visible.
        productRecyclerView.visibility = View.GONE
        // The block runs only when the Volley request completes, after this method has already
        // returned the view.
        getValidateCupons(coupons!!) {
            // A non-empty response is not enough. The list is shown only if couponList kept a
            // coupon that matches a cart product.
            if (it && !coupons.isNullOrEmpty()) {
                productRecyclerView.run {
                    productRecyclerView.visibility = View.VISIBLE
                    layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                    setHasFixedSize(true)
                    coupons?.let { list ->
                        mAdapter = CouponsCartAdapter(list, mContext)
                        // Registers this fragment so that a coupon picked in the adapter reaches
                        // onSelectedCoupon.
                        CentralCustomListener.setOnCoupomSelectListener(this@CouponsProductAvailableFragment)
                        productRecyclerView.setHasFixedSize(false)
                        productRecyclerView.adapter = mAdapter
                    }
                }

            } else {
                emptyCoupon(view)
            }
        }
        // Returned at once; its content is filled in later by the callback above.
        return mView!!
    }

    private fun emptyCoupon(view: View) {
        // Each call adds another TextView to this container.
        clContainer = view.findViewById(R.id.coordinator_layout_coupons_product)
        val noItems = TextView(mContext).apply {
            text = "NENHUM CUPOM ATIVO PARA ESSE PRODUTO."
            setTextColor(mContext.getColor(android.R.color.darker_gray))
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
        }
        clContainer.addView(noItems)

        try {
            // A plain Toast is shown if the styled one throws.
            StyleableToast.makeText(mContext, "NENHUM CUPOM ATIVO PARA ESSE PRODUTO ", Toast.LENGTH_SHORT, R.style.cartToast).show()
        } catch (e: Exception) {
            Toast.makeText(mContext, "NENHUM CUPOM ATIVO PARA ESSE PRODUTO", Toast.LENGTH_SHORT).show()
        }
    }

    private fun getValidateCupons(coupons: List<Cupom>, completion: (Boolean) -> Unit) {
        // JsonHelper builds the request body from the given coupons.
        val json = JSONObject(JsonHelper.getValidCoupons(coupons))
        val url = "https://api-beta.store.example/v1/order/getCupomListV2.json"

        val request = JsonObjectRequest(Request.Method.POST, url, json, {
            // Reports the same error and result as the failure listener below.
            if (it == null) {
                context?.toast("Erro na validação do cupom!")
                completion(false)
                return@JsonObjectRequest
            }

            // The results array is turned back into text so that Gson can map it onto a
            // List<Cupom> through the TypeToken below.
            val jsonAr = it.getJSONArray("results").toString()
            val gson = Gson()

            // An empty results array counts as a failure and leaves the shared list untouched.
            if (it.getJSONArray("results").length() > 0) {
                val listType = object : TypeToken<List<Cupom>>() {}.type
                val listCoupons: List<Cupom> = gson.fromJson(jsonAr, listType)

                // Must run before completion(true), because the callback reads the companion list
                // that this call fills.
                couponList(listCoupons)
                completion(true)
            } else
                completion(false)
        }, {
            context?.toast("Erro na validação do cupom!")
            completion(false)
        })

        // Uses Volley's default timeout, retry count and backoff multiplier, and the tag lets
        // requests with this name be cancelled together on the queue.
        request.retryPolicy = DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        request.tag = "SEARCH_CUPOM_TAG"
        MainApp.instance!!.addToRequestQueue(request)
    }

    // Keeps the coupons that apply to at least one product in the cart
    private fun couponList(cupom: List<Cupom>) {
        // Example: cart products with ids 1 and 2 and response coupons X (items 2 and 5) and Y
        // (item 7). X matches product 2 and is added, while Y matches neither product and is
        // dropped.
        Cart.order!!.products!!.forEach { item ->
            cupom.forEach { coupons ->
                mItens = coupons.couponsItens?.filter { it.id == item.product!!.id }!!

                if (mItens.isNotEmpty()) {
                    // Cupom equality keeps each coupon added once. A null list compares as not
                    // false, so nothing is added.
                    if (Companion.coupons?.contains(coupons) == false) {
                        Companion.coupons?.add(coupons)
                    }
                }
            }
        }
    }

    /**
     * The picked coupon becomes the order coupon and is added and processed once, even when it
     * matches several cart products. The activity finishes even when nothing matches.
     */
    override fun onSelectedCoupon(coupom: Cupom) {
        val cupom = coupom
        Cart.order!!.products!!.forEach { item ->
            mItens = cupom.couponsItens?.filter { it.id == item.product!!.id }!!

            // Once the first matching product sets the order coupon, Cupom equality makes this
            // test fail for every later product.
            if (mItens.isNotEmpty() && Cart.order!!.cupom != cupom) {
                Cart.order!!.cupom = cupom
                if (Companion.coupons?.contains(cupom) == false) Companion.coupons?.add(cupom)

                // Called after Cart.order.cupom already holds the selected coupon.
                Coupons.processCupom(coupom)
            }
        }

        activity?.finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mContext = context
    }

    companion object {
        /**
         * Shared by all instances and reset in onCreate. It is both the request payload and, after
         * filtering, the data given to the adapter.
         */
        var coupons: MutableList<Cupom>? = null
    }
}
