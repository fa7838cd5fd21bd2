/*
 * Shows the account's coupons in two swipeable tabs, available and used, and lets the user share a
 * short link to the coupons page from the toolbar. onCreate sets up the toolbar, fills a
 * CouponsAdapter with two fragments and binds the pager to the tab strip. The share action builds
 * a long dynamic link on the device, asks Firebase to shorten it asynchronously, and only then
 * opens the system share chooser. Leaving the screen through onBackPressed adds a slide
 * transition.
 */
package br.com.ralrilia.ecommerce.ui.activity.coupons

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.ui.adapters.coupons.CouponsAdapter
import br.com.ralrilia.ecommerce.ui.fragment.coupons.CouponsAvailableFragment2
import br.com.ralrilia.ecommerce.ui.fragment.coupons.CouponsUsedFragment2
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.TypeCoupons

import com.google.android.material.tabs.TabLayout
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.navigationInfoParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase

class CouponsAccountActivity: AppCompatActivity() {

    private lateinit var toolbar: Toolbar
    private lateinit var tab: TabLayout
    private lateinit var viewPager: ViewPager
    /**
     * Holds the tab fragments and titles in the order they were added, so the first addFragment
     * call becomes position 0.
     */
    private  lateinit var adapter2: CouponsAdapter

    override fun onResume() {
        super.onResume()

        // Reported on every resume, so coming back from another screen reports it again.
        FUtils.instance().setScreenName("Cupons")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupons2)

        toolbar = findViewById(R.id.toolbar_cupons)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle("Cupons")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        tab = findViewById(R.id.tab_layout_id)
        viewPager = findViewById(R.id.view_pager_id)

        // Both pages are added before viewPager.adapter is set below: "Disponível" is position 0
        // and opens first, and "Utilizados" is position 1.
        adapter2 = CouponsAdapter(supportFragmentManager)
        adapter2.addFragment(CouponsAvailableFragment2(TypeCoupons.ACCOUNT_COUPONS), "Disponível")
        adapter2.addFragment(CouponsUsedFragment2(), "Utilizados")

        viewPager.adapter = adapter2
        // Creates one tab per adapter page using each page's title, and keeps tab taps and pager
        // swipes in step.
        tab.setupWithViewPager(viewPager)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The share item in this menu is handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.action_product, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_share -> {

                // Only assembles the long link locally; no network call happens here.
                // forcedRedirectEnabled asks the link to open the target directly instead of
                // showing a preview page.
                val dynamicLink = Firebase.dynamicLinks.dynamicLink {
                    link = Uri.parse("https://www.ralrilia.com.br/?id=cupons")
                    domainUriPrefix = "https://cpbloja.page.link/"
                    androidParameters {  }
                    iosParameters("br.com.ralrilia.ecommerce") {
                        appStoreId = "1462674720"
                        minimumVersion = "1.9.3"
                    }
                    navigationInfoParameters {
                        forcedRedirectEnabled = true
                    }
                }

                val longLink = dynamicLink.uri

                // Shortening runs asynchronously, so this branch ends at once and falls through to
                // super.onOptionsItemSelected. The success or failure listener runs later, and on
                // failure a short toast is shown.
                Firebase.dynamicLinks.shortLinkAsync {
                    setLongLink(Uri.parse(longLink.toString()))
                }.addOnSuccessListener{ shortLink ->
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT,"${shortLink.shortLink}")
                    intent.type = "text/plain"
                    // The chooser opens only if some app can handle a plain-text send; otherwise
                    // the tap does nothing.
                    if (intent.resolveActivity(this.packageManager) != null) {
                        this.startActivity(Intent.createChooser(intent, "Compartilhar link com:"))
                    }

                }.addOnFailureListener{ error ->
                    Toast.makeText(this,"Houve um erro, tente mais tarde!",Toast.LENGTH_SHORT).show()
                }

            }

            android.R.id.home -> {

                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the superclass has finished the activity, replacing the default exit
        // animation with a slide to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right );
    }

}
