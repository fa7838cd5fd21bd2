package br.com.ralrilia.ecommerce

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`, not part of the test run): starts the
 * backend stand-in, launches the app from the manifest's launcher activity under Robolectric with the
 * backend setting pointed at the stand-in, and writes a picture of the first screen to -Dshot
 * (default target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp-mdpi")
class StartApp {
    @Test
    fun start() {
        val activity = Host.launch<android.app.Activity>()
        Host.idleUntil(java.lang.Long.getLong("wait", 4000))
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val file = System.getProperty("shot", "target/start.png")
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.name} started against ${Host.backend.url()}; first screen: $file")
    }
}
