/*
 * Displays categories as cards, each with a title, a Glide-loaded icon and a background color
 * taken from the category, and opens the next screen when a card is tapped. Each ViewHolder
 * registers itself as the click listener of its cell once, in init. On a tap it reads the category
 * from the adapter's list at the row's current position. The number of subcategories decides which
 * activity opens, if any.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.Category
import br.com.ralrilia.ecommerce.ui.activity.SubCategoryActivity
import br.com.ralrilia.ecommerce.ui.activity.SubcategoryProductActivity
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

class CategoryAdapter(
    private var categories: MutableList<Category>,
    private var context: Context,
    private var categoryId: String? = null,
    private var subcategoryId: String? = null
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    private var confirmContinue : Boolean = false
    private var clicked = false
    private var disableFavorite = false

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private val title: TextView = view.findViewById(R.id.subcategory_text)
        private val categoryCell: ConstraintLayout = view.findViewById(R.id.subcategory_cell)
        private lateinit var mSubcategory: Category
        private val cardView: MaterialCardView = view.findViewById(R.id.cardViewCategory)
        private val cardIcon: ImageView = view.findViewById(R.id.icon)
        init{
            categoryCell.setOnClickListener(this)
        }

        private val categoryIcons: Map<String, Int> = mapOf(
            "Lançamentos" to R.drawable.ic_rocket,
            "Kids" to R.drawable.ic_toy,
            "Livros" to R.drawable.ic_books,
            "Devocionais" to R.drawable.ic_book1,
            "Ellen White" to R.drawable.logo_2,
            "Hinários" to R.drawable.hinarioicon_2,
            "Escola Sabatina" to R.drawable.escolasabatina_2,
        )
        fun getTitle(): TextView {
            return this.title
        }

        override fun onClick(p0: View) {
            // Reads from categories at the current position rather than from the category stored
            // by bind, so a tap always uses the list as it is now.
            val category = categories[layoutPosition]

            // With two or more subcategories, the whole category goes to SubCategoryActivity under
            // the SubCategory key.
            when {
                // A category with no subcategory does nothing. A category with one subcategory
                // skips the picker and opens that subcategory's products. subCategorias must be
                // non-null or this throws.
                category.subCategorias!!.isEmpty() -> return

                // After the empty check above, this branch matches only exactly one subcategory.
                category.subCategorias!!.size <= 1 -> {
                    val subcategory = category.subCategorias!![0]
                    // Passes the single subcategory under the Subcategory key and its parent
                    // category under the Category key.
                    context.startActivity(
                        Intent(context, SubcategoryProductActivity::class.java)
                            .putExtra("Subcategory", subcategory)
                            .putExtra("Category", category)
                    )
                }

                else -> context.startActivity(
                    Intent(context, SubCategoryActivity::class.java)
                        .putExtra("SubCategory", category)
                )
            }
        }

        /**
         * Stores the category in mSubcategory and fills the views. Click handling is set up once
         * in init, not on each bind.
         */
        fun bind(subcategory: Category) = with(itemView) {
            mSubcategory = subcategory

            fillFields(subcategory)
        }

        @SuppressLint("UseCompatLoadingForColorStateLists", "ResourceAsColor")
        private fun fillFields(category: Category) {
            title.text = category.categoria

            Glide.with(context).load(category.imagem).into(cardIcon)

            // Only an empty string selects gray. Any other value, null included, goes through
            // parseColor.
            if (category.color != "") {
                try {
                    // A value such as #FF5722 parses. A value that is neither a hex color nor a
                    // known color name throws and falls back to white, and that includes the text
                    // null produced from a null color.
                    val hexColor = Color.parseColor(category.color.toString())
                    cardView.setCardBackgroundColor(hexColor)
                } catch (e: IllegalArgumentException) {
                    // Log the exception and set a default color
                    Log.e("CategoryAdapter", "Cor inválida: ${category.color}", e)
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                }
            } else {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_color)) // Cor padrão
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the inflated view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_category_layout, parent, false)
        )

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(categories[position])
}
