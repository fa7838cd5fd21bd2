/*
 * Backs a RecyclerView of installment options, one row per string in the list. Each row shows its
 * own installment text followed by "sem juros", and every row shows the same total, taken from the
 * first entry.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R

class InstallmentsAdapter(
    private val list: List<String>
) : RecyclerView.Adapter<InstallmentsAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val installmentValueTxt: TextView = view.findViewById(R.id.installmentValueTxt)
        private val installmentValueTotalTxt: TextView = view.findViewById(R.id.installmentValueTotalTxt)

        fun binds(installment: String) {
            installmentValueTxt.text = "$installment sem juros"
            // The total comes from the first entry with "1x" removed, so every row shows the same
            // value. For example, "1x R$ 90,00" becomes "Total  R$ 90,00". With an empty list,
            // getItemCount is 0 and this is never reached, so first() is not called.
            installmentValueTotalTxt.text = "Total ${list.first().replace("1x","")}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.installments_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binds(list[position])
    }
}
