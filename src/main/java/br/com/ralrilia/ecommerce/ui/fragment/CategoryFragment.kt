/*
 * Shows store categories in a two-column grid, and can jump straight to one subcategory's product
 * screen when the host activity was started with category and subcategory ids. onViewCreated
 * builds both view models, copies the ids from the activity intent, shows the progress bar and
 * asks for categories and store config before attaching the observers. Each category emission
 * rebuilds the grid adapter. While both ids are still set, they also go to the adapter and
 * openNotify launches the matching subcategory once, then clears the ids and the activity intent.
 * The config observer only toggles the banner and its click handler.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import br.com.ralrilia.ecommerce.databinding.FragmentCategoryBinding
import br.com.ralrilia.ecommerce.extension.dpToPx
import br.com.ralrilia.ecommerce.extension.getGridDecorationStyle
import br.com.ralrilia.ecommerce.model.Category
import br.com.ralrilia.ecommerce.ui.activity.SubcategoryProductActivity
import br.com.ralrilia.ecommerce.ui.activity.mana.ManaActivity
import br.com.ralrilia.ecommerce.ui.adapters.CategoryAdapter
import br.com.ralrilia.ecommerce.viewmodel.CategoryViewModel
import br.com.ralrilia.ecommerce.viewmodel.StoreViewModel

class CategoryFragment : Fragment() {

    /**
     * Set in onCreateView; reading binding before that throws, because the lateinit field is still
     * uninitialized.
     */
    private lateinit var _binding: FragmentCategoryBinding
    private val binding get() = _binding

    /**
     * Taken from the host activity's intent extras. Both must be non-null for the direct jump, and
     * openNotify resets them so later emissions only rebuild the grid.
     */
    private var categoryId: String? = null
    private var subcategoryId: String? = null

    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var storeViewModel: StoreViewModel

    private lateinit var categoryList: MutableList<Category>
    private var subcategoryList: MutableList<Category.SubCategoria>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCategoryBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        categoryList = mutableListOf()
        subcategoryList = mutableListOf()

        categoryViewModel = ViewModelProvider(
            this,
            CategoryViewModel.Factory(requireContext())
        )[CategoryViewModel::class.java]

        storeViewModel = ViewModelProvider(
            this,
            StoreViewModel.Factory(requireContext())
        )[StoreViewModel::class.java]

        // A missing extra leaves its id null, which skips the direct jump in observer.
        if (requireActivity().intent != null && requireActivity().intent.extras != null) {
            categoryId = requireActivity().intent.getStringExtra("categoryId")
            subcategoryId = requireActivity().intent.getStringExtra("subcategoryId")
        }

        // Stays visible until the first non-null category list reaches observer.
        binding.progressCategory.visibility = View.VISIBLE
        categoryViewModel.category()
        storeViewModel.config()

        observer()
        observerConfig()
    }

    private fun observerConfig() {
        storeViewModel.eventConfig.observe(viewLifecycleOwner) {
            // A null event or a response without config leaves the banner as it was.
            it ?: return@observe

            it.config?.let {
                binding.manaBannerImg.visibility =
                    if (it.manaIsActive) View.VISIBLE else View.GONE

                // Clearing the listener when inactive stops a click from opening ManaActivity
                // after a config update hides the banner.
                if (it.manaIsActive) {
                    binding.manaBannerImg.setOnClickListener {
                        startActivity(Intent(requireContext(), ManaActivity::class.java))
                    }
                } else {
                    binding.manaBannerImg.setOnClickListener(null)
                }
            }
        }
    }

    private fun observer() {
        categoryViewModel.eventStore.observe(viewLifecycleOwner) {
            it ?: return@observe

            it.category?.let { response ->
                categoryList.clear()
                categoryList = response.toMutableList()

                binding.progressCategory.visibility = View.GONE

                // With both ids set, openNotify runs after the grid is built; because it nulls the
                // ids, any later emission takes the plain branch.
                if (categoryId != null && subcategoryId != null) {
                    recyclerView(categoryList, categoryId!!, subcategoryId!!)
                    openNotify()
                } else recyclerView(response)
            }
        }
    }

    private fun openNotify() {
        // Matching is by string: the numeric id's toString against the extra with spaces removed,
        // so an extra of " 12" matches id 12. If nothing matches at either level, no activity
        // starts, but the ids and intent are still cleared.
        val categorySelected =
            categoryList.firstOrNull { it.id_categoria.toString() == categoryId?.replace(" ", "") }

        categorySelected?.subCategorias?.firstOrNull { it.id_subcategoria.toString() == subcategoryId?.replace(" ", "").toString() }
            ?.apply {
                val intent = Intent(context, SubcategoryProductActivity::class.java)
                intent.putExtra("Subcategory", this)
                intent.putExtra("Category", categorySelected)

                startActivity(intent)
            }

        // Nulling the activity intent makes the extras check in onViewCreated fail on a recreated
        // view, so the jump is not repeated.
        requireActivity().intent = null
        categoryId = null
        subcategoryId = null
    }

    private fun recyclerView(
        items: List<Category>,
        categoryId: String? = null,
        subcategoryId: String? = null
    ) {
        binding.recyclerViewCategory.apply {
            layoutManager = GridLayoutManager(activity, 2)
            // This method runs on every category emission; the count check keeps the spacing
            // decoration from being added again each time.
            if (itemDecorationCount == 0) addItemDecoration(
                getGridDecorationStyle(
                    2,
                    requireActivity().dpToPx(10),
                    true
                )
            )
            setNestedScrollingEnabled(false)
            itemAnimator = DefaultItemAnimator()

            // Each call sets a fresh adapter over a copy of the list instead of updating the
            // previous one.
            adapter = CategoryAdapter(
                items.toMutableList(),
                requireContext(),
                categoryId,
                subcategoryId
            )
        }
    }

    companion object {
        fun newInstance() = CategoryFragment()
    }
}
