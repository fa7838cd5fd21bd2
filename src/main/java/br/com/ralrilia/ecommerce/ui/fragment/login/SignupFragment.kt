/*
 * Runs the sign-up screen: it inflates the form, binds its inputs, switches and buttons, and
 * creates a SignupView model through SignupViewModelFactory. Every text edit and switch toggle
 * sends the whole form to signupDataChanged, and the signupFormState LiveData that comes back
 * drives the button state and the per-field errors. The signup button shows the progress bar and
 * calls signup. Results come back only through the CentralCustomListener callbacks that this
 * fragment registers for itself: a toast, hiding the progress bar, or re-enabling the button.
 * Those callbacks post their work to the UI thread.
 */
package br.com.ralrilia.ecommerce.ui.fragment.login

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.ui.activity.PoliciesActivity
import br.com.ralrilia.ecommerce.ui.activity.login.signup.SignupView
import br.com.ralrilia.ecommerce.ui.activity.login.signup.SignupViewModelFactory
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.FUtils

import com.google.android.material.switchmaterial.SwitchMaterial

import kotlin.jvm.JvmStatic

/**
 * The fragment is its own switch listener and its own target for the three CentralCustomListener
 * callbacks, so the same instance both starts the sign-up and receives its outcome.
 */
class SignupFragment : Fragment(),
    CompoundButton.OnCheckedChangeListener,
    CentralCustomListener.OnToastListener,
    CentralCustomListener.OnGoneProgressListener,
    CentralCustomListener.OnEnabledListener {

    /**
     * Assigned in onViewCreated, like every lateinit view field below, so reading any of them
     * before the view exists throws.
     */
    private lateinit var signupViewModel: SignupView

    private lateinit var firstname: EditText
    private lateinit var lastName: EditText
    private lateinit var email: EditText
    private lateinit var repeatEmail: EditText
    private lateinit var password: EditText
    private lateinit var repeatPassword: EditText
    private lateinit var signupButton: Button
    private lateinit var loadingProgress: ProgressBar
    private lateinit var toolbar: Toolbar

    private lateinit var switchUserTerms: SwitchMaterial
    private lateinit var switchPrivacyPolicies: SwitchMaterial
    private lateinit var textViewUserTerms: TextView
    private lateinit var textViewPrivacyPolicies: TextView
    private lateinit var loginButton: Button

    /**
     * newInstance takes no arguments, so the fragment carries no Bundle state in.
     */
    companion object {
        @JvmStatic
        fun newInstance() = SignupFragment()
    }

    /**
     * Reports the screen name to FUtils on every resume, not only on the first creation.
     */
    override fun onResume() {
        super.onResume()
        FUtils.instance().setScreenName("Cadastro")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory receives the fragment's context. ViewModelProvider(this, ...) scopes the
        // model to this fragment, so it outlives view recreation within the same fragment.
        val factory = SignupViewModelFactory(requireContext())

        signupViewModel =
            ViewModelProvider(this, factory).get(SignupView::class.java)

        firstname = view.findViewById(R.id.firstname_input)
        lastName = view.findViewById(R.id.lastname)
        email = view.findViewById(R.id.email_input)
        repeatEmail = view.findViewById(R.id.repeat_email_input)
        password = view.findViewById(R.id.password_input_editText)
        repeatPassword = view.findViewById(R.id.repeat_password_input_editText)
        signupButton = view.findViewById(R.id.signup)
        loadingProgress = view.findViewById(R.id.loading)

        switchUserTerms = view.findViewById(R.id.userterms_switch)
        switchPrivacyPolicies = view.findViewById(R.id.policies_switch)
        textViewUserTerms = view.findViewById(R.id.accept_userterms_textView)
        textViewPrivacyPolicies = view.findViewById(R.id.accept_policies_textView)

        loginButton = view.findViewById(R.id.login_button)
        toolbar = view.findViewById(R.id.toolbar4)

        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar?.title = "Cadastro"
        (activity as AppCompatActivity?)!!.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // Registration goes through static setters on CentralCustomListener, so the fragment
        // registered here is the one those callbacks reach.
        CentralCustomListener.setOnToastListener(this)
        CentralCustomListener.setOnGoneProgressListener(this)
        CentralCustomListener.setOnEnabledListener(this)

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. A null
        // state is ignored and leaves the previous UI untouched.
        signupViewModel.signupFormState.observe(viewLifecycleOwner, Observer {
            val signupState = it ?: return@Observer

            // disable signup button unless the whole form is valid
            signupButton.isEnabled = signupState.isDataValid

            // First and last name errors are only ever set here, never cleared to null in this
            // observer.
            if (signupState.firstnameError != null) {
                firstname.error = getString(signupState.firstnameError)
            }
            if (signupState.lastnameError != null) {
                lastName.error = getString(signupState.lastnameError)
            }
            if (signupState.emailError != null) {
                email.error = getString(signupState.emailError)
            }
            if (signupState.repeatEmailError != null) {
                repeatEmail.error = getString(signupState.repeatEmailError)
            }
            // Email errors are cleared only when neither email field has an error. If one does,
            // the other keeps whatever error it already showed.
            if (signupState.emailError == null && signupState.repeatEmailError == null) {
                email.error = null
                repeatEmail.error = null
            }
            // Password errors follow the same pair rule. Because the clear runs only when both are
            // null, it can never wipe an error set by the two checks that follow.
            if (signupState.passwordError == null && signupState.repeatPasswordError == null) {
                password.error = null
                repeatPassword.error = null
            }
            if (signupState.passwordError != null) {
                password.error = getString(signupState.passwordError)
            }
            if (signupState.repeatPasswordError != null) {
                repeatPassword.error = getString(signupState.repeatPasswordError)
            }
            // The terms and policy errors are set here but cleared only in onCheckedChanged, when
            // the matching switch becomes checked.
            if (signupState.termsSwitchCheckedError != null) {
                textViewUserTerms.error = getString(signupState.termsSwitchCheckedError)
            }
            if (signupState.policiesSwitchCheckedError != null) {
                textViewPrivacyPolicies.error =
                    getString(signupState.policiesSwitchCheckedError)
            }
        })

        // One watcher instance serves all six fields. It ignores its arguments and re-reads every
        // field and both switches, so any edit revalidates the whole form.
        val afterTextChangedListener = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Both afterTextChanged and onTextChanged send the form, so each edit reaches
                // signupDataChanged twice with the same values.
                signupViewModel.signupDataChanged(
                    firstname.text.toString(),
                    lastName.text.toString(),
                    email.text.toString(),
                    repeatEmail.text.toString(),
                    password.text.toString(),
                    repeatPassword.text.toString(),
                    switchUserTerms.isChecked,
                    switchPrivacyPolicies.isChecked
                )
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                signupViewModel.signupDataChanged(
                    firstname.text.toString(),
                    lastName.text.toString(),
                    email.text.toString(),
                    repeatEmail.text.toString(),
                    password.text.toString(),
                    repeatPassword.text.toString(),
                    switchUserTerms.isChecked,
                    switchPrivacyPolicies.isChecked
                )
            }
        }
        firstname.addTextChangedListener(afterTextChangedListener)
        lastName.addTextChangedListener(afterTextChangedListener)
        email.addTextChangedListener(afterTextChangedListener)
        repeatEmail.addTextChangedListener(afterTextChangedListener)
        password.addTextChangedListener(afterTextChangedListener)
        repeatPassword.addTextChangedListener(afterTextChangedListener)

        switchUserTerms.setOnCheckedChangeListener(this)
        switchPrivacyPolicies.setOnCheckedChangeListener(this)

        // Only the four basic values are passed. The repeat fields and the switches act only
        // through the form state that enables the button. The progress bar stays visible until
        // goneProgress is called.
        signupButton.setOnClickListener {
            loadingProgress.visibility = View.VISIBLE
            signupViewModel.signup(
                firstname.text.toString(),
                lastName.text.toString(),
                email.text.toString(),
                password.text.toString()
            )
        }

        // Both labels open PoliciesActivity, and the string extra under TYPE_POLITICS selects
        // which document it shows.
        textViewUserTerms.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    PoliciesActivity::class.java
                ).putExtra("TYPE_POLITICS", "TYPE_USER_TERMS")
            )
        }

        textViewPrivacyPolicies.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    PoliciesActivity::class.java
                ).putExtra("TYPE_POLITICS", "TYPE_POLITICS_PRIVACY")
            )
        }

        // Returns through the back dispatcher instead of starting a new screen, so whatever screen
        // lies beneath this one is shown again.
        loginButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * p1 is the switch's new checked state. Both branches send the whole form so isDataValid
     * reflects the toggle, and they clear the label error only when the switch turns on.
     * Unchecking leaves any error to the observer.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, p1: Boolean) {
        when (compoundButton?.id) {
            R.id.userterms_switch -> {
                signupViewModel.signupDataChanged(
                    firstname.text.toString(),
                    lastName.text.toString(),
                    email.text.toString(),
                    repeatEmail.text.toString(),
                    password.text.toString(),
                    repeatPassword.text.toString(),
                    switchUserTerms.isChecked,
                    switchPrivacyPolicies.isChecked
                )
                if (p1) {
                    textViewUserTerms.error = null
                }
            }
            R.id.policies_switch -> {
                signupViewModel.signupDataChanged(
                    firstname.text.toString(),
                    lastName.text.toString(),
                    email.text.toString(),
                    repeatEmail.text.toString(),
                    password.text.toString(),
                    repeatPassword.text.toString(),
                    switchUserTerms.isChecked,
                    switchPrivacyPolicies.isChecked
                )
                if (p1) {
                    textViewPrivacyPolicies.error = null
                }
            }
        }
    }

    /**
     * Called through CentralCustomListener, and every message is shown by showLoginFailed as a
     * short toast.
     */
    override fun onToast(string: String) {
        showLoginFailed(string)
    }

    /**
     * runOnUiThread lets the caller be on any thread. If the fragment is detached, activity or
     * context is null and nothing is shown.
     */
    private fun showLoginFailed(errorString: String) {
        activity?.runOnUiThread {
            context?.applicationContext?.let {
                Toast.makeText(
                    it,
                    errorString,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * This is the only place in this fragment that hides the progress bar shown by the signup
     * click.
     */
    override fun goneProgress() {
        activity?.runOnUiThread {
            loadingProgress.visibility = View.GONE
        }
    }

    /**
     * Turns the button back on and restores its yellow tint and black text. This happens
     * regardless of the current form state, and context!! throws if the fragment is detached when
     * the posted block runs.
     */
    override fun enabled() {
        activity?.runOnUiThread {
            signupButton.isEnabled = true
            signupButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context!!,
                    R.color.yellow
                )
            )
            signupButton.setTextColor(
                requireActivity().application.resources.getColor(
                    R.color.black
                )
            )
        }
    }

    /**
     * The action bar's home arrow goes back through the dispatcher and then overrides the exit
     * animation with a slide. Any other item falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
