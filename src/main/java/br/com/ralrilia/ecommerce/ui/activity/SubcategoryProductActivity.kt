/*
 * Shows the products of one subcategory in a two-column grid and marks those the signed-in user
 * has favorited. onCreate reads the category and subcategory from the intent. For a signed-in
 * user, favorites() first loads the favorite list through FavoriteViewModel and only then posts
 * the subcategory request; a guest goes straight to sendSubcategory. The request callback parses
 * the "results" array, flags favorited products, refills the shared products list and hands it to
 * a main-thread completion, which builds HomeStoreAdapter and sets up the RecyclerView. The
 * CentralCustomListener callbacks unFavorite and favorite keep the like flags in products in step
 * with changes made on other screens.
 */
package br.com.ralrilia.ecommerce.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.dpToPx
import br.com.ralrilia.ecommerce.extension.getGridDecorationStyle
import br.com.ralrilia.ecommerce.model.Category
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.model.result.PassportTokenVerificationResponse
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import br.com.ralrilia.ecommerce.ui.activity.product.ProductActivity
import br.com.ralrilia.ecommerce.ui.adapters.HomeStoreAdapter
import br.com.ralrilia.ecommerce.ui.fragment.FavoriteFragment
import br.com.ralrilia.ecommerce.ui.interfaces.OnHolderClickListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.viewmodel.FavoriteViewModel
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.github.muddz.styleabletoast.StyleableToast
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the click target for grid items and as the unfavorite/favorite listener registered with
 * CentralCustomListener.
 */
class SubcategoryProductActivity : AppCompatActivity(), OnHolderClickListener,
    CentralCustomListener.OnUnFavoriteListener {


    private lateinit var mAdapter: HomeStoreAdapter
    private lateinit var category: Category
    private lateinit var subcategory: Category.SubCategoria
    private lateinit var mToolbar: Toolbar
    private lateinit var progress: ProgressBar
    private lateinit var productRecyclerView: RecyclerView
    private lateinit var favoriteViewModel: FavoriteViewModel
    /**
     * Single list refilled by sendSubcategory and passed by reference to the adapter, so
     * onClickListener's position indexes the same items the grid shows.
     */
    lateinit var products: MutableList<Product>
    /**
     * Filled only by the favorites() observer, so it stays empty for guests; changeView and the
     * parse step both read it to decide like flags.
     */
    var listFavorite: ArrayList<Product> = arrayListOf()
    /**
     * Position of the last item whose favorite state was toggled; the eventFavorites observer
     * refreshes this row.
     */
    private var likePosition = RecyclerView.NO_POSITION
    /**
     * Guards against adding a new eventFavorites observer on every favorite click, since
     * observe(this, ...) would otherwise stack one observer per click.
     */
    private var likeObserved = false
    /**
     * Read once when the activity is constructed, so a sign-in that happens later is not seen
     * here.
     */
    private val user: PassportTokenVerificationResponse? = SettingsUtil.user


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subcategory_product)
        // Registers this activity to receive the unFavorite/favorite callbacks defined at the end
        // of the class.
        CentralCustomListener.setOnUnFavoriteListener(this)

        productRecyclerView = findViewById(R.id.product_recycler_view)
        progress = findViewById(R.id.progressSubcategory)
        mToolbar = findViewById(R.id.toolbar_subcategory)
        // Must exist before any network completion runs, because the completions clear and refill
        // it.
        products = arrayListOf()

        favoriteViewModel = ViewModelProvider(
            this, FavoriteViewModel.Factory(
                this
            )
        )[FavoriteViewModel::class.java]

        // Without extras nothing below runs and the screen stays empty; with extras, both keys
        // must hold Serializable values of these types, or the cast throws.
        intent?.let {
            if (intent.extras != null) {
                subcategory = intent.extras!!.getSerializable("Subcategory") as Category.SubCategoria
                category = intent.extras!!.getSerializable("Category") as Category

                setSupportActionBar(mToolbar)
                supportActionBar?.title = subcategory.subcategoria
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)

                progress.visibility = View.VISIBLE
                progress.progress = 0

                // user.id is a numeric string that later goes through toInt; a missing or empty id
                // takes the guest path.
                if (user != null && user.id.isNotEmpty()) {
                    favorites(user)
                } else {
                    sendSubcategory(
                        JsonHelper.getSubcategoryParams(
                            subcategory,
                            category
                        )
                    ) { success, lista ->
                        if (success) {
                            // The completion runs on the main thread via lifecycleScope, so the
                            // progress bar and RecyclerView can be touched directly.
                            progress.progress = 100
                            progress.visibility = View.GONE

                            recyclerView(lista)
                            mAdapter.setOnHolderClickListener(this)

                            // 2 spans, orientation 1 (RecyclerView.VERTICAL), not reversed; the
                            // decoration below also uses 2 columns with 0 dp spacing.
                            val layoutManager = GridLayoutManager(this, 2, 1, false)
                            productRecyclerView.layoutManager = layoutManager
                            productRecyclerView.addItemDecoration(
                                productRecyclerView.getGridDecorationStyle(
                                    2, this.dpToPx(0), true
                                )
                            )
                            productRecyclerView.itemAnimator = DefaultItemAnimator()
                            productRecyclerView.isNestedScrollingEnabled = false
                            productRecyclerView.adapter = mAdapter
                        } else {
                            // On failure the bar stays visible at 0 and no adapter is attached.
                            progress.progress = 0
                            progress.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new adapter over the given list; the lambda handles the favorite toggle for an
     * item, and its third argument is ignored.
     */
    private fun recyclerView(products: MutableList<Product>) {
        mAdapter = HomeStoreAdapter(this, products) { item, position, _ ->
            if (user != null && user.id.isNotEmpty()) {
                // The state sent comes from changeView, which flips by membership in listFavorite,
                // not by the item's current like flag.
                favoriteViewModel.setFavorite(
                    user.id.toInt(), item.id.toString(), changeView(item)
                )

                likePosition = position
                if (!likeObserved) {
                    likeObserved = true
                    // When an event carries a like result, favorites are reloaded and the toggled
                    // row is redrawn. favorites() observes the same LiveData, so if the reload
                    // delivers a listProduct, listFavorite is refreshed and the subcategory
                    // request runs again.
                    favoriteViewModel.eventFavorites.observe(this, {
                        it.like?.let {
                            favoriteViewModel.getFavorite(user.id.toInt())
                            mAdapter.notifyItemChanged(likePosition)
                        }
                    })
                }
            } else {
                // Guests get a sign-in prompt; this screen closes and CentralCustomListener is
                // asked to show the favorites tab.
                Toast.makeText(
                    this,
                    "Entre em sua conta para adicionar esse produto aos favoritos.",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
                CentralCustomListener.onFindItemListener(
                    R.id.bnav_fav,
                    FavoriteFragment.newInstance(),
                    "Favoritos"
                )
            }


        }
    }

    /**
     * Sets and returns the new like state. Example: product id 7 already in listFavorite gives
     * false (remove); an id not in the list gives true (add).
     */
    private fun changeView(product: Product): Boolean {
        product.like = if (existProductInFavorite(product, listFavorite)) {
            Log.d("Favorite", "UnFavorite : ${product.title}")
            false
        } else {
            Log.d("Favorite", "Favorite : ${product.title}")
            true
        }
        return product.like
    }

    /**
     * Linear scan by id; a null or empty list gives false.
     */
    private fun existProductInFavorite(product: Product, listFavorite: List<Product>?): Boolean {
        var isExist = false
        if (listFavorite != null && listFavorite.isNotEmpty()) {
            for (myId in listFavorite) {
                if (myId.id == product.id) {
                    isExist = true
                    break
                }
            }
        }
        return isExist
    }

    private fun favorites(user: PassportTokenVerificationResponse) {
        if (user.id.isNotEmpty()) {
            // The request is sent from the observer, not here, so likes can be marked while the
            // response is parsed.
            favoriteViewModel.getFavorite(user.id.toInt())
            // Runs on every emission that carries listProduct; each run replaces listFavorite in
            // place and re-sends the subcategory request, which builds a fresh adapter.
            favoriteViewModel.eventFavorites.observe(this, {
                it.listProduct?.let { listFavorite ->
                    this.listFavorite.clear()
                    this.listFavorite.addAll(listFavorite)
                    sendSubcategory(
                        JsonHelper.getSubcategoryParams(
                            subcategory,
                            category
                        )
                    ) { success, lista ->
                        if (success) {
                            progress.progress = 100
                            progress.visibility = View.GONE

                            recyclerView(lista)
                            mAdapter.setOnHolderClickListener(this)

                            val layoutManager = GridLayoutManager(this, 2, 1, false)
                            productRecyclerView.layoutManager = layoutManager
                            productRecyclerView.addItemDecoration(
                                productRecyclerView.getGridDecorationStyle(
                                    2, this.dpToPx(0), true
                                )
                            )
                            productRecyclerView.itemAnimator = DefaultItemAnimator()
                            productRecyclerView.isNestedScrollingEnabled = false
                            productRecyclerView.adapter = mAdapter
                        } else {
                            progress.progress = 0
                            progress.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    /**
     * Posts rawJSON and reports (success, products) to completion; every path that calls
     * completion does so inside lifecycleScope.launch, and those coroutines are cancelled once the
     * activity is destroyed.
     */
    private fun sendSubcategory(
        rawJSON: String,
        completion: (Boolean, MutableList<Product>) -> Unit
    ) {

        val client = HttpClient.getInstance
        client.postAsync(
            1,
            "https://api.shop.example/v1/product/productsClassificationLoja.json",
            rawJSON,
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.d(this::class.simpleName, "Error Store Comunication")
                    // Only CentralCustomListener is notified here; completion is not called on
                    // this path.
                    CentralCustomListener.resultReturn(false, "", "")
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        // Any 2xx response is parsed.
                        getProcess(response.body?.string())
                    } else {
                        // Closes the body of a non-2xx response, since it is not read.
                        response.close()
                        // completion is posted to the main thread through lifecycleScope.launch.
                        lifecycleScope.launch {
                            completion(false, mutableListOf())
                        }
                        CentralCustomListener.resultReturn(false, "", "")
                    }
                }

                // A null body becomes "", which JSONObject rejects with JSONException and turns
                // into a failed completion, just like malformed JSON.
                private fun getProcess(values: String?) {
                    val jsonObject = try {
                        JSONObject(values ?: "")
                    } catch (e: JSONException) {
                        CentralCustomListener.resultReturn(false, "", "")
                        lifecycleScope.launch {
                            completion(false, mutableListOf())
                        }
                        return
                    }

                    // Gson parsing runs on Dispatchers.IO; the inner lifecycleScope.launch calls
                    // switch back to the main thread before touching products, listFavorite or the
                    // views.
                    lifecycleScope.launch(Dispatchers.IO) {
                        if (jsonObject.has("results")) {
                            val jsonArray = jsonObject.getJSONArray("results")
                            // TypeToken keeps the generic List<Product> type so Gson can build
                            // Product elements rather than raw maps.
                            val type = object : TypeToken<List<Product>>() {}.type
                            // With an empty results array completion gets an empty list.
                            if (jsonArray.length() > 0) {

                                val forecasts: List<Product> =
                                    Gson().fromJson(jsonArray.toString(), type)

                                lifecycleScope.launch {
                                    // Nested scan by id. Example: results with ids 3, 5 and 8 and
                                    // favorites with id 5 set like true only on 5; the others keep
                                    // the value Gson parsed.
                                    if (listFavorite.isNotEmpty()) {
                                        forecasts.forEach { items ->
                                            listFavorite.forEach { myId ->
                                                if (myId.id == items.id) {
                                                    items.like = true
                                                }
                                            }
                                        }
                                    }

                                    // Cleared and refilled in place so the activity keeps one list
                                    // instance.
                                    products.clear()
                                    products.addAll(forecasts)
                                    Log.d("Favorite", "Categorias")
                                    completion(true, products)
                                }

                            } else {
                                lifecycleScope.launch {
                                    products.clear()
                                    completion(true, products)
                                }
                            }
                        } else {
                            // A response without a "results" key counts as a failure.
                            CentralCustomListener.resultReturn(false, "", "")
                            lifecycleScope.launch {
                                completion(false, mutableListOf())
                            }
                        }
                    }
                }

            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow goes through the back dispatcher, so any registered back
            // callbacks run.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            R.id.action_share -> {
                // The long link carries the category id, the subcategory id and the subcategory
                // name, URL-escaped with Uri.encode.
                val id_categoria = category.id_categoria
                val id_subcategoria = subcategory.id_subcategoria
                val categoria = subcategory

                // Dynamic link
                val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse("https://www.shop.example/?id=$id_categoria&scid=$id_subcategoria&title=${Uri.encode(categoria.subcategoria)}"))
                    .setDomainUriPrefix("https://shop-links.example/")
                    .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
                    .setIosParameters(
                        DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                            .setAppStoreId("YOUR_APP_STORE_ID")
                            .setMinimumVersion("1.9.3")
                            .build()
                    )
                    .setNavigationInfoParameters(
                        DynamicLink.NavigationInfoParameters.Builder()
                            .setForcedRedirectEnabled(true)
                            .build()
                    )
                    .buildDynamicLink()

                val dynamicLinkUri = dynamicLink.uri

                // Shortening is asynchronous; the share chooser opens only after a short link
                // arrives and only if an app can handle ACTION_SEND text, and a failure shows a
                // toast.
                Firebase.dynamicLinks.shortLinkAsync {
                    longLink = Uri.parse(dynamicLinkUri.toString())

                }.addOnSuccessListener { result ->
                    val linkCategory = result.shortLink

                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, "$linkCategory")
                        type = "text/plain"
                    }

                    if (sendIntent.resolveActivity(packageManager) != null) {
                        startActivity(Intent.createChooser(sendIntent, "Compartilhar link com:"))
                    }
                }.addOnFailureListener {
                    Toast.makeText(this, "Houve um erro, tente mais tarde!", Toast.LENGTH_SHORT).show()
                }

                // Returns right away without waiting for the short link.
                super.onOptionsItemSelected(item)
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Opens the product with request code 3; products[position] works because the adapter is
     * backed by this same list.
     */
    override fun onClickListener(view: View, position: Int) {
        val intent = Intent(this, ProductActivity::class.java).putExtra(
            "PRODUCT_SELECTED",
            products[position]
        )
        startActivityForResult(intent, 3)
    }

    override fun onLongPressClickListener(view: View, position: Int) {
        StyleableToast.makeText(this, "Clicou", Toast.LENGTH_SHORT, R.style.cartToast).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If ProductActivity returns RESULT_OK for request code 3, this screen closes too.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.action_product, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Clears like on the first product with a matching id and redraws the whole grid.
     */
    override fun unFavorite(product: Product, list: List<Product>, like: Boolean) {
       for (current in products){
           if(current.id == product.id){
               current.like = false
               mAdapter.notifyDataSetChanged()
               break
           }
       }
    }

    override fun favorite(product: Product, like: Boolean) {
        // Only a positive like is applied; it sets the flag on the first matching product and
        // redraws the grid.
        if(like){
            products.firstOrNull { it.id == product.id }?.let {
                it.like = true
                mAdapter.notifyDataSetChanged()
            }
        }
    }

}
