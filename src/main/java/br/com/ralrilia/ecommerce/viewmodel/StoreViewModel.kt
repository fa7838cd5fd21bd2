/*
 * Loads store data (products, showcase, search results, banners, coupons, app config, last
 * purchases and product subscriptions) through repository callbacks and publishes each outcome as
 * a LiveData event for the UI. Every public fetch first checks connectivity with the Context, then
 * starts a coroutine in viewModelScope and hands the repository an APIListener whose onSuccess or
 * onFailure wraps the payload or error message in a result object. Five fetches share _eventStore,
 * so one observer receives product, showcase, search, banner and last-purchase results in
 * completion order. A successful config also stores a flag read through manaIsActive, and the
 * nested Factory builds the view model with fresh repositories.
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
import br.com.ralrilia.ecommerce.model.response.AppsConfigModel
import br.com.ralrilia.ecommerce.model.response.ResponseBanner
import br.com.ralrilia.ecommerce.model.response.ResponseCoupons
import br.com.ralrilia.ecommerce.model.response.ResponseProduct
import br.com.ralrilia.ecommerce.model.response.ResponseSignature
import br.com.ralrilia.ecommerce.model.response.ResponseWrapper
import br.com.ralrilia.ecommerce.model.result.ConfigResult
import br.com.ralrilia.ecommerce.model.result.CouponResult
import br.com.ralrilia.ecommerce.model.result.StoreResult
import br.com.ralrilia.ecommerce.model.result.SubscriptionResult
import br.com.ralrilia.ecommerce.repository.ProductRepository
import br.com.ralrilia.ecommerce.repository.StoreRepository
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Context is used only for isNetworkConnected checks; the repositories run the requests and
 * report back through APIListener.
 */
class StoreViewModel(
    private val context: Context,
    private val storeRepository: StoreRepository,
    private val productRepository: ProductRepository
) : ViewModel() {

    /**
     * Each emission is a new StoreResult with a single argument given, so a newer result replaces
     * the one before and observers tell kinds apart by which field the emission carries.
     */
    private val _eventStore = MutableLiveData<StoreResult>()
    val eventStore : LiveData<StoreResult> = _eventStore

    private val _eventCoupons = MutableLiveData<CouponResult>()
    val eventCoupons : LiveData<CouponResult> = _eventCoupons

    /**
     * Fed only by config(), separately from the store events.
     */
    private val _eventConfig = MutableLiveData<ConfigResult>()
    val eventConfig : LiveData<ConfigResult> = _eventConfig

    private val _eventSubscriptions = MutableLiveData<SubscriptionResult>()
    val eventSubscriptions : LiveData<SubscriptionResult> = _eventSubscriptions

    /**
     * Stays false until config() succeeds; a failed or skipped config call leaves the previous
     * value. It is a plain property, so readers see it only when they ask.
     */
    private var _manaIsActive = false
    val manaIsActive get() = _manaIsActive

    fun getProducts() {
        // When offline the method returns without emitting anything, so observers keep their last
        // value and receive no error; every fetch below behaves the same way.
        if (!context.isNetworkConnected()) return
        viewModelScope.launch(Dispatchers.IO) {
            storeRepository.getProducts(object : APIListener<ResponseWrapper> {
                override fun onSuccess(result: ResponseWrapper, statusCode: Int) {
                    _eventStore.value = StoreResult(
                        listProduct = result.results
                    )
                }

                override fun onFailure(message: String) {
                    // Errors on the shared store event carry only the message, not which request
                    // produced them.
                    _eventStore.value = StoreResult(
                        error = message
                    )
                }
            })
        }
    }

    /**
     * productId is passed to the repository unchanged.
     */
    fun getProductSubscriptions(productId: Int) {
        if (!context.isNetworkConnected()) return
        viewModelScope.launch(Dispatchers.IO) {
            productRepository.getProductSubscriptions(productId, object : APIListener<ResponseSignature> {
                override fun onSuccess(result: ResponseSignature, statusCode: Int) {
                    // filterNotNull drops null entries, so a results list of [a, null, b] reaches
                    // observers as [a, b].
                    _eventSubscriptions.value = SubscriptionResult(
                        subscriptions = result.results.filterNotNull(),
                    )
                }

                override fun onFailure(message: String) {
                    _eventSubscriptions.value = SubscriptionResult(
                        error = message
                    )
                }
            })
        }
    }

    fun getVitrine() {
        if (!context.isNetworkConnected()) return
        viewModelScope.launch(Dispatchers.IO) {
            storeRepository.getVitrine(object : APIListener<ResponseWrapper> {
                override fun onSuccess(result: ResponseWrapper, statusCode: Int) {
                    // Showcase items arrive in listVitrine, not listProduct, on the same shared
                    // event.
                    _eventStore.value = StoreResult(
                        listVitrine = result.results
                    )
                }

                override fun onFailure(message: String) {
                    _eventStore.value = StoreResult(
                        error = message
                    )
                }
            })
        }
    }

    fun searchProducts(idCategory: Int, idProduct: Int) {
        if (!context.isNetworkConnected()) return
        viewModelScope.launch(Dispatchers.IO) {
            // The request body is built from both ids inside the coroutine, on the IO dispatcher,
            // before the repository call.
            val searchProduct = JsonHelper.getSearchProduct(idCategory, idProduct)
            storeRepository.searchProduct(searchProduct, object : APIListener<ResponseWrapper> {
                override fun onSuccess(result: ResponseWrapper, statusCode: Int) {
                    _eventStore.value = StoreResult(
                        searchProducts = result.results
                    )
                }

                override fun onFailure(message: String) {
                    _eventStore.value = StoreResult(
                        error = message
                    )
                }
            })
        }
    }

    fun banners() {
        if (!context.isNetworkConnected()) return
        // This coroutine uses viewModelScope's default dispatcher, and JsonHelper.getBanner() runs
        // on it to build the body.
        viewModelScope.launch {
            storeRepository.banners(JsonHelper.getBanner(), object : APIListener<ResponseBanner> {
                override fun onSuccess(result: ResponseBanner, statusCode: Int) {
                    _eventStore.value = StoreResult(
                        banners = result.results
                    )
                }

                override fun onFailure(message: String) {
                    _eventStore.value = StoreResult(
                        error = message
                    )
                }
            })
        }
    }

    fun config() {
        if (!context.isNetworkConnected()) return
        viewModelScope.launch {
            storeRepository.config(object : APIListener<AppsConfigModel> {
                override fun onSuccess(result: AppsConfigModel, statusCode: Int) {
                    // The flag is stored before the event is set, so an eventConfig observer that
                    // reads manaIsActive already sees the new value.
                    _manaIsActive = result.manaIsActive
                    _eventConfig.value = ConfigResult(
                        config = result
                    )
                }

                override fun onFailure(message: String) {
                    // On failure manaIsActive keeps whatever it held before.
                    _eventConfig.value = ConfigResult(
                        error = message
                    )
                }
            })
        }
    }

    fun lastPurchaseProducts(idProduct: Int) {
        if (!context.isNetworkConnected()) return
        viewModelScope.launch {
            // idProduct goes into the body from JsonHelper.lastPurchasesProducts, and the products
            // come back in listLastPurchase.
            storeRepository.lastPurchaseProducts(JsonHelper.lastPurchasesProducts(idProduct), object : APIListener<ResponseProduct> {
                override fun onSuccess(result: ResponseProduct, statusCode: Int) {
                    _eventStore.value = StoreResult(
                        listLastPurchase = result.results
                    )
                }

                override fun onFailure(message: String) {
                    _eventStore.value = StoreResult(
                        error = message
                    )
                }
            })
        }
    }

    fun coupons() {
        if (!context.isNetworkConnected()) return
        viewModelScope.launch {
            storeRepository.coupons(JsonHelper.coupons(), object : APIListener<ResponseCoupons> {
                override fun onSuccess(result: ResponseCoupons, statusCode: Int) {
                    // Coupons use their own event, and the whole response is kept as coupon rather
                    // than only its results list.
                    _eventCoupons.value = CouponResult(
                        coupon = result
                    )
                }

                override fun onFailure(message: String) {
                    _eventCoupons.value = CouponResult(
                        error = message
                    )
                }
            })
        }
    }

    /**
     * The warning is suppressed for the cast to T, which is guarded by the isAssignableFrom check.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(StoreViewModel::class.java)) {
                // Each creation makes new StoreRepository and ProductRepository instances, and the
                // factory's Context becomes the view model's connectivity source.
                return StoreViewModel(context, StoreRepository(), ProductRepository()) as T
            }
            // Any other requested class is rejected with this exception.
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
