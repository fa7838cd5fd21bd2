package br.com.ralrilia.ecommerce

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.ui.activity.main.MainActivity
import br.com.ralrilia.ecommerce.ui.activity.mana.ManaActivity
import br.com.ralrilia.ecommerce.ui.activity.mana.OrderActivity
import br.com.ralrilia.ecommerce.ui.activity.product.ProductActivity
import br.com.ralrilia.ecommerce.ui.fragment.StoreFragment
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.UUID

/**
 * The host's part, shared by the start command and the tests: a backend stand-in, the app's backend
 * setting pointed at it, and the launcher activity started the way Android starts it. Robolectric
 * loads this object once per sandbox, so each sandbox has its own backend; launch points the
 * JVM-wide setting at this one.
 */
object Host {
    val backend: BackendServer by lazy { BackendServer.start(Integer.getInteger("port", 0)) }

    /**
     * SettingsUtil keeps the preferences of the first app the test JVM started, so what a test
     * stores (cart, address, user) is cleared around it.
     */
    fun forgetStoredData() {
        Cart.order = null
        SettingsUtil.clearSharedPreferences()
    }

    /** The manifest's launcher intent, with [extras] or [data] as a push message or a link delivers them. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    fun <T : Activity> launch(intent: Intent = launcherIntent()): T = start<T>(intent).get()

    /** Like [launch], with the controller that moves the activity through its lifecycle. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent = launcherIntent()): ActivityController<T> {
        System.setProperty("ecommerce.backend", backend.url())
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().visible()
    }

    /** The activity that [from] started last (Android would start it next), launched with its intent. */
    fun <T : Activity> next(from: Activity): T {
        idleUntil(200)
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started no activity")
        return launch(intent)
    }

    /** A tap on [view], and the work it posts. */
    fun tap(view: android.view.View) {
        check(view.performClick()) { "nothing handles a tap on $view" }
        idleUntil(300)
    }

    /**
     * Runs the main looper while answers come back from the backend, moving the app's clock along with
     * the real one (frames, delays), until [done] or [ms] pass.
     */
    fun idleUntil(ms: Long = 5000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}

/* Steps the checkout tests share: the storefront grid, the cart tab and the forms, as a user uses them. */

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Row [pos] of [rv], laid out. */
fun row(rv: RecyclerView, pos: Int): View {
    rv.measure(0, 0); rv.layout(0, 0, 1080, 20000)
    return rv.findViewHolderForAdapterPosition(pos)!!.itemView
}

/** The cart tab, as the user opens it; returns its footer row. */
fun openCart(main: MainActivity): View {
    main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bnav_order
    val cart = { main.supportFragmentManager.findFragmentByTag("Carrinho")?.view?.findViewById<RecyclerView>(R.id.recycler_view_order) }
    Host.idleUntil { (cart()?.adapter?.itemCount ?: 0) > 1 }
    val rv = cart()!!
    return row(rv, rv.adapter!!.itemCount - 1)
}

/** Adds the store products with [titles] with their "+" in the storefront grid, then opens the cart. */
fun cartWith(main: MainActivity, vararg titles: String): View {
    val grid = main.findViewById<RecyclerView>(R.id.recycler_view)
    Host.idleUntil { (grid.adapter?.itemCount ?: 0) > 0 }
    Host.idleUntil(1500)                                  // the storefront's second catalogue load
    for (title in titles) {
        val cell = (0 until grid.adapter!!.itemCount).map { row(grid, it) }
            .first { it.findViewById<TextView>(R.id.title).text == title }
        Host.tap(cell.findViewById(R.id.add_product_cell))
    }
    return openCart(main)
}

/** "Projeto Maná", the first entry of the storefront's category strip. */
fun openMana(main: MainActivity): ManaActivity {
    val strip = main.findViewById<RecyclerView>(R.id.recycler_view_subcategory)
    Host.idleUntil { (strip.adapter?.itemCount ?: 0) > 0 }
    Host.tap(row(strip, 0))
    return Host.next(main)
}

/** The footer row of the Maná cart. */
fun footer(order: OrderActivity): View {
    val rv = order.findViewById<RecyclerView>(R.id.recycler_view_order)
    Host.idleUntil { (rv.adapter?.itemCount ?: 0) > 1 }
    rv.adapter!!.notifyDataSetChanged()
    return row(rv, rv.adapter!!.itemCount - 1)
}

/** Picks the entry [text] of a spinner once its list has it, as the user does. */
fun Activity.choose(id: Int, text: String) {
    val spinner = findViewById<Spinner>(id)
    val at = { (0 until (spinner.adapter?.count ?: 0)).firstOrNull { spinner.adapter.getItem(it) == text } }
    assertTrue("no $text", Host.idleUntil { at() != null })
    spinner.setSelection(at()!!)
    Host.idleUntil(300)
}

/** The row of [rv] showing [text], once the list has it. */
fun row(rv: RecyclerView, text: String): View {
    var found: View? = null
    Host.idleUntil {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        found = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
        found != null
    }
    return found ?: error("no row $text in the list")
}

/** Every text shown in [v] and its children. */
fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** A tab of the bottom navigation, as the user picks it. */
fun tab(main: MainActivity, item: Int) {
    main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
    Host.idleUntil(300)
}

/** The product screen of [title], opened from the storefront grid. */
fun openFromStore(main: MainActivity, title: String): ProductActivity {
    val store = main.supportFragmentManager.findFragmentById(R.id.frame_container) as StoreFragment
    Host.tap(row(store.binding.recyclerView, title))
    return Host.next(main)
}

/** A request to the backend stand-in from outside the app, as another client would send it. */
fun post(path: String, json: String): String {
    val c = java.net.URL("${Host.backend.url()}/$path").openConnection() as java.net.HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.outputStream.use { it.write(json.toByteArray()) }
    return c.inputStream.bufferedReader().use { it.readText() }
}

/** A new account at the backend (password Senha@123); its e-mail. */
fun newAccount(): String {
    val email = "cliente-${UUID.randomUUID()}@example.com"
    post("passaporte-beta.example/v2/signup.json", """{"email":"$email","password":"Senha@123","firstname":"Rui","lastname":"Lima"}""")
    return email
}
