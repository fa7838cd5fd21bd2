/*
 * Drives the category tab through to products and sharing, and checks what each screen lists. The
 * `rows` helper waits until a RecyclerView's adapter holds enough items, then lays the list out
 * tall enough that every row has a view holder. The `texts` and `row` helpers read those rows by
 * view id. `categories` opens the category tab in a fresh MainActivity. The first test walks
 * category, subcategory, products and share, reading the subcategory ids back out of the shared
 * link. The second checks that a category with a single subcategory skips straight to that
 * subcategory's products.
 */
package br.com.ralrilia.ecommerce

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.model.Category
import br.com.ralrilia.ecommerce.ui.activity.SubCategoryActivity
import br.com.ralrilia.ecommerce.ui.activity.SubcategoryProductActivity
import br.com.ralrilia.ecommerce.ui.activity.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Categories, a subcategory's products, sharing the subcategory. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {

    /** The rows of [rv] once it has [count] of them, all laid out. */
    private fun rows(rv: RecyclerView, count: Int = 1): List<View> {
        // Waits until the adapter reports at least `count` items; a missing adapter counts as
        // zero.
        Host.idleUntil { (rv.adapter?.itemCount ?: 0) >= count }
        // A 2000 by 20000 pixel exact size, far taller than the lists here, so every row gets
        // bound and laid out; otherwise `findViewHolderForAdapterPosition` returns null for
        // off-screen rows and the `!!` fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 2000, 20000)
        // Returns every row the adapter has, which can be more than `count`.
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Reads the text of view `id` in each row, keeping row order; a row without that view throws.
     */
    private fun List<View>.texts(id: Int) = map { it.findViewById<TextView>(id).text.toString() }

    /**
     * Returns the first row whose view `id` shows exactly `text`, and throws
     * NoSuchElementException if none does.
     */
    private fun List<View>.row(id: Int, text: String) = first { it.findViewById<TextView>(id).text.toString() == text }

    private fun categories(): RecyclerView {
        val main = Host.launch<MainActivity>()
        // Setting the selected item runs the bottom navigation's listener, which swaps in the
        // category tab.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bnav_category
        // Gives the tab 300 ms to attach and start loading before its list is looked up.
        Host.idleUntil(300)
        return main.findViewById(R.id.recycler_view_category)
    }

    @Test
    fun categoryToSubcategoryProductsAndShare() {
        val grid = categories()
        val cells = rows(grid, 4)
        // the Maná banner's placeholder spans the tab, less its margins
        val banner = grid.rootView.findViewById<View>(R.id.mana_banner_img)
        // More than half its parent's width is enough to show the image is stretched rather than
        // at its intrinsic size.
        assertTrue(banner.width > (banner.parent as View).width / 2)
        assertEquals(listOf("Livros", "Bíblias", "Revistas e Lições", "Música"), cells.texts(R.id.subcategory_text))
        Host.tap(cells.row(R.id.subcategory_text, "Livros").findViewById(R.id.subcategory_cell))

        // The grid's context is the MainActivity that hosts the tab, and the subcategory screen
        // was started from it.
        val subcategories = Host.next<SubCategoryActivity>(grid.context as MainActivity)
        val subRows = rows(subcategories.findViewById(R.id.recycler_view_sub_category), 3)
        assertEquals(listOf("Devocionais", "Saúde", "Infantis"), subRows.texts(R.id.txt_category))
        // Tapping a row's constraint layout opens that subcategory's products.
        Host.tap(subRows.row(R.id.txt_category, "Saúde").findViewById(R.id.item_subcategory_constraint))

        val products = Host.next<SubcategoryProductActivity>(subcategories)
        assertEquals(listOf("Vida Saudável em 10 Passos", "Receitas Vegetarianas"),
            rows(products.findViewById(R.id.product_recycler_view), 2).texts(R.id.title))

        // a share target on the device
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val target = ComponentName("com.whatsapp", "com.whatsapp.ShareActivity")
        // Registers the target activity with the Robolectric package manager, so share intents can
        // resolve to it.
        pm.addActivityIfNotPresent(target)
        // The filter takes ACTION_SEND with text/plain in the default category, so the app's share
        // intent resolves to at least one activity.
        pm.addIntentFilterForActivity(target, IntentFilter(Intent.ACTION_SEND, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(products).clickMenuItem(R.id.action_share)
        // The share runs asynchronously, so this waits until an activity has been started.
        Host.idleUntil { shadowOf(products).peekNextStartedActivity() != null }
        // The started intent is a chooser, and the actual ACTION_SEND intent sits in its
        // EXTRA_INTENT.
        val shared = shadowOf(products).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // the link opens this subcategory again (DeepLinkTest follows such a link)
        val link = Uri.parse(Uri.parse(shared.getStringExtra(Intent.EXTRA_TEXT)).getQueryParameter("link"))
        // id is the category and scid the subcategory: "1" and "12" match the "Livros" then
        // "Saúde" path taken above.
        assertEquals(listOf("1", "12"), listOf(link.getQueryParameter("id"), link.getQueryParameter("scid")))
    }

    @Test
    fun aCategoryWithOneSubcategoryOpensItsProductsDirectly() {
        // No Host.next here: the started intent is only inspected, never launched.
        val grid = categories()
        Host.tap(rows(grid, 4).row(R.id.subcategory_text, "Bíblias").findViewById(R.id.subcategory_cell))
        val intent = shadowOf(grid.context as MainActivity).nextStartedActivity
        assertEquals(SubcategoryProductActivity::class.java.name, intent.component!!.className)
        // The single subcategory of "Bíblias" travels under the "Subcategory" extra; the test
        // expects its id to be 21.
        assertEquals(21, (intent.getSerializableExtra("Subcategory") as Category.SubCategoria).id_subcategoria)
    }
}
