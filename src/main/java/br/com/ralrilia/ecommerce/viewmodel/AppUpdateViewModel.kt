/*
 * Holds app update state for the UI: checkForAppUpdate fetches update info from the repository in
 * the view model's coroutine scope. It publishes the result, a loading flag and an error message
 * through read-only LiveData. shouldForceUpdate is a standalone dotted version comparison that
 * touches none of that state.
 */
package br.com.ralrilia.ecommerce.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.ralrilia.ecommerce.model.AppUpdateModel
import br.com.ralrilia.ecommerce.repository.AppUpdateRepository

import kotlinx.coroutines.launch

class AppUpdateViewModel : ViewModel() {

    private val repository = AppUpdateRepository()

    private val _appUpdateInfo = MutableLiveData<AppUpdateModel?>()
    val appUpdateInfo: LiveData<AppUpdateModel?> = _appUpdateInfo

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    fun checkForAppUpdate() {
        viewModelScope.launch {
            try {
                // The error is cleared before the request so a message from an earlier failed
                // check does not linger; on failure appUpdateInfo keeps its previous value.
                _isLoading.value = true
                _error.value = null

                val updateInfo = repository.getAppUpdateInfo()
                _appUpdateInfo.value = updateInfo

            } catch (e: Exception) {
                _error.value = "Erro ao verificar atualização: ${e.message}"
            } finally {
                // Runs after both success and failure, so the loading flag is reset once the call
                // ends.
                _isLoading.value = false
            }
        }
    }

    fun shouldForceUpdate(currentVersion: String, latestVersion: String): Boolean {
        // Lógica simples de comparação de versão
        return try {
            // Example: current 1.2.9 and latest 1.3.0 return true at index 1; 1.2 and 1.2.1 tie on
            // the shared parts, then return true because latest has more parts. A non-numeric or
            // empty part makes toInt throw, and the catch returns false.
            val currentParts = currentVersion.split(".").map { it.toInt() }
            val latestParts = latestVersion.split(".").map { it.toInt() }

            // Compara major.minor.patch
            for (i in 0 until minOf(currentParts.size, latestParts.size)) {
                when {
                    latestParts[i] > currentParts[i] -> return true
                    latestParts[i] < currentParts[i] -> return false
                }
            }
            // Se chegou aqui, a latest tem mais partes ou são iguais
            latestParts.size > currentParts.size
        } catch (e: Exception) {
            false
        }
    }
}
