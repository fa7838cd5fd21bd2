/*
 * A screen that inflates its layout through view binding and installs the layout's toolbar, with
 * an empty title, as the action bar. It then adds an ARCoreFragment, with an empty argument
 * Bundle, into the containerFragment view.
 */
package br.com.ralrilia.ecommerce.ui.arcore

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityArcoreBinding

class ARCoreActivity : AppCompatActivity() {

    private lateinit var binding: ActivityArcoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArcoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)

        supportFragmentManager.beginTransaction().apply {
            add(R.id.containerFragment, ARCoreFragment::class.java, Bundle())
            commit()
        }
    }
}
