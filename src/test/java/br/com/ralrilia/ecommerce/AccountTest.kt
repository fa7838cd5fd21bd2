/*
 * Robolectric tests that drive the real account screens from MainActivity's account tab. Each test
 * starts signed out, opens LoginActivity from the tab, types into fields and taps views through
 * Host, then waits with Host.idleUntil for a toast or for an activity to finish. Outcomes are
 * checked in three ways: the toast text, the user stored in SettingsUtil, and direct calls to the
 * sign-in endpoint through signin. The texts and ids asserted here are what the server answers for
 * its fixture accounts and addresses.
 */
package br.com.ralrilia.ecommerce

import android.Manifest
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import br.com.ralrilia.ecommerce.ui.activity.PoliciesActivity
import br.com.ralrilia.ecommerce.ui.activity.about.AboutActivity
import br.com.ralrilia.ecommerce.ui.activity.account.AccountActivity
import br.com.ralrilia.ecommerce.ui.activity.login.LoginActivity
import br.com.ralrilia.ecommerce.ui.activity.main.MainActivity
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** Log in, sign up, recover a password, the account screen, and the account tab's links. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun signedOut() {
        // Removing any stored user makes every test start with the tab showing the login entry
        // rather than the account data.
        SettingsUtil.clearSharedPreferences()
    }

    @Test
    fun logIn() {
        val main = accountTab()
        val login = openLogin(main)
        type(login, "maria@example.com", "senha123")
        Host.tap(login.findViewById(R.id.signin_button))
        // The tests assert the result of idleUntil, so it reports whether the condition became
        // true.
        assertTrue(Host.idleUntil { login.isFinishing })
        // The stored id comes from the server's answer for the fixture account.
        assertEquals("1001", SettingsUtil.getUser()!!.id)
        // Once login finishes and MainActivity is back, the tab swaps the login entry for the
        // account data.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.data_my_account).visibility)
        assertEquals("Maria", main.findViewById<TextView>(R.id.txt_name_my_account).text.toString())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val login = openLogin(accountTab())
        Host.tap(login.findViewById(R.id.forgot_textView))
        // The test opens the recovery form and backs out of it first, so the failed login happens
        // after that round trip.
        login.onBackPressedDispatcher.onBackPressed()          // back from the recovery form
        type(login, "maria@example.com", "errada1")
        Host.tap(login.findViewById(R.id.signin_button))
        assertTrue(Host.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("E-mail ou senha incorretos.", ShadowToast.getTextOfLatestToast())
        // On a refused login the screen stays open and nothing is stored.
        assertFalse(login.isFinishing)
        assertNull(SettingsUtil.getUser())
    }

    @Test
    fun signUp() {
        val form = signupForm(openLogin(accountTab()))
        // A random address gives each run a sign-up address of its own.
        val email = "novo-${UUID.randomUUID()}@example.com"
        fill(form, "Ana", "Souza", email, email, "Senha@123", "Senha@123")
        form.findViewById<SwitchMaterial>(R.id.userterms_switch).isChecked = true
        form.findViewById<SwitchMaterial>(R.id.policies_switch).isChecked = true
        Host.tap(form.findViewById(R.id.signup))
        assertTrue(Host.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Conta criada com sucesso", ShadowToast.getTextOfLatestToast())
        // Signing in straight against the server proves the account exists. "error":0 marks a
        // successful sign-in, and the delete test expects "error":1 once the account is gone.
        assertTrue(signin(email, "Senha@123").contains("\"error\":0"))
    }

    @Test
    fun signUpFormNamesTheFirstProblem() {
        val login = openLogin(accountTab())
        val form = signupForm(login)
        val button = form.findViewById<View>(R.id.signup)
        // Gives the error text set on a field, or null when the field has none.
        fun error(id: Int) = form.findViewById<TextView>(id).error?.toString()

        // Each fill corrects the previous problem and leaves the next one. Each assertion
        // therefore shows that the form names only the first failing check, in this order: email
        // format, repeated email, password length, repeated password, terms, policies.
        fill(form, "Ana", "Souza", "ana@exemplo", "ana@exemplo", "Senha@123", "Senha@123")
        assertEquals(login.getString(R.string.invalid_email), error(R.id.email_input))
        fill(form, "Ana", "Souza", "ana@example.com", "ana2@example.com", "Senha@123", "Senha@123")
        assertEquals(login.getString(R.string.emails_dont_match), error(R.id.repeat_email_input))
        // "Se@1a" has five characters and is rejected for its length.
        fill(form, "Ana", "Souza", "ana@example.com", "ana@example.com", "Se@1a", "Se@1a")
        assertEquals(login.getString(R.string.invalid_length_password), error(R.id.password_input_editText))
        fill(form, "Ana", "Souza", "ana@example.com", "ana@example.com", "Senha@123", "Senha@124")
        assertEquals(login.getString(R.string.passwords_dont_match), error(R.id.repeat_password_input_editText))
        fill(form, "Ana", "Souza", "ana@example.com", "ana@example.com", "Senha@123", "Senha@123")
        assertEquals(login.getString(R.string.terms_not_accepted), error(R.id.accept_userterms_textView))
        form.findViewById<SwitchMaterial>(R.id.userterms_switch).isChecked = true
        assertEquals(login.getString(R.string.policies_not_accepted), error(R.id.accept_policies_textView))
        // The button stays disabled while any check fails and is enabled only once the last switch
        // is on.
        assertFalse(button.isEnabled)
        form.findViewById<SwitchMaterial>(R.id.policies_switch).isChecked = true
        assertTrue(button.isEnabled)
    }

    @Test
    fun loginButtonWaitsForAnEmailAndAPassword() {
        val login = openLogin(accountTab())
        Host.tap(signupForm(login).findViewById(R.id.login_button))     // "Já tenho conta": back to the login form
        // The sign-up form reuses some of these ids, so the form is left first to make the lookups
        // below reach the login form.
        val button = login.findViewById<View>(R.id.signin_button)
        // An email without a domain suffix keeps the button disabled even with a password.
        type(login, "maria@example", "senha123")
        assertFalse(button.isEnabled)
        type(login, "maria@example.com", "")
        assertFalse(button.isEnabled)
        // A single password character is enough to enable the button once the email is valid.
        type(login, "maria@example.com", "s")
        assertTrue(button.isEnabled)
    }

    /** Asks for a new password for [email] from the login screen; the toast it answers with. */
    private fun recover(email: String): String? {
        val login = openLogin(accountTab())
        Host.tap(login.findViewById(R.id.forgot_textView))
        login.findViewById<EditText>(R.id.email_recover_textView).setText(email)
        Host.tap(login.findViewById(R.id.recover_button))
        // The recovery answer arrives only as a toast, so the helper waits for one before reading
        // it.
        assertTrue(Host.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun recoverPassword() {
        assertEquals("Enviamos para o seu e-mail as instruções para criar uma nova senha.", recover("joao@example.com"))
    }

    @Test
    fun recoverButtonWaitsForAnEmail() {
        val login = openLogin(accountTab())
        Host.tap(login.findViewById(R.id.forgot_textView))
        val email = login.findViewById<EditText>(R.id.email_recover_textView)
        email.setText("maria@example")
        // The email error is set as the text changes, and the recover button follows it.
        assertEquals(login.getString(R.string.invalid_email), email.error)
        assertFalse(login.findViewById<View>(R.id.recover_button).isEnabled)
        email.setText("maria@example.com")
        assertNull(email.error)
        assertTrue(login.findViewById<View>(R.id.recover_button).isEnabled)
    }

    @Test
    fun recoverUnknownEmailShowsTheServersMessage() {
        assertEquals("E-mail não cadastrado.", recover("ninguem@example.com"))
    }

    @Test
    fun logOutAndDeleteAccount() {
        // The account is created for this test because it is deleted at the end.
        val email = newAccount()
        val main = accountTab()
        logIn(main, email, "Senha@123")

        Host.tap(main.findViewById(R.id.data_my_account))
        var account = Host.next<AccountActivity>(main)
        assertEquals(email, account.findViewById<TextView>(R.id.txt_email_account).text.toString())
        Host.tap(account.findViewById(R.id.logout_button_account))
        // Logging out finishes AccountActivity, clears the stored user and shows the login entry
        // on the tab again.
        assertTrue(account.isFinishing)
        assertNull(SettingsUtil.user)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.login_my_account).visibility)

        logIn(main, email, "Senha@123")
        Host.tap(main.findViewById(R.id.data_my_account))
        account = Host.next(main)
        Host.tap(account.findViewById(R.id.delete_button_account))
        // Deleting needs the dialog's confirmation, and its positive button is pressed here.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The test waits until the server refuses the deleted account's sign-in.
        assertTrue(Host.idleUntil { signin(email, "Senha@123").contains("\"error\":1") })
        assertTrue(account.isFinishing)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.login_my_account).visibility)
    }

    @Test
    fun supportAppsAndLegalPages() {
        val main = accountTab()
        fun tapped(id: Int): Intent {
            Host.tap(main.findViewById(id))
            // Each tap is expected to start an activity, and its Intent is taken from the shadow
            // of main.
            return shadowOf(main).nextStartedActivity
        }
        // Without WhatsApp installed, the support tap opens the app's store page. After installed,
        // the same tap opens the chat link.
        assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp", tapped(R.id.whatsApp_support_my_account).dataString)
        installed("com.whatsapp")
        assertEquals("https://wa.me/5500000000000", tapped(R.id.whatsApp_support_my_account).dataString)
        // With CALL_PHONE granted, the phone entry starts a direct ACTION_CALL rather than a
        // dialer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        tapped(R.id.phone_support_my_account).let {
            assertEquals(Intent.ACTION_CALL, it.action)
            assertEquals(Uri.parse("tel:08000000000"), it.data)
        }
        // The hymnal app is not installed, so its entry opens the store page. The reader app is
        // installed next, so its entry launches that package.
        assertEquals("https://play.google.com/store/apps/details?id=br.com.ralrilia.hymnal",
            tapped(R.id.hinario_adventista_download_my_account).dataString)
        installed("br.com.ralrilia.reader")
        assertEquals("br.com.ralrilia.reader", tapped(R.id.cpb_books_download_my_account).component!!.packageName)

        Host.tap(main.findViewById(R.id.policies_legal_my_account))
        val privacy = Host.next<PoliciesActivity>(main)
        // The WebView URL is trimmed before it is compared.
        assertEquals("http://link.shop.example/f3dbb2", shadowOf(privacy.findViewById<WebView>(R.id.webview)).lastLoadedUrl.trim())
        Host.tap(main.findViewById(R.id.terms_legal_my_account))
        val terms = Host.next<PoliciesActivity>(main)
        assertEquals("http://link.shop.example/181b02", shadowOf(terms.findViewById<WebView>(R.id.webview)).lastLoadedUrl.trim())
        Host.tap(main.findViewById(R.id.about_legal_my_account))
        assertEquals("Sobre o Aplicativo", Host.next<AboutActivity>(main).supportActionBar!!.title)
    }

    // ---------------------------------------------------------------- helpers

    private fun accountTab(): MainActivity {
        val main = Host.launch<MainActivity>()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bnav_account
        // This lets the tab switch settle before the test touches its views.
        Host.idleUntil(300)
        return main
    }

    private fun openLogin(main: MainActivity): LoginActivity {
        Host.tap(main.findViewById(R.id.signup_my_account))
        // Host.next gives the LoginActivity that the tap started from main.
        return Host.next(main)
    }

    private fun logIn(main: MainActivity, email: String, password: String) {
        val login = openLogin(main)
        type(login, email, password)
        Host.tap(login.findViewById(R.id.signin_button))
        assertTrue(Host.idleUntil { login.isFinishing })
    }

    private fun type(login: LoginActivity, email: String, password: String) {
        login.findViewById<EditText>(R.id.password_input_editText).setText(password)
        login.findViewById<EditText>(R.id.username).setText(email)
    }

    /** The sign-up form, added over the login form (some of their view ids are the same). */
    private fun signupForm(login: LoginActivity): View {
        Host.tap(login.findViewById(R.id.signup_textView))
        // The form just added is the last fragment in the manager.
        return login.supportFragmentManager.fragments.last().requireView()
    }

    private fun fill(form: View, vararg text: String) {
        // The six texts map to these fields by position, and fewer than six arguments throw
        // IndexOutOfBoundsException.
        listOf(R.id.firstname_input, R.id.lastname, R.id.email_input, R.id.repeat_email_input,
            R.id.password_input_editText, R.id.repeat_password_input_editText)
            .forEachIndexed { i, id -> form.findViewById<EditText>(id).setText(text[i]) }
    }

    /** An app installed on the phone, with a launcher activity. */
    private fun installed(pkg: String) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val launcher = ComponentName(pkg, "$pkg.Main")
        // The package needs both its info and a MAIN/LAUNCHER activity, so a launch intent for it
        // resolves.
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * Returns the server's raw answer text, which the tests search for the "error" field.
     */
    private fun signin(email: String, password: String) =
        post("accounts-beta.shop.example/v2/signin.json", """{"email":"$email","password":"$password"}""")
}
