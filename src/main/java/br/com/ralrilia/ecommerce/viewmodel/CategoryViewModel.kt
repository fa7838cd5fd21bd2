/*
 * Loads store categories for the UI when a network connection exists, and publishes the result on
 * eventStore. The result is a StoreResult holding either the repository's category list or its
 * failure message. The nested Factory supplies the Context and a new CategoryRepository, because
 * the constructor takes arguments that a no-argument creation cannot provide.
 */
package br.com.ralrilia.ecommerce.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import br.com.ralrilia.ecommerce.extension.isNetworkConnected
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.model.response.ResponseCategory
import br.com.ralrilia.ecommerce.model.result.StoreResult
import br.com.ralrilia.ecommerce.repository.CategoryRepository
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener

import kotlinx.coroutines.launch

class CategoryViewModel(private val context: Context,
                        private val repository: CategoryRepository)
    : ViewModel() {

    class Factory(private val context: Context) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CategoryViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return CategoryViewModel(this.context, CategoryRepository()) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }

    //trata eventos relacionados às categorias
    private val _eventStore = MutableLiveData<StoreResult>()
    val eventStore: LiveData<StoreResult> = _eventStore


    fun category(){
        // When offline, nothing is requested and no event is emitted, so observers see no change
        // at all.
        if(context.isNetworkConnected()){
            viewModelScope.launch {

                val params = JsonHelper.getCategoryParams()

                repository.category(params, object : APIListener<ResponseCategory> {

                    // statusCode is not checked, so any success callback is treated as category
                    // data.
                    override fun onSuccess(result: ResponseCategory, statusCode: Int) {

                        val event = StoreResult(category = result.results)

                        _eventStore.value = event
                    }

                    override fun onFailure(message: String) {
                        // Failures go to the same LiveData as successes, so observers tell the
                        // outcomes apart by which StoreResult field is set.
                        _eventStore.value = StoreResult(error = message)
                    }
                })
            }
        }
    }
}
