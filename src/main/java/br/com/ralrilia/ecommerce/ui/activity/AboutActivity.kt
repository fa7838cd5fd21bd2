/*
 * Shows a static screen whose toolbar becomes the support action bar with a custom back arrow.
 * Tapping that arrow leaves the screen through the back-press dispatcher.
 */
package br.com.ralrilia.ecommerce.ui.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import br.com.ralrilia.ecommerce.R

class AboutActivity : AppCompatActivity() {

    private lateinit var mToolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_about)
        mToolbar = this.findViewById(R.id.toolbar_about)

        // The toolbar must be installed here, before supportActionBar is read below, or the !!
        // calls would throw.
        this.setSupportActionBar(mToolbar)
        this.supportActionBar!!.title = "Sobre o Aplicativo"
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {

                onBackPressedDispatcher.onBackPressed()

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

}
