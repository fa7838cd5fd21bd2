/*
 * Validates the login form and runs a two-step sign-in, reporting every outcome through
 * CentralCustomListener's static callbacks. The first step builds a JSON body from the credentials
 * and calls the repository on the IO dispatcher. An empty message in its result leads to a
 * verification request on the main dispatcher. Only a status of 0 there stores the user, with the
 * form password attached, under "USER" and signals completion.
 */
package br.com.ralrilia.ecommerce.ui.activity.login

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.isNetworkConnected
import br.com.ralrilia.ecommerce.extension.isEmailValid as isEmailValidChars
import br.com.ralrilia.ecommerce.model.AuthResult
import br.com.ralrilia.ecommerce.model.Result
import br.com.ralrilia.ecommerce.repository.LoginRepository
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.model.objects.JsonHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginView(
    internal var loginRepository: LoginRepository,
    private val context: Context
): ViewModel() {

    val authResult: AuthResult? = null
    /**
     * Set to true only after the second step succeeds; it is never reset to false.
     */
    var isLoginSuccessful: Boolean = false

    fun login(email: String, password: String) {
        // Runs the login request on the IO dispatcher
        if (context.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {

                val requestAuth = JsonHelper.getAuthPassaporte(email, password)

                // A success carrying a non-empty message is still a rejection: that message
                // becomes the toast. Any other result shows the generic login_failed text.
                when (val result = loginRepository.login(requestAuth)) {
                    is Result.Success -> {
                        // Log in Response - Success
                        if (result.data.message == "") {
                            // This starts its own coroutine without a dispatcher, so the second
                            // step and its callbacks run on the main thread.
                            makeCPBVerificationRequest(password)
                        } else {
                            // Log in Response - Failure
                            CentralCustomListener.onToast(result.data.message)
                            CentralCustomListener.onGoneProgress()
                        }
                    }
                    else -> {
                        // Generic login failure
                        CentralCustomListener.onToast(context.getString(R.string.login_failed))
                        CentralCustomListener.onGoneProgress()
                    }
                }
            }
        } else {
            // No Internet
            CentralCustomListener.onToast(context.getString(R.string.no_internet))
            CentralCustomListener.onGoneProgress()
        }
    }

    fun loginDataChanged(email: String, password: String) {
        // Response for the form filling
        if (!isEmailValid(email)) {
            CentralCustomListener.onGoneProgress()
        } else if (!isPasswordValid(password)) {
            CentralCustomListener.onGoneProgress()
        } else {
            CentralCustomListener.onEnabled()
        }
    }

    private fun isEmailValid(email: String): Boolean {
        return email.isEmailValidChars()
    }

    private fun isPasswordValid(password: String): Boolean {
        return password.isNotEmpty()
    }

    internal fun makeCPBVerificationRequest(passportPassword: String) {
        viewModelScope.launch {

            val result =
                try {
                    // Any exception is turned into a Result.Error, so it falls through to the
                    // generic failure branch below.
                    loginRepository.makeCPBVerificationRequest()
                } catch (e: Exception) {
                    Result.Error(Exception("Falha ao entrar."))
                }

            if (result is Result.Success) {
                // Log in Response - Success 2
                if (result.data.status == 0) {
                    // Add the password to the model
                    result.data.results.password = passportPassword
                    val userData = result.data.results
                    SettingsUtil.setData("USER", userData)

                    // Tell LoginActivity that login has been verified
                    isLoginSuccessful = true
                    // The activity finishes first, then the login listeners receive the stored
                    // user data.
                    CentralCustomListener.onFinishLogin()
                    CentralCustomListener.onLoginListener(userData)
                } else {
                    // Log in Response - Failure
                    CentralCustomListener.onToast(result.data.message)
                    CentralCustomListener.onGoneProgress()
                }
            } else {
                // Generic login failure
                CentralCustomListener.onToast(context.getString(R.string.login_failed))
                CentralCustomListener.onGoneProgress()
            }
        }
    }
}
