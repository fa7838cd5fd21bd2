package br.com.ralrilia.ecommerce.ui.activity.mana

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.ui.fragment.OrderFragment

/**
 * The cart screen (OrderFragment) on its own, opened from ManaActivity for the Maná cart.
 */
class OrderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order)
        supportActionBar!!.title = "Carrinho"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.order_container, OrderFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return true
    }
}
