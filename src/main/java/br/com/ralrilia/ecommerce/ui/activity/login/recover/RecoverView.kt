/*
 * Handles password-recovery requests and validates the recovery email for a screen. recover checks
 * connectivity first, then sends the JSON built from the email to the repository on an IO
 * coroutine. It reports each outcome through CentralCustomListener as a toast, followed by hiding
 * the progress indicator. recoverDataChanged publishes a RecoverFormState to recoverFormState on
 * every email change, carrying either the invalid-email message id or the valid flag.
 */
package br.com.ralrilia.ecommerce.ui.activity.login.recover

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.isEmailValid
import br.com.ralrilia.ecommerce.extension.isNetworkConnected
import br.com.ralrilia.ecommerce.model.Recover
import br.com.ralrilia.ecommerce.model.RecoverFormState
import br.com.ralrilia.ecommerce.model.Result
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.model.result.RecoverResult
import br.com.ralrilia.ecommerce.repository.RecoverRepository
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecoverView : ViewModel() {

    /**
     * Only recoverDataChanged writes this, through value, so that method must be called on the
     * main thread; observers read it through the read-only recoverFormState.
     */
    private val _recoverForm = MutableLiveData<RecoverFormState>()
    val recoverFormState: LiveData<RecoverFormState> = _recoverForm

    fun recover(email: String, context: Context, repository: RecoverRepository) {
        if (context.isNetworkConnected()) {
            // Launched in viewModelScope, so the request is cancelled when the ViewModel is
            // cleared.
            viewModelScope.launch(Dispatchers.IO) {
                // Any exception from building the JSON or from the repository becomes a
                // Result.Error, so the else branch below handles it like every other non-success
                // result.
                val result = try {
                    repository.recoverRequest(JsonHelper.getForgot(email))
                } catch (e: Exception) {
                    Result.Error(Exception("Falha de rede"))
                }

                when (result) {
                    is Result.Success -> {
                        // A Success with payload error 0 counts as recovered; any other code, such
                        // as 1, still toasts the server's message, but as an error.
                        if (result.data.error == 0) {
                            RecoverResult(
                                success = Recover(result.data.message)
                            )
                            CentralCustomListener.onToast(result.data.message)
                            CentralCustomListener.onGoneProgress()
                        } else {
                            RecoverResult(
                                error = result.data.message
                            )
                            CentralCustomListener.onToast(result.data.message)
                            CentralCustomListener.onGoneProgress()
                        }
                    }
                    else -> {
                        RecoverResult(
                            error = context.getString(R.string.recover_error)
                        )
                        CentralCustomListener.onToast(context.getString(R.string.recover_error))
                        CentralCustomListener.onGoneProgress()
                    }
                }
            }
        } else {
            // Offline: no coroutine starts, and the no-internet text is toasted on the calling
            // thread.
            RecoverResult(
                error = context.getString(R.string.no_internet)
            )
            CentralCustomListener.onToast(context.getString(R.string.no_internet))
            CentralCustomListener.onGoneProgress()
        }
    }

    private fun isEmailValid(email: String): Boolean {
        return email.isEmailValid()
    }

    /**
     * An email failing isEmailValid yields emailError = R.string.invalid_email with isDataValid
     * left false.
     */
    fun recoverDataChanged(email: String, context: Context) {
        if (!isEmailValid(email)) {
            _recoverForm.value = RecoverFormState(emailError = R.string.invalid_email)
        } else {
            _recoverForm.value = RecoverFormState(isDataValid = true)
        }
    }
}
