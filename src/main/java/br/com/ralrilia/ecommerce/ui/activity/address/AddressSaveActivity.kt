/*
 * Loads the addresses stored for an email address from a remote endpoint, lists them, and returns
 * the one the user picks to the calling activity. onCreate reads the email and a row position from
 * the intent extras, shows a spinner and POSTs {"email": ...} through the app's shared Volley
 * queue. On success, the "results" array is parsed by Gson into mAddressSave and a new
 * AddressSaveAdapter is attached. A tapped row reaches moveAddress through CentralCustomListener.
 * That sets RESULT_OK with the Address and the received position under "ADDRESS_DATA_SAVED" and
 * "posicao", then finishes.
 */
package br.com.ralrilia.ecommerce.ui.activity.address

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.MainApp
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityAddressSaveBinding
import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.AddressSave
import br.com.ralrilia.ecommerce.ui.adapters.address.AddressSaveAdapter
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

class AddressSaveActivity : AppCompatActivity(), CentralCustomListener.OnMoveAddressSaveListener {
    private lateinit var binding: ActivityAddressSaveBinding
    private val mAddressSave: MutableList<AddressSave> = ArrayList()
    private var recyclerView: RecyclerView? = null
    private var address: ArrayList<Address>? = null
    private var addressSaveAdapter: AddressSaveAdapter? = null
    /**
     * The position passed in by the caller is sent back unchanged in the result; it is -1 when the
     * extra is absent.
     */
    private var posicaoRecebida = -1
    /**
     * Assigned only when the intent has extras, which is also the only case in which requestEmail
     * runs.
     */
    private lateinit var email: String

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressSaveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarAddressSave)
        if (supportActionBar != null) {
            supportActionBar!!.title = "Endereços"
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
        }
        floatingButton()
        init()
        address = ArrayList()
        val intent = intent
        if (intent != null) {
            if (intent.extras != null) {
                val pai = intent.extras!!.getSerializable("ADDRESS_DATA_SAVED")
                // The ADDRESS_DATA_SAVED extra must be a String email here; for any other type,
                // as? yields null and !! throws NullPointerException.
                email = (pai as? String)!!
                posicaoRecebida = intent.getIntExtra("posicao", -1)
                // The spinner is shown before the request and hidden in both the success and the
                // error listener.
                binding.progressAddress.visibility = View.VISIBLE
                requestEmail(email)
            }
        }
    }

    private fun init() {
        recyclerView = findViewById(R.id.recycler_address_save)
        // Registers this activity so AddressSaveAdapter rows can call moveAddress.
        CentralCustomListener.setOnMoveSaveAddress(this)
    }

    /**
     * Configuração da RecyclerView
     */
    private fun recyclerView() {
        // Runs on every successful response, so each response builds a new adapter over
        // mAddressSave.
        val layoutReceitas = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = layoutReceitas
        addressSaveAdapter = AddressSaveAdapter(this@AddressSaveActivity, mAddressSave)
        recyclerView?.adapter = addressSaveAdapter
    }

    private fun floatingButton() {
        // The floating button only navigates back and sets no result.
        binding.flotingButtonAddressSave.setOnClickListener { v: View? -> onBackPressedDispatcher.onBackPressed() }
    }

    private fun requestEmail(email: String) {
        val jsonRequest = JSONObject()
        jsonRequest.put("email", email)
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.POST,
            "https://api.example/v1/order/addressCustomer.json",
            jsonRequest,
            Response.Listener { response ->
                val listAddress: ArrayList<AddressSave>
                if (response != null) {
                    // The body must contain a "results" array; org.json's getJSONArray throws
                    // JSONException otherwise.
                    val arr: JSONArray = response.getJSONArray("results")
                    // The list is built from results and the progress bar hidden; an empty results
                    // array leaves an empty list.
                    if (arr.length() > 0) {
                        val gson = Gson()
                        // The TypeToken supplies the generic ArrayList<AddressSave> type, so Gson
                        // maps each array element to an AddressSave.
                        listAddress = gson.fromJson(
                            arr.toString(),
                            object : TypeToken<java.util.ArrayList<AddressSave>?>() {}.type
                        )
                        // Clearing first means each response replaces the previous results instead
                        // of adding to them.
                        mAddressSave.clear()
                        mAddressSave.addAll(listAddress)
                        recyclerView()
                        binding.progressAddress.visibility = View.GONE
                    } else {
                        mAddressSave.clear()
                        recyclerView()
                        binding.progressAddress.visibility = View.GONE
                    }
                }
            },
            Response.ErrorListener {
                // On failure the spinner is hidden and the list keeps whatever it held before.
                binding.progressAddress.visibility = View.GONE
                binding.progressAddress.progress = 100
            })
        // Volley's default initial timeout, one retry, backoff multiplier 1.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1f)
        // The tag lets the request be cancelled through Volley's RequestQueue.cancelAll with
        // "CEP".
        jsonObjectRequest.tag = "CEP"
        MainApp.getInstance()!!.addToRequestQueue(jsonObjectRequest)
    }

    /**
     * Only records the result; it reaches the caller once the activity finishes, as moveAddress
     * does right after.
     */
    private fun returnAddress(address: Address) {
        val intent = Intent()
        intent.putExtra("ADDRESS_DATA_SAVED", address as Serializable)
        intent.putExtra("posicao", posicaoRecebida)
        setResult(RESULT_OK, intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        // action_search leaves the screen just as home does, then also calls finish.
        if (item.itemId == R.id.action_search) {
            onBackPressedDispatcher.onBackPressed()
            finish()
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the reverse slide animation on leaving.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun moveAddress(address: Address) {
        // A chosen saved address is returned with the received position as RESULT_OK, then the
        // screen closes.
        returnAddress(address)
        finish()
    }
}
