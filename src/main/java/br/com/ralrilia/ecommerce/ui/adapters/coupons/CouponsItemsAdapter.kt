/*
 * Lists coupons for browsing. Each row shows the code, the benefit and an arrow, and a tap opens
 * CouponsDetailActivity with that coupon under CUPOM_SAVED.
 */
package br.com.ralrilia.ecommerce.ui.adapters.coupons

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.ui.activity.coupons.CouponsDetailActivity

class CouponsItemsAdapter() : RecyclerView.Adapter<CouponsItemsAdapter.ViewHolder>() {

    /**
     * Set only by the secondary constructor and never replaced here, so every adapter position
     * maps straight to this list.
     */
    private lateinit var coupon: List<Cupom>
    private lateinit var context: Context

    constructor(product: List<Cupom>, context: Context) : this() {
        this.coupon = product
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemCell = LayoutInflater.from(parent.context).inflate(R.layout.coupons_item_row, parent, false)
        return ViewHolder(itemCell)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cupom = coupon[position]

        holder.binds(cupom)
    }

    override fun getItemCount(): Int {
        return coupon.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private lateinit var mProduct: Cupom
        private var code: TextView = view.findViewById(R.id.coupons_item_cod)
        private var discount: TextView = view.findViewById(R.id.coupons_item_discount)
        private var viewSeta: ImageView = view.findViewById(R.id.img_seta)
        private val clickItem: RelativeLayout = view.findViewById(R.id.coupons_item)

        init {
            clickItem.setOnClickListener(this)
        }

        fun binds(product: Cupom) {
            mProduct = product

            fillFields(product)
        }

        private fun fillFields(product: Cupom) {
            code.setText(product.cupom)
            discount.setText(product.beneficio)
            // Set visible on every bind, so a recycled row always shows the arrow.
            viewSeta.visibility = View.VISIBLE
        }

        /**
         * Sends the coupon at the row's current layout position as the CUPOM_SAVED extra and
         * starts the activity from the adapter context, which must have been set by the secondary
         * constructor.
         */
        override fun onClick(v: View?) {
            context.startActivity(Intent(context, CouponsDetailActivity::class.java)
                .putExtra("CUPOM_SAVED", coupon[layoutPosition]))
        }
    }
}
