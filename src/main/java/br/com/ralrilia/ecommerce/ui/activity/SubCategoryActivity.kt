/*
 * Shows the subcategories of one Category passed in the launching intent. onCreate inflates the
 * view binding, sets the toolbar with a back arrow and the category name as title, then
 * recyclerView fills a vertical list through SubcategoryAdapter. The toolbar home button goes back
 * through the back dispatcher.
 */
package br.com.ralrilia.ecommerce.ui.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivitySubCategoryBinding
import br.com.ralrilia.ecommerce.model.Category
import br.com.ralrilia.ecommerce.ui.adapters.SubcategoryAdapter

class SubCategoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySubCategoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarSubCategory)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (intent != null && intent.extras != null) {
            // The cast needs the "SubCategory" extra to hold a Category. If that extra is missing
            // while other extras exist, or holds another type, the cast throws.
            val category = intent.getSerializableExtra("SubCategory") as Category
            supportActionBar?.title = category.categoria
            recyclerView(category)
        }
    }

    private fun recyclerView(category: Category) {
        binding.recyclerViewSubCategory.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        // When subCategorias is null the adapter is set to null and the list stays empty.
        // Otherwise the adapter gets its own mutable copy of the subcategories.
        binding.recyclerViewSubCategory.adapter =
            category.subCategorias?.let { SubcategoryAdapter(it.toMutableList(), category, this) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
