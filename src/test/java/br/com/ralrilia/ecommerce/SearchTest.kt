/*
 * Robolectric tests that drive SearchActivity and SearchableActivity against the Host backend,
 * reading their lists by laying out each RecyclerView by hand. Before each test the stored search
 * history is emptied. The tests then open screens with Host.launch or a kept controller, submit
 * queries and run the main looper until answers arrive. The SearchActivity tests cover entry from
 * the store, the history cap, deleting an entry and loose matching. The SearchableActivity tests
 * cover matches, suggestions from the content provider, recreation, a new search intent and the
 * sort menu.
 */
package br.com.ralrilia.ecommerce

import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.ui.activity.SearchActivity
import br.com.ralrilia.ecommerce.ui.activity.SearchableActivity
import br.com.ralrilia.ecommerce.ui.activity.main.MainActivity
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Search with history (SearchActivity), and the system search (SearchableActivity). */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * A getter, so it is read at each use, not once when the test object is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun noHistory() = SettingsUtil.setHistory2("search_history", emptyList())

    /** The rows of [rv], all laid out. */
    private fun rows(rv: RecyclerView): List<View> {
        // A fixed, exact size of 2000×20000 lets the list bind a holder for every adapter
        // position. findViewHolderForAdapterPosition gives null for a row that was not bound, and
        // !! would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 2000, 20000)
        return (0 until (rv.adapter?.itemCount ?: 0)).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun texts(rv: RecyclerView, id: Int) = rows(rv).map { it.findViewById<TextView>(id).text.toString() }

    private fun SearchActivity.results() = texts(findViewById(R.id.recyclerView_search), R.id.txt_name)

    private fun SearchActivity.history() = findViewById<RecyclerView>(R.id.recyclerView_history)

    /** Types [query] and submits it, waiting for the answer. */
    private fun SearchActivity.search(query: String) {
        val progress = findViewById<View>(R.id.progressSearch1)
        // Passing true submits the query as the search key would.
        findViewById<SearchView>(R.id.search_view).setQuery(query, true)
        // This returns once the progress view is not visible. If it never shows, that happens at
        // the first check, after one 20 ms idle.
        Host.idleUntil { progress.visibility != View.VISIBLE }
    }

    /**
     * Each call opens a new SearchActivity, which shows the history that earlier screens stored.
     */
    private fun searchScreen(): SearchActivity = Host.launch(Intent(app, SearchActivity::class.java))

    /**
     * This searches the whole window for a view with a matching text.
     */
    private fun shows(activity: android.app.Activity, text: String) = ArrayList<View>().also {
        activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
    }.isNotEmpty()

    @Test
    fun searchFromTheStoreAndAgainFromHistory() {
        val main = Host.launch<MainActivity>()
        Host.tap(main.findViewById(R.id.searchStoreView))
        val search = Host.next<SearchActivity>(main)
        search.search("cristo")
        assertEquals(listOf("Caminho a Cristo"), search.results())

        // A second screen, whose history holds the single query from the first.
        val again = searchScreen()
        val entry = rows(again.history()).single()
        assertEquals("cristo", entry.findViewById<TextView>(R.id.txt_search).text.toString())
        Host.tap(entry.findViewById(R.id.txt_search))
        Host.idleUntil { again.results().isNotEmpty() }
        assertEquals(listOf("Caminho a Cristo"), again.results())
    }

    @Test
    fun historyKeepsTheTwentyNewestQueriesAcrossVisits() {
        // There are 21 distinct queries: the 13 numbers 101 to 113 and 8 words.
        val queries = (101..113).map { "$it" } + listOf("cristo", "biblia", "vida", "saude", "ellen", "carla", "coral", "andrews")
        val first = searchScreen()
        // The first twenty fill the history on one screen. The 21st, sent on another screen,
        // pushes out the oldest, "101", so the expected set is every query but the first, and it
        // has 20 entries.
        queries.take(20).forEach { first.search(it) }
        searchScreen().search(queries[20])
        val shown = texts(searchScreen().history(), R.id.txt_search)
        assertEquals(queries.drop(1).toSet(), shown.toSet())
        assertEquals(20, shown.size)
    }

    @Test
    fun deletingAHistoryEntryRemovesIt() {
        val first = searchScreen()
        first.search("cristo")
        first.search("biblia")
        val again = searchScreen()
        val cristo = rows(again.history()).first { it.findViewById<TextView>(R.id.txt_search).text == "cristo" }
        // This taps the close icon of the "cristo" row only.
        Host.tap(cristo.findViewById(R.id.img_close))
        assertEquals(listOf("biblia"), texts(again.history(), R.id.txt_search))
    }

    @Test
    fun looseSearchWhenNothingMatchesExactlyThenNoResults() {
        val search = searchScreen()
        // No product matches "caminho para cristo" as a whole, yet the loose search still lists
        // Caminho a Cristo first.
        search.search("caminho para cristo")
        assertEquals("Caminho a Cristo", search.results().first())
        search.search("xyzzy")
        assertTrue(shows(search, "Nenhum produto encontrado"))
    }

    // ---------------------------------------------------------------- SearchableActivity

    private fun systemSearch(query: String) = Intent(Intent.ACTION_SEARCH)
        .setClassName(app, SearchableActivity::class.java.name).putExtra(SearchManager.QUERY, query)

    /**
     * This waits until the list has rows. With no results it gives an empty list after the 5 s
     * default.
     */
    private fun SearchableActivity.results(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rv_list)
        Host.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return texts(list, R.id.txt_name)
    }

    /** What the search box suggests from recent queries for [typed]. */
    private fun suggestions(typed: String): List<String> {
        val uri = Uri.parse("content://br.com.ralrilia.ecommerce.provider.SearchableProvider/search_suggest_query")
        // This queries the app's suggestion provider as the search box would, with the typed text
        // as the selection argument.
        app.contentResolver.query(uri, null, " ?", arrayOf(typed), null)!!.use { c ->
            val column = c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY)
            return generateSequence { if (c.moveToNext()) c.getString(column) else null }.toList()
        }
    }

    @Test
    fun systemSearchShowsMatchesAndSuggestsTheQueryLater() {
        // as Host.launch does; this test keeps the activity's controller to deliver a second search
        System.setProperty("ecommerce.backend", Host.backend.url())
        val controller = Robolectric.buildActivity(SearchableActivity::class.java, systemSearch("ellen")).setup()
        assertEquals(listOf("Caminho a Cristo", "O Desejado de Todas as Nações", "O Grande Conflito (e-book)"),
            controller.get().results())
        // The query shows up as a suggestion only after it is stored, so this polls until the
        // provider returns it.
        Host.idleUntil { suggestions("el").isNotEmpty() }
        assertEquals(listOf("ellen"), suggestions("el"))

        // a turned screen shows the matches again
        controller.recreate()
        assertEquals(listOf("Caminho a Cristo", "O Desejado de Todas as Nações", "O Grande Conflito (e-book)"),
            controller.get().results())

        // a new search delivered to the open screen
        controller.newIntent(systemSearch("carla"))
        // Rows from the "ellen" search can still be shown, so this waits until the first row is
        // carla's first match.
        Host.idleUntil(3000) { controller.get().results().firstOrNull() == "Histórias da Bíblia para Crianças" }
        assertEquals(listOf("Histórias da Bíblia para Crianças", "Aventuras no Jardim"), controller.get().results())
    }

    @Test
    fun systemSearchListsAProductMatchingTitleAndAuthorOnce() {
        val activity = Host.launch<SearchableActivity>(systemSearch("vida"))
        assertEquals(listOf("Vida Saudável em 10 Passos", "Revista Vida e Saúde - Assinatura anual"), activity.results())
    }

    @Test
    fun systemSearchResultsSortLikeTheStore() {
        val activity = Host.launch<SearchableActivity>(systemSearch("ellen"))
        activity.results()
        // This picks a sort entry from the menu and checks the struck-price row on every
        // reordering before reading the list.
        fun order(item: Int): List<String> {
            shadowOf(activity).clickMenuItem(item)
            // only the promoted product shows a struck price, whichever row held it before
            val struck = rows(activity.findViewById(R.id.rv_list)).filter { it.findViewById<View>(R.id.txt_price_promocional).visibility == View.VISIBLE }
            assertEquals(listOf("Caminho a Cristo"), struck.map { it.findViewById<TextView>(R.id.txt_name).text.toString() })
            return activity.results()
        }
        val (caminho, desejado, conflito) = listOf("Caminho a Cristo", "O Desejado de Todas as Nações", "O Grande Conflito (e-book)")
        // Each expected list is the order the named sort gives for these three products.
        assertEquals(listOf(conflito, caminho, desejado), order(R.id.action_filter_lower_price))
        assertEquals(listOf(desejado, caminho, conflito), order(R.id.action_filter_higher_price))
        assertEquals(listOf(conflito, desejado, caminho), order(R.id.action_filter_recents))
        assertEquals(listOf(caminho, desejado, conflito), order(R.id.action_filter_sort_az))
    }
}
