/*
 * Deletes the stored user's account through DeleteRepository and turns each outcome into a
 * DeleteResult2. That result holds either a DeleteView with the success string or an error string.
 * delete checks for a stored user and a network connection on the calling thread. It then sends
 * the request on the IO dispatcher within viewModelScope, which cancels the request if the
 * ViewModel is cleared.
 */
package br.com.ralrilia.ecommerce.ui.activity.account

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.isNetworkConnected
import br.com.ralrilia.ecommerce.model.Result
import br.com.ralrilia.ecommerce.repository.DeleteRepository
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountView(

    private val deleteRepository: DeleteRepository,
    private val context: Context
) : ViewModel() {

    fun delete() {
        // The user is read here, before the coroutine starts, so later changes to SettingsUtil do
        // not change which id is sent.
        val user = SettingsUtil.user ?: run {
            DeleteResult2(error = context
                .getString(R.string.delete_failed)
            )
            return
        }
        if(context.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                val result  = try {
                    deleteRepository.deleteRequest(user.id)
                } catch (e : Exception){
                    Result.Error(Exception(
                        "Falha de rede")
                    )
                }

                // Executa o bloco seguinte somente se
                // o resultado da requisição for sucesso
                if (result !is Result.Success) {
                    DeleteResult2(error = context
                        .getString(R.string.delete_failed)
                    )
                    return@launch
                }

                val code = result.data.code
                // Only code 200 counts as success; for example, 204 or a missing code takes the
                // failure branch.
                if (code == null || code != 200) {
                    DeleteResult2(error = context
                        .getString(R.string.delete_failed)
                    )
                    return@launch
                }

                val deleteSuccess =
                    DeleteView(
                        success = context.getString(
                            R.string.delete_successful
                        )
                    )
                DeleteResult2(
                    success = deleteSuccess
                )
            }
            return
        }
        DeleteResult2(
            error = context.getString(R.string.no_internet)
        )
    }
}
