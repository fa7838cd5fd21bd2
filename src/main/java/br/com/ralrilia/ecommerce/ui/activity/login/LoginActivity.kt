/*
 * Hosts the login form and acts as the receiver for the static callback slots in
 * CentralCustomListener, which LoginView uses to report back instead of returning values. Each
 * edit to either field asks the view model to validate, and it answers by calling enabled() or
 * goneProgress() here. Tapping sign-in shows the spinner and starts the request: success arrives
 * as onFinishLogin(), and failure as onToast() followed by goneProgress(). The recover and sign-up
 * screens are stacked over the form as back-stack fragments, and the slots are registered again
 * whenever that stack empties.
 */
package br.com.ralrilia.ecommerce.ui.activity.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.ui.fragment.login.RecoverFragment
import br.com.ralrilia.ecommerce.ui.fragment.login.SignupFragment
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.FUtils

class LoginActivity:
    AppCompatActivity(),
    CentralCustomListener.OnFinishingLoginAcitivityListener,
    CentralCustomListener.OnToastListener,
    CentralCustomListener.OnGoneProgressListener,
    CentralCustomListener.OnEnabledListener {

    private lateinit var mToolbar: Toolbar

    // Finding Views
    private lateinit var username: EditText
    private lateinit var password: EditText
    private lateinit var forgot: TextView
    private lateinit var signup: TextView
    private lateinit var signing: Button
    private lateinit var loadingProgress: ProgressBar

    // Login ViewModel
    private lateinit var loginViewModel: LoginView

    override fun onResume() {
        super.onResume()
        // Log screen
        FUtils.instance().setScreenName("Login")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Set mToolbar
        mToolbar = findViewById(R.id.toolbar_login)
        setSupportActionBar(mToolbar)
        supportActionBar?.title = "Login"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // Receiving User Elements
        username = findViewById(R.id.username)
        password = findViewById(R.id.password_input_editText)
        forgot = findViewById(R.id.forgot_textView)
        signup = findViewById(R.id.signup_textView)
        signing = findViewById(R.id.signin_button)
        loadingProgress = findViewById(R.id.loading)

        // Kept as a lambda so the same four registrations can run both at creation and from the
        // back-stack listener below.
        val listen = {
            CentralCustomListener.setFinishingLoginListener(this)
            CentralCustomListener.setOnToastListener(this)
            CentralCustomListener.setOnGoneProgressListener(this)
            CentralCustomListener.setOnEnabledListener(this)
        }
        listen()
        // Sign up and recover take these slots over; the login form takes them back when shown again
        supportFragmentManager.addOnBackStackChangedListener { if (supportFragmentManager.backStackEntryCount == 0) listen() }

        // create an instance of the MVVM
        loginViewModel = ViewModelProvider(this, LoginViewFactory(this)).get(LoginView::class.java)

        // Actions for Buttons
        val activity: LoginActivity = this
        forgot.setOnClickListener {
            // add rather than replace keeps the form underneath, and addToBackStack lets back pop
            // the fragment, bringing the count to 0 so the listener above re-registers.
            activity.supportFragmentManager.beginTransaction().add(R.id.login_container, RecoverFragment()).addToBackStack(null).commit()
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        signup.setOnClickListener {
            activity.supportFragmentManager.beginTransaction().add(R.id.login_container, SignupFragment()).addToBackStack(null).commit()
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        // Starting the MVVM
        val afterTextChangedListener = object : TextWatcher {
            // This and onTextChanged run the same validation, so each keystroke asks for the next
            // state twice.
            override fun afterTextChanged(s: Editable) {
                loginViewModel.loginDataChanged(username.text.toString(), password.text.toString())
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Enabling the sign in button
                loginViewModel.loginDataChanged(username.text.toString(), password.text.toString()) // Request next MVVM state
            }
        }

        // Applying Listeners for Text Fields
        username.addTextChangedListener(afterTextChangedListener)
        password.addTextChangedListener(afterTextChangedListener)

        password.setOnEditorActionListener { v, actionId, event ->
            // Editor actions are not consumed here
            return@setOnEditorActionListener false
        }

        // Applying Listeners for SignIn Button Click
        signing.setOnClickListener {
            // Shown before the request; it is hidden again by goneProgress on any failure or by
            // onFinishLogin on success.
            loadingProgress.visibility = View.VISIBLE
            loginViewModel.login(username.text.toString(), password.text.toString())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId

        // Routing the toolbar arrow through the back dispatcher pops an open recover or sign-up
        // fragment first, and finishes the activity only when none is open.
        if (id == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Called from the verification coroutine on the main dispatcher, so no thread hop is needed
     * here, unlike the callbacks below.
     */
    override fun onFinishLogin() {
        finish()

        // Reload user info
        CentralCustomListener.onPanelDataUser()

        // Removing Progress
        loadingProgress.visibility = View.GONE
    }

    override fun onToast(string: String) { showLoginFailed(string) }

    private fun showLoginFailed(errorString: String) {
        val activity: LoginActivity = this
        // The toast and goneProgress callbacks can arrive from LoginView's IO coroutine, so view
        // and toast work is posted to the main thread.
        activity.runOnUiThread {
            // If there is no application context, the toast is silently skipped.
            val appContext = activity.applicationContext ?: return@runOnUiThread
            Toast.makeText(appContext, errorString, Toast.LENGTH_SHORT).show()
        }
    }

    override fun goneProgress() {
        // Removing Progress
        this.runOnUiThread {
            loadingProgress.visibility = View.GONE
        }
    }

    /**
     * Turns the button on and restyles it with a yellow tint and black text.
     */
    override fun enabled() {
        this.runOnUiThread {
            signing.isEnabled = true
            signing.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow))
            signing.setTextColor(application.resources.getColor(R.color.black))
        }
    }
}
