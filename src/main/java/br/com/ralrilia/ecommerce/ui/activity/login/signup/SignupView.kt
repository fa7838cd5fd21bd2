/*
 * Validates the signup form and submits the signup request, reporting results to the screen.
 * signupDataChanged runs its checks in a fixed order and publishes only the first failure to
 * signupFormState as a SignupFormState holding one error resource. When every check passes, it
 * publishes isDataValid and calls CentralCustomListener.onEnabled. signup checks connectivity,
 * builds the JSON body with JsonHelper, calls the repository off the main thread, and reports the
 * outcome through toasts before hiding the progress indicator. The password checks pass their
 * result through the errorCode field: isPasswordValid sets it, and getErrorMessageCode maps it to
 * a string resource.
 */
package br.com.ralrilia.ecommerce.ui.activity.login.signup

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.isEmailValid
import br.com.ralrilia.ecommerce.extension.isNameValid
import br.com.ralrilia.ecommerce.extension.isNetworkConnected
import br.com.ralrilia.ecommerce.model.Result
import br.com.ralrilia.ecommerce.model.SignUpResponse
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.model.result.SignupResult
import br.com.ralrilia.ecommerce.repository.SignupRepository
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignupView(private val signupRepository: SignupRepository, private val context: Context) : ViewModel() {

    private val _signupForm = MutableLiveData<SignupFormState>()
    val signupFormState: LiveData<SignupFormState> = _signupForm

    /**
     * -1 means no password rule has failed. isPasswordValid sets 0 to 4 for the first rule that
     * fails, and signupDataChanged resets it to -1 after reading it.
     */
    private var errorCode = -1

    fun signup(firstname: String, lastname: String, email: String, password: String) {
        // can be launched in a separate asynchronous job
        if(context.isNetworkConnected()) {
            // Runs the JSON building and the repository call on the IO dispatcher. viewModelScope
            // cancels the job when the ViewModel is cleared.
            viewModelScope.launch(Dispatchers.IO) {
                val json: String = JsonHelper.getSignUp(email, password, firstname, lastname)
                val result = signupRepository.signup(json)

                // Any result that is not Success counts as a failure and shows the signup_failed
                // string.
                if (result is Result.Success<*>) {
                    val response = result.data as SignUpResponse
                    // An empty message in the response means success and shows the fixed toast. A
                    // non-empty message is shown as the toast text as it stands.
                    if (response.message == "") {
                        SignupResult(
                            error = response.message
                        )
                        CentralCustomListener.onToast("Conta criada com sucesso")
                        CentralCustomListener.onGoneProgress()
                    } else {
                        CentralCustomListener.onToast(response.message)
                        CentralCustomListener.onGoneProgress()
                    }
                } else {
                    SignupResult(error = context.getString(R.string.signup_failed))
                    CentralCustomListener.onToast(context.getString(R.string.signup_failed))
                    CentralCustomListener.onGoneProgress()
                }
            }
        } else {
            // With no connection nothing is launched, and the toast and progress update happen
            // right away.
            SignupResult(error = context.getString(R.string.no_internet))
            CentralCustomListener.onToast(context.getString(R.string.no_internet))
            CentralCustomListener.onGoneProgress()
        }
    }

    /**
     * The when branches stop at the first failure, so each published state carries one error. For
     * example, an invalid first name plus mismatched emails shows only firstnameError until the
     * name is fixed.
     */
    fun signupDataChanged(firstname: String, lastname: String, email: String, repeatEmail: String, password: String, repeatPassword: String, isUserTermsChecked: Boolean, isPoliciesChecked: Boolean) {
        if (isEmailsMatching(email, repeatEmail)) {
            SignupFormState(
                emailError = null,
                repeatEmailError = null
            )
        }

        if (isPasswordsMatching(password, repeatPassword)) {
            SignupFormState(
                passwordError = null,
                repeatPasswordError = null
            )
        }

        when {
            !isFirstnameValid(firstname) -> {
                _signupForm.value = SignupFormState(
                    firstnameError = R.string.invalid_firstname
                )
            }

            !isLastnameValid(lastname) -> {
                _signupForm.value = SignupFormState(
                    lastnameError = R.string.invalid_lastname
                )
            }

            !isEmailValid(email) -> {
                _signupForm.value = SignupFormState(
                    emailError = R.string.invalid_email
                )
            }

            !isRepeatEmailValid(repeatEmail) -> {
                _signupForm.value = SignupFormState(
                    repeatEmailError = R.string.invalid_email
                )
            }

            !isEmailsMatching(email, repeatEmail) -> {
                _signupForm.value = SignupFormState(
                    repeatEmailError = R.string.emails_dont_match
                )
            }

            // Calling isPasswordValid in the condition sets errorCode before this branch reads it.
            // The reset afterwards keeps that code from carrying into a later call.
            !isPasswordValid(password) -> {
                _signupForm.value = SignupFormState(
                    passwordError = getErrorMessageCode(errorCode)
                )
                errorCode = -1
            }

            // The repeated password goes through the same rules, so a weak repeat gets its rule
            // message before the match check further down.
            !isPasswordValid(repeatPassword) -> {
                _signupForm.value = SignupFormState(
                    repeatPasswordError = getErrorMessageCode(errorCode)
                )
                errorCode = -1
            }

            !isPasswordsMatching(password, repeatPassword) -> {
                _signupForm.value = SignupFormState(
                    repeatPasswordError = R.string.passwords_dont_match
                )
            }

            !isUserTermsChecked -> {
                _signupForm.value = SignupFormState(
                    termsSwitchCheckedError = R.string.terms_not_accepted
                )
            }

            !isPoliciesChecked -> {
                _signupForm.value = SignupFormState(
                    policiesSwitchCheckedError = R.string.policies_not_accepted
                )
            }
            else -> {
                // Reached only when all ten checks pass.
                _signupForm.value = SignupFormState(isDataValid = true)
                CentralCustomListener.onEnabled()
            }
        }
    }

    private fun isFirstnameValid(firstname: String): Boolean {
        return firstname.isNameValid()
    }

    private fun isLastnameValid(lastname: String): Boolean {
        return lastname.isNameValid()
    }

    private fun isEmailValid(email: String): Boolean {
        return email.isEmailValid()
    }

    private fun isRepeatEmailValid(email: String): Boolean {
        return email.isEmailValid()
    }

    private fun isEmailsMatching(email: String, repeatEmail: String): Boolean {
        return email == repeatEmail
    }

    private fun isPasswordsMatching(password: String, repeatPassword: String): Boolean {
        return password == repeatPassword
    }

    /**
     * The rules are checked in order: lowercase, uppercase, digit, special character, length. The
     * first miss sets errorCode and returns. For example, "abcdefgh" fails on uppercase (code 1),
     * while "Ab1!" passes the four character rules but has length 4 < 8 (code 4).
     */
    private fun isPasswordValid(password: String): Boolean {
        val uppercase = Pattern.compile("[A-Z]")
        val lowercase = Pattern.compile("[a-z]")
        val digit = Pattern.compile("[0-9]")
        // find succeeds if any listed character appears anywhere in the password. The trailing '-'
        // in the class is a literal hyphen.
        val specialChars = Pattern.compile("(?=.*[@#\$%^&!=+\":{}<>?()-])")

        if (!lowercase.matcher(password).find()) {
            errorCode = 0
            return false
        }
        if (!uppercase.matcher(password).find()) {
            errorCode = 1
            return false
        }
        if (!digit.matcher(password).find()) {
            errorCode = 2
            return false
        }
        if (!specialChars.matcher(password).find()) {
            errorCode = 3
            return false
        }
        if (password.length < 8) {
            errorCode = 4
            return false
        }
        return true
    }

    /**
     * Maps codes 0 to 4 to their password messages and any other value, including the reset value
     * -1, to -1.
     */
    private fun getErrorMessageCode(errorCode: Int): Int {
        return when (errorCode) {
            0 -> {
                R.string.invalid_lowercase_password
            }
            1 -> {
                R.string.invalid_uppercase_password
            }
            2 -> {
                R.string.invalid_number_password
            }
            3 -> {
                R.string.invalid_specials_password
            }
            4 -> {
                R.string.invalid_length_password
            }
            else -> { -1 }
        }
    }
}
