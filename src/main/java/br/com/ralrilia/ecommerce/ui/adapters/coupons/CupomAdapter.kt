/*
 * Shows a list of Cupom entries in a RecyclerView, with one coupons_item_row per entry that
 * displays the entry's cupom and beneficio strings in two TextViews. onCreateViewHolder inflates a
 * row and keeps its views in a ViewHolder. onBindViewHolder passes the entry at the given position
 * to binds, which fills in the text.
 */
package br.com.ralrilia.ecommerce.ui.adapters.coupons

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.Cupom

class CupomAdapter(
    private val coupon: List<Cupom>?,
    val context: Context
) : RecyclerView.Adapter<CupomAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.coupons_item_row, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binds(coupon!![position])
    }

    /**
     * This method and onBindViewHolder both read the list through !!, so the list must be non-null
     * while the adapter is attached.
     */
    override fun getItemCount(): Int = coupon!!.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var mProduct: Cupom? = null
        private val code: TextView = view.findViewById(R.id.coupons_item_cod)
        private val discount: TextView = view.findViewById(R.id.coupons_item_discount)

        fun binds(product: Cupom) {
            mProduct = product
            fillFields(product)
        }

        private fun fillFields(product: Cupom) {
            code.text = product.cupom
            discount.text = product.beneficio
        }
    }

}
