/*
 * Checks that the AR screen is declared in the manifest and that, when started by class name, it
 * shows its fragment.
 */
package br.com.ralrilia.ecommerce

import android.content.Intent
import br.com.ralrilia.ecommerce.ui.arcore.ARCoreActivity
import br.com.ralrilia.ecommerce.ui.arcore.ARCoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Nothing in the app starts the AR screen; the host starts it by its (declared) name. */
@RunWith(RobolectricTestRunner::class)
class ArTest {

    @Test
    fun arScreenOpensWithItsFragment() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent().setClassName(app, ARCoreActivity::class.java.name)
        // A non-empty query means the manifest declares the activity, so the launch below can
        // resolve it.
        assertTrue(app.packageManager.queryIntentActivities(intent, 0).isNotEmpty())

        val activity = Host.launch<ARCoreActivity>(intent)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.containerFragment)
        // The fragment must be an ARCoreFragment that is resumed and attached to the window, not
        // merely added.
        assertTrue(fragment is ARCoreFragment && fragment.isResumed && fragment.view!!.isAttachedToWindow)
        // The screen sets its toolbar title to an empty string.
        assertEquals("", activity.supportActionBar!!.title)
    }
}
