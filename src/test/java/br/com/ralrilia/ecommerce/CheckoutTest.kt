/*
 * Runs checkout flows end to end against Host.backend. The flows covered are the Maná kit order,
 * card, boleto and Pix payments, the receipt, and card validation. The JSON order body is checked
 * directly. Before each test, stored data is cleared and the backend clock is fixed at a weekday
 * noon; after each test, the system clock is restored. Private helpers chain the screens:
 * `checkout` fills a cart, enters an address through `address` and continues to the payment
 * screen. `pix`, `boleto` and `newCard` then pick a payment form from there. Payment approval is
 * simulated by `paid`, which marks the backend's payment record.
 */
package br.com.ralrilia.ecommerce

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.Card
import br.com.ralrilia.ecommerce.model.Church
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.model.response.ResponseChurch
import br.com.ralrilia.ecommerce.ui.activity.address.AddressActivity
import br.com.ralrilia.ecommerce.ui.activity.address.AddressChurch
import br.com.ralrilia.ecommerce.ui.activity.address.AddressDetail2
import br.com.ralrilia.ecommerce.ui.activity.address.AddressUser
import br.com.ralrilia.ecommerce.ui.activity.main.MainActivity
import br.com.ralrilia.ecommerce.ui.activity.mana.OrderActivity
import br.com.ralrilia.ecommerce.ui.activity.payment.PaymentBoletoActivity
import br.com.ralrilia.ecommerce.ui.activity.payment.PaymentCardActivity
import br.com.ralrilia.ecommerce.ui.activity.payment.PaymentPixActivity
import br.com.ralrilia.ecommerce.ui.activity.payment.PaymentsActivity
import br.com.ralrilia.ecommerce.ui.activity.payment.PaymentsDetail
import br.com.ralrilia.ecommerce.ui.activity.receipt.ReceiptActivity
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.PaymentTypes
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/**
 * The tests share the global Cart and User objects, so each one relies on freshStart to begin
 * empty.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {

    @Before
    fun freshStart() {
        // Clears stored data first, so no cart, address or card from an earlier test leaks in.
        Host.forgetStoredData()
        // A Wednesday noon in São Paulo: purchases are open.
        Host.backend.setClock(Clock.fixed(WEDNESDAY, ZoneOffset.UTC))
    }

    /**
     * Restores the system clock after every test, including unpaidPixExpires, which moves the
     * clock forward.
     */
    @After
    fun realClock() = Host.backend.setClock(Clock.systemUTC())

    private val WEDNESDAY = Instant.parse("2026-01-14T15:00:00Z")

    /** "Projeto Maná": a kit for a church, delivered to its pastor, paid by bank slip. */
    @Test
    fun manaPurchase() {
        val main = Host.launch<MainActivity>()
        val mana = openMana(main)
        val kit = row(mana.findViewById(R.id.recycler_view_mana), "Kit Maná - Revistas Missionárias (100 un.)")
        // Two taps on "+" bring this kit to the quantity behind the 180.0 total asserted below.
        Host.tap(kit.findViewById(R.id.button_plus_product))
        Host.tap(kit.findViewById(R.id.button_plus_product))
        Host.tap(mana.findViewById(R.id.btn_finish_purchase_mana))
        val order = Host.next<OrderActivity>(mana)

        // The footer of the order screen holds its address and continue buttons.
        Host.tap(footer(order).findViewById(R.id.button_select_address))
        // Host.next is inferred as AddressActivity from the parameter type of `address`.
        val detail = address(Host.next(order))
        // Fills the contact person for the delivery before saving, which leads on to the church
        // screen.
        detail.type(R.id.edtAddressCareSafe, "Pastor do distrito")
        Host.tap(detail.findViewById(R.id.saveBtn))
        val church = Host.next<AddressChurch>(detail)
        // Each spinner gets its entry picked, in this order: state, city, church, district and
        // pastor.
        for ((spinner, entry) in listOf(R.id.edtAddressUf to "RJ", R.id.edtAddressCity to "Rio de Janeiro",
                R.id.edtChurchName to "IASD Tijuca", R.id.edtDistrict to "Distrito Tijuca", R.id.edtShepherd to "Pr. Paulo Nunes"))
            church.choose(spinner, entry)
        Host.tap(church.findViewById(R.id.saveBtn))

        Host.tap(footer(order).findViewById(R.id.button_continue_shopping))
        // Continuing starts the next screen asynchronously, so the test waits before taking it
        // with Host.next.
        Host.idleUntil { shadowOf(order).peekNextStartedActivity() != null }
        val boleto = boleto(Host.next(order))
        // The boleto's digitable line must be 47 characters long.
        assertEquals(47, boleto.text(R.id.txt_payment_boleto_subtitle).length)
        assertEquals(CartType.MANA, Cart.order!!.orderType.type)
        assertEquals(180.0, Cart.order!!.totalValueOrder, 0.001)

        // Recreating the activity rebuilds the Maná screen; the total afterwards must still be
        // 180.0.
        mana.recreate()                                   // a turned Maná screen keeps the cart
        Host.idleUntil(300)
        assertEquals(180.0, Cart.order!!.totalValueOrder, 0.001)
    }

    /** The payment forms the store offers, and a new card saved and picked for the order. */
    @Test
    fun paymentMethodsAndASavedCard() {
        val payments = checkout(Host.launch(), "Caminho a Cristo")
        // Waits for the Pix option to become visible before checking all three payment forms.
        Host.idleUntil { payments.findViewById<View>(R.id.linearLayoutPix).visibility == View.VISIBLE }
        for (form in listOf(R.id.linearLayoutCard, R.id.linearLayoutBoleto, R.id.linearLayoutPix))
            assertEquals(View.VISIBLE, payments.findViewById<View>(form).visibility)

        // The expiry "1230" is typed without a slash; the list below shows it as "12/30".
        newCard(payments, "4111111111111111", "ANA SOUZA", "1230")

        // Stored cards were cleared before the test, so row 0 is the card just added.
        val row = row(payments.findViewById(R.id.recycler_payments), 0)
        // Only the last four digits of the card number are kept visible in the masked form.
        assertEquals("**** **** **** 1111", row.findViewById<TextView>(R.id.txt_card_name_list).text)
        assertEquals("12/30", row.findViewById<TextView>(R.id.txt_card_subtitle_list).text)
        // Saving a card also switches the order's payment type to card.
        assertEquals(PaymentTypes.CARD, Cart.order!!.paymentType.tipo)
    }

    /** Card, security code and installments; the provider approves it and the screen shows it paid. */
    @Test
    fun payByCard() {
        val payments = checkout(Host.launch(), "Bíblia de Estudo Andrews")
        newCard(payments, "5555666677778884", "ANA SOUZA", "0131")
        Host.tap(payments.findViewById(R.id.button_continue_payment))
        val card = Host.next<PaymentCardActivity>(payments)
        // Tapping without a security code gives a toast, and the button stays enabled for a retry.
        Host.tap(card.findViewById(R.id.button_finish_purchase))                // no security code yet
        assertEquals("Informe o código de segurança do cartão", ShadowToast.getTextOfLatestToast())
        assertTrue(card.findViewById<View>(R.id.button_finish_purchase).isEnabled)
        card.type(R.id.edt_security_code, "123")
        // Index 2 is the third option, which is the 3 installments asserted after payment.
        card.findViewById<Spinner>(R.id.edt_finish_stallments).setSelection(2)      // 3x R$ 73,30
        Host.idleUntil(100)
        // The last payment id is noted first, so the new one can be told apart from it.
        val before = Host.backend.lastPaymentId()
        // The provider authorizes the payment before the app asks its status: the app's main thread
        // runs until the order is made (and the payment asked), then waits while the provider pays.
        check(card.findViewById<View>(R.id.button_finish_purchase).performClick())
        // idleUntil returns whether the condition was met, and an order id appears once the
        // backend has created the order.
        assertTrue(Host.idleUntil { Cart.order?.id != null })
        // Polls on the test thread until the backend records a payment id different from `before`.
        val id = waitFor { Host.backend.lastPaymentId()?.takeIf { it != before } }
        paid(id)
        assertTrue(Host.idleUntil { card.findViewById<View>(R.id.btnReceiptView).visibility == View.VISIBLE })
        assertEquals(card.getString(R.string.paid), card.text(R.id.txtInfo))
        assertTrue(Cart.order!!.finished)
        assertEquals(3, Cart.order!!.paymentType.installments)
        Host.tap(card.findViewById(R.id.btnReceiptView))
        // Replaces the no-break space that the currency formatting can contain, so a plain string
        // compares equal.
        assertEquals("3x de R$ 73,30 sem juros", Host.next<ReceiptActivity>(card).text(R.id.txtInstallmentPayment).replace('\u00a0', ' '))
    }

    /** A bank slip is generated for the order: digitable line on screen, its URL opens in the browser. */
    @Test
    fun payByBoleto() {
        val boleto = boleto(checkout(Host.launch(), "Caminho a Cristo"))
        val line = boleto.text(R.id.txt_payment_boleto_subtitle)
        assertEquals(47, line.length)
        Host.tap(boleto.findViewById(R.id.img_payment_boleto_open))
        val browser = shadowOf(boleto).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The browser is opened at the boleto address built from the order id.
        assertEquals("https://www.shop.example/boleto/${Cart.order!!.id}", browser.dataString)
    }

    /** A Pix charge shows its code; reopened later from its link, it shows paid once the bank pays it. */
    @Test
    fun payByPixAndResumeFromItsLink() {
        val pix = pix(checkout(Host.launch(), "Caminho a Cristo"))
        // The Pix code is expected to begin with this fixed prefix.
        assertTrue(pix.text(R.id.txtCodePix).startsWith("000201"))
        // The Pix charge just generated is the backend's latest payment.
        val id = Host.backend.lastPaymentId()
        val amount = pix.text(R.id.txt_value_pix)
        // Pressing the action bar home item leaves the Pix screen.
        shadowOf(pix).clickMenuItem(android.R.id.home)        // leaves the Pix screen; the cart is done

        // The link carries the payment id and is aimed at the launcher component, so MainActivity
        // receives it the way it would receive a tapped link.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/?idPayment=$id"))
            .setComponent(Host.launcherIntent().component)
        val main = Host.launch<MainActivity>(link)
        // MainActivity forwards the link on to the Pix screen.
        val resumed = Host.next<PaymentPixActivity>(main)
        assertTrue(Host.idleUntil { resumed.findViewById<View>(R.id.constraintPayment).visibility == View.VISIBLE })
        // The resumed payment is still pending, so the screen must stay open.
        assertFalse(resumed.isFinishing)
        assertEquals(amount, resumed.text(R.id.txt_value_pix))
        // The payment is marked paid before "confirmar" is tapped, so that tap sees the paid
        // status.
        paid(id)
        Host.tap(resumed.findViewById(R.id.confirm_pix))
        assertTrue(Host.idleUntil { resumed.findViewById<View>(R.id.constraintPaymentSuccess).visibility == View.VISIBLE })
    }

    /** Cancelling a Pix charge leaves its screen. */
    @Test
    fun cancelPix() {
        val pix = pix(checkout(Host.launch(), "Caminho a Cristo"))
        Host.tap(pix.findViewById(R.id.cancel_pix))
        assertTrue(pix.isFinishing)
    }

    /** After paying, the receipt shows the order, its address, payment and items. */
    @Test
    fun receiptAfterPayment() {
        val boleto = boleto(checkout(Host.launch(), "Caminho a Cristo", "Meditações Matinais 2026"))
        val order = Cart.order!!.id
        Host.tap(boleto.findViewById(R.id.btnReceiptView))
        val receipt = Host.next<ReceiptActivity>(boleto)
        // The order id line must end with this order's id.
        assertTrue(receipt.text(R.id.idOrderTxt).endsWith(order!!))
        assertTrue(receipt.text(R.id.addressTxt).contains("Av. Paulista"))
        assertEquals("Boleto Bancário", receipt.text(R.id.txtTypePayment))
        val items = receipt.findViewById<RecyclerView>(R.id.recycler_view_order_itens)
        // Reads the name of each item row in the order's item list.
        val titles = (0 until items.adapter!!.itemCount).map { row(items, it).findViewById<TextView>(R.id.txt_name).text }
        assertTrue(titles.containsAll(listOf("Caminho a Cristo", "Meditações Matinais 2026")))
    }

    /** The order body for each payment form; a Maná order also names its church, district and pastor. */
    @Test
    fun orderBodyForEachPaymentForm() {
        // Quantity 2 at a promotional price of 19.9 makes the 39.8 Pix amount checked below (2 ×
        // 19.9).
        Cart.addProductToCart(Product(id = 101, price = 24.9, promocional_price = 19.9), 2)
        Cart.order!!.address = Address("Ana Souza", "529.982.247-25", "ana@example.com", "(11)91234-5678",
            cep = "01310-100", street = "Av. Paulista", number = "1500", bairro = "Bela Vista", city = "São Paulo", UF = "SP")
        val payment = Cart.order!!.paymentType
        // Rebuilds the body on every call, so each assertion sees the payment fields as they are
        // at that moment.
        fun body() = JsonHelper.getOrderParams2()

        payment.tipo = PaymentTypes.BANKSLIP
        // A bank-slip payment has form 3 and no details object.
        assertEquals("""{"form":3}""", body().getJSONObject("payment").toString())
        assertEquals("2", body().getJSONArray("products").getJSONObject(0).getString("quantity"))

        payment.tipo = PaymentTypes.CARD
        // The number holds spaces and the expiry holds a slash; the body strips both, giving
        // "4011781234567890" and "0131".
        payment.card = Card().apply { number = "4011 7812 3456 7890"; clientName = "ANA SOUZA"; expiryDate = "01/31"; idFlag = "ELO" }
        payment.cvv = "123"
        payment.installments = 2
        val card = body().getJSONObject("payment").getJSONObject("details").getJSONObject("card")
        // A card payment has form 1; for an ELO card, the body's companyId is "3".
        assertEquals(1, body().getJSONObject("payment").getInt("form"))
        assertEquals("3", card.getString("companyId"))
        assertEquals("4011781234567890", card.getString("number"))
        assertEquals("0131", card.getString("expiry"))
        assertEquals("2", card.getString("installments"))

        payment.tipo = PaymentTypes.PIX
        assertEquals(10, body().getJSONObject("payment").getInt("form"))
        assertEquals(39.8, body().getJSONObject("payment").getJSONObject("details").getJSONObject("pix").getDouble("amount"), 0.001)
        // An ordinary order carries no store_id.
        assertFalse(body().has("store_id"))

        // Switching the order to Maná adds store 8 and the church, district and pastor names from
        // the chosen ResponseChurch entries.
        Cart.order!!.orderType.type = CartType.MANA
        fun one(id: String, name: String) = ResponseChurch(results = listOf(ResponseChurch.Result(id, name)))
        Cart.order!!.address!!.church = Church(listOf("RJ"), null, one("4", "IASD Tijuca"), one("14", "Distrito Tijuca"), one("141", "Pr. Paulo Nunes"))
        val mana = body()
        assertEquals(8, mana.getInt("store_id"))
        assertEquals("4", mana.getString("church_id"))
        assertEquals("IASD Tijuca", mana.getString("church"))
        assertEquals("Distrito Tijuca", mana.getString("district"))
        assertEquals("Pr. Paulo Nunes", mana.getString("pastor"))
    }

    /** A card is kept only with a whole number of a known brand, a holder and a MM/YY date, and only once. */
    @Test
    fun cardValidation() {
        // Puts an order in the cart, because saving a card sets that order's payment type.
        Cart.addProductToCart(Product(id = 101, price = 19.9))
        fun save(number: String, expiry: String): PaymentsDetail {
            // Launches the card form directly with an explicit intent, without going through the
            // payment screen.
            val detail = Host.launch<PaymentsDetail>(Intent(RuntimeEnvironment.getApplication(), PaymentsDetail::class.java))
            detail.type(R.id.edtCardNumber, number)
            detail.type(R.id.edtCardTitular, "ANA SOUZA")
            detail.type(R.id.edtCardExpirateDate, expiry)
            // Lets pending work from the typed fields run before saving, so the form's brand
            // spinner is set in time for the check below.
            Host.idleUntil(100)
            shadowOf(detail).clickMenuItem(R.id.action_card_save)
            return detail
        }
        // A card that is not kept leaves the form open, so isFinishing stays false.
        assertFalse(save("4011 7812 3456 7890", "013").isFinishing)           // no year
        assertFalse(save("9999 8888 7777 6666", "0131").isFinishing)          // no known brand
        assertEquals(0, User.cards.size)

        val elo = save("4011781234567890", "0131")
        assertTrue(elo.isFinishing)
        // The number alone selects ELO in the brand spinner.
        assertEquals("ELO", elo.findViewById<Spinner>(R.id.edtCardFlag).selectedItem)
        assertEquals("ELO", User.cards.single().idFlag)
        assertEquals(PaymentTypes.CARD, Cart.order!!.paymentType.tipo)

        // Same number with a different expiry: it is refused as a duplicate, so duplicates are
        // judged by the number.
        save("4011781234567890", "0232")
        assertEquals("Esse cartão ja esta cadastrado", ShadowToast.getTextOfLatestToast())
        assertEquals(1, User.cards.size)
    }

    /** A Pix left unpaid for 30 minutes lapses: "confirmar" then shows it expired. */
    @Test
    fun unpaidPixExpires() {
        val pix = pix(checkout(Host.launch(), "Caminho a Cristo"))
        // Thirty-one minutes after the charge was made, one minute past the 30 minute window.
        Host.backend.setClock(Clock.fixed(WEDNESDAY.plusSeconds(31 * 60), ZoneOffset.UTC))
        Host.tap(pix.findViewById(R.id.confirm_pix))
        assertTrue(Host.idleUntil { pix.findViewById<View>(R.id.constraintExpired).visibility == View.VISIBLE })
        assertEquals(pix.getString(R.string.expired), pix.text(R.id.txtTitle))
        // Once the charge has expired, the payment view is gone.
        assertEquals(View.GONE, pix.findViewById<View>(R.id.constraintPayment).visibility)
    }

    /** Pix chosen in the payment screen, and its charge generated. */
    private fun pix(payments: PaymentsActivity): PaymentPixActivity {
        // The Pix option only shows once the payment screen has loaded its payment forms.
        Host.idleUntil { payments.findViewById<View>(R.id.linearLayoutPix).visibility == View.VISIBLE }
        Host.tap(payments.findViewById(R.id.btn_payment_pix_details))
        val pix = Host.next<PaymentPixActivity>(payments)
        Host.tap(pix.findViewById(R.id.generate_pix))
        // Returns only once the generated charge is on screen.
        assertTrue(Host.idleUntil { pix.findViewById<View>(R.id.constraintPayment).visibility == View.VISIBLE })
        return pix
    }

    private fun boleto(payments: PaymentsActivity): PaymentBoletoActivity {
        Host.idleUntil { payments.findViewById<View>(R.id.linearLayoutBoleto).visibility == View.VISIBLE }
        Host.tap(payments.findViewById(R.id.btn_payment_boleto_details))
        // Choosing boleto and then continuing opens the boleto screen.
        Host.tap(payments.findViewById(R.id.button_continue_payment))
        val boleto = Host.next<PaymentBoletoActivity>(payments)
        Host.tap(boleto.findViewById(R.id.button_gerar_boleto_purchase))
        // The line is only filled in once the slip has been generated, and a filled line is longer
        // than 40 characters.
        assertTrue(Host.idleUntil { boleto.text(R.id.txt_payment_boleto_subtitle).length > 40 })
        return boleto
    }

    /** "+" in the payment screen: a new card, saved; the payment screen shows it on return. */
    private fun newCard(payments: PaymentsActivity, number: String, holder: String, expiry: String) {
        Host.tap(payments.findViewById(R.id.btn_payment_details))
        val detail = Host.next<PaymentsDetail>(payments)
        detail.type(R.id.edtCardNumber, number)
        detail.type(R.id.edtCardTitular, holder)
        detail.type(R.id.edtCardExpirateDate, expiry)
        shadowOf(detail).clickMenuItem(R.id.action_card_save)
        // A saved card closes the form; an invalid one would leave it open and fail here.
        assertTrue(detail.isFinishing)
        // Runs the payment screen's onResume by hand, which is how it shows the new card on
        // return.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(payments)
    }

    /** The payment provider approves payment [id]: its record at the backend stand-in turns paid. */
    private fun paid(id: String) = synchronized(Host.backend) { Host.backend.payment(id).addProperty("status", "PAID") }

    /**
     * Gives background threads up to 5 s to produce a value, checking every 10 ms.
     */
    private fun <T> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        // Returns the first non-null value; a null result sleeps 10 ms instead.
        while (System.currentTimeMillis() < end) get()?.let { return it } ?: Thread.sleep(10)
        // One last attempt after the deadline; if it is still null, `!!` fails the test.
        return get()!!
    }

    /** A cart with [titles] from the storefront, a delivery address typed in, then "continuar" to payment. */
    private fun checkout(main: MainActivity, vararg titles: String): PaymentsActivity {
        // `cartWith` fills the cart with the given titles, then its footer opens the address list.
        Host.tap(cartWith(main, *titles).findViewById(R.id.button_select_address))
        // The address is used as typed; tapping save in the next line stores it.
        val detail = address(Host.next(main))
        Host.tap(detail.findViewById(R.id.saveBtn))
        // Reopens the cart, now holding the address, and continues to payment.
        Host.tap(openCart(main).findViewById(R.id.button_continue_shopping))
        // The payment screen starts asynchronously; the test waits for it before taking it.
        Host.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        return Host.next(main)
    }

    /** "+" in the address list, the person, then the place from its postal code (not yet saved). */
    private fun address(list: AddressActivity): AddressDetail2 {
        Host.tap(list.findViewById(R.id.btn_address_details))
        val user = Host.next<AddressUser>(list)
        user.type(R.id.edtAddressFullname, "Ana Souza")
        // The CPF is typed without punctuation.
        user.type(R.id.edtAddressCPF, "52998224725")
        user.type(R.id.edtAddressEmail, "ana.checkout@example.com")
        user.type(R.id.edtAddressPhone, "11912345678")
        Host.tap(user.findViewById(R.id.nextBtn))
        val detail = Host.next<AddressDetail2>(user)
        detail.type(R.id.edtAddressCep, "01310-100")
        // The street fills in from the postal-code lookup, and the number is only typed after
        // that.
        Host.idleUntil { detail.text(R.id.edtAddressStreet).isNotEmpty() }
        detail.type(R.id.edtAddressNumero, "1500")
        return detail
    }
}
