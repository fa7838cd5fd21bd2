/*
 * Shows gift products in a RecyclerView and lets the user pick one. Each row shows title, author
 * and image, and a tick icon appears only on the row whose position matches selectedPosition. A
 * row click refreshes the old and new rows and stores the chosen product in giftSelected for the
 * code that holds the adapter to read.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.Product
import com.bumptech.glide.Glide

class GiftsAdapter(private val context: Context, private var giftsList: MutableList<Product>?) :
    RecyclerView.Adapter<GiftsAdapter.MyViewHolder>() {
    /**
     * Public so the chosen product can be read from outside; stays null until the first row click.
     */
    var giftSelected: Product? = null
    /**
     * -1 means no row is selected yet, which is why the click handler checks for a value of zero
     * or more before refreshing an old row.
     */
    private var selectedPosition :Int = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.gift_item_row, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // giftsList must be non-null when rows are bound or counted, or the !! throws a
        // NullPointerException.
        val product = giftsList!![position]
            // Both branches set the same text and image. The tick visibility must be set either
            // way, because a recycled holder keeps the visibility from the row it showed before.
            if(selectedPosition==position) {
                with(holder) {
                    txt_gift_product_title.text = product.title
                    txt_gift_author_title.text = product.author_name
                    img_gift_selected.visibility = View.VISIBLE
                    Glide.with(context).load(product.image).into(holder.img_gift)
                }
            }else{
                with(holder) {
                    txt_gift_product_title.text = product.title
                    txt_gift_author_title.text = product.author_name
                    img_gift_selected.visibility = View.GONE
                    Glide.with(context).load(product.image).into(holder.img_gift)
                }
            }

        // Refresh the previously selected row, then mark the clicked one as the selected gift
        holder.itemView.setOnClickListener {

            if(selectedPosition>=0){
                notifyItemChanged(selectedPosition)
            }
            // adapterPosition is read at click time, so the index stays current even if rows moved
            // after binding. Example: with row 2 selected, clicking row 5 redraws row 2 without
            // the tick and row 5 with it, and giftSelected becomes giftsList[5].
            selectedPosition = holder.adapterPosition
            notifyItemChanged(selectedPosition)
            giftSelected = giftsList!![selectedPosition]
        }
    }


    override fun getItemCount(): Int {
        return giftsList!!.size
    }





    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txt_gift_product_title: TextView = view.findViewById(R.id.txt_gift_product_title)
        var txt_gift_author_title: TextView = view.findViewById(R.id.txt_gift_author_title)
        var img_gift_selected: ImageView = view.findViewById(R.id.img_gift_selected)
        var img_gift: ImageView = view.findViewById(R.id.img_gift)
    }

}
