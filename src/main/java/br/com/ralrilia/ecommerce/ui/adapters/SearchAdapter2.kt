/*
 * Lists saved search queries, each row with the query text and a close icon. updateList clears the
 * list it was given and refills it in place, then redraws every row. Taps go straight to
 * CentralCustomListener: tapping the text asks to run that search, and tapping the icon asks to
 * delete it along with its position.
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
import br.com.ralrilia.ecommerce.model.SearchItem
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener

class SearchAdapter2(
    private val searchHistory: MutableList<SearchItem> = mutableListOf(),
    private val context: Context
) : RecyclerView.Adapter<SearchAdapter2.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_history, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int = searchHistory.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(searchHistory[position])

    /**
     * Replaces the current items with the given ones.
     */
    fun updateList(toMutableList: MutableList<SearchItem>) {
        searchHistory.clear()
        searchHistory.addAll(toMutableList)
        // Redraws every row, with no per-item change events.
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val text = view.findViewById(R.id.txt_search) as TextView
        private val close = view.findViewById(R.id.img_close) as ImageView

        fun bind(searchItem: SearchItem) {
            text.text = searchItem.query
            // The item is read at tap time through layoutPosition rather than taken from bind, so
            // it matches the row's current place in searchHistory.
            text.setOnClickListener { CentralCustomListener.onSearch(searchHistory[layoutPosition]) }
            close.setOnClickListener { CentralCustomListener.onSearchDelete(searchHistory[layoutPosition], layoutPosition) }

        }
    }


}
