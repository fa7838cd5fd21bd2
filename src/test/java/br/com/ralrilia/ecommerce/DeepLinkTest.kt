/*
 * Sends links and push extras into the app and checks which screen each one opens. `open` resolves
 * a browsable VIEW intent through the package manager, so the manifest's filters decide the
 * target, and launches it. `push` adds extras to the launcher intent. `opened` waits for the
 * launched activity to start another activity, consumes that intent and returns it. It returns
 * null if none with a component appears in time. Tests then inspect the returned intent or launch
 * it with Host.launch.
 */
package br.com.ralrilia.ecommerce

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import br.com.ralrilia.ecommerce.model.Category
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.ui.activity.SubcategoryProductActivity
import br.com.ralrilia.ecommerce.ui.activity.coupons.CouponsAccountActivity
import br.com.ralrilia.ecommerce.ui.activity.coupons.CouponsDetailActivity
import br.com.ralrilia.ecommerce.ui.activity.main.MainActivity
import br.com.ralrilia.ecommerce.ui.activity.mana.ManaActivity
import br.com.ralrilia.ecommerce.ui.activity.payment.PaymentPixActivity
import br.com.ralrilia.ecommerce.ui.activity.product.ProductActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Links and push messages that open a screen of the app. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    /** Opens [link] the way a browser does: the system picks the activity whose VIEW filter takes it. */
    private fun open(link: String): MainActivity {
        // BROWSABLE is the category a browser adds; the link only resolves if a filter accepts it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        // `!!` fails the test if no activity's filter takes the link.
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // Setting the class makes the intent explicit, aimed at the resolved activity.
        return Host.launch(intent.setClassName(info.packageName, info.name))
    }

    /**
     * Each extra is added to the launcher intent as a string.
     */
    private fun push(vararg extras: Pair<String, String>): MainActivity =
        Host.launch(Host.launcherIntent().apply { extras.forEach { putExtra(it.first, it.second) } })

    /** The screen of the app that [from] opened (waiting for the data it needs), or null. */
    private fun opened(from: Activity, ms: Long = 5000): Intent? {
        val shadow = shadowOf(from)
        // Waits up to `ms` for a started intent that has a component, that is, one naming a
        // screen.
        Host.idleUntil(ms) { shadow.peekNextStartedActivity()?.component != null }
        // Consumes the intent only when returning it; otherwise it is left in place and null is
        // returned.
        return shadow.peekNextStartedActivity()?.takeIf { it.component != null }?.also { shadow.nextStartedActivity }
    }

    @Test
    fun productLinkOpensTheProduct() {
        // any product of the store, not only one of the showcase
        val product = Host.launch<ProductActivity>(opened(open("https://www.shop.example/?id=102"))!!)
        assertEquals("O Desejado de Todas as Nações", product.findViewById<TextView>(R.id.product_title).text.toString())
    }

    @Test
    fun eachLinkParameterOpensItsScreen() {
        // The title arrives in the subcategory's name.
        val sub = opened(open("https://www.shop.example/?id=1&scid=12&title=Saúde"))!!
        assertEquals(SubcategoryProductActivity::class.java.name, sub.component!!.className)
        assertEquals("Saúde", (sub.getSerializableExtra("Subcategory") as Category.SubCategoria).subcategoria)

        val coupon = Host.launch<CouponsDetailActivity>(opened(open("https://www.shop.example/?id=1&titleCupom=BEMVINDO10"))!!)
        // The coupon code becomes the action bar title.
        assertEquals("BEMVINDO10", coupon.supportActionBar!!.title)
        assertEquals("10% de desconto em livros devocionais", coupon.binding.txtCupomBeneficioRules.text.toString())

        val pix = opened(open("https://www.shop.example/?idPayment=pay-1"))!!
        assertEquals(PaymentPixActivity::class.java.name, pix.component!!.className)
        assertEquals("pay-1", pix.getStringExtra("idPayment"))

        // A link on this other host also opens the coupons screen when its id is "cupons".
        assertEquals(CouponsAccountActivity::class.java.name, opened(open("https://www.ralrilia.com.br/?id=cupons"))!!.component!!.className)
        assertEquals(ManaActivity::class.java.name, opened(open("https://www.shop.example/?id=mana"))!!.component!!.className)

        // an abandoned cart comes first, whatever else the link carries
        val store = open("https://www.shop.example/?idCart=77&id=101")
        // Within 1 s no screen opens; a dialog asks about the cart instead.
        assertNull(opened(store, 1000))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Você tem um carrinho abandonado, deseja verificar?",
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun unknownProductSaysSo() {
        // No product has id 999.
        val store = open("https://www.shop.example/?id=999")
        Host.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Produto não encontrado", ShadowToast.getTextOfLatestToast())
        // After the toast, no screen is opened.
        assertNull(opened(store, 500))
    }

    @Test
    fun pushMessagesOpenProductAndSubcategory() {
        // The product arrives as the "PRODUCT_SELECTED" extra, carrying the pushed id.
        val product = opened(push("productId" to "101"))!!
        assertEquals(101, (product.getSerializableExtra("PRODUCT_SELECTED") as Product).id)

        // Both category and subcategory ids are needed to reach the subcategory screen.
        val sub = opened(push("categoryId" to "1", "subcategoryId" to "12"))!!
        assertEquals(SubcategoryProductActivity::class.java.name, sub.component!!.className)
        assertEquals(12, (sub.getSerializableExtra("Subcategory") as Category.SubCategoria).id_subcategoria)
    }
}
