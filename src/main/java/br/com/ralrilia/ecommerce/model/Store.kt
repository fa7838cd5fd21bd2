/*
 * Holds the storefront's product, search, slide and category lists, and loads the product list
 * from a remote JSON endpoint. getStore reuses or creates the products list and queues a GET
 * request on the app's shared request queue. When the response arrives, it replaces the list
 * contents with the parsed "results" array and reports through the success callback; a request
 * error reports false.
 */
package br.com.ralrilia.ecommerce.model

import br.com.ralrilia.ecommerce.MainApp
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Store (
    var hasConnected: Boolean = false,
    var products: MutableList<Product>? = null,
    var productsSearched: MutableList<Product>? = null,
    var slide: MutableList<HeaderImage>? = null,
    var vategories: MutableList<Category>? = null
){
    fun getRestrictProducts(){
    }

    fun searchProducts(category_id: String, product_id: String): Any? {
        return null
    }

    fun getCategories(): Any? {
        return null
    }

    fun getStore(success: (Boolean) -> Unit) {
        // The list is created before the request is sent, so the callback fills the same list
        // object that callers holding store.products already see.
        val products = this.products ?: mutableListOf<Product>().also { this.products = it }
        val request = JsonObjectRequest(
            Request.Method.GET,
            "https://ecommerce-api-beta.ralrilia.com.br/v1/product/store.json",
            null,
            { response ->
                if (response == null) success(false)
                val results = response.getJSONArray("results")
                val items: MutableList<Product>? = Gson().fromJson(
                    results.toString(),
                    object : TypeToken<List<Product>>() {}.type
                )
                products!!.clear()
                products.addAll(items!!)
                success(true)
            },
            Response.ErrorListener { success(false) })
        MainApp.instance!!.addToRequestQueue(request)
    }
}
