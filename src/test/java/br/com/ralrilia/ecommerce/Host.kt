package br.com.ralrilia.ecommerce

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part, shared by the start command and the tests: a backend stand-in, the app's backend
 * setting pointed at it, and the launcher activity started the way Android starts it. Robolectric
 * loads this object once per sandbox, so each sandbox has its own backend; launch points the
 * JVM-wide setting at this one.
 */
object Host {
    val backend: BackendServer by lazy { BackendServer.start(Integer.getInteger("port", 0)) }

    /** The manifest's launcher intent, with [extras] or [data] as a push message or a link delivers them. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent = launcherIntent()): T {
        System.setProperty("ecommerce.backend", backend.url())
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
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
