/*
 * Displays an about screen whose toolbar has a fixed title and a back arrow. Tapping the arrow is
 * routed to the back dispatcher, which closes the screen by default. Every other menu item falls
 * through to the superclass.
 */
package br.com.ralrilia.ecommerce.ui.activity.about

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import br.com.ralrilia.ecommerce.R

class AboutActivity : AppCompatActivity() {

    private lateinit var mToolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        mToolbar = findViewById(R.id.toolbar_about)
        setSupportActionBar(mToolbar)
        supportActionBar!!.title = "Sobre o Aplicativo"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                // Returning true marks the home click as handled.
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
