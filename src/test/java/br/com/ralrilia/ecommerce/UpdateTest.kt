package br.com.ralrilia.ecommerce

import android.app.Activity
import android.widget.Button
import br.com.ralrilia.ecommerce.ui.activity.ForceUpdateActivity
import br.com.ralrilia.ecommerce.ui.activity.main.MainActivity
import br.com.ralrilia.ecommerce.utils.ForceUpdateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowView
import com.google.android.play.core.install.model.AppUpdateType

/**
 * An optional update offered by the Play Store, and an update the Firestore document
 * app_updates/android forces (the app is 3.1.15).
 */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {

    private fun appUpdates(force: Boolean, latest: String) =
        Host.backend.setDocument("app_updates", "android", """{"force_update":$force,"latest_version":"$latest"}""")

    @After
    fun seed() = appUpdates(false, "3.1.15")

    @Test
    @Config(shadows = [PlayStoreHost::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
    fun optionalUpdateDownloadsThenInstallsFromTheSnackbar() {
        val app = Host.start<MainActivity>()
        val main = app.get()
        val store = PlayStoreHost.store
        store.setUpdateAvailable(316, AppUpdateType.FLEXIBLE)
        app.stop().start()                                // the next start sees the update
        assertTrue(Host.idleUntil { store.isConfirmationDialogVisible })
        store.apply { userAcceptsUpdate(); downloadStarts(); downloadCompletes() }
        Host.idleUntil(300)

        val snackbar = ShadowView.innerText(main.findViewById(android.R.id.content))
        assertTrue(snackbar, snackbar.contains("Atualização disponivel"))
        val install = main.findViewById<Button>(com.google.android.material.R.id.snackbar_action)
        assertEquals("Instalar", install.text.toString())
        Host.tap(install)
        assertTrue(store.isInstallSplashScreenVisible)
    }

    @Test
    fun forcedUpdateBlocksTheAppUntilItIsNoLongerRequired() {
        appUpdates(true, "3.2.0")
        val main = Host.launch<MainActivity>()
        Host.idleUntil { main.isFinishing }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ForceUpdateActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(ForceUpdateActivity::class.java, intent).setup()
        Host.idleUntil(1000)   // its own check of the document: still forced, it stays
        Host.tap(screen.get().findViewById<Button>(R.id.btn_update_now))
        assertEquals("market://details?id=br.com.ralrilia.ecommerce", shadowOf(screen.get()).nextStartedActivity.dataString)
        assertFalse(screen.get().isFinishing)

        // the document no longer forces it: coming back to the screen returns to the store
        appUpdates(false, "3.2.0")
        screen.pause().resume()
        Host.idleUntil { screen.get().isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun onlyANewerVersionIsForced() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = ForceUpdateManager(activity)
        fun forced(force: Boolean, latest: String): Boolean {
            var required = false
            manager.checkForForceUpdate(force, latest, "3.1.15") { required = true }
            return required
        }
        assertTrue(forced(true, "3.1.16"))
        assertTrue(forced(true, "3.2"))
        assertTrue(forced(true, "3.1.15.1"))
        assertFalse(forced(true, "3.1.15"))
        assertFalse(forced(true, "3.1.15.0"))  // the same version with a trailing zero
        assertFalse(forced(true, "3.1.9"))     // parts compare as numbers
        assertFalse(forced(true, "3.0.99"))
        assertFalse(forced(true, "3.x"))       // a malformed version never forces
        assertFalse(forced(false, "9.0"))      // an update that isn't forced stays optional
    }
}
