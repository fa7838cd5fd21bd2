/*
 * Shows a fixed list of comments in a RecyclerView, one item_comment_layout row per entry.
 * onCreateViewHolder inflates the row, and ViewHolder looks up the rating bar and the two text
 * views once. onBindViewHolder passes the item at each position to bind. bind copies the item's
 * points into the rating bar, its text into the message view, and its registration date, formatted
 * by formatToBrazilianDate, into the date view.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.formatToBrazilianDate
import br.com.ralrilia.ecommerce.model.response.ResponseComments

import com.willy.ratingbar.ScaleRatingBar

class CommentsAdapter(private var list: List<ResponseComments.ResponseCommentsItem>,
                      private var context: Context) :
  RecyclerView.Adapter<CommentsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment_layout, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are found once per holder and reused on every rebind, so bind must set all three
         * of them each time to keep recycled rows from showing old values.
         */
        private val rating: ScaleRatingBar = view.findViewById(R.id.ratingBarView)
        private val message: TextView = view.findViewById(R.id.messageTxt)
        private val date: TextView = view.findViewById(R.id.dateCommentTxt)

        fun bind(list: ResponseComments.ResponseCommentsItem) {
            rating.setRating(list.pontos)
            message.text = list.comentario
            date.text = list.dataCadastro.formatToBrazilianDate()
        }
    }
}
