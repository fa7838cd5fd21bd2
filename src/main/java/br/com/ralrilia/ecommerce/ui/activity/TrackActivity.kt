/*
 * Shows delivery tracking for one finished order passed in the launching intent. onCreate reads
 * the order, builds the bottom sheet, then getFreightObject fetches the order's freight record
 * with Volley and stores its first entry in track before calling back with true. The callback
 * picks a branch by status_id: status 6 loads the carrier tracking page into the WebView, and the
 * other listed codes put a message and icon into the bottom sheet and show it. The progress bar is
 * shared by the request listeners, the status branches and the web client. The pending request is
 * kept so onDestroy can cancel it.
 */
package br.com.ralrilia.ecommerce.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import br.com.ralrilia.ecommerce.MainApp
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.OrdersHistory
import br.com.ralrilia.ecommerce.model.Track
import br.com.ralrilia.ecommerce.utils.FUtils

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.applyLinks

import kotlinx.coroutines.launch

class TrackActivity : AppCompatActivity() {

    /**
     * These three stay null until bottomSheetMenu runs, so the ?. calls on them do nothing before
     * that.
     */
    internal var mDialog: BottomSheetDialog? = null
    internal var mText: TextView? = null
    internal var mImage: ImageView? = null
    private var mBottomSheet: View? = null

    private lateinit var mToolbar : Toolbar
    /**
     * Set in onCreate before the fetch, because getFreightObject reads idPedido from it.
     */
    private lateinit var mOrderHistorySaved : OrdersHistory.Result
    private lateinit var progressBar : ProgressBar
    /**
     * Only set when the response has a non-empty results array, which is the only path that
     * reports true, so the !! reads in the callback and in url find a value.
     */
    private var track : Track? = null
    /**
     * Volley does not deliver a cancelled request's response, so cancelling here keeps the
     * listeners from touching this activity's views after it is destroyed.
     */
    private var freightRequest : JsonObjectRequest? = null

    override fun onResume() {
        super.onResume()
        val utils = FUtils.instance()
        utils.setScreenName("Rastreio")
    }

    override fun onDestroy() {
        freightRequest?.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_track)

        mToolbar  = findViewById(R.id.toolbar_track)
        setSupportActionBar(mToolbar)
        // setSupportActionBar on the line above installs the toolbar, so the action bar is present
        // here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Rastreio"
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // A missing extra, or one of another type, turns into a NullPointerException here, because
        // as? yields null and !! then throws.
        mOrderHistorySaved = (this.intent.extras!!.getSerializable("ORDER_FINISHED_DATA") as? OrdersHistory.Result)!!
        val mWebview : WebView = findViewById(R.id.webview_track)
        progressBar = findViewById(R.id.progressTrack)

        // Must run before the fetch, because the status branches and the empty-result path write
        // into the sheet's views.
        bottomSheetMenu()

        // The false outcomes already updated the UI inside getFreightObject, so only true needs
        // handling here.
        getFreightObject { successresult ->

            if (successresult) {

                // Codes 1, 2, 8, 16 and 17 show the same processing message, 3 and 18 add a
                // tappable phone link, and 6 opens the web page. A code not listed shows nothing,
                // and the bar is already hidden by the listener.
                when(track!!.status_id) {
                    1 -> {
                        mText?.text = "Em procesamento"
                        mImage?.setImageResource(R.drawable.ic_info_24_novo)
                        mDialog?.show()
                        progressBar.progress = 100
                        progressBar.visibility = View.GONE
                    }
                    2 -> {
                        mText?.text = "Em procesamento"
                        mImage?.setImageResource(R.drawable.ic_info_24_novo)
                        mDialog?.show()
                        progressBar.progress = 100
                        progressBar.visibility = View.GONE
                    }
                    3 -> {
                        mText?.text = "Pedido rejeitado - Ligue 08001234567"
                        mImage?.setImageResource(R.drawable.ic_danger)
                        // Called after the text is set, because the link is matched against the
                        // text the view holds at that moment.
                        textLink()
                        mDialog?.show()
                        progressBar.progress = 100
                        progressBar.visibility = View.GONE
                    }
                    4 -> {
                        mText?.text = "Aguardando Pagamento"
                        mImage?.setImageResource(R.drawable.ic_info_24_novo)
                        mDialog?.show()
                        progressBar.progress = 100
                        progressBar.visibility = View.GONE
                    }
                    6 -> {
                        // The progress bar is driven by CustomWebViewClient from here on.
                        url(mWebview)
                    }
                    7  -> {
                        mText?.text = "Pronto e aguardando o envio"
                        mImage?.setImageResource(R.drawable.ic_ok_track)
                        mDialog?.show()
                        progressBar.progress = 100
                        progressBar.visibility = View.GONE
                    }
                    8 -> {
                        mText?.text = "Em procesamento"
                        mImage?.setImageResource(R.drawable.ic_info_24_novo)
                        mDialog?.show()
                        progressBar.progress = 100
                        progressBar.visibility = View.GONE
                    }
                    16  -> {
                        mText?.text = "Em procesamento"
                        mImage?.setImageResource(R.drawable.ic_info_24_novo)
                        mDialog?.show()
                        progressBar.progress = 100
                        progressBar.visibility = View.GONE
                    }
                    17  -> {
                        mText?.text = "Em procesamento"
                        mImage?.setImageResource(R.drawable.ic_info_24_novo)
                        mDialog?.show()
                        progressBar.progress = 100
                        progressBar.visibility = View.GONE
                    }
                    18  -> {
                        mText?.text = "Pedido com problemas - Ligue 08001234567"
                        mImage?.setImageResource(R.drawable.ic_danger)
                        textLink()
                        mDialog?.show()
                        progressBar.progress = 100
                        progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun bottomSheetMenu() {
        val inflater = layoutInflater
        // Inflated with no parent because the dialog becomes its container.
        mBottomSheet = inflater.inflate(R.layout.bottomsheet_track, null)
        mDialog = BottomSheetDialog(this@TrackActivity)
        mBottomSheet?.let { mDialog?.setContentView(it) }

        mText = mBottomSheet?.findViewById(R.id.sub_section)
        mImage = mBottomSheet?.findViewById(R.id.image_bottomSheet)
    }

    private fun url(mWebview: WebView) {
        val webSettings = mWebview.settings
        webSettings.loadsImagesAutomatically = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true
        // Scripts are allowed for the tracking page. Overview mode together with the wide viewport
        // fits the page to the screen width.
        webSettings.javaScriptEnabled = true
        // Uri.encode escapes characters that would break the query, so an object number "AB 1" is
        // sent as "AB%201".
        val url = "http://tracking.example/index.php?parametros=" + Uri.encode(track!!.numero_objeto.toString())
        mWebview.loadUrl(Uri.parse(url).toString())
        mWebview.webChromeClient = WebChromeClient()
        mWebview.webViewClient = CustomWebViewClient()
    }

    private fun getFreightObject(completion: (Boolean) -> Unit) {

        val url = "https://api.shop.example/v1/order/getFreightObject.json?orderId=" + mOrderHistorySaved.idPedido

        // Volley calls both listeners on the main thread, so the views are updated directly.
        val request : JsonObjectRequest = JsonObjectRequest(Request.Method.GET,url, null,  Response.Listener { response ->

            if (response == null) {
                progressBar.progress = 100
                progressBar.visibility = View.GONE
                toast("Aconteceu algum problema na conexão")
                completion(false)
                return@Listener
            }

            // getJSONArray throws when "results" is missing or is not an array.
            val results = response.getJSONArray("results")
            if (results.length() > 0) {
                // The anonymous TypeToken subclass keeps the generic type List<Track> at runtime,
                // so Gson builds Track objects rather than maps.
                val product1 = object : TypeToken<List<Track>>() {

                }.type
                val track = Gson().fromJson<List<Track>>(results.toString(), product1)
                // Only the first entry is used, and any further entries are ignored.
                this.track = track.first()

                progressBar.progress = 100
                progressBar.visibility = View.GONE
                completion(true)
                return@Listener
            }

            else {

                // An order with no freight record gets the same processing sheet, then reports
                // false so onCreate does nothing more.
                lifecycleScope.launch {
                    mText?.text = "Em procesamento"
                    mImage?.setImageResource(R.drawable.ic_info_24_novo)
                    mDialog?.show()

                }
                progressBar.progress = 100
                progressBar.visibility = View.GONE
                completion(false)
            }

        },
            Response.ErrorListener { _ ->
                progressBar.progress = 100
                // Reached on timeout after the retry, on an HTTP error status or when there is no
                // connection.
                progressBar.visibility = View.GONE
                toast("Aconteceu algum problema na conexão")
                completion(false)
            }
        )

        //Necessário para configurar time out e tentativas falhas
        val socketTimeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS
        // Allows one retry. Volley grows the timeout by timeout × multiplier, so with 1.0 a first
        // timeout T becomes 2T for the retry.
        val myRetryPolicy = DefaultRetryPolicy(socketTimeout, 1, 1.0f)

        request.setRetryPolicy(myRetryPolicy)
        // The tag lets the request queue cancel this request by tag.
        request.setTag("TRACK_ORDER")
        freightRequest = request
        // Add the request to the RequestQueue.
        MainApp.getInstance()!!.addToRequestQueue(request)
    }

    // Transforma o número de telefone do texto em link que inicia a ligação
    private fun textLink() {

        // Only text in mText that exactly matches this number becomes a link, so a message without
        // it gets no link.
        val link = Link("08001234567")
                .setTextColor(Color.BLUE)
                .setHighlightAlpha(.4f)
                .setUnderlined(true)
                .setBold(false)
                .setOnClickListener {

                    // ACTION_CALL dials at once and needs the CALL_PHONE runtime permission.
                    // Without it, startActivity throws a SecurityException, hence the check below.
                    val callIntent = Intent(Intent.ACTION_CALL)
                    callIntent.data = Uri.parse("tel:08001234567")
                    val permis = listOf(Manifest.permission.CALL_PHONE)

                    if (ContextCompat.checkSelfPermission(this , Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(callIntent)
                    }
                    else {
                        // The tap that triggers this request does not place the call, so the user
                        // taps again after granting.
                        ActivityCompat.requestPermissions(this, permis.toTypedArray(), 1)
                    }
                    // Registra o evento de suporte
                    val utils = FUtils.instance()
                    // Logged on every tap, whether or not the call starts.
                    utils.sendEventSupport(category = "Suporte", action = "Telefone Suporte")
                }

        mText?.applyLinks(link)
    }

    private inner class CustomWebViewClient : WebViewClient() {
        /**
         * Loading the URL here and returning true keeps redirects and link taps inside this
         * WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            progressBar.visibility = View.VISIBLE
            // Reset on each navigation, so every new page shows the bar again.
            progressBar.progress = 0
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            progressBar.visibility = View.GONE
            progressBar.progress = 100
            super.onPageFinished(view, url)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the up arrow enabled in onCreate, and sending it to the back dispatcher makes it
        // act like the system back button.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
