/*
 * Manages a client's product favorites. setFavorite and getFavorite send parameters built by
 * JsonHelper to the repository when online, and publish FavoriteResult events on one shared
 * LiveData; when offline they do nothing. Both network calls start a coroutine on Dispatchers.IO
 * and report back through APIListener callbacks. changeView decides locally whether a product
 * should be shown as liked. The nested Factory exists because the constructor needs a Context and
 * a repository.
 */
package br.com.ralrilia.ecommerce.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import br.com.ralrilia.ecommerce.extension.isNetworkConnected
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.model.response.ResponseWrapper
import br.com.ralrilia.ecommerce.model.result.FavoriteResult
import br.com.ralrilia.ecommerce.repository.FavoriteRepository
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoriteViewModel(private val context: Context,
                        private val repository: FavoriteRepository)
    : ViewModel() {

    class Factory(private val context: Context) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FavoriteViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return FavoriteViewModel(this.context, FavoriteRepository()) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }

    //trata eventos relacionados aos favoritos
    private val _eventFavorites = MutableLiveData<FavoriteResult>()
    val eventFavorites: LiveData<FavoriteResult> = _eventFavorites

    fun setFavorite(idClient: Int, idProduct: String, like: Boolean) {
        if(context.isNetworkConnected()){
            //roda uma coroutine
            viewModelScope.launch(Dispatchers.IO) {

                //wrapper para passar como param no metodo do repositório
                val params = JsonHelper.setFavorite(idClient, idProduct, like)

                repository.setFavorite(params, object : APIListener<ResponseWrapper> {
                    override fun onSuccess(result: ResponseWrapper, statusCode: Int) {

                        // Two events are emitted in sequence: first a like flag, then the returned
                        // results passed positionally, which replaces the first as the current
                        // value.
                        _eventFavorites.value = FavoriteResult(like = true)
                        _eventFavorites.value = FavoriteResult(null, result.results)
                    }

                    override fun onFailure(message: String) {
                        // A failure reports only like = false; the message is dropped.
                        _eventFavorites.value = FavoriteResult(like = false)
                    }
                })
            }
        }
    }


    fun getFavorite(idClient: Int) {
        if(context.isNetworkConnected()){
            //roda uma coroutine
            viewModelScope.launch(Dispatchers.IO) {

                //wrapper para passar como param no metodo do repositório
                val params = JsonHelper.getFavorite(idClient)

                repository.getFavorite(params, object : APIListener<ResponseWrapper> {

                    override fun onSuccess(result: ResponseWrapper, statusCode: Int) {
                        _eventFavorites.value = FavoriteResult(listProduct = result.results)
                    }

                    override fun onFailure(message: String) {
                        // Unlike setFavorite, a failure here carries the message in error.
                        _eventFavorites.value = FavoriteResult(error = message)
                    }
                })
            }
        }
    }

    /**
     * Mutates the given product and returns the new flag. With favorites holding ids A and B,
     * product A becomes false and product C becomes true; a null or empty list always yields true.
     */
    fun changeView(product: Product, listFavorite: List<Product>?): Boolean {

        //marca como favorito se o produto ainda não estiver na lista
        product.like = !existProductInFavorite(product, listFavorite)
        return product.like
    }

    private fun existProductInFavorite(product: Product, listFavorite: List<Product>?): Boolean{

        var result = false

        // retorna verdadeiro se o id do produto coincidir com algum dos favoritos
        if (!listFavorite.isNullOrEmpty()){
            // Checks every entry without stopping at the first match; any entry with an equal id
            // sets result to true.
            listFavorite.forEach {
                if (it.id == product.id){
                    result = true
                }
            }
        }

        return result
    }
}
