package br.com.ralrilia.ecommerce

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Inflates every layout through its view-binding class (all of databinding/): bind() throws on a
 * view that is missing or of another type, so a failure names the binding and the view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {

    @Test
    fun everyBindingInflates() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(R.style.AppTheme)
        val inflater = activity.layoutInflater
        // Maven runs tests from the project directory
        val dir = File("target/classes/br/com/ralrilia/ecommerce/databinding")
        val names = dir.list { _, n -> n.endsWith("Binding.class") }.orEmpty().sorted()
        assertTrue("no binding classes in $dir", names.isNotEmpty())

        val failures = names.mapNotNull { file ->
            val name = file.removeSuffix(".class")
            try {
                Class.forName("br.com.ralrilia.ecommerce.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, inflater)
                null
            } catch (e: Exception) {
                "$name: ${e.cause ?: e}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
