/*
 * Shows a search history in a RecyclerView, one row per SearchItem, or a single placeholder row
 * when the history is empty. getItemCount and getItemViewType together decide the rows: an empty
 * history yields a count of 1 with EMPTY_VIEW, otherwise each position is HISTORY_VIEW.
 * onCreateViewHolder turns the type into a holder class, and onBindViewHolder chooses how to fill
 * a row by checking that holder's class. Product rows bind from productlist and report taps
 * through the listener set with setOnHolderClickListener.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.SearchItem
import br.com.ralrilia.ecommerce.ui.interfaces.OnHolderClickListener

import com.bumptech.glide.Glide

/**
 * The lists are kept as passed in, and context is used by the holders for Toasts and Glide image
 * loading.
 */
class SearchAdapter(
    private val searchHistory: MutableList<SearchItem> = mutableListOf(),
    private var productlist: MutableList<Product> = mutableListOf(),
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val HISTORY_VIEW = 1
        const val PRODUCT_VIEW = 2
        const val EMPTY_VIEW = 3
    }

    /**
     * Null until setOnHolderClickListener is called, and product row taps are ignored while it is
     * null.
     */
    private var mOnHolderClickListener: OnHolderClickListener? = null

    fun setOnHolderClickListener(r: OnHolderClickListener) {
        mOnHolderClickListener = r
    }

    /**
     * Any type not listed, including 0, inflates the product cell layout but wraps it in
     * NothingViewHolder, which no branch of onBindViewHolder fills.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        HISTORY_VIEW -> {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_history, parent, false)
            ViewHolder(v)
        }
        PRODUCT_VIEW -> {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_product_cell, parent, false)
            ProductViewHolder(v)
        }
        EMPTY_VIEW -> {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_empty_search_layout, parent, false)
            EmptyViewHolder(v)
        }
        else -> {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_product_cell, parent, false)
            NothingViewHolder(v)
        }
    }

    /**
     * Keeps one row when the history is empty so the placeholder can show: 0 items gives 1 row,
     * and 3 items give 3 rows.
     */
    override fun getItemCount(): Int = when (searchHistory.size) {
        0 -> 1
        else -> searchHistory.size
    }

    /**
     * EMPTY_VIEW for the single row of an empty history, HISTORY_VIEW for every other row.
     */
    override fun getItemViewType(position: Int): Int = when {
        searchHistory.isEmpty() -> EMPTY_VIEW
        position < searchHistory.size -> HISTORY_VIEW
        else -> 0
    }

    /**
     * Dispatches on the holder's class rather than on the view type. For an empty history,
     * getOrNull returns null, so EmptyViewHolder.bind is skipped and the text set in its init
     * stays. Any exception while binding, such as an index out of range or a null price hit by !!,
     * is caught and printed, so the row stays as it was.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            when (holder) {
                is EmptyViewHolder -> searchHistory.getOrNull(position)?.let { holder.bind(it) }
                is ProductViewHolder -> holder.bind(productlist[position])
                is ViewHolder -> holder.bind(searchHistory[position])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The title is set in init so the placeholder text shows even when bind never runs.
     */
    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.findViewById(R.id.textView) as TextView

        init {
            title.text = "Procure um novo Livro"
        }

        fun bind(searchItem: SearchItem) {
            title.text = "Procure um novo Livro"
        }
    }
    inner class NothingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
    /**
     * Looks up its views once at creation and makes the whole row the tap target.
     */
    inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private val txtName = itemView.findViewById(R.id.txt_name) as TextView
        private val txtAuthor = itemView.findViewById(R.id.txt_author) as TextView
        private val txtPrice = itemView.findViewById(R.id.txt_price) as TextView
        private val txtPricePromocional = itemView.findViewById(R.id.txt_price_promocional) as TextView
        private val imgProduct = itemView.findViewById(R.id.img_product) as ImageView

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Shows the regular price. When promocional_price differs from 0.0, the regular price
         * moves to the struck-through view and the promotional price takes the main slot. For
         * example, price 50.0 with promo 40.0 shows 40 as the main price and 50 crossed out.
         */
        fun bind(product: Product) {
            Toast.makeText(context, "BBBBBB", Toast.LENGTH_SHORT).show()
            txtName.text = product.title
            txtAuthor.text = product.author_name
            txtPrice.text = product.price!!.convertDoubleToCurrency()

            if (product.promocional_price !=0.0){
                txtPricePromocional.visibility = View.VISIBLE
                txtPricePromocional.text = product.price!!.convertDoubleToCurrency()
                txtPricePromocional.paintFlags = txtPricePromocional.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                txtPrice.text = product.promocional_price!!.convertDoubleToCurrency()
            }
            Glide.with(context)
                .load(product.image)
                .into(imgProduct)
        }

        /**
         * Passes layoutPosition, the row's position as of the latest layout pass.
         */
        override fun onClick(v: View?) {
            mOnHolderClickListener?.onClickListener(v!!, layoutPosition)

        }
    }

    /**
     * Holder for HISTORY_VIEW rows and shows the query text.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.findViewById(R.id.txt_search) as TextView

        fun bind(searchItem: SearchItem) {
            Toast.makeText(context, "CCCCCCC", Toast.LENGTH_SHORT).show()
            title.text = searchItem.query
        }
    }
}
