/*
 * Loads a product list from the repository, using a filter built by JsonHelper, and publishes it,
 * or an error message, as a ManaResult through eventMana. Selected products are pushed into the
 * shared Cart object, and the cart's resulting product list is then republished on cartList. The
 * nested Factory supplies the Context and a new ManaRepository, because the constructor takes
 * arguments that the default provider cannot fill.
 */
package br.com.ralrilia.ecommerce.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import br.com.ralrilia.ecommerce.extension.isNetworkConnected
import br.com.ralrilia.ecommerce.model.OrderItens
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.model.response.ResponseMana
import br.com.ralrilia.ecommerce.model.result.ManaResult
import br.com.ralrilia.ecommerce.repository.ManaRepository
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ManaViewModel(
    private val context: Context,
    private val repository: ManaRepository
) : ViewModel() {

    private val _eventMana = MutableLiveData<ManaResult>()
    val eventMana: MutableLiveData<ManaResult> = _eventMana

    private val _cartList = MutableLiveData<MutableList<OrderItens>>()
    val cartList: LiveData<MutableList<OrderItens>> = _cartList

    fun products(){
        // When there is no network, nothing is posted, so observers of eventMana receive neither a
        // result nor an error for that call.
        if(context.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                val filter = JsonHelper.productsMana()

                repository.getProducts(filter, object : APIListener<ResponseMana> {
                    override fun onSuccess(result: ResponseMana, statusCode: Int) {
                        // On success, result.results becomes the ManaResult payload, while
                        // onFailure sets only the error field.
                        _eventMana.value =
                            ManaResult(
                                result.results
                            )
                    }
                    override fun onFailure(message: String) {
                        _eventMana.value =
                            ManaResult(error = message)
                    }

                })
            }
        }
    }
    fun addProductsFromMana(products: MutableList<Product>) {
        // Cart is state held outside this view model, so cartList shows everything Cart holds
        // after the add, not just this batch.
        Cart.addProductsList(products)
        _cartList.value = Cart.products
    }

    class Factory(
        private val context: Context
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ManaViewModel::class.java)) {
                return ManaViewModel(context, ManaRepository()) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
