package br.com.ralrilia.ecommerce

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import java.io.FileOutputStream

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`, not part of the test run): starts the
 * backend stand-in, launches the app from the manifest's launcher activity under Robolectric with the
 * backend setting pointed at it, and prints the texts the first screen shows. With native graphics
 * (`-Drobolectric.graphicsMode=NATIVE`) it also writes a picture of that screen to -Dshot (default
 * target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp-mdpi")
class StartApp {
    @Test
    fun start() {
        val activity = Host.launch<android.app.Activity>()
        Host.idleUntil(java.lang.Long.getLong("wait", 4000))
        val root = activity.window.decorView
        println("${activity.javaClass.name} started against ${Host.backend.url()}; first screen: ${shown(root).joinToString(" | ")}")
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) return
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val file = System.getProperty("shot", "target/start.png")
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture of the first screen: $file")
    }

    /** The texts of the views in [v] that are shown. */
    private fun shown(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString().trim()).filter { it.isNotEmpty() }
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }
}
