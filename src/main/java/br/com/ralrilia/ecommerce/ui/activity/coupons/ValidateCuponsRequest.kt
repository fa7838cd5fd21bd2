/*
 * Builds the POST body from the coupons with JsonHelper.getValidCoupons and sends it with Volley
 * on the shared MainApp request queue, tagged "SEARCH_CUPOM_TAG". One of the two callbacks runs
 * when the answer arrives.
 */
package br.com.ralrilia.ecommerce.ui.activity.coupons

import android.content.Context
import br.com.ralrilia.ecommerce.MainApp
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/**
 * Asks the coupon list (the same call as CouponsProductAvailableFragment.getValidateCupons) and
 * answers the JSON text of its "results" array.
 */
fun validateCuponsRequest(
    coupons: List<Cupom>,
    context: Context,
    onSuccess: (String) -> Unit,
    onError: (VolleyError) -> Unit
) {
    val json = JSONObject(JsonHelper.getValidCoupons(coupons))
    val url = "https://api-beta.store.example/v1/order/getCupomListV2.json"

    val request = JsonObjectRequest(Request.Method.POST, url, json, {
        // If the answer has no "results" array, getJSONArray throws JSONException inside this
        // listener, and that path does not reach onError.
        onSuccess(it.getJSONArray("results").toString())
    }, { onError(it) })

    (context.applicationContext as MainApp).addToRequestQueue(request, "SEARCH_CUPOM_TAG")
}
