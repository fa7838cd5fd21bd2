/*
 * Shows product search results by taking the query from the launching intent, posting it to a
 * product endpoint through Volley and keeping the parsed products in mList. When the request
 * succeeds, filterProducts copies the products whose normalized title, id or author name contains
 * the normalized query into mListAux, which backs the RecyclerView adapter, and the query is saved
 * as a recent suggestion. Menu items reorder mListAux in place, and tapping a row opens the
 * product screen for that result. searchInFlight works with onStop, which cancels requests by tag,
 * and onRestart so that a search interrupted by the screen stopping is issued again.
 */
package br.com.ralrilia.ecommerce.ui.activity

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.SearchRecentSuggestions
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.MainApp
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivitySearchableBinding
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Repository
import br.com.ralrilia.ecommerce.provider.SearchableProvider
import br.com.ralrilia.ecommerce.ui.activity.product.ProductActivity
import br.com.ralrilia.ecommerce.ui.adapters.ProductAdapter
import br.com.ralrilia.ecommerce.ui.interfaces.OnHolderClickListener
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.Locale
import org.json.JSONObject

class SearchableActivity : AppCompatActivity(), OnHolderClickListener {
	
	/**
	 * Request code sent with the product screen launch; onActivityResult matches it to decide
	 * whether this screen should also close.
	 */
	private val REQUEST_SEARCH_FORWARD_SUCCESS = 1010
	private lateinit var binding: ActivitySearchableBinding
	private lateinit var analytics: FirebaseAnalytics

	private var mRecyclerView: RecyclerView? = null
	private var adapter: ProductAdapter? = null
	private var clContainer: CoordinatorLayout? = null
	/**
	 * Products from the last successful request, replaced as a whole each time; the filter reads
	 * it, and the sort items check its size.
	 */
	private var mList: ArrayList<Product>? = null
	/**
	 * Filtered products shown by the list; filterProducts clears and refills this same list object
	 * rather than creating a new one.
	 */
	private var mListAux: ArrayList<Product>? = null
	var searchView: SearchView? = null
	private var mToolbar: ActionBar? = null

	private lateinit var search: String

	/**
	 * True from the moment a request is queued until its completion runs; onRestart reads it to
	 * reissue a search that onStop cancelled.
	 */
	private var searchInFlight = false

	override fun onResume() {
		super.onResume()
		FUtils.instance().setScreenName("Busca")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		binding = ActivitySearchableBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// Obtain the FirebaseAnalytics instance.
		analytics = Firebase.analytics

		mToolbar = supportActionBar!!
		mToolbar?.setTitle("")
		supportActionBar!!.setDisplayHomeAsUpEnabled(true)

		initViews()

		search = intent.getStringExtra(SearchManager.QUERY).toString()
		
		mToolbar?.setTitle(search)

		// The lists are saved as null, so a restored screen is set up and searched again as a new
		// one is.
		if (savedInstanceState != null) {
			mList = savedInstanceState.getSerializable("mList") as ArrayList<Product>?
			mListAux = savedInstanceState.getSerializable("mListAux") as ArrayList<Product>?
		}
		// On a fresh start mList is null, so the list gets an empty adapter before any results
		// arrive.
		if (mList == null) {
			mListAux = ArrayList()
			adapter = ProductAdapter(this, mListAux!!).apply {
				setOnHolderClickListener(this@SearchableActivity)
			}
			mRecyclerView!!.adapter = adapter
			
			doSearch(search)
		}
	}

	private fun doSearch(search: String) {
		binding.progressSearch.visibility = View.VISIBLE
		binding.progressSearch.progress = 0
		searchInFlight = true
		
		// The query is sent as id_produto with category 0, and the callback reads the activity's
		// current intent when the response arrives.
		searchProdutos(0, search) { success ->
			searchInFlight = false
			if (success) {
				// Filtering and saving the suggestion happen only on success; on failure the
				// previous contents of mListAux stay on screen.
				executeSearch(intent, search)
				
				binding.progressSearch.progress = 100
				binding.progressSearch.visibility = View.GONE
			} else {
				binding.progressSearch.visibility = View.GONE
				toast("Aconteceram problemas na conexão!")
			}
		}
		
		// Registra o evento de busca
		FUtils.instance().sendEventSearch("Busca", search);
	}

	private fun initViews() {
		//=== binding views ===================================================

		clContainer = findViewById(R.id.cl_container)
		mRecyclerView = findViewById(R.id.rv_list)
		mRecyclerView!!.setHasFixedSize(true)

		//=== set layout manager ===============================================

		val linearLayoutManager = LinearLayoutManager(this).apply {
			orientation = LinearLayoutManager.VERTICAL
		}

		mRecyclerView!!.layoutManager = linearLayoutManager
	}

	private fun executeSearch(intent: Intent, search: String) {
		// Only an ACTION_SEARCH intent, compared ignoring case, filters and records the query; any
		// other action leaves the list unchanged even after a successful request.
		val action = intent.action!!

		if (Intent.ACTION_SEARCH.equals(action, true)) {
			filterProducts(search)

			val suggestions = SearchRecentSuggestions(
					this, SearchableProvider().AUTHORITY, SearchableProvider().MODE
			)

			// Stores the query in the recent suggestions provider under SearchableProvider's
			// authority and mode, with no second display line.
			suggestions.saveRecentQuery(search, null)
		}
	}

	override fun onStop() {
		super.onStop()

		// Cancels any search still queued under the tag set in searchProdutos; because
		// searchInFlight stays true, onRestart repeats that search.
		MainApp.instance!!.cancelPendingRequests("SEARCH_ALL_PRODUTOS_TAG")
	}

	override fun onRestart() {
		super.onRestart()

		if (searchInFlight) doSearch(search)
	}

	private fun searchProdutos(id_categoria: Int = 0, id_produto: String = "", completion: (Boolean) -> (Unit)) {
		val url = "https://api.shop.example/v1/product/products.json"

		val params = JSONObject()
		params.put("id_categoria", id_categoria)
		params.put("id_produto", id_produto)

		val jsObjectRequest = JsonObjectRequest(
				Request.Method.POST, url, params,
				{ response ->
					if (response == null) {
						toast("Houve algum problema na conexão. Tente novamente!")
						completion(false)
						return@JsonObjectRequest
					}

					// Products come from the response's "results" array, which Gson turns into a
					// list of Product using the TypeToken below.
					val jsonArray = response.getJSONArray("results")
					val gson = Gson()
					val mListTypeToken = object : TypeToken<List<Product>>() {}.type

					val list = gson.fromJson<List<Product>>(jsonArray.toString(), mListTypeToken)

					for (item: Product in list) {
						if (item.title.isNotEmpty()) {
							// The normalized fields are what filterProducts compares against. A
							// title is normalized only when it is non-empty, so an empty title
							// leaves titleNormalizer as it was.
							item.titleNormalizer = SettingsUtil.removeAccents(item.title)
						}
						item.authorNameNormalizer = SettingsUtil.removeAccents(item.author_name)

						Repository.setProductSeachedSelected(item)
					}

					// Replaces the previous results before completion runs, so executeSearch
					// filters the new products.
					mList = list as ArrayList<Product>?
					completion(true)
				},
				{ error ->
					toast("Error: ${error.message}")
					// On a Volley error, the message is shown and completion(false) hides the
					// progress bar without touching the list.
					completion(false)
				}
		)

		// Volley retry policy: Volley's default initial timeout, at most one retry, backoff multiplier 1.
		jsObjectRequest.retryPolicy = DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1f)
		// This tag matches the one cancelled in onStop.
		jsObjectRequest.tag = "SEARCH_ALL_PRODUTOS_TAG"

		// Access the RequestQueue through your singleton class.
		MainApp.instance!!.addToRequestQueue(jsObjectRequest);
	}

	override fun onNewIntent(intent: Intent) {
		// The intent is set first because executeSearch reads the activity's intent when the
		// response arrives and must see the new action.
		setIntent(intent)
		search = intent.getStringExtra(SearchManager.QUERY).toString()
		doSearch(search)
		super.onNewIntent(intent)
	}

	fun filterProducts(search: String) {
		// The query goes through the same SettingsUtil.removeAccents as titleNormalizer and
		// authorNameNormalizer, so both sides are compared in the same form.
		val searchGet = SettingsUtil.removeAccents(search)!!

		mListAux?.clear()

		// Three passes in a fixed order: title, then id, then author name. A product that matches
		// in several passes is kept once, at its first match. For example, query "12" matches id
		// 123 in the second pass.
		for (i in 0 until (mList?.size ?: 0)) {
			if (mList!![i].titleNormalizer != null) {
				if (mList!![i].titleNormalizer!!.lowercase(Locale.ROOT)
								.contains(searchGet.lowercase(Locale.ROOT))) {
					mListAux?.add(mList!![i])
				}
			}
		}

		for (j in 0 until (mList?.size ?: 0)) {
			// The id pass compares the decimal text of id, so an id of 4512 matches the query
			// "51".
			if (mList!![j].id.toString()
							.contains(searchGet.lowercase(Locale.ROOT))) {
				mListAux?.add(mList!![j])
			}
		}

		for (k in 0 until (mList?.size ?: 0)) {
			if (mList!![k].authorNameNormalizer != null) {
				if (mList!![k].authorNameNormalizer!!.lowercase(Locale.ROOT)
								.contains(searchGet.lowercase(Locale.ROOT))) {
					mListAux?.add(mList!![k])
				}
			}
		}
		// distinct keeps the first occurrence of each equal element in list order, and the result
		// is written back into the same list object.
		mListAux?.let { val unique = it.distinct(); it.clear(); it.addAll(unique) }

		// An empty result hides the list so that the label added below shows instead.
		mRecyclerView?.visibility = if (mListAux != null && mListAux!!.isEmpty()) View.GONE else View.VISIBLE

		if (mListAux != null && mListAux!!.isEmpty()) {
			val emptyTextView = TextView(this).apply {
				text = "Nenhum produto encontrado."
				setTextColor(resources.getColor(R.color.colorPrimary))
				// The fixed id 1 marks this label so the checks below can find it in the
				// container.
				id = 1
				layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
				gravity = Gravity.CENTER
			}

			// The label is added only when it is absent, so repeated empty searches do not stack
			// labels.
			if (clContainer!!.findViewById<View>(1) == null)
				clContainer!!.addView(emptyTextView)
		} else {
			// Once there are results, any label left by an earlier empty search is removed.
			if (clContainer!!.findViewById<View>(1) != null)
				clContainer!!.removeView(clContainer!!.findViewById(1))
		}

		// Each filter builds a new adapter over mListAux and attaches it to the list.
		adapter = ProductAdapter(this, mListAux!!).apply {
			setOnHolderClickListener(this@SearchableActivity)
		}
		
		mRecyclerView!!.adapter = adapter
		adapter!!.notifyDataSetChanged()
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.actions_search, menu)

		val searchMgr = getSystemService(Context.SEARCH_SERVICE) as SearchManager

		// The menu's search view is registered with this activity's searchable configuration, then
		// expanded and focused so a new query can be typed at once.
		searchView = menu!!.findItem(R.id.action_search).actionView as SearchView
		searchView!!.setSearchableInfo(searchMgr.getSearchableInfo(componentName))
		searchView!!.queryHint = getString(R.string.query_hint_text)
		searchView!!.isFocusable = true
		searchView!!.isIconified = false
		searchView!!.requestFocus()
		searchView!!.requestFocusFromTouch()
		searchView!!.onActionViewExpanded()

		return true
	}

	/**
	 * Focus is set again each time the menu is prepared.
	 */
	override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
		searchView?.apply {
			isFocusable = true
			isIconified = false
			requestFocus()
			requestFocusFromTouch()
		}
		
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
            android.R.id.home -> {
                // The query text is cleared without submitting, since the second argument is
                // false, so leaving does not start a new search.
                searchView!!.setQuery("", false)
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.action_filter_sort_az -> {
                if (mList != null && !mList!!.isEmpty()) {
                    // A sort runs only when mList holds more than one product; in every case the
                    // checked state toggles and the list is redrawn. This item sorts by title,
                    // ascending.
                    if (mList!!.size > 1) {
                        // Sorts mListAux, the list the adapter shows.
                        mListAux?.sortBy { it.title }
                    }
                }

                item.isChecked = !item.isChecked
                adapter?.notifyDataSetChanged()
            }
            R.id.action_filter_recents -> {
                if (mList != null && !mList!!.isEmpty()) {
                    if (mList!!.size > 1) {
                        // Products with the highest id come first.
                        mListAux?.sortByDescending { it.id }
                    }
                }

                item.isChecked = !item.isChecked
                adapter?.notifyDataSetChanged()
            }
            R.id.action_filter_higher_price -> {
                if (mList != null && mList!!.size > 1) {
                    // Products with the highest price come first.
                    mListAux?.sortByDescending { it.price }
                }

                item.isChecked = !item.isChecked
                adapter?.notifyDataSetChanged()
            }
            R.id.action_filter_lower_price -> {
                if (mList != null && !mList!!.isEmpty()) {
                    if (mList!!.size > 1) {
                        // Products with the lowest price come first.
                        mListAux?.sortBy { it.price }
                    }
                }

                item.isChecked = !item.isChecked
                adapter?.notifyDataSetChanged()
            }
        }
		return true
	}

	override fun onSaveInstanceState(outState: Bundle) {
		outState.putSerializable("mList", null)
		outState.putSerializable("mListAux", null)

		super.onSaveInstanceState(outState)
	}

	override fun onClickListener(view: View, position: Int) {
		// position indexes mListAux because that is the list the adapter was built on.
		val product = mListAux!![position]

		startActivityForResult(Intent(this, ProductActivity::class.java)
				.putExtra("PRODUCT_SELECTED", product as Serializable),
				REQUEST_SEARCH_FORWARD_SUCCESS)
		// The new screen slides in from the right as this one slides out to the left.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
	}

	override fun onLongPressClickListener(view: View, position: Int) {

	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (requestCode == REQUEST_SEARCH_FORWARD_SUCCESS) {
			// RESULT_OK from the product screen closes this search screen as well; any other
			// result returns to the results list.
			if (resultCode == Activity.RESULT_OK) {
				searchView?.apply {
					clearFocus()
					clearAnimation()
				}

				finish()
			}
		}

		super.onActivityResult(requestCode, resultCode, data)
	}
}
