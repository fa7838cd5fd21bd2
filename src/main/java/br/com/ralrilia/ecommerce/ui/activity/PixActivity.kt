/*
 * Shows the Pix payment summary. Item subtotal, freight and order total come from the shared
 * Cart.order and are formatted as currency, or shown as zero when there is no order. The button
 * opens a confirmation dialog, and only its positive choice starts PaymentPixActivity. Home and
 * back both leave the screen.
 */
package br.com.ralrilia.ecommerce.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.ui.activity.payment.PaymentPixActivity

class PixActivity : AppCompatActivity() {

    private lateinit var mToolbar: ActionBar
    private lateinit var subTotal: TextView
    private lateinit var sedex: TextView
    private lateinit var total: TextView
    private lateinit var buttonPix: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_pix)

        // Uses the action bar supplied by the theme; the !! throws if the theme provides none.
        mToolbar = this.supportActionBar!!
        mToolbar.title = "Pix"
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        subTotal = findViewById(R.id.txt_summary_finish_subtotal_value_pix)
        sedex = findViewById(R.id.txt_summary_finish_sedex_value_pix)
        total = findViewById(R.id.txt_summary_finish_total_value_pix)
        buttonPix = findViewById(R.id.button_pix)

        // Each field re-reads Cart.order through let. The zero branch covers only the case where
        // no order exists when the screen is created.
        if (Cart.order != null){

            subTotal.text = Cart.order?.let { convertDoubleToCurrency(it.totalValueItens) }

            sedex.text = Cart.order?.let { convertDoubleToCurrency(it.totalFreight) }

            total.text = Cart.order?.let { convertDoubleToCurrency(it.totalValueOrder) }
        }else{
            subTotal.text = convertDoubleToCurrency(0.0)

            sedex.text = convertDoubleToCurrency(0.0)

            total.text = convertDoubleToCurrency(0.0)
        }

        buttonPix.setOnClickListener {

            // The negative button has no listener, so Cancelar just closes the dialog and the user
            // stays here.
            AlertDialog.Builder(this)
                .setTitle("Atenção")
                .setMessage("Ao gerar o código copia e cola do pix, você terá somente 6 minutos para realizar o pagamento, após este prazo, se não efetur o pagamento, seu pedido será cancelado.")
                .setPositiveButton("Avançar"){_,_ ->
                    startActivity(Intent(this, PaymentPixActivity::class.java))
                }.setNegativeButton("Cancelar", null)
                .show()

        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {

            onBackPressedDispatcher.onBackPressed()
        }

        // Returns true for every item, so any menu event counts as handled, not only home.
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the closing screen slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
