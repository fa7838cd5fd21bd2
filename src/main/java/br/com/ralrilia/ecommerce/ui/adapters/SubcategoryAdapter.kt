/*
 * Lists the subcategories of one category and opens SubcategoryProductActivity for the one tapped.
 * The adapter is built with the subcategory list to display, the parent category and the context
 * used to start activities. onBindViewHolder passes each subcategory to fillFields, which shows
 * its name. The click listener, set once on the row layout, looks the subcategory up again by
 * layoutPosition at tap time.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.Category
import br.com.ralrilia.ecommerce.ui.activity.SubcategoryProductActivity

import java.io.Serializable

class SubcategoryAdapter(private var subcategory: MutableList<Category.SubCategoria>, private var category : Category, private var context: Context)
    : RecyclerView.Adapter<SubcategoryAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubcategoryAdapter.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_subcategory_cell,parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int = subcategory.size

    override fun onBindViewHolder(holder: SubcategoryAdapter.ViewHolder, position: Int) {
        val x = subcategory[position]

        holder.fillFields(x)

    }


    inner class ViewHolder(view : View): RecyclerView.ViewHolder(view), View.OnClickListener {
        private var item : ConstraintLayout
        private var text : TextView
        init {
            text = view.findViewById(R.id.txt_category)
            item = view.findViewById(R.id.item_subcategory_constraint)
            item.setOnClickListener(this)
        }

        override fun onClick(v: View?) {

            // The tapped subcategory is matched by name against the parent's subCategorias, and an
            // activity starts for every match. No match opens nothing, while two entries with the
            // same name open two screens. Both the tapped subcategory and the parent category are
            // passed, under the keys Subcategory and Category.
            subcategory[layoutPosition].let { sub ->
                category.subCategorias!!.forEach {
                    if (sub.subcategoria == it.subcategoria){
                        context.startActivity(Intent(context, SubcategoryProductActivity::class.java).putExtra("Subcategory", sub as Serializable).putExtra("Category", category as Serializable))
                    }
                }
            }

        }

        /**
         * Called from onBindViewHolder on every bind, so a recycled row always shows the name of
         * its current subcategory.
         */
        fun fillFields(subcategory: Category.SubCategoria) {
            // Only the exact "&#037" form is turned into "%". For example, "10&#037 off" becomes
            // "10% off", while "&#037;" would keep a trailing ";".
            text.text = subcategory.subcategoria.replace("&#037", "%")


        }
    }
}
