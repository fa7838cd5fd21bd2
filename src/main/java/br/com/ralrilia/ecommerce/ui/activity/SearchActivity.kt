/*
 * Runs the product search screen: a query submitted from the SearchView goes to
 * SearchViewModel.performSearch, and LiveData observers then switch the screen between the history
 * list, the results list and an empty-state message added at runtime. currentQuery is shared
 * state: it is updated on every text change and submit, and pull-to-refresh searches it again.
 * onCreate runs the setup steps in a fixed order, because views must be bound before anything uses
 * them and both adapters must exist before the observers fire. Taps on a history row, deletions
 * and finish requests come in through CentralCustomListener, and tapping a product opens
 * ProductActivity.
 */
package br.com.ralrilia.ecommerce.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.SearchItem
import br.com.ralrilia.ecommerce.ui.activity.product.ProductActivity
import br.com.ralrilia.ecommerce.ui.adapters.ProductAdapter
import br.com.ralrilia.ecommerce.ui.adapters.SearchAdapter2
import br.com.ralrilia.ecommerce.ui.interfaces.OnHolderClickListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.viewmodel.SearchViewModel
import java.io.Serializable

/**
 * Acts as the target for five listener interfaces, registered through CentralCustomListener's
 * setters, SearchView.setOnQueryTextListener and the product adapter.
 */
class SearchActivity : AppCompatActivity(),
    OnHolderClickListener,
    CentralCustomListener.OnSearchListener,
    SearchView.OnQueryTextListener,
    CentralCustomListener.OnSearchDeleteListener,
    CentralCustomListener.OnFinishListener {
    
    private lateinit var viewModel: SearchViewModel
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var historyRecyclerView: RecyclerView
    private lateinit var searchView: SearchView
    private lateinit var clContainer: CoordinatorLayout
    private lateinit var progress: ProgressBar
    private lateinit var productsAdapter: ProductAdapter
    private lateinit var historyAdapter: SearchAdapter2
    private lateinit var swipeRefresh: SwipeRefreshLayout
    /**
     * An empty string means there is no query, so pull-to-refresh then only stops its indicator.
     */
    private var currentQuery = ""
    
    companion object {
        /**
         * Request code passed to startActivityForResult when a product is opened.
         */
        const val REQUEST_SEARCH_FORWARD_SUCCESS = 1010
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        
        // Must run first, since every later step reads these lateinit views and would throw
        // UninitializedPropertyAccessException if they were not yet bound.
        setupViews()
        setupViewModel()
        setupRecyclerViews()
        setupListeners()
        setupSearchView()
        setupSwipeRefresh()
        // Runs last, after both adapters exist, because the observers call historyAdapter and
        // productsAdapter.
        observeViewModel()
    }
    
    private fun setupViews() {
        toolbar = findViewById(R.id.toolbarSearch)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        
        recyclerView = findViewById(R.id.recyclerView_search)
        historyRecyclerView = findViewById(R.id.recyclerView_history)
        searchView = findViewById(R.id.search_view)
        clContainer = findViewById(R.id.cl_container_search)
        progress = findViewById(R.id.progressSearch1)
        swipeRefresh = findViewById(R.id.swipeRefresh)
    }
    
    private fun setupViewModel() {
        val factory = SearchViewModel.Factory(application)
        // ViewModelProvider keeps one SearchViewModel for this activity across configuration
        // changes, and the factory builds it with the application.
        viewModel = ViewModelProvider(this, factory).get(SearchViewModel::class.java)
    }
    
    private fun setupRecyclerViews() {
        // History RecyclerView
        historyRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        // Starts empty and is filled by the searchHistory observer.
        historyAdapter = SearchAdapter2(ArrayList(), this)
        historyRecyclerView.adapter = historyAdapter
        
        // Products RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        productsAdapter = ProductAdapter(this, ArrayList())
        productsAdapter.setOnHolderClickListener(this)
        recyclerView.adapter = productsAdapter
    }
    
    private fun setupListeners() {
        CentralCustomListener.setOnSearchListener(this)
        CentralCustomListener.setOnSearchDeleteListener(this)
        CentralCustomListener.setOnFinishListener(this)
    }
    
    private fun setupSearchView() {
        // Configure SearchView text color
        try {
            // The inner text field is found by the appcompat library's own id. If the id is not
            // found, findViewById gives null and the ?. skips the styling, while any exception is
            // only logged so the screen still opens.
            val searchTextId = androidx.appcompat.R.id.search_src_text
            val textView = searchView.findViewById<EditText>(searchTextId)
            textView?.apply {
                setTextColor(ContextCompat.getColor(context, R.color.white))
                setHintTextColor(ContextCompat.getColor(context, R.color.white))
            }
        } catch (e: Exception) {
            Log.e("SearchActivity", "Error configuring SearchView: ${e.message}")
        }
        
        // Set SearchView behavior to open directly with focus
        searchView.isFocusable = true
        // onActionViewExpanded opens the SearchView already expanded, so the text field is shown
        // at once instead of a collapsed icon.
        searchView.requestFocus()
        searchView.onActionViewExpanded()
        
        searchView.setOnQueryTextListener(this)
    }
    
    private fun setupSwipeRefresh() {
        // Configurar as cores do indicador de progresso
        swipeRefresh.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorPrimaryDark,
            R.color.colorAccent
        )
        
        // Configurar o listener para o pull-to-refresh
        swipeRefresh.setOnRefreshListener {
            if (currentQuery.isNotEmpty()) {
                // The refresh indicator is not cleared here; the isLoading observer clears it once
                // loading turns false.
                viewModel.performSearch(currentQuery)
            } else {
                // Se não houver consulta de pesquisa, apenas esconde o indicador
                swipeRefresh.isRefreshing = false
            }
        }
    }
    
    private fun observeViewModel() {
        viewModel.searchResults.observe(this) { products ->
            updateProductsList(products)
        }
        
        viewModel.isLoading.observe(this) { isLoading ->
            if (!swipeRefresh.isRefreshing) {
                progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            
            if (!isLoading) {
                swipeRefresh.isRefreshing = false
            }
        }
        
        viewModel.error.observe(this) { errorMessage ->
            if (errorMessage.isNotEmpty()) {
                toast(errorMessage)
            }
        }
        
        // Observe when no results are found
        viewModel.noResults.observe(this) { message ->
            if (message.isNotEmpty()) {
                showEmptyState()
            }
        }
        
        viewModel.searchHistory.observe(this) { history ->
            val historyList = history.toMutableList()
            // The adapter receives a mutable copy of the history list, not the LiveData value
            // itself.
            historyAdapter.updateList(historyList)
        }
    }
    
    private fun updateProductsList(products: List<Product>) {
        // With no products, both the results and the history lists are hidden and only the message
        // remains.
        if (products.isEmpty()) {
            recyclerView.visibility = View.GONE
            historyRecyclerView.visibility = View.GONE
            showEmptyState()
        } else {
            hideEmptyState()
            recyclerView.visibility = View.VISIBLE
            historyRecyclerView.visibility = View.GONE
            productsAdapter.updateList(products.toMutableList())
        }
    }
    
    private fun showEmptyState() {
        // Remove any existing empty state
        hideEmptyState()
        
        // Create and display empty state TextView
        val emptyStateView = TextView(this).apply {
            // generateViewId gives an id that does not clash with the layout's resource ids, so
            // the view never matches R.id.search_view in hideEmptyState.
            id = android.view.View.generateViewId()
            text = getString(R.string.no_products_found)
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            textSize = 16f
            gravity = android.view.Gravity.CENTER
            
            val layoutParams = CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = android.view.Gravity.CENTER
            layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.margin_16)
            layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_16)
            layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.margin_16)
            layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.margin_16)
            
            this.layoutParams = layoutParams
        }
        
        // Added straight to the coordinator layout, which is where hideEmptyState looks for it.
        clContainer.addView(emptyStateView)
    }
    
    private fun hideEmptyState() {
        // Remove any TextView that was added as empty state
        for (i in 0 until clContainer.childCount) {
            val view = clContainer.getChildAt(i)
            // Matches by type and id only, and looks at direct children of clContainer, not nested
            // ones.
            if (view is TextView && view.id != R.id.search_view) {
                clContainer.removeView(view)
            }
        }
    }
    
    override fun onClickListener(view: View, position: Int) {
        // The position comes from the adapter's view holder and selects the product at that index.
        val product = productsAdapter.getItem(position)
        val intent = Intent(this, ProductActivity::class.java)
        // The product is cast to Serializable so it can be sent as the "PRODUCT_SELECTED" extra.
        intent.putExtra("PRODUCT_SELECTED", product as Serializable)
        startActivityForResult(intent, REQUEST_SEARCH_FORWARD_SUCCESS)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
    
    override fun onLongPressClickListener(view: View, position: Int) {
        // No action on long press
    }
    
    override fun onSearch(item: SearchItem) {
        // Passing true submits the query, so onQueryTextSubmit stores it and starts the search, as
        // if the user had typed it.
        searchView.setQuery(item.query, true)
    }
    
    override fun onQueryTextSubmit(query: String?): Boolean {
        // A null query starts no search, but true is still returned below.
        query?.let {
            currentQuery = it
            searchView.clearFocus() // Hide keyboard
            historyRecyclerView.visibility = View.GONE // Hide history
            viewModel.performSearch(it)
        }
        // Returning true marks the submit as handled, so SearchView does not run its default
        // submit action.
        return true
    }
    
    override fun onQueryTextChange(newText: String?): Boolean {
        // Keeps currentQuery in step with the typed text, so pull-to-refresh searches the current
        // text even if it was never submitted.
        currentQuery = newText ?: ""
        return true
    }
    
    override fun onSearch(item: SearchItem, position: Int) {
        // The history entry is removed by its list position, not by matching the item.
        viewModel.removeFromHistory(position)
    }
    
    override fun onFinish() {
        // Called through CentralCustomListener, so other screens can close this activity.
        finish()
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow sends a back press through the dispatcher and then calls
            // finish.
            onBackPressedDispatcher.onBackPressed()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
