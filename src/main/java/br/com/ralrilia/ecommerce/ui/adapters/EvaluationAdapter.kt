/*
 * Lists the client's products for rating, each row showing the product image and name above a
 * rating bar. add replaces the whole backing list and redraws every row. Any change to a row's
 * rating bar opens CommentActivity with that row's item passed under the "ProductComment" extra;
 * the rating value itself is not put in the intent.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.databinding.ItemEvaluationBinding
import br.com.ralrilia.ecommerce.model.response.ResponseCommentClient.ResponseCommentClientItem
import br.com.ralrilia.ecommerce.ui.activity.comment.CommentActivity

import com.bumptech.glide.Glide
import com.willy.ratingbar.BaseRatingBar

class EvaluationAdapter(private val context: Context,
                        private val list: ArrayList<ResponseCommentClientItem> = arrayListOf()) :
    RecyclerView.Adapter<EvaluationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEvaluationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = this.list[position]
        holder.bind(list)
    }

    /**
     * The list is cleared before adding, so this replaces rather than appends, and an empty
     * argument empties the screen. notifyDataSetChanged is used because no finer change is
     * reported.
     */
    fun add(list: List<ResponseCommentClientItem>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemEvaluationBinding) : RecyclerView.ViewHolder(binding.root),
      View.OnClickListener {

        fun bind(comment: ResponseCommentClientItem) {
            // The listener is set again on every bind, so a recycled holder opens the comment
            // screen for its current item rather than one bound earlier.
            binding.ratingBar.setOnRatingChangeListener { ratingBar: BaseRatingBar?, rating: Float, fromUser: Boolean ->
                context.startActivity(
                    Intent(context, CommentActivity::class.java)
                        .putExtra("ProductComment", comment))
            }

            with(binding) {
                Glide.with(context).load(comment.image).into(imgProduct)
                titleTxt.text = comment.produto
            }
        }

        override fun onClick(v: View?) {

        }
    }

}
