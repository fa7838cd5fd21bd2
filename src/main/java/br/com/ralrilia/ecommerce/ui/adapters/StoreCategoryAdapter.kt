/*
 * Lists store categories in a RecyclerView with two kinds of row: a special Projeto Maná row and a
 * normal category cell. getItemViewType picks the Maná layout only for the first item, and only
 * when its name matches exactly. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder hands the category to that holder's bind. Tapping a normal cell marks the
 * category as favorite, records its name in StoreFragment and opens either a product list or a
 * subcategory list, depending on how many subcategories it has. Tapping the Maná row opens
 * ManaActivity, and a null category list behaves as empty.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ItemCategoryCellBinding
import br.com.ralrilia.ecommerce.databinding.ItemCategoryManaBinding
import br.com.ralrilia.ecommerce.model.Category
import br.com.ralrilia.ecommerce.ui.activity.SubCategoryActivity
import br.com.ralrilia.ecommerce.ui.activity.SubcategoryProductActivity
import br.com.ralrilia.ecommerce.ui.activity.mana.ManaActivity
import br.com.ralrilia.ecommerce.ui.fragment.StoreFragment

import com.bumptech.glide.Glide

import java.io.Serializable

class StoreCategoryAdapter(private val categories: ArrayList<Category>? = ArrayList(),
                           private val context: Context? = null)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var confirmContinue : Boolean = false
    private var disableFavorite: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_MANA) {
            val binding = ItemCategoryManaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ManaHolder(binding)
        } else {
            val binding = ItemCategoryCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A category named Projeto Maná at any position other than 0 gets the default view type
        // and is drawn as a normal cell.
        if (position == 0 && categories?.get(position)?.categoria == "Projeto Maná") {
            return VIEW_TYPE_MANA
        }
        // The default adapter value is 0, which differs from VIEW_TYPE_MANA, so onCreateViewHolder
        // falls through to the normal cell binding.
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int =  categories?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val subCategoria = categories?.get(position)
        if (subCategoria != null) {
            if (holder is ManaHolder) {
                holder.bind(subCategoria)
            } else if (holder is ViewHolder) {
                holder.bind(subCategoria)
            }
        }
    }


    inner class ViewHolder (private val binding: ItemCategoryCellBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener{
        private lateinit var mSubcategory: Category

        init {
            binding.subcategoryCell.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The category is read by layoutPosition at click time. It is flagged as favorite and
            // its name copied into StoreFragment.category before navigating.
            categories?.get(layoutPosition)?.let {
                mSubcategory = it
                mSubcategory.favorite = true
                StoreFragment.category = mSubcategory.categoria

                // With one subcategory, the intermediate list is skipped and that subcategory goes
                // straight to the product screen together with its category. With two or more, the
                // whole category goes to SubCategoryActivity. The two screens read different extra
                // keys, Subcategory/Category and SubCategory, so each receiver must use its own
                // key.
                if(it.subCategorias!!.size <= 1){ // Navegação normal
                    val subcategory = it.subCategorias.get(0)

                    context?.startActivity(Intent(context, SubcategoryProductActivity::class.java)
                        .putExtra("Subcategory", subcategory as Serializable)
                        .putExtra("Category", it as Serializable) )

                }else{
                    context?.startActivity(Intent(context, SubCategoryActivity::class.java)
                        .putExtra("SubCategory", it as Serializable))
                }

                // Rebinds every row after the favorite flag and StoreFragment.category have
                // changed.
                notifyDataSetChanged()
            }

        }

        fun bind(subcategory: Category) {
            mSubcategory = subcategory
            fillFields(subcategory)
        }

        private fun fillFields(category: Category) {
            binding.subCategoryTextView.text = category.categoria

            // An empty image string skips the Glide call, so nothing new is loaded into
            // imgCategory during that bind.
            if(category.imagem.isNotEmpty()){
                Glide.with(itemView.context)
                    .load(category.imagem)
                    .into(binding.imgCategory)

            }

            // There are three outcomes. An empty color gives gray, and a value Color.parseColor
            // accepts, such as "#FF8800", is applied directly. Anything parseColor rejects is
            // logged and falls back to white.
            if(category.color != ""){
                try {
                    val color = Color.parseColor(category.color.toString())
                    binding.cardView.setCardBackgroundColor(color)
                } catch (e: IllegalArgumentException) {
                    Log.e("CategoryAdapter", "Cor inválida: ${category.color}", e)
                    binding.cardView.setCardBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.white)
                    )
                }

            }else{
                binding.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.gray_color)
                )
            }
        }
    }

    inner class ManaHolder(private val binding: ItemCategoryManaBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.subcategoryCell.setOnClickListener(this)
        }

        /**
         * Only the name is shown, and the click opens ManaActivity without passing this category
         * along.
         */
        fun bind(subcategory: Category) {
            binding.subCategoryTextView.text = subcategory.categoria
        }

        override fun onClick(v: View?) {
            context?.startActivity(Intent(context, ManaActivity::class.java))
        }
    }

    companion object {
        private const val VIEW_TYPE_MANA = 1
    }
}
