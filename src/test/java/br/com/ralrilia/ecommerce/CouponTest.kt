/*
 * Checks coupon selection from the cart, the account's coupon lists, sharing the coupons page,
 * coupon validation requests and the discount math. `pickCoupon` builds a two-book cart and picks
 * a code from the cart's coupons screen. The first two tests build on it through the real screens.
 * `couponDiscountRules` bypasses the screens and feeds coupons as JSON straight to
 * `Coupons.processCupom`. It then reads the order's discount and total after each one. The `text`
 * helper normalises no-break spaces so formatted currency compares against plain strings.
 */
package br.com.ralrilia.ecommerce

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.Coupons
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.ui.activity.coupons.CouponsAccountActivity
import br.com.ralrilia.ecommerce.ui.activity.coupons.CouponsCartActivity
import br.com.ralrilia.ecommerce.ui.activity.coupons.CouponsDetailActivity
import br.com.ralrilia.ecommerce.ui.activity.coupons.validateCuponsRequest
import br.com.ralrilia.ecommerce.ui.activity.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONArray
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CouponTest {

    /**
     * Clears stored data so every test starts with an empty cart and no picked coupon.
     */
    @Before
    fun freshStart() = Host.forgetStoredData()

    /** The cart's active coupon for its books, picked from the coupons screen, discounts the order. */
    @Test
    fun applyACouponToTheCart() {
        val main = Host.launch<MainActivity>()
        pickCoupon(main, "BEMVINDO10")

        val footer = openCart(main)
        assertEquals("BEMVINDO10", footer.findViewById<TextView>(R.id.txt_number_cupom).text)
        // 10% of 19,90 + 34,90
        assertEquals(" - R$ 5,48", footer.text(R.id.summary_order_discount_value))
        // 54.80 − 5.48 leaves 49.32.
        assertEquals("R$ 49,32", footer.text(R.id.summary_order_total_value))

        // Its rules, and the books it covers, from the cart's coupon info.
        Host.tap(footer.findViewById(R.id.img_info_cupom))
        // The window's decor view is taken so the View.text helper can be used on it.
        val detail = Host.next<CouponsDetailActivity>(main).window.decorView
        assertEquals("10% de desconto em livros devocionais", detail.text(R.id.txt_cupom_beneficio_rules))
        // The coupon covers three books.
        assertEquals(3, detail.findViewById<RecyclerView>(R.id.coupom_detail_recycler_View).adapter!!.itemCount)
        Host.idleUntil(500)
        // The discount stays at 5.48 after the coupon detail screen has been open for 500 ms.
        assertEquals(5.48, Cart.order!!.valuePromotionalDiscount, 0.001)
    }

    /** My coupons (those in force, those I picked) and the coupons page shared as a link. */
    @Test
    fun myCouponsAndShareTheCouponsPage() {
        val main = Host.launch<MainActivity>()
        pickCoupon(main, "BEMVINDO10")
        // Switches to the account tab, then waits for its coupons entry to exist.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bnav_account
        Host.idleUntil { main.findViewById<View>(R.id.coupons_services_my_account) != null }
        Host.tap(main.findViewById(R.id.coupons_services_my_account))
        val coupons = Host.next<CouponsAccountActivity>(main)

        val available = coupons.findViewById<RecyclerView>(R.id.coupons2_available_recycle_view)
        assertTrue(Host.idleUntil { (available.adapter?.itemCount ?: 0) > 0 })
        // Both coupons in force, in this order.
        assertEquals(listOf("BEMVINDO10", "DESCONTO15"), codes(available))
        // The list of picked coupons shows only the one chosen in pickCoupon.
        assertEquals(listOf("BEMVINDO10"), codes(coupons.findViewById(R.id.coupons2_used_recycle_view)))

        val messenger = ComponentName("com.example.messenger", "com.example.messenger.Share")   // an app that shares text
        shadowOf(coupons.packageManager).apply {
            addActivityIfNotPresent(messenger)
            addIntentFilterForActivity(messenger, IntentFilter(Intent.ACTION_SEND, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        shadowOf(coupons).clickMenuItem(R.id.action_share)
        var chooser: Intent? = null
        assertTrue(Host.idleUntil {
            // Drains started activities until a chooser turns up; the sequence ends at the first
            // null, so a miss simply retries on the next poll.
            chooser = generateSequence { shadowOf(coupons).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        })
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text is a link that starts with the store's short-link prefix.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://cpbloja.page.link/"))

        // validating coupons sends them as a list of coupons, and answers those alone
        val asked = JSONObject(JsonHelper.getValidCoupons(listOf(Cupom(cupom = "DESCONTO15")))).getJSONArray("identificador")
        assertEquals("DESCONTO15", asked.getJSONObject(0).getString("cupom"))
        var answer: String? = null
        // The second callback handles failure and also stores a string, so the wait ends on either
        // outcome.
        validateCuponsRequest(listOf(Cupom(cupom = "DESCONTO15")), coupons, { answer = it }, { answer = it.toString() })
        assertTrue(Host.idleUntil { answer != null })
        assertEquals("DESCONTO15", JSONArray(answer).getJSONObject(0).getString("cupom"))
        // The answer holds only the coupon that was asked about.
        assertEquals(1, JSONArray(answer).length())
    }

    /**
     * Coupon rules on a cart of 19,90 + 2 × 89,90: a percentage of the coupon's own items (of every item when
     * it lists none), a fixed value, and nothing outside the order value range.
     */
    @Test
    fun couponDiscountRules() {
        // The cart totals 199.70: 19.90 (promotional) + 2 × 89.90 = 179.80.
        Cart.addProductToCart(Product(id = 101, price = 24.9, promocional_price = 19.9))
        Cart.addProductToCart(Product(id = 109, price = 89.9), 2)
        fun discount(coupon: String): Double {
            // Each call processes a coupon parsed from JSON; the order's discount then reflects
            // that coupon alone.
            Coupons.processCupom(Gson().fromJson(coupon, Cupom::class.java))
            return Cart.order!!.valuePromotionalDiscount
        }
        // 10% of item 101 only, because item 103 is not in the cart: 10% of 19.90 = 1.99, and
        // 199.70 − 1.99 = 197.71.
        assertEquals(1.99, discount("""{"valor":10,"valor_tipo":1,"valor_min":50,"valor_max":1000,"couponsItens":[{"id":101},{"id":103}]}"""), 0.001)
        assertEquals(197.71, Cart.order!!.totalValueOrder, 0.001)
        // An empty item list means 10% of every item: 10% of 199.70 = 19.97.
        assertEquals(19.97, discount("""{"valor":10,"valor_tipo":1,"valor_min":50,"valor_max":1000,"couponsItens":[]}"""), 0.001)
        // Type 2 is a fixed 15.00: 199.70 − 15 = 184.70.
        assertEquals(15.0, discount("""{"valor":15,"valor_tipo":2,"valor_min":100,"valor_max":5000}"""), 0.001)
        assertEquals(184.7, Cart.order!!.totalValueOrder, 0.001)

        // The coupon covers item 106, which is not in the cart, so it gives no discount and is
        // marked not applicable.
        assertEquals(0.0, discount("""{"valor":10,"valor_tipo":1,"valor_min":50,"valor_max":1000,"couponsItens":[{"id":106}]}"""), 0.001)
        assertFalse(Cart.order!!.cupom!!.cupomAplicable)
        // A 200 minimum is above the 199.70 total, so nothing is taken off.
        assertEquals(0.0, discount("""{"valor":15,"valor_tipo":2,"valor_min":200,"valor_max":5000}"""), 0.001)
        assertFalse(Cart.order!!.cupom!!.cupomAplicable)
        // A 150 maximum is below 199.70, so nothing is taken off, and the total goes back to the
        // full 199.70.
        assertEquals(0.0, discount("""{"valor":20,"valor_tipo":1,"valor_min":30,"valor_max":150}"""), 0.001)
        assertEquals(199.7, Cart.order!!.totalValueOrder, 0.001)
    }

    /**
     * Replaces no-break spaces in the formatted currency with plain spaces.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString().replace('\u00A0', ' ')

    /**
     * Reads the code shown in each row of the coupon list, in row order.
     */
    private fun codes(rv: RecyclerView) =
        (0 until rv.adapter!!.itemCount).map { row(rv, it).findViewById<TextView>(R.id.coupons_item_cod).text.toString() }

    /** A cart with two devotional books, then its coupon [code] from the cart's coupons screen. */
    private fun pickCoupon(main: MainActivity, code: String) {
        val footer = cartWith(main, "Caminho a Cristo", "Meditações Matinais 2026")
        // Holds the current coupon, to prove below that loading the list leaves it untouched.
        val before = Cart.order!!.cupom
        Host.tap(footer.findViewById(R.id.button_select_cupom))
        val coupons = Host.next<CouponsCartActivity>(main)
        val active = coupons.findViewById<RecyclerView>(R.id.coupons2_product_recycle_view)
        assertTrue(Host.idleUntil { (active.adapter?.itemCount ?: 0) > 0 })
        assertSame(before, Cart.order!!.cupom)                            // listing them applies none
        val coupon = (0 until active.adapter!!.itemCount).map { row(active, it) }
            .first { it.findViewById<TextView>(R.id.coupons_item_cod).text == code }
        Host.tap(coupon.findViewById(R.id.coupons_item))
        // Picking a coupon closes the coupons screen.
        assertTrue(coupons.isFinishing)
    }
}
