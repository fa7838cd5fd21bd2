/*
 * Fetches the order history for a customer email and reports the outcome through two LiveData
 * streams: orders carries the data, and actionResult carries success or a localized error. The
 * email comes from the caller or, when none is given, from the user stored by SettingsUtil.
 * cleanMessage resets actionResult so a screen can clear a message it has shown, and isLogged
 * checks the same stored user.
 */
package br.com.ralrilia.ecommerce.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.isNetworkConnected
import br.com.ralrilia.ecommerce.model.ActionResult
import br.com.ralrilia.ecommerce.model.Customer
import br.com.ralrilia.ecommerce.model.OrdersHistory
import br.com.ralrilia.ecommerce.repository.OrdersRepository
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener
import br.com.ralrilia.ecommerce.utils.SettingsUtil

import kotlinx.coroutines.launch

class OrdersViewModel(application: Application) : AndroidViewModel(application) {

    private val ordersRepository = OrdersRepository(application)

    private val _orders = MutableLiveData<OrdersHistory>()
    val orders: LiveData<OrdersHistory> = _orders

    private val _actionResult = MutableLiveData<ActionResult>()
    val actionResult: LiveData<ActionResult> = _actionResult

    fun getOrders(email: String = "") {
        viewModelScope.launch {
            val context = getApplication<Application>().applicationContext

            if(context.isNetworkConnected()) {
                val emailFromSettings = if (email.isEmpty()) {
                    val authUser = SettingsUtil.getUser()
                    authUser?.email.orEmpty()
                }
                else {
                    ""
                }

                if (email.isNotEmpty() || emailFromSettings.isNotEmpty()) {
                    val e = if (email.isNotEmpty())
                                email
                            else
                                emailFromSettings

                    // postValue is used in both callbacks so they can publish from any thread, and
                    // a successful load sets orders before it flags success.
                    ordersRepository.getOrders(object : APIListener<OrdersHistory> {
                        override fun onSuccess(result: OrdersHistory, statusCode: Int) {
                            _orders.postValue(result)

                            _actionResult.postValue(ActionResult(success = true))

                        }
                        override fun onFailure(message: String) {
                            _actionResult.postValue(ActionResult(error = context.getString(R.string.data_recovery_error)))
                        }
                    }, Customer(email = e))
                }
                else {
                    // With no usable email, the repository is never called, and the same
                    // data-recovery error as a failed request is shown.
                    _actionResult.postValue(ActionResult(error = context.getString(R.string.data_recovery_error)))
                }
            }
            else {
                _actionResult.postValue(ActionResult(error = context.getString(R.string.no_internet)))

            }
        }
    }

    fun cleanMessage() {
        _actionResult.value = ActionResult()
    }
    fun isLogged(): Boolean {
        val authUser = SettingsUtil.getUser()
        return !authUser?.email.isNullOrEmpty()
    }
}
