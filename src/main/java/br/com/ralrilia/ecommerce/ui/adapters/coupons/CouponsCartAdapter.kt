/*
 * Lists the user's coupons so one can be picked in the cart. Each row shows the code and benefit,
 * and its selection icon follows the coupon's favorite flag and disableFavoriteCards. A tap
 * notifies an optional holder listener and the shared coupon-select listener. It then replaces the
 * whole list with the result of User.setCoupons for the tapped coupon and redraws every row.
 */
package br.com.ralrilia.ecommerce.ui.adapters.coupons

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.ui.interfaces.OnHolderClickListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener

class CouponsCartAdapter() : RecyclerView.Adapter<CouponsCartAdapter.ViewHolder>() {

    private var confirmContinueAddress: Boolean = false
    private var disableFavoriteCards: Boolean = false
    private var mOnHolderClickListener: OnHolderClickListener? = null

    /**
     * Set only by the secondary constructor and later replaced by confirmedCoupons. The
     * no-argument constructor leaves it uninitialized.
     */
    private lateinit var coupom: List<Cupom>
    private lateinit var context: Context

    constructor(product: List<Cupom>, context: Context) : this() {
        this.coupom = product
        this.context = context
    }

    fun setOnHolderClickListener(onHolderClickListener: OnHolderClickListener) {
        mOnHolderClickListener = onHolderClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemCell = LayoutInflater.from(parent.context).inflate(R.layout.coupons_item_row_product, parent, false)
        return ViewHolder(itemCell)
    }

    override fun getItemCount(): Int {
        return coupom.size
    }

    /**
     * A favorite coupon gets the highlighted drawable unless disableFavoriteCards is set. In that
     * case it shows the same black drawable as a non-favorite coupon. Example: favorite=true with
     * cards enabled shows select_coupom, and favorite=false shows ic_select_coupom_black.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cupom = coupom[position]

        holder.binds(cupom)

        if (cupom.favorite) {
            if (disableFavoriteCards) {
                holder.viewSelectBlack.setImageResource(R.drawable.ic_select_coupom_black)

            } else {
                holder.viewSelectBlack.setImageResource(R.drawable.select_coupom)
            }

            // Set whenever a favorite coupon is bound and never reset here.
            confirmContinueAddress = true

        } else {
            holder.viewSelectBlack.setImageResource(R.drawable.ic_select_coupom_black)
        }
    }

    /**
     * Takes effect on the next bind and does not redraw rows already shown.
     */
    fun disableFavoriteCards(value: Boolean) {
        disableFavoriteCards = value
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private var mProduct: Cupom? = null
        var viewSelect2: RelativeLayout = view.findViewById(R.id.img_select2)
        private var code: TextView = view.findViewById(R.id.coupons_item_cod)
        private var discount: TextView = view.findViewById(R.id.coupons_item_discount)
        var viewSelectBlack: ImageView = view.findViewById(R.id.img_select_black)
        var viewSelect: ImageView = view.findViewById(R.id.img_select)
        val clickItem: RelativeLayout = view.findViewById(R.id.coupons_item)

        init {
            clickItem.setOnClickListener(this)
        }

        fun binds(product: Cupom) {
            this.mProduct = product

            fillFields(product)
        }

        private fun fillFields(product: Cupom) {
            code.setText(product.cupom)
            discount.setText(product.beneficio)
        }

        /**
         * Passes the coupon at this row's position to User.setCoupons and swaps in the returned
         * list, so onBindViewHolder reads its favorite flags from that list. notifyDataSetChanged
         * then rebinds every row.
         */
        private fun confirmedCoupons() {
            val cupom = coupom[layoutPosition]

            coupom = User.setCoupons(cupom)

            this@CouponsCartAdapter.notifyDataSetChanged()
        }

        /**
         * The holder listener is optional and gets the layout position before the list is
         * replaced. v is forced non-null for it.
         */
        override fun onClick(v: View?) {
            if (mOnHolderClickListener != null) {
                mOnHolderClickListener!!.onClickListener(v!!, layoutPosition)
            }

            // onCouponsSelectListener must be set before any tap, or the !! throws. The coupon is
            // read at the current layout position, before confirmedCoupons replaces the list and
            // keeps the picked coupon among the user's coupons.
            CentralCustomListener.onCouponsSelectListener!!.onSelectedCoupon(coupom[layoutPosition])
            confirmedCoupons()
        }
    }
}
