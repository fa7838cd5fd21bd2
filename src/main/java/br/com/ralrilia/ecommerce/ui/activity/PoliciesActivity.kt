/*
 * Shows one of two web pages in a WebView, picked by the "TYPE_POLITICS" intent extra, with a
 * matching toolbar title. onCreate sets up the toolbar, picks the URL, configures the WebView and
 * starts loading. The inner client then drives the progress bar, showing it at each page start and
 * hiding it at page finish, and keeps link navigation inside the WebView. The toolbar's up arrow
 * is routed to the back dispatcher.
 */
package br.com.ralrilia.ecommerce.ui.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.utils.FUtils

class PoliciesActivity : AppCompatActivity() {

    private lateinit var mToolbar: Toolbar
    private lateinit var progressBar: ProgressBar
    private lateinit var mUrl: String
    /**
     * Null when the extra is absent; any value other than "TYPE_POLITICS_PRIVACY", including null,
     * selects the terms-of-use page.
     */
    private var mTypePolitics: String? = null

    /**
     * Inner class so its callbacks can reach progressBar, which must be assigned before any
     * callback reads it.
     */
    private inner class CustomWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            progressBar.visibility = View.GONE
            progressBar.progress = 100
            super.onPageFinished(view, url)
        }

        // Keeps every navigation inside this WebView
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        /**
         * Progress resets to 0 for every new page, including links reloaded through
         * shouldOverrideUrlLoading.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            progressBar.visibility = View.VISIBLE
            progressBar.progress = 0
            super.onPageStarted(view, url, favicon)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the same screen name whichever of the two pages is shown.
        FUtils.instance().setScreenName("Políticas de Privacidade")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policies)

        mToolbar = findViewById(R.id.toolbar_policies)
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        mTypePolitics = intent.getStringExtra("TYPE_POLITICS")
        if (mTypePolitics == "TYPE_POLITICS_PRIVACY") {
            mUrl = "http://link.shop.example/f3dbb2"
            supportActionBar?.setTitle("Políticas de Privacidade")
        } else {
            mUrl = " http://link.shop.example/181b02"
            supportActionBar?.setTitle("Termos de Uso")
        }

        val wvPolitics: WebView = findViewById(R.id.webview)
        progressBar = findViewById(R.id.progressPolicies)

        val webSet: WebSettings = wvPolitics.settings
        webSet.loadsImagesAutomatically = true
        // Together with useWideViewPort, this zooms the page out so its full width fits the
        // screen.
        webSet.loadWithOverviewMode = true
        webSet.useWideViewPort = true
        webSet.builtInZoomControls = true
        webSet.javaScriptEnabled = true

        wvPolitics.loadUrl(Uri.parse(mUrl).toString())
        wvPolitics.webChromeClient = WebChromeClient()
        wvPolitics.webViewClient = CustomWebViewClient()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow acts like system back, which finishes this activity unless another back
            // callback handles it.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
