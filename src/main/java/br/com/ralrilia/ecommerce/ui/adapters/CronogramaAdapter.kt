/*
 * Shows schedule options as single-choice rows and remembers which one the user tapped. The tapped
 * index is kept in selectedPosition. A click marks the previously chosen row and the new row as
 * changed, and onBindViewHolder then shows the check image only on the row whose position equals
 * selectedPosition. The chosen item is exposed through cronogramaSelected, which only this adapter
 * can set.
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
import br.com.ralrilia.ecommerce.model.CalendarSubscription

class CronogramaAdapter(private val context: Context,
                        private var cronogramaList: List<CalendarSubscription>) :
    RecyclerView.Adapter<CronogramaAdapter.MyViewHolder>() {

    /**
     * -1 means nothing is chosen yet, so every row hides its check image and the first click has
     * no previous row to refresh.
     */
    private var selectedPosition = -1
    var cronogramaSelected: CalendarSubscription? = null
        private set

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.txt_cronograma_title)
        val imageCronogramaSelect: ImageView = view.findViewById(R.id.img_cronograma_selected)
        private var mCronogramaList: CalendarSubscription? = null

        fun bind(cronogramaList: CalendarSubscription) {
            mCronogramaList = cronogramaList

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cronograma_item_row, parent, false))

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mItem = cronogramaList[position]
        holder.bind(mItem)
        // Both branches set the title so a recycled row always shows its own start date; only the
        // check image visibility differs.
        if (selectedPosition != position) {
            holder.title.text = mItem.dataInicio
            holder.imageCronogramaSelect.visibility = View.GONE
        } else {
            holder.title.text = mItem.dataInicio
            holder.imageCronogramaSelect.visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            if(selectedPosition >= 0) {
                notifyItemChanged(selectedPosition)
            }
            // adapterPosition is read when the click happens, because the listener outlives this
            // bind. For example, tapping row 2 after row 0 refreshes rows 0 and 2, and row 2 then
            // rebinds with its image visible.
            selectedPosition = holder.adapterPosition
            notifyItemChanged(selectedPosition)
            cronogramaSelected = cronogramaList[selectedPosition]
        }
    }

    override fun getItemCount(): Int = cronogramaList.size
}
