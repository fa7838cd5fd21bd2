/*
 * Shows a list of products, with each row bound to a name, author, price and image. The row layout
 * is a card or a cell, fixed by wcl at construction. Row taps go to a listener set with
 * setOnHolderClickListener, which receives the tapped view and its layout position. The list may
 * be null; getItemCount then reports 0 and updateList does nothing to it.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.ui.interfaces.OnHolderClickListener
import com.bumptech.glide.Glide

class ProductAdapter(
    var context: Context,
    var list: MutableList<Product>? = mutableListOf(),
    var wa: Boolean = false,
    var wcl: Boolean = false
) : RecyclerView.Adapter<ProductAdapter.MyViewHolder>() {

    private var mOnHolderClickListener: OnHolderClickListener? = null

    /**
     * Taken from the system service once, so every row is inflated with the adapter's context
     * rather than the parent's.
     */
    private var mLayoutInflater: LayoutInflater = context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater
    private var withAnimation = wa
    /**
     * Copied from wcl once at construction. Assigning wcl later does not change which layout
     * onCreateViewHolder picks.
     */
    private var withCardLayout = wcl

    fun setOnHolderClickListener(r: OnHolderClickListener) {
        mOnHolderClickListener = r
    }

    fun addListItem(c: Product, position: Int) {
        list!!.add(c)
        notifyItemInserted(position)
    }

    /**
     * Removing shifts later items down by one. notifyItemRemoved lets RecyclerView animate just
     * that row, not redraw all of them.
     */
    fun removeListItem(position: Int) {
        list!!.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        var txtName: TextView? = itemView.findViewById<View>(R.id.txt_name) as TextView
        var txtAuthor: TextView? = itemView.findViewById<View>(R.id.txt_author) as TextView
        var txtPrice: TextView? = itemView.findViewById<View>(R.id.txt_price) as TextView
        var txtPricePromocional: TextView? = itemView.findViewById<View>(R.id.txt_price_promocional) as TextView
        var imgProduct: ImageView = itemView.findViewById<View>(R.id.img_product) as ImageView

        /**
         * Taps are dropped while no listener is set. The position passed on is the row's current
         * layout position.
         */
        override fun onClick(v: View?) {
            if (mOnHolderClickListener != null) {
                mOnHolderClickListener!!.onClickListener(v!!, this.layoutPosition)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = if (withCardLayout) {
            mLayoutInflater.inflate(R.layout.item_product_card, viewGroup, false)
        } else {
            mLayoutInflater.inflate(R.layout.item_product_cell, viewGroup, false)
        }
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        val items = list!!

        myViewHolder.txtName!!.text = items[position].title
        myViewHolder.txtAuthor!!.text = items[position].author_name
        myViewHolder.txtPrice!!.text = items[position].price.convertDoubleToCurrency()
        // A non-zero promotional price shows the regular price struck through in the promotional
        // view and the promotional price in the main price view. For example, price 50.0 with
        // promocional_price 40.0 shows 50,00 struck through and 40,00 as the price. A value of 0.0
        // hides the promotional view.
        if (items[position].promocional_price != 0.0) {
            myViewHolder.txtPricePromocional!!.visibility = View.VISIBLE
            myViewHolder.txtPricePromocional!!.text = items[position].price.convertDoubleToCurrency()
            myViewHolder.txtPricePromocional!!.paintFlags =
                myViewHolder.txtPricePromocional!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            myViewHolder.txtPrice!!.text = items[position].promocional_price!!.convertDoubleToCurrency()
        } else myViewHolder.txtPricePromocional!!.visibility = View.GONE
        // The image loads asynchronously through Glide, tied to the adapter's context.
        Glide.with(context).load(items[position].image).into(myViewHolder.imgProduct)
    }

    override fun getItemCount(): Int = list?.size ?: 0

    /**
     * Clears and refills the same list object instead of swapping it. The adapter and any holder
     * of the original list see the new contents.
     */
    fun updateList(toMutableList: List<Product>) {
        list?.clear()
        list?.addAll(toMutableList)
        this.notifyDataSetChanged()
    }

    /**
     * Returns a new default Product only when the list is null. An out-of-range position on a
     * non-null list throws instead.
     */
    fun getItem(position: Int): Product {
        return list?.get(position) ?: Product()
    }

}
