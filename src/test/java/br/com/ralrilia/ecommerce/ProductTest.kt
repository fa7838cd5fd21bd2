/*
 * Exercises the product screen against Host.backend: details, installments, gallery, freight, the
 * out-of-stock choices and warn-me form, sharing, and favourites after login, plus the installment
 * list built from a price. Products are reached as a user reaches them, from the storefront grid
 * or from search. Each activity a tap starts is launched with Host.next. Prices are compared after
 * their no-break spaces are turned into plain ones.
 */
package br.com.ralrilia.ecommerce

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.extension.getInstallmentsList
import br.com.ralrilia.ecommerce.ui.activity.ImageGalleryView
import br.com.ralrilia.ecommerce.ui.activity.SearchActivity
import br.com.ralrilia.ecommerce.ui.activity.login.LoginActivity
import br.com.ralrilia.ecommerce.ui.activity.main.MainActivity
import br.com.ralrilia.ecommerce.ui.activity.product.ProductActivity
import br.com.ralrilia.ecommerce.ui.fragment.BottomMenusDialogFragment
import br.com.ralrilia.ecommerce.ui.fragment.StoreFragment
import br.com.ralrilia.ecommerce.utils.WebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.smarteist.autoimageslider.SliderView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProductTest {

    /**
     * Runs both before and after each test, so a cart or login from one test never reaches the
     * next.
     */
    @Before
    @After
    fun forgetStoredData() = Host.forgetStoredData()

    @Test
    @Config(qualifiers = "pt-rBR")   // a phone in Brazil, for the rating's decimal comma
    fun productDetailsGalleryCommentsAndInstallments() {
        val product = openFromStore("Bíblia de Estudo Andrews")
        Host.idleUntil { product.binding.recyclerViewComments.adapter != null }   // the layout starts at "0 avaliações"

        assertEquals("Bíblia de Estudo Andrews", product.binding.productTitle.text.toString())
        // The Brazilian currency format can put a no-break space after R$. Replacing it lets the
        // expected text use a plain space.
        assertEquals("POR R$ 219,90", product.binding.productPrice.text.toString().replace('\u00a0', ' '))
        assertEquals("1 avaliações", product.binding.qtdCommentsTxt.text.toString())
        assertEquals(1, product.binding.recyclerViewComments.adapter!!.itemCount)

        Host.tap(product.binding.infoInstallmentsList)
        // single() fails if the tap opened no sheet or more than one.
        val sheet = product.supportFragmentManager.fragments.filterIsInstance<BottomMenusDialogFragment>().single()
        val installments = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerViewInstallment)
        // The price, 219,90, is above 50, so six installments are offered, the same rule
        // installmentsFromFiftyReaisUp checks.
        assertEquals(6, installments.adapter!!.itemCount)
        sheet.dismiss()

        Host.tap(product.binding.productThumbnail)
        val gallery = Host.next<ImageGalleryView>(product)
        assertEquals(1, gallery.findViewById<SliderView>(R.id.productThumbnailSlider).sliderAdapter!!.count)

        // a product nobody has reviewed yet
        val unrated = openFromStore("Receitas Vegetarianas")
        Host.idleUntil { unrated.binding.recyclerViewComments.adapter != null }
        // With no reviews the average is zero, written with the decimal comma of the pt-rBR
        // configuration.
        assertEquals("0,0", unrated.binding.valueRatingTxt.text.toString())
    }

    @Test
    fun freightAndDeliveryTimeForPostalCode() {
        val product = openFromStore("Bíblia de Estudo Andrews")
        product.binding.freightEdit.setText("20040020")   // the digits, as the keys give them; the mask adds the dash
        Host.tap(product.binding.freightButton)

        assertTrue(Host.idleUntil { freightSheet(product) != null })
        val view = freightSheet(product)!!.requireView()
        assertEquals(" CEP: 20040-020", view.findViewById<TextView>(R.id.cepTxt).text.toString())
        // The sheet's own field applies the same mask: the eight digits 01310100 become 01310-100,
        // with the dash after the fifth digit.
        val other = view.findViewById<EditText>(R.id.freightEdit).apply { setText("01310100") }
        assertEquals("01310-100", other.text.toString())
        // Sedex to RJ, 1.8 kg: (15 + 5.5 x 2 kg) x 1.0
        val sedex = view.findViewById<TextView>(R.id.viewSedex).text.toString().replace('\u00a0', ' ')
        // The price must match exactly, while the delivery time may be any number of days, on a
        // second line after a space.
        assertTrue(sedex, sedex.matches(Regex("R\\$ 26,00\n \\d+ dias")))
    }

    @Test
    fun outOfStockWarnMeCallAndWebStore() {
        val product = openFromSearch("Aventuras no Jardim")
        assertEquals("Avise-me quando disponível", product.binding.buttonShoppingProduct.text.toString())

        Host.tap(product.binding.buttonShoppingProduct)
        val choices = ShadowDialog.getLatestDialog()
        // The call permission is granted before the tap. The test then expects a started
        // ACTION_CALL intent for that tel: number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        Host.tap(choices.findViewById(R.id.btn_call))
        // nextStartedActivity removes the intent it returns. So the read after the web-store tap
        // sees only the activity that tap started.
        val call = shadowOf(product).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:08005550100", call.dataString)
        Host.tap(choices.findViewById(R.id.btn_finding))
        assertEquals(WebViewActivity::class.java.name, shadowOf(product).nextStartedActivity.component!!.className)

        Host.tap(choices.findViewById(R.id.btn_notify))
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        form.findViewById<EditText>(R.id.username)!!.setText("Ana Lima")
        form.findViewById<EditText>(R.id.email)!!.setText("ana.warnme@example.com")
        form.findViewById<EditText>(R.id.phone)!!.setText("11987654321")
        Host.tap(form.getButton(AlertDialog.BUTTON_POSITIVE))

        // The wait's result is not asserted, so a missing toast is reported by the assertion on
        // the next line.
        Host.idleUntil { ShadowToast.getTextOfLatestToast() == "Obrigado! Em breve voce será notificado." }
        assertEquals("Obrigado! Em breve voce será notificado.", ShadowToast.getTextOfLatestToast())
        // The backend records each warn-me request. Exactly one must carry this e-mail, and it
        // names the product by id.
        val request = Host.backend.warnMeRequests().single { it.get("email").asString == "ana.warnme@example.com" }
        assertEquals(107, request.get("id_produto").asInt)
    }

    @Test
    fun shareProductLink() {
        val product = openFromStore("Bíblia de Estudo Andrews")
        // Registers an activity for plain-text ACTION_SEND, so the share has a target to offer.
        val messenger = ComponentName("org.example.chat", "org.example.chat.ShareActivity")
        shadowOf(product.packageManager).apply {
            addActivityIfNotPresent(messenger)
            addIntentFilterForActivity(messenger, IntentFilter(Intent.ACTION_SEND).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("text/plain")
            })
        }

        shadowOf(product).clickMenuItem(R.id.action_share)
        Host.idleUntil(300)

        // The share starts a chooser, which wraps the send intent under EXTRA_INTENT.
        val chooser = shadowOf(product).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // this host has no Google Play services: the plain link, and no error
        assertEquals("https://www.shop.example/?id=108", send.getStringExtra(Intent.EXTRA_TEXT))
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun favouritesAfterLogin() {
        val main = Host.launch<MainActivity>()
        tab(main, R.id.bnav_fav)
        Host.tap(main.findViewById(R.id.btn_login))
        val login = Host.next<LoginActivity>(main)
        login.findViewById<EditText>(R.id.username).setText("maria@example.com")
        login.findViewById<EditText>(R.id.password_input_editText).setText("senha123")
        Host.tap(login.findViewById(R.id.signin_button))
        Host.idleUntil { login.isFinishing }

        tab(main, R.id.bnav_shop)
        val product = openFromStore(main, "CD Louvores de Sempre")
        Host.tap(product.binding.favButton)
        assertTrue(product.binding.favButton.isLiked)

        tab(main, R.id.bnav_fav)
        val list = main.findViewById<RecyclerView>(R.id.recycler_view_favorite)
        // row() waits until the favourites list shows the product and fails otherwise, so the
        // favourite must have reached the list.
        row(list, "CD Louvores de Sempre")
    }

    @Test
    fun installmentsFromFiftyReaisUp() {
        // Below 50 there is a single installment. From 50 up there are six, each the price divided
        // by the count: 50/3 = 16.666… shows as 16,67 and 50/6 = 8.333… shows as 8,33.
        assertEquals(listOf("1x R$ 49,90"), 49.9.getInstallmentsList().map { it.replace('\u00a0', ' ') })
        val six = 50.0.getInstallmentsList().map { it.replace('\u00a0', ' ') }
        assertEquals(listOf("1x R$ 50,00", "2x R$ 25,00", "3x R$ 16,67", "4x R$ 12,50", "5x R$ 10,00", "6x R$ 8,33"), six)
    }

    /**
     * Both bottom sheets are BottomMenusDialogFragment instances. The freight sheet is told apart
     * by holding viewSedex, and this returns null until its view exists.
     */
    private fun freightSheet(product: ProductActivity) =
        product.supportFragmentManager.fragments.filterIsInstance<BottomMenusDialogFragment>()
            .firstOrNull { it.view?.findViewById<View>(R.id.viewSedex) != null }

    /**
     * A fresh MainActivity opens search from the store's search view. The results are waited for,
     * and the row containing the title is tapped to open the product.
     */
    private fun openFromSearch(query: String): ProductActivity {
        val main = Host.launch<MainActivity>()
        val store = main.supportFragmentManager.findFragmentById(R.id.frame_container) as StoreFragment
        Host.tap(store.binding.searchStoreView)
        val search = Host.next<SearchActivity>(main)
        search.findViewById<SearchView>(R.id.search_view).setQuery(query, true)
        val results = search.findViewById<RecyclerView>(R.id.recyclerView_search)
        Host.tap(row(results, query))
        return Host.next(search)
    }

    /**
     * Each call launches a new MainActivity, so the first test opens its two products from
     * separate main screens.
     */
    private fun openFromStore(title: String) = openFromStore(Host.launch(), title)
}

