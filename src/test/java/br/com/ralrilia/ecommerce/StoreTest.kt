package br.com.ralrilia.ecommerce

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.Store
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.ui.activity.main.MainActivity
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The storefront, and sorting its grid. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {

    @Before @After
    fun noCart() {
        Cart.order = null
        SettingsUtil.cleanAllCartData()
    }

    /** Row [i] of [rv], scrolled to and laid out. */
    private fun row(rv: RecyclerView, i: Int): View {
        rv.scrollToPosition(i)
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 2000, 20000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun texts(rv: RecyclerView, id: Int) =
        (0 until rv.adapter!!.itemCount).map { row(rv, it).findViewById<TextView>(id).text.toString() }

    private fun store(): MainActivity {
        val activity = Host.launch<MainActivity>()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)
        Host.idleUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    @Test
    fun storefrontShowsShowcaseBannersCategoriesAndCartBadge() {
        // a cart saved before: one product still well stocked, one sold out since
        Cart.addProductToCart(Product(id = 101, estoque = 120))
        Cart.addProductToCart(Product(id = 107))
        Cart.saveCart(Cart.order)
        Cart.order = null

        val activity = store()
        val strip = activity.findViewById<RecyclerView>(R.id.recycler_view_subcategory)
        Host.idleUntil { (strip.adapter?.itemCount ?: 0) > 0 && activity.findViewById<RecyclerView>(R.id.rvBanner).adapter != null }

        assertEquals("Destaques", activity.findViewById<TextView>(R.id.header_title).text.toString())
        assertEquals(SHOWCASE.values.toList(), texts(activity.findViewById(R.id.recycler_view), R.id.title))
        assertEquals(listOf("13%", "12%", "20%", "", "17%", "13%"), texts(activity.findViewById(R.id.recycler_view), R.id.flag_promocional))
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rvBanner).adapter!!.itemCount)
        assertEquals(listOf("Projeto Maná", "Livros", "Bíblias", "Revistas e Lições", "Música"),
            texts(strip, R.id.subCategoryTextView))
        val order = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<ViewGroup>(R.id.bnav_order)
        assertEquals("1", order.findViewById<TextView>(R.id.badge_text_view).text.toString())

        // the store's products, as the Store model loads them
        var loaded: Boolean? = null
        val model = Store().apply { getStore { loaded = it } }
        assertTrue(Host.idleUntil { loaded == true })
        assertTrue(model.products!!.any { it.title == "Caminho a Cristo" })
    }

    @Test
    fun sortingReordersTheGridAndARefreshKeepsTheOrder() {
        val activity = store()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)
        fun order(item: Int): List<Int> {
            shadowOf(activity).clickMenuItem(item)
            return texts(grid, R.id.title).map { t -> SHOWCASE.entries.first { it.value == t }.key }
        }
        assertEquals(listOf(108, 112, 101, 103, 105, 110), order(R.id.action_filter_sort_az))
        assertEquals(listOf(112, 110, 108, 105, 103, 101), order(R.id.action_filter_recents))
        assertEquals(listOf(108, 110, 105, 103, 112, 101), order(R.id.action_filter_higher_price))
        assertEquals(listOf(101, 112, 103, 105, 110, 108), order(R.id.action_filter_lower_price))

        // "Livros" opened from the category strip and back, then pull to refresh: the fresh showcase comes in the chosen order
        val strip = activity.findViewById<RecyclerView>(R.id.recycler_view_subcategory)
        Host.idleUntil { (strip.adapter?.itemCount ?: 0) > 1 }
        Host.tap(row(strip, 1))
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh_store)
        (activity.supportFragmentManager.findFragmentById(R.id.frame_container) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(Host.idleUntil { !refresh.isRefreshing })
        assertEquals("Caminho a Cristo", texts(grid, R.id.title).first())
    }

    @Test
    fun bannerOpensItsProductOrItsLink() {
        val activity = store()
        val banners = activity.findViewById<RecyclerView>(R.id.rvBanner)
        Host.idleUntil { (banners.adapter?.itemCount ?: 0) == 3 }
        Host.tap(row(banners, 0))
        val product = shadowOf(activity).nextStartedActivity
        assertEquals(103, (product.getSerializableExtra("PRODUCT_SELECTED") as Product).id)
        Host.tap(row(banners, 2))
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.shop.example/promocoes", link.action to link.dataString)
    }

    private companion object {
        val SHOWCASE = mapOf(103 to "Meditações Matinais 2026", 108 to "Bíblia de Estudo Andrews", 101 to "Caminho a Cristo",
            110 to "Revista Vida e Saúde - Assinatura anual", 112 to "CD Louvores de Sempre", 105 to "Receitas Vegetarianas")
    }
}
