/*
 * Shows cart coupons in two tabs, active product coupons first and then available cart coupons. It
 * reuses the account coupons layout. onCreate sets up the toolbar, adapter, pager and tabs. onStop
 * cancels pending app-wide requests under a fixed tag. The home button goes through onBackPressed,
 * which adds a slide-out transition.
 */
package br.com.ralrilia.ecommerce.ui.activity.coupons

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import br.com.ralrilia.ecommerce.MainApp
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.ui.adapters.coupons.CouponsAdapter
import br.com.ralrilia.ecommerce.ui.fragment.coupons.CouponsAvailableFragment2
import br.com.ralrilia.ecommerce.ui.fragment.coupons.CouponsProductAvailableFragment
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.TypeCoupons

import com.google.android.material.tabs.TabLayout

class CouponsCartActivity: AppCompatActivity() {

    private lateinit var toolbar: Toolbar
    private lateinit var tab: TabLayout
    private lateinit var viewPager: ViewPager
    private  lateinit var adapter2: CouponsAdapter


    override fun onResume() {
        super.onResume()

        // Reported on each resume.
        FUtils.instance().setScreenName("Cupom")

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

        adapter2 = CouponsAdapter(supportFragmentManager)
        // Order sets the tabs: "Ativos" is position 0 and opens first. The available-coupons
        // fragment from the account screen is reused here with CART_COUPONS.
        adapter2.addFragment(CouponsProductAvailableFragment(), "Ativos")
        adapter2.addFragment(CouponsAvailableFragment2(TypeCoupons.CART_COUPONS), "Disponível")

        viewPager.adapter = adapter2
        tab.setupWithViewPager(viewPager)

        }

    override fun onStop() {
        super.onStop()

        // Runs on every stop, including when another activity covers this one. The !! throws if
        // MainApp.instance is null.
        MainApp.instance!!.cancelPendingRequests("SEARCH_CUPOM_TAG");
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {

                // Calls this class's own override, so the slide transition below is applied.
                onBackPressed()
                return true
            }
        }
        // Every item, whether handled or not, is reported as consumed, and the superclass is never
        // called.
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after the superclass finishes the activity, so the exit slides to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right );
    }

}
