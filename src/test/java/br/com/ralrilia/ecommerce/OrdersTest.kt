/*
 * Drives order history, receipts, tracking and rating through the app's screens against
 * Host.backend, for a logged-in user and for a guest. Orders are placed with post() as another
 * client would place them, then found in the history by id. A guest gets in only by answering the
 * e-mail dialog with the e-mail of a saved address. Each activity a tap starts is opened with
 * Host.next, and every wait goes through Host.idleUntil, because the backend's answers arrive only
 * while the main looper runs.
 */
package br.com.ralrilia.ecommerce

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.OrdersHistory
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.ui.activity.TrackActivity
import br.com.ralrilia.ecommerce.ui.activity.comment.CommentActivity
import br.com.ralrilia.ecommerce.ui.activity.comment.EvaluationActivity
import br.com.ralrilia.ecommerce.ui.activity.history.OrdersHistoryActivity
import br.com.ralrilia.ecommerce.ui.activity.login.LoginActivity
import br.com.ralrilia.ecommerce.ui.activity.main.MainActivity
import br.com.ralrilia.ecommerce.ui.activity.product.ProductActivity
import br.com.ralrilia.ecommerce.ui.activity.receipt.ReceiptActivity
import br.com.ralrilia.ecommerce.ui.fragment.StoreFragment
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.willy.ratingbar.BaseRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** Order history, an order's receipt and tracking, and rating what was bought. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    /**
     * Each test starts signed out and with no saved address. The preferences persist across tests
     * in the same JVM, so a login or address left by an earlier test would change what the history
     * screen shows.
     */
    @Before
    fun signedOut() {
        SettingsUtil.clearSharedPreferences()
    }

    @Test
    fun orderHistoryWhenLoggedIn() {
        val main = accountTab()
        logIn(main, "maria@example.com", "senha123")
        val history = openHistory(main)
        assertEquals("Enviado", row(history, "500001").findViewById<TextView>(R.id.statusTxt).text.toString())
    }

    @Test
    fun orderHistoryForAGuest() {
        // The address is saved before the app starts, so it is already stored when the history
        // screen compares the guest's answer with it.
        User.setAddress(Address(name = "Maria Silva", email = "maria@example.com"))
        val history = openHistory(accountTab())
        answer(history, "maria@example.com")
        row(history, "500001")
    }

    @Test
    fun guestEmailMustBeOneOfTheSavedAddresses() {
        User.setAddress(Address(name = "Maria Silva", email = "maria@example.com"))
        val history = openHistory(accountTab())
        // An e-mail that no saved address carries is refused: a toast asks the user to log in, and
        // the order list stays hidden.
        answer(history, "joao@example.com")
        assertEquals("Faça login para ter acesso ao histórico de pedidos", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, history.findViewById<View>(R.id.request_recycle_view).visibility)
    }

    @Test
    fun trackAnOrder() {
        // A fresh random e-mail limits this guest's history to the one order placed here, whatever
        // orders other tests placed at the same backend.
        val email = "rastreio-${UUID.randomUUID()}@example.com"
        val order = placeOrder(email)
        Host.backend.shipOrder(order, "QB987654321BR")
        User.setAddress(Address(name = "Rui Lima", email = email))
        val history = openHistory(accountTab())
        answer(history, email)
        Host.tap(row(history, order).findViewById(R.id.moreDetailsBtn))
        // The receipt opens from the row's details button. The Pix button shows because placeOrder
        // creates an unpaid Pix order.
        val receipt = Host.next<ReceiptActivity>(history)
        assertEquals(View.VISIBLE, receipt.findViewById<View>(R.id.bankSlipBtn).visibility)     // "Copiar Pix"
        shadowOf(receipt).clickMenuItem(R.id.action_track_receipt)
        val track = Host.next<TrackActivity>(receipt)
        val web = shadowOf(track.findViewById<WebView>(R.id.webview_track))
        // The web view loads asynchronously, so the test waits for a URL. That URL must carry the
        // shipment code given to shipOrder.
        assertTrue(Host.idleUntil { web.lastLoadedUrl != null })
        assertEquals("http://tracking.example/index.php?parametros=QB987654321BR", web.lastLoadedUrl)
    }

    @Test
    fun trackShowsTheStatusUntilTheOrderShips() {
        val order = placeOrder("status-${UUID.randomUUID()}@example.com")
        // Before the order ships, the sheet shows its payment status. For id 999999 it shows the
        // processing text instead.
        assertEquals("Aguardando Pagamento", trackSheet(order))
        assertEquals("Em procesamento", trackSheet("999999"))
    }

    @Test
    fun rateABoughtProduct() {
        // One new account holds two orders. The rating card on the top row is tried first, then
        // the second order is rated through its receipt.
        val email = newAccount()
        placeOrder(email)
        val second = placeOrder(email)
        val main = accountTab()
        logIn(main, email, "Senha@123")
        val history = openHistory(main)
        val rv = history.findViewById<RecyclerView>(R.id.request_recycle_view)
        // The list is laid out again on each poll, since rows that have just loaded get view
        // holders only after a layout.
        fun card() = layout(rv).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.commentsNotifyCardView)
        assertTrue(Host.idleUntil { card() != null })
        Host.tap(card()!!)
        // Host.next fails unless the card started an activity. The screen it starts is not used
        // after that.
        Host.next<EvaluationActivity>(history)
        // Submitting the query narrows the history to the second order before its row is looked
        // up.
        history.findViewById<SearchView>(R.id.searchOrders).setQuery(second, true)
        Host.tap(row(history, second).findViewById(R.id.moreDetailsBtn))
        val receipt = Host.next<ReceiptActivity>(history)
        Host.tap(receipt.findViewById(R.id.evaluationBtn))                       // "Avaliar produtos"
        val evaluation = Host.next<EvaluationActivity>(receipt)
        val list = evaluation.findViewById<RecyclerView>(R.id.evaluationRecyclerView)
        assertTrue(Host.idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        // Setting the stars is the only step before Host.next(evaluation). So it is what makes the
        // evaluation screen start CommentActivity.
        layout(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<BaseRatingBar>(R.id.ratingBar).rating = 5
        rate(Host.next(evaluation))
        assertTrue(Host.idleUntil { evaluation.findViewById<View>(R.id.textNoComments).visibility == View.VISIBLE })
        assertEquals(0, list.adapter!!.itemCount)                                // the last product rated: no rows left
    }

    @Test
    fun rateFromTheProductPage() {
        val email = newAccount()
        val main = accountTab()
        logIn(main, email, "Senha@123")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bnav_shop
        Host.idleUntil(300)
        val grid = (main.supportFragmentManager.findFragmentById(R.id.frame_container) as StoreFragment).binding.recyclerView
        // This local row() hides the file-level row helpers. It scans the grid's laid-out children
        // for the title cell and returns null until that cell has loaded.
        fun row() = (0 until layout(grid).childCount).map { grid.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.title)?.text == "Caminho a Cristo" }
        assertTrue(Host.idleUntil { row() != null })
        Host.tap(row()!!)
        val product = Host.next<ProductActivity>(main)
        assertTrue(Host.idleUntil { product.binding.commentsConstraint.visibility == View.VISIBLE })
        // As in rateABoughtProduct, setting the stars starts CommentActivity, whose title must
        // name the same product.
        product.binding.ratingBar.rating = 5
        val comment = Host.next<CommentActivity>(product)
        assertEquals("Caminho a Cristo", comment.findViewById<TextView>(R.id.titleTxt).text.toString())
        rate(comment)
    }

    /** Rates the product CommentActivity shows, once its login is through, and checks the thanks. */
    private fun rate(comment: CommentActivity) {
        assertTrue(Host.idleUntil { comment.findViewById<View>(R.id.nestedScrollView).visibility == View.VISIBLE })
        Host.tap(comment.findViewById(R.id.saveBtn))                              // no stars: the server refuses it
        // The progress view stays up until the server answers. Once it is gone, the refusal's
        // toast can be checked.
        assertTrue(Host.idleUntil { comment.findViewById<View>(R.id.progressComment).visibility == View.GONE })
        assertEquals("Bad Request", ShadowToast.getTextOfLatestToast())
        comment.findViewById<BaseRatingBar>(R.id.ratingBar).rating = 5
        comment.findViewById<EditText>(R.id.messageTxt).setText("Chegou rápido e bem embalado.")
        Host.tap(comment.findViewById(R.id.saveBtn))
        assertTrue(Host.idleUntil { comment.isFinishing })
        assertEquals("Obrigado pela sua avaliação! Está em análise e em breve será publicada.", ShadowToast.getTextOfLatestToast())
    }

    // ---------------------------------------------------------------- helpers

    private fun accountTab(): MainActivity {
        // Every call launches a new MainActivity and switches to the account tab, which holds the
        // login and history buttons. The short idle lets the tab's fragment appear.
        val main = Host.launch<MainActivity>()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bnav_account
        Host.idleUntil(300)
        return main
    }

    private fun logIn(main: MainActivity, email: String, password: String) {
        Host.tap(main.findViewById(R.id.signup_my_account))
        val login = Host.next<LoginActivity>(main)
        login.findViewById<EditText>(R.id.password_input_editText).setText(password)
        login.findViewById<EditText>(R.id.username).setText(email)
        Host.tap(login.findViewById(R.id.signin_button))
        assertTrue(Host.idleUntil { login.isFinishing })
    }

    private fun openHistory(main: MainActivity): OrdersHistoryActivity {
        Host.tap(main.findViewById(R.id.request_services_my_account))
        return Host.next(main)
    }

    /** A guest's answer to the history's e-mail question. */
    private fun answer(history: OrdersHistoryActivity, email: String) {
        assertTrue(Host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The e-mail field is found as the first EditText, depth-first, in the dialog's decor
        // view, so it needs no id.
        editText(dialog.window!!.decorView)!!.setText(email)
        Host.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /**
     * The search is depth-first: a view that is itself an EditText wins, otherwise the children
     * are tried in order and the first hit is returned. It returns null when the tree has no
     * EditText.
     */
    private fun editText(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    private fun layout(rv: RecyclerView) = rv.apply {
        // The width is exactly 1080 and the height at most 20000, so every row up to that height
        // is laid out and gets a view holder. apply returns the same RecyclerView, so calls can be
        // chained.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /** The history row of the given order, once the list shows it. */
    private fun row(history: OrdersHistoryActivity, order: String): View {
        val rv = history.findViewById<RecyclerView>(R.id.request_recycle_view)
        // Positions with no view holder are skipped. The space in " $order" keeps "500001" from
        // matching a row for 1500001.
        fun find() = (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { layout(rv).findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { it.findViewById<TextView>(R.id.idOrderTxt)?.text?.endsWith(" $order") == true }
        assertTrue("order $order not listed", Host.idleUntil { find() != null })
        return find()!!
    }

    /** The text of TrackActivity's bottom sheet for an order. */
    private fun trackSheet(order: String): String {
        // TrackActivity is launched directly with a result that carries only the order id,
        // bypassing the history and the receipt.
        val intent = Intent(RuntimeEnvironment.getApplication(), TrackActivity::class.java)
            .putExtra("ORDER_FINISHED_DATA", OrdersHistory.Result(idPedido = order))
        val track = Host.launch<TrackActivity>(intent)
        assertTrue(Host.idleUntil { track.mDialog!!.isShowing })
        return track.mText!!.text.toString()
    }

    /** An order placed at the backend by another client (Pix, not paid), for the given e-mail; its id. */
    private fun placeOrder(email: String): String {
        val reply = post("api.shop.example/v1/order/createOrder.json", """{"client":{"email":"$email","name":"Rui Lima",
            "phone":"11987654321"},"address":{"street":"Avenida Paulista","number":"1000","neighborhood":"Bela Vista",
            "city":"São Paulo","federativeUnit":"SP","zipCode":"01310100"},"payment":{"form":10},"sendtype":{"type":5},
            "products":[{"id":111,"quantity":1}]}""")
        // The id is read from results.order.id in the reply. A reply without that path throws here
        // and fails the test.
        return JsonParser.parseString(reply).asJsonObject["results"].asJsonObject["order"].asJsonObject["id"].asString
    }
}
