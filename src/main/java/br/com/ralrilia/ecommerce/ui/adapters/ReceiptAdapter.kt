/*
 * Lists the items of an order-history entry in a RecyclerView, showing each item's image, title
 * and author in the product cell layout. The items, and the Context used by Glide, come only from
 * the secondary constructor. The no-argument primary constructor leaves both lateinit fields
 * unset, so an adapter built with it fails on its first count or bind. Row taps go to an optional
 * OnHolderClickListener together with the row's position.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.OrdersHistory
import br.com.ralrilia.ecommerce.ui.interfaces.OnHolderClickListener
import com.bumptech.glide.Glide

class ReceiptAdapter() : RecyclerView.Adapter<ReceiptAdapter.ViewHolder>() {

    private var mOnHolderClickListener: OnHolderClickListener? = null

    private lateinit var orderItens: List<OrdersHistory.Result.Iten>

    fun setOnHolderClickListener(onHolderClickListener: OnHolderClickListener) {
        mOnHolderClickListener = onHolderClickListener
    }

    private lateinit var context: Context

    constructor(orderItens: List<OrdersHistory.Result.Iten>, context: Context) : this() {
        this.orderItens = orderItens
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.item_product_cell,
            parent,
            false
        )
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return orderItens.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder fills the text fields, while the image is loaded here with the adapter's
        // Context.
        holder.binds(orderItens[position])
        Glide.with(context).load(orderItens[position].image).into(holder.image)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private var mOrderItens: OrdersHistory.Result.Iten? = null
        val image: ImageView = view.findViewById(R.id.img_product)
        private val name: TextView = view.findViewById(R.id.txt_name)
        private val author: TextView = view.findViewById(R.id.txt_author)
        private val price: TextView = view.findViewById(R.id.txt_price)
        private val seta: ImageView = view.findViewById(R.id.img_seta)
        private val clickCell: RelativeLayout = view.findViewById(R.id.product_cell)

        init {
            clickCell.setOnClickListener(this)
        }

        fun binds(product: OrdersHistory.Result.Iten) {
            // The parameter is non-null, so this block always runs.
            product?.let {
                mOrderItens = it
                fillFields(it)
            }
        }

        private fun fillFields(product: OrdersHistory.Result.Iten) {
            name.text = product.titulo
            author.text = product.autor
            // Order rows never show a price or an arrow, so both are hidden on every bind.
            price.visibility = View.GONE
            seta.visibility = View.GONE
        }

        override fun onClick(v: View) {
            // layoutPosition is read at click time, so it gives the row's current place; nothing
            // happens when no listener is set.
            if (mOnHolderClickListener != null) mOnHolderClickListener!!.onClickListener(
                    v, this.layoutPosition
            )
        }

    }


}
