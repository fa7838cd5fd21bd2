/*
 * Displays a fixed web page in a WebView under a toolbar with a back arrow. onCreate inflates the
 * layout, configures the view's settings and starts loading. The inner client keeps each followed
 * link inside the same view and shows the progress bar from the start of each page load until it
 * finishes. The up arrow closes the screen.
 */
package br.com.ralrilia.ecommerce.utils

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityWebViewBinding

class WebViewActivity: AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding
    private var mTypePolitics: String? = null
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarWebView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        mTypePolitics = intent.getStringExtra("TYPE_POLITICS")

        val webSettings: WebSettings
        val webView = findViewById<WebView>(R.id.webview)
        progressBar = findViewById(R.id.progressPolicies)
        val url = "https://store.example/"
        webSettings = webView.settings
        webSettings.loadsImagesAutomatically = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true
        webSettings.javaScriptEnabled = true

        webView.loadUrl(url)
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = CustomWebViewClient()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Runs the back dispatcher and then finishes, so the screen closes even if a
            // registered back callback consumed the press.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                finish()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Inner so it can reach progressBar, which onCreate assigns before the first load starts.
     */
    private inner class CustomWebViewClient : WebViewClient() {
        /**
         * Loading the URL here and returning true keeps navigation inside this WebView instead of
         * handing links to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        /**
         * Hides the bar once the page is done; onPageStarted shows it again for the next
         * navigation.
         */
        override fun onPageFinished(view: WebView, url: String) {
            progressBar.visibility = View.GONE
            progressBar.progress = 100
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            progressBar.visibility = View.VISIBLE
            progressBar.progress = 0
            super.onPageStarted(view, url, favicon)
        }
    }
}
