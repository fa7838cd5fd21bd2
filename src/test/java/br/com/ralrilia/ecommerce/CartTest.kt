/*
 * Exercises the cart end to end. Products are added from the store or from a product screen, and
 * then gifts, quantities, shipping, purchase hours, the abandoned-cart service and the reload of a
 * stored cart are checked through the screens and the Cart singleton. Other tests call Cart,
 * OrderViewModel and the model classes directly and check the totals by arithmetic. Host supplies
 * the activities, taps, polling and a backend whose clock can be moved, and that clock is reset in
 * a finally block so a moved time does not carry into later tests.
 */
package br.com.ralrilia.ecommerce

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.SendType
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.model.response.ResponseRestrict
import br.com.ralrilia.ecommerce.repository.OrderRepository
import br.com.ralrilia.ecommerce.service.BackgroundService
import br.com.ralrilia.ecommerce.ui.activity.main.MainActivity
import br.com.ralrilia.ecommerce.ui.activity.payment.PaymentsActivity
import br.com.ralrilia.ecommerce.ui.activity.product.ProductActivity
import br.com.ralrilia.ecommerce.ui.fragment.BottomMenusDialogFragment
import br.com.ralrilia.ecommerce.ui.fragment.CronogramaMenuDialogFragment
import br.com.ralrilia.ecommerce.ui.fragment.GiftMenusDialogFragment
import br.com.ralrilia.ecommerce.ui.fragment.OrderFragment
import br.com.ralrilia.ecommerce.ui.fragment.StoreFragment
import br.com.ralrilia.ecommerce.utils.SendTypes
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.viewmodel.OrderViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.HttpURLConnection
import java.net.URL
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CartTest {

    /**
     * Runs both before and after each test so that data stored by one test cannot reach another.
     */
    @Before
    @After
    fun forgetStoredData() = Host.forgetStoredData()

    @Test
    fun addSubscriptionChoosingItsStartDate() {
        val main = Host.launch<MainActivity>()
        addFromStore(main, "Caminho a Cristo")
        // Each call adds the subscription again, which raises the start-date sheet, and returns
        // that sheet's view once it is shown.
        fun sheet(): View {
            addFromStore(main, "Revista Vida e Saúde - Assinatura anual")
            assertTrue(Host.idleUntil { dialog(main) != null })
            return dialog(main)!!.requireView()
        }
        // "Cancelar" takes back the subscription, not the product added before it
        Host.tap(sheet().findViewById(R.id.btn_cronograma_cancel))
        assertEquals(listOf(101), Cart.order!!.products!!.map { it.product!!.id })

        val dates = sheet().findViewById<RecyclerView>(R.id.recycler_cronograma)
        assertEquals(3, dates.adapter!!.itemCount)
        // The second row is picked, and its title text is what the cart item must store as
        // dataInicio.
        val second = row(dates, 1)
        val chosen = second.findViewById<TextView>(R.id.txt_cronograma_title).text.toString()
        Host.tap(second)
        Host.tap(dialog(main)!!.requireView().findViewById(R.id.btn_cronograma_ok))

        val item = Cart.order!!.products!!.last()
        assertEquals(110, item.product!!.id)
        assertEquals(chosen, item.product!!.cronograma!!.dataInicio)
        // Confirming closes the sheet, so no CronogramaMenuDialogFragment is left.
        assertNull(dialog(main))
    }

    @Test
    fun subscriptionBoughtFromItsProductScreenKeepsTheChosenStartDate() {
        val main = Host.launch<MainActivity>()
        val product = openFromStore(main, "Revista Vida e Saúde - Assinatura anual")
        val dates = product.binding.contentSubscriptionProduct
        // The dates arrive asynchronously, so the test waits until the spinner's adapter holds all
        // three.
        assertTrue(Host.idleUntil { dates.adapter?.count == 3 })
        dates.setSelection(2)
        // The short idle lets the new selection be handled before the purchase tap.
        Host.idleUntil(100)
        Host.tap(product.binding.buttonShoppingProduct)
        val sheet = product.supportFragmentManager.fragments.filterIsInstance<BottomMenusDialogFragment>().single()
        // Buying from the product's bottom sheet puts a single item in the cart, and its
        // cronograma must equal the item at position 2.
        Host.tap(sheet.requireView().findViewById(R.id.btn_purchase_store))

        assertEquals(dates.getItemAtPosition(2), Cart.order!!.products!!.single().product!!.cronograma)
    }

    @Test
    fun cartQuantitiesGiftShippingAndTotals() {
        // The user's address is set first, so the cart has a destination when freight is looked
        // up.
        User.setAddress(home())
        val main = Host.launch<MainActivity>()
        val product = openFromStore(main, "Bíblia de Estudo Andrews")
        Host.tap(product.binding.buttonShoppingProduct)
        val sheet = product.supportFragmentManager.fragments.filterIsInstance<BottomMenusDialogFragment>().single()
        Host.tap(sheet.requireView().findViewById(R.id.btn_shopping_cart))
        // Choosing the cart option in the bottom sheet leaves MainActivity showing OrderFragment.
        val cart = main.supportFragmentManager.findFragmentById(R.id.frame_container) as OrderFragment

        val list = cart.requireView().findViewById<RecyclerView>(R.id.recycler_view_order)
        // A gift sheet is offered as soon as the cart shows, and the next line must then find the
        // chosen bag in the cart list.
        chooseGift(main, "Sacola ecológica")
        row(list, "Sacola ecológica")

        Host.tap(row(list, "Bíblia de Estudo Andrews"))
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The row tap opens a popup, and its add-quantity item is clicked through the shadow's
        // listener.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_cart_item_add_qtde))
        val quantity = ShadowDialog.getLatestDialog()
        // The entered 2 replaces the quantity rather than adding to it, as the assertion below
        // shows.
        quantity.findViewById<EditText>(R.id.txt_quantity_new).setText("2")
        Host.tap(quantity.findViewById(R.id.btn_ok))
        // the gifts are offered again for the new value
        chooseGift(main, "Sacola ecológica")

        assertEquals("2 Unidade(s)", text(row(list, "Bíblia de Estudo Andrews"), R.id.edtQuantity))

        val footer = row(list, "Resumo do pedido")
        // Sedex is picked in the footer, and its price arrives later, so the footer is read only
        // after polling.
        Host.tap(footer.findViewById(R.id.btn_send_type_sedex))
        // Sedex to SP for up to 4 kg: 15 + 5.5 x 4
        Host.idleUntil { text(row(list, "Resumo do pedido"), R.id.summary_order_freight_value) == "R$ 37,00" }
        val summary = row(list, "Resumo do pedido")
        // The subtotal covers the two books, and the total is 439,80 + 37,00 = 476,80.
        assertEquals("R$ 439,80", text(summary, R.id.summary_order_subtotal_value))
        assertEquals("R$ 37,00", text(summary, R.id.summary_order_freight_value))
        assertEquals("R$ 476,80", text(summary, R.id.summary_order_total_value))

        // "00" as the new quantity takes the book out of the cart
        Host.tap(row(list, "Bíblia de Estudo Andrews"))
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(R.id.menu_cart_item_add_qtde)) }
        ShadowDialog.getLatestDialog().apply { findViewById<EditText>(R.id.txt_quantity_new).setText("00"); Host.tap(findViewById(R.id.btn_ok)) }
        // Removal happens asynchronously, so the test polls Cart until no product has that title.
        assertTrue(Host.idleUntil { Cart.order!!.products!!.none { it.product!!.title == "Bíblia de Estudo Andrews" } })
    }

    @Test
    fun purchaseHoursCheck() {
        User.setAddress(home())
        val main = Host.launch<MainActivity>()
        addFromStore(main, "Caminho a Cristo")
        try {
            // Friday 19:00 in Brasília, after sunset
            Host.backend.setClock(Clock.fixed(Instant.parse("2025-06-13T22:00:00Z"), ZoneOffset.UTC))
            // Opening the cart tab at that instant raises the Saturday dialog, which is found by
            // its txt_saturday2 view.
            tab(main, R.id.bnav_order)
            assertTrue(Host.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.txt_saturday2) != null })
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            ShadowDialog.getLatestDialog().dismiss()

            // a Wednesday afternoon
            Host.backend.setClock(Clock.fixed(Instant.parse("2025-06-11T18:00:00Z"), ZoneOffset.UTC))
            // With the clock moved to a weekday, continuing from the summary starts
            // PaymentsActivity instead.
            val cart = main.supportFragmentManager.findFragmentById(R.id.frame_container) as OrderFragment
            val list = cart.requireView().findViewById<RecyclerView>(R.id.recycler_view_order)
            Host.tap(row(list, "Resumo do pedido").findViewById(R.id.button_continue_shopping))
            Host.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
            val payment = shadowOf(main).nextStartedActivity
            assertEquals(PaymentsActivity::class.java.name, payment.component!!.className)
            // The payment screen is asked for its visible mode through the SHOW_VISIBLE_MODE
            // extra.
            assertEquals("VISIBLE", payment.getStringExtra("SHOW_VISIBLE_MODE"))
        } finally {
            // The clock is reset even when an assertion fails, so later tests run on real time.
            Host.backend.setClock(Clock.systemUTC())
        }
    }

    @Test
    fun abandonedCartSavedOnLeavingAndRestoredFromItsLink() {
        User.setAddress(home())
        val app = RuntimeEnvironment.getApplication()
        // The foreground-service permission is granted before the service that starts on stop.
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE)
        val leaving = Host.launch<MainActivity>()
        addFromStore(leaving, "Caminho a Cristo")
        val uuid = Cart.order!!.uuid!!
        // Stopping the activity starts BackgroundService; Robolectric only records that start, so
        // the next lines create the service and run its command by hand.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(leaving)

        val service = shadowOf(app).nextStartedService
        assertEquals(BackgroundService::class.java.name, service.component!!.className)
        Robolectric.buildService(BackgroundService::class.java, service).create().startCommand(0, 1)
        // Polls the backend until it answers 200 for this cart's uuid.
        assertTrue(Host.idleUntil { stored(uuid) })

        // on a phone that has neither the cart nor the address, its link brings both back
        Cart.order = null
        // With the cart and the preferences gone, only the idCart in the link can bring the order
        // back.
        SettingsUtil.clearSharedPreferences()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/?idCart=$uuid"))
            .setComponent(Host.launcherIntent().component)
        val main = Host.launch<MainActivity>(link)
        val store = main.supportFragmentManager.findFragmentById(R.id.frame_container) as StoreFragment
        // Waits for the store list to show the book; the restore question is then the latest
        // dialog.
        row(store.binding.recyclerView, "Caminho a Cristo")
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        Host.tap(question.getButton(AlertDialog.BUTTON_POSITIVE))

        // Accepting switches to the cart, which holds the book once, under the same uuid and with
        // the saved street.
        assertTrue(Host.idleUntil { main.supportFragmentManager.findFragmentById(R.id.frame_container) is OrderFragment })
        val cart = main.supportFragmentManager.findFragmentById(R.id.frame_container) as OrderFragment
        val item = row(cart.requireView().findViewById(R.id.recycler_view_order), "Caminho a Cristo")
        assertEquals("1 Unidade(s)", text(item, R.id.edtQuantity))
        assertEquals(uuid, Cart.order!!.uuid)
        assertEquals("Avenida Paulista", Cart.order!!.address?.street)
    }

    @Test
    fun sedexThatCannotBePricedFallsBackToNormalShipping() {
        // no state in the address: the freight service prices Sedex at 0.0
        User.setAddress(home().copy(UF = ""))
        val main = Host.launch<MainActivity>()
        addFromStore(main, "Caminho a Cristo")
        tab(main, R.id.bnav_order)
        val cart = main.supportFragmentManager.findFragmentById(R.id.frame_container) as OrderFragment
        val list = cart.requireView().findViewById<RecyclerView>(R.id.recycler_view_order)
        Host.tap(row(list, "Resumo do pedido").findViewById(R.id.btn_send_type_sedex))

        // The fallback happens asynchronously: the send type goes back to NORMAL and a toast is
        // shown.
        assertTrue(Host.idleUntil { Cart.order!!.sendType.type == SendTypes.NORMAL })
        assertEquals("Não foi possível calcular o frete. Tente mais tarde!", ShadowToast.getTextOfLatestToast())
        // 19.9 is the book's price alone, since normal shipping adds nothing.
        assertEquals(19.9, Cart.order!!.totalValueOrder, 0.001)
        assertEquals("R$ 19,90", text(row(list, "Resumo do pedido"), R.id.summary_order_total_value))
    }

    @Test
    fun orderTotalsFromPromotionalPricesQuantitiesFreightAndCoupon() {
        // Three copies at the promotional 19.9 give 59.7; product 2's promotional price of 0.0 is
        // not used, so it counts at 59.9, and 59.7 + 59.9 = 119.6.
        Cart.addProductToCart(Product(id = 1, price = 24.9, promocional_price = 19.9, peso = 0.25), 3)
        Cart.addProductToCart(Product(id = 2, price = 59.9, promocional_price = 0.0, peso = 0.9))
        val order = Cart.order!!
        assertEquals(119.6, order.totalValueItens, 0.001)
        assertEquals(4, order.totalQuantity)
        // Weight counts each unit: 3 x 0.25 + 0.9 = 1.65.
        assertEquals(1.65, order.totalWeight, 0.001)
        // normal shipping is free
        assertEquals(119.6, order.totalValueOrder, 0.001)

        order.sendType = SendType(SendTypes.SEDEX)
        order.totalFreight = 20.0
        order.valuePromotionalDiscount = 10.0
        // refreshCart recomputes with the new send type: 119.6 + 20.0 freight - 10.0 discount =
        // 129.6.
        Cart.refreshCart()
        assertEquals(129.6, order.totalValueOrder, 0.001)
    }

    @Test
    fun giftsEarnedByValueWithoutRestrictedProducts() {
        // The gift rules are tried on the view model directly, and the cart is filled through
        // Cart.
        val rules = OrderViewModel(OrderRepository(), RuntimeEnvironment.getApplication())
        val book = Product(id = 101, price = 24.9, promocional_price = 19.9)
        val subscription = Product(id = 110, price = 119.9, assinatura = 1)
        Cart.addProductToCart(book, 3)
        Cart.addProductToCart(subscription)
        val restricted = listOf(ResponseRestrict.Result(9001, 110), ResponseRestrict.Result(9001, 113))
        // Product 110 is on the restricted list, so it does not count toward gifts, and the value
        // is the three books alone: 3 x 19.9 = 59.7.
        assertEquals(59.7, rules.rulesGiftsPerValue(Cart.products, restricted, Cart.order!!.totalValueOrder), 0.001)

        // an automatic gift alone goes into the cart, free
        val bookmark = Product(id = 301, peso = 0.01, brindeAutomatico = 1, id_brinde_gsa = 9001, id_brinde_item = 1)
        // A lone automatic gift is added to the cart at no cost, so the items stay at 59.7 + 119.9
        // = 179.6.
        rules.ruleGifts(listOf(bookmark))
        Host.idleUntil(100)
        assertEquals(listOf(101, 110, 301), Cart.products!!.map { it.product!!.id })
        assertEquals(179.6, Cart.order!!.totalValueItens, 0.001)

        // gifts to choose from are offered in a dialog instead
        val calendar = Product(id = 302, peso = 0.1, temBrinde = 1, id_brinde_gsa = 9002, id_brinde_item = 2)
        rules.ruleGifts(listOf(bookmark, calendar))
        Host.idleUntil(100)
        // When a gift to choose is among them, the dialog event carries only the choosable ones,
        // here the calendar.
        assertEquals(listOf(calendar), rules.showGiftDialog.value!!.contentIfNotHandled!!.second)

        // none for a cart that holds both a subscription and a digital product
        Cart.addProductToCart(Product(id = 113, price = 19.9, digital = 1))
        rules.ruleGifts(listOf(bookmark))
        Host.idleUntil(100)
        // In that case the gifts event reports an empty error string rather than a message.
        assertEquals("", rules.eventGifts.value!!.error)
    }

    @Test
    fun storedCartKeepsOnlyProductsStillInStock() {
        // Both products are stored with list prices only; the reload below refreshes them from the
        // store.
        Cart.addProductToCart(Product(id = 101, title = "Caminho a Cristo", price = 24.9, estoque = 120), 2)
        Cart.addProductToCart(Product(id = 107, title = "Aventuras no Jardim", price = 29.9, estoque = 8))
        Cart.setGifts(Product(id = 301, title = "Marcador de páginas", id_brinde_gsa = 9001, id_brinde_item = 1))
        // The cart is saved and the order in memory is dropped, so the launch must rebuild it from
        // storage.
        Cart.saveCart(Cart.order)
        Cart.order = null

        // the store now has none of product 107 left
        Host.launch<MainActivity>()
        // The rebuilt cart must hold exactly product 101: product 107 is dropped, and the gift set
        // above is not among the products.
        assertTrue(Host.idleUntil { Cart.order?.products?.map { it.product!!.id } == listOf(101) })
        val kept = Cart.order!!.products!!.single()
        assertEquals(2, kept.mQtde)
        // The reload brings the store's promotional price, so the total is 2 x 19.9 = 39.8.
        assertEquals(19.9, kept.product!!.promocional_price!!, 0.001)
        assertEquals(39.8, Cart.order!!.totalValueOrder, 0.001)
    }

    /** The backend holds the abandoned cart [uuid]. */
    private fun stored(uuid: String) = (URL("${Host.backend.url()}/store-beta.example/v1/order/getCart.json?uuid=$uuid")
        .openConnection() as HttpURLConnection).responseCode == 200

    private fun addFromStore(main: MainActivity, title: String) {
        val store = main.supportFragmentManager.findFragmentById(R.id.frame_container) as StoreFragment
        // Taps the add button in the row with that title in the store list of the current
        // StoreFragment.
        Host.tap(row(store.binding.recyclerView, title).findViewById(R.id.add_product_cell))
    }

    /**
     * Swaps non-breaking spaces for plain ones so that formatted amounts compare equal to the
     * plain strings the tests assert.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString().replace('\u00a0', ' ')

    /** Picks [title] in the gift sheet, which must be offered once. */
    private fun chooseGift(main: MainActivity, title: String) {
        // Only visible sheets count, so a sheet dismissed earlier is ignored.
        val sheets = { main.supportFragmentManager.fragments.filterIsInstance<GiftMenusDialogFragment>().filter { it.isVisible } }
        assertTrue(Host.idleUntil { sheets().isNotEmpty() })
        // Waits a little longer so that a second sheet, if one appeared, would make single() fail.
        Host.idleUntil(300)
        val view = sheets().single().requireView()
        Host.tap(row(view.findViewById(R.id.recycler_gifts), title))
        Host.tap(view.findViewById(R.id.btn_gifts_ok))
    }

    /**
     * The CPF and phone are bare digits; the restore test checks this street, and the Sedex
     * fallback test blanks its UF.
     */
    private fun home() = Address(name = "Maria Silva", cpf = "52998224725", email = "maria@example.com",
        phone = "11987654321", cep = "01310-100", street = "Avenida Paulista", number = "1000", bairro = "Bela Vista",
        city = "São Paulo", UF = "SP", description = "Casa")

    /**
     * The start-date sheet if one is attached, otherwise null.
     */
    private fun dialog(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<CronogramaMenuDialogFragment>().firstOrNull()
}
