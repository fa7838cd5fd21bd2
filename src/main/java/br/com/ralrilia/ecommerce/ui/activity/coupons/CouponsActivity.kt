/*
 * Shows the shopper two vertical lists of coupons: one filled from a server check and one filled
 * locally from User.getCoupons(). onCreate sets up the toolbar and both RecyclerViews, then starts
 * getValidateCupons with a callback. The request runs asynchronously through the app-wide Volley
 * queue. Its listener stores the parsed list in the coupons field before calling back, so the
 * callback's adapter reads the server's list and not the list that was sent. The progress bar is
 * shown when the request starts and hidden on every outcome.
 */
package br.com.ralrilia.ecommerce.ui.activity.coupons

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.MainApp
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityCouponsBinding
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.objects.Coupons
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.ui.adapters.coupons.CouponsItemsAdapter
import br.com.ralrilia.ecommerce.utils.FUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class CouponsActivity : AppCompatActivity() {

    private lateinit var toolbar: ActionBar
    private lateinit var binding: ActivityCouponsBinding
    private lateinit var availableRecyclerView: RecyclerView
    private lateinit var usedRecyclerView: RecyclerView

    /**
     * Starts empty and is replaced only by a successful validation response, which the
     * available-coupons callback then reads.
     */
    private var coupons: List<Cupom> = ArrayList()



    override fun onResume() {
        super.onResume()
        FUtils.instance().setScreenName("Cupons")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        toolbar = supportActionBar!!
        toolbar.title = "Cupons"
        toolbar.setDisplayHomeAsUpEnabled(true)
        toolbar.setDisplayShowHomeEnabled(true)

        availableRecyclerView = findViewById(R.id.coupons_available_recycler_view)
        usedRecyclerView = findViewById(R.id.coupons_used_recycler_view)


        // AVAILABLE COUPONS
        availableRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        availableRecyclerView.setHasFixedSize(true)

        // On first creation this sends the still-empty field. The adapter is attached only when
        // the result is true, so on an error or an empty result the available list stays without
        // an adapter.
        getValidateCupons(coupons) { result ->
            if (result) {
                val adapter = CouponsItemsAdapter(coupons, this)
                availableRecyclerView.adapter = adapter
                availableRecyclerView.adapter = adapter
            }
        }

        // USED COUPONS
        usedRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        usedRecyclerView.setHasFixedSize(true)

        // Used coupons come from local user state with no network call, so this list can fill
        // before the available list.
        val usedCoupons = User.getCoupons()

        if (usedCoupons.isNotEmpty()) {
            val adapter = CouponsItemsAdapter(usedCoupons, this)
            usedRecyclerView.adapter = adapter
            usedRecyclerView.adapter = adapter
        }

    }


    /**
     * Posts the JSON built from the given coupons and reports true only when the response has a
     * non-empty "results" array. A null response, an empty array or a Volley error report false.
     * Both failure paths except the empty array also show a toast.
     */
    private fun getValidateCupons(coupons: List<Cupom>, completion: (Boolean) -> Unit){
        binding.progressCoupon.visibility = View.VISIBLE
        binding.progressCoupon.progress = 0


        // JsonHelper produces a JSON string, which is parsed here into the request body. Malformed
        // output would throw here, before any request is queued.
        val params = JSONObject(JsonHelper.getValidCoupons(coupons))
        val request = JsonObjectRequest(Request.Method.POST, "https://ecommerce-api-beta.example/v1/order/getCupomListV2.json", params,
                Response.Listener { response ->
                    if(response == null){
                        binding.progressCoupon.progress = 100
                        binding.progressCoupon.visibility = View.GONE
                        toast("Não possível validar o cupom")
                        completion(false)
                    }else{
                        // getJSONArray throws if "results" is absent, so the response is expected
                        // to always carry that key.
                        val array = response.getJSONArray("results")
                        if (array.length() > 0) {
                            val gson = Gson()
                            val type = object : TypeToken<List<Cupom>>() {}.type
                            val cupons: List<Cupom> = gson.fromJson(array.toString(), type)
                            // The field is assigned before completion(true), so the callback in
                            // onCreate sees the new list.
                            this.coupons = cupons
                            val cupom = cupons.first()
                            // Only the first coupon in the response is passed to
                            // Coupons.processCupom, even when the server returns several.
                            Coupons.processCupom(cupom)
                            binding.progressCoupon.progress = 100
                            binding.progressCoupon.visibility = View.GONE
                            completion(true)
                        }else{
                            binding.progressCoupon.progress = 100
                            binding.progressCoupon.visibility = View.GONE
                            completion(false)
                        }
                    }
                },
                Response.ErrorListener { error ->
                    binding.progressCoupon.progress = 100
                    // Each branch resets the progress to 100 and hides the bar, so the spinner
                    // never stays visible after the request finishes.
                    binding.progressCoupon.visibility = View.GONE
                    toast("Erro na validação do cupom")
                    completion(false)
                })
        // The arguments are Volley's default initial timeout, one retry, and a backoff multiplier
        // of 1. With that multiplier, the retry uses the same timeout.
        request.retryPolicy = DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1f)
        // The tag marks this request in the shared queue so it can be found by that tag later.
        request.tag = "SEARCH_CUPOM_TAG"
        // The application instance is force-unwrapped, so this assumes MainApp has set its
        // instance before the activity starts.
        MainApp.instance!!.addToRequestQueue(request)
    }

    /**
     * Adds a slide-right exit animation whenever the system back action reaches this override.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item returns true as handled. Only the home arrow triggers navigation.
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return true
    }

}
