/*
 * Drives checkout for the shared Cart: freight price and delivery term, shipping options and their
 * prices, gift rules, purchase availability, and saving or restoring abandoned carts. Network
 * methods build a body with JsonHelper, call OrderRepository with an APIListener, and post the
 * outcome to LiveData streams the UI observes. Freight runs as a chain: freight or captureFreight
 * returns a price and product code, freightToken gets a token and stores it on HttpClient, then
 * freightData asks for the delivery term. dynamicLink creates a short link for a cart and then
 * saveCartAbandoned posts the cart with that link.
 */
package br.com.ralrilia.ecommerce.viewmodel

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import br.com.ralrilia.ecommerce.extension.isNetworkConnected
import br.com.ralrilia.ecommerce.model.Cart2
import br.com.ralrilia.ecommerce.model.DataFreightModel
import br.com.ralrilia.ecommerce.model.OrderItens
import br.com.ralrilia.ecommerce.model.PostCardModel
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.model.response.ResponseCart
import br.com.ralrilia.ecommerce.model.response.ResponseFreight
import br.com.ralrilia.ecommerce.model.response.ResponseGift
import br.com.ralrilia.ecommerce.model.response.ResponseRestrict
import br.com.ralrilia.ecommerce.model.response.ResponseShippingMana
import br.com.ralrilia.ecommerce.model.response.ResponseShippingValue
import br.com.ralrilia.ecommerce.model.response.ResponseSunset
import br.com.ralrilia.ecommerce.model.result.FreightResult
import br.com.ralrilia.ecommerce.model.result.GiftResult
import br.com.ralrilia.ecommerce.model.result.OrderResult
import br.com.ralrilia.ecommerce.model.result.SunsetResult
import br.com.ralrilia.ecommerce.repository.OrderRepository
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.Event
import br.com.ralrilia.ecommerce.utils.TypeProductMenu
import br.com.ralrilia.ecommerce.utils.Utils
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody
import timber.log.Timber

class OrderViewModel(
	private val repository: OrderRepository,
	private val context: Context
) : ViewModel() {

	/**
	 * One stream carries several freight outcomes (token error, term data, price, Mana options,
	 * Mana value), so observers tell them apart by which FreightResult field is set.
	 */
	private val _eventFreight = MutableLiveData<FreightResult>()
	val eventFreight: LiveData<FreightResult>
		get() = _eventFreight

	/**
	 * Shared by the gift list, the restricted product list and errors from both requests.
	 */
	private val _eventGifts = MutableLiveData<GiftResult>()
	val eventGifts: LiveData<GiftResult>
		get() = _eventGifts

	private val _eventCart = MutableLiveData<OrderResult>()
	val eventCart: LiveData<OrderResult>
		get() = _eventCart

	private val _eventSunset = MutableLiveData<SunsetResult>()
	val eventSunset: LiveData<SunsetResult>
		get() = _eventSunset

	/**
	 * Holds the Cart.products snapshot taken after automatic gifts or Mana products are added.
	 */
	private val _cartList = MutableLiveData<List<OrderItens>>()
	val cartList: LiveData<List<OrderItens>> = _cartList

	/**
	 * Wrapped in Event and sent only by chooseGifts, always tagged EXIST_IN_CART.
	 */
	private val _showGiftDialog = MutableLiveData<Event<Pair<TypeProductMenu, List<Product>>>>()
	val showGiftDialog: LiveData<Event<Pair<TypeProductMenu, List<Product>>>> = _showGiftDialog


	/**
	 * The default cep is read from the order when the call is made. Offline, nothing is requested
	 * or posted. Only status 201 counts as success; the token is stored on the HttpClient instance
	 * before the term is requested.
	 */
	fun freightToken(codeProduct: Int, isFirstView: Boolean, cep: String? = Cart.order?.address?.cep) {
		if (context.isNetworkConnected()) {

			repository.tokenCorreiosRequest(object : APIListener<PostCardModel> {
				override fun onSuccess(result: PostCardModel, statusCode: Int) {
					if (statusCode == 201) {
						result.token?.let { HttpClient.getInstance.setToken(it) }

						// The term is asked for the given CEP, by default the order's address. With
						// neither, no delivery-term request is made and nothing is posted.
						if (cep != null) {
							// The term request takes digits only, so "01310-100" becomes
							// "01310100".
							val replace = cep.replace("-", "")
							freightData(replace, codeProduct.toString(), isFirstView)
						}

					} else {
						_eventFreight.value = FreightResult(errorToken = "Falha")
					}
				}

				override fun onFailure(message: String) {
					_eventFreight.value = FreightResult(errorToken = message)
				}
			})


		}
	}

	/**
	 * Only status 200 counts as success. When isFirstView is false, the first entry's prazoEntrega
	 * goes through Utils.addDaysToDeliveryTerm into the order's termFreight before the data is
	 * posted.
	 */
	fun freightData(cep: String, codigo: String?, isFirstView: Boolean) {
		if (context.isNetworkConnected()) {
			viewModelScope.launch(Dispatchers.IO) {
				repository.dataCorreiosRequest(cep, codigo, object : APIListener<DataFreightModel> {
					override fun onSuccess(result: DataFreightModel, statusCode: Int) {
						if (statusCode == 200) {
							if (!isFirstView) {
								Cart.order?.termFreight =
									Utils.addDaysToDeliveryTerm(result[0].prazoEntrega)
								Cart.order?.termFreight =
									Utils.addDaysToDeliveryTerm(result[0].prazoEntrega)
							}
							_eventFreight.value =
								FreightResult(data = result)
						} else {
							_eventFreight.value =
								FreightResult(errorData = "Falha")
						}
					}

					override fun onFailure(message: String) {
						_eventFreight.value =
							FreightResult(errorData = message)
					}
				})
			}
		}
	}


	/**
	 * The gift list is posted on any success callback, whatever the status code.
	 */
	fun verifyGiftsPerValue(value: Double) {
		if (context.isNetworkConnected()) {
			viewModelScope.launch(Dispatchers.IO) {

				val body = JsonHelper.verifyGiftsPerValue(value)

				repository.verifyGiftsPerValue(body, object : APIListener<ResponseGift> {
					override fun onSuccess(result: ResponseGift, statusCode: Int) {
						_eventGifts.value = GiftResult(gift = result.results)
					}

					override fun onFailure(message: String) {
						_eventGifts.value = GiftResult(error = message)
					}
				})
			}
		}
	}

	/**
	 * Offline, nothing is posted.
	 */
	fun shippingWayMana() {

		if (context.isNetworkConnected()) {
			viewModelScope.launch(Dispatchers.IO) {

				repository.shippingWayMana(object : APIListener<ResponseShippingMana> {
					override fun onSuccess(result: ResponseShippingMana, statusCode: Int) {

						// The free default option always comes first
						val list = result.results.toMutableList()
						list.add(0, createDefaultShipping())

						_eventFreight.value = FreightResult(shippingWayMana = list)
					}

					override fun onFailure(message: String) {

						// Even on failure the UI gets a list holding just the default option to
						// choose from.
						_eventFreight.value = FreightResult(
							shippingWayMana = mutableListOf(createDefaultShipping())
						)
					}
				})

			}
		}

	}

	/**
	 * A new entry is built for each call and used in both the success and failure lists.
	 */
	private fun createDefaultShipping(): ResponseShippingMana.Result {
		return ResponseShippingMana.Result(
			"Padrão (grátis)",
			5
		)
	}

	/**
	 * Nothing is requested or posted when the order or its address is missing. Only the first
	 * shippingValue entry of the response is posted.
	 */
	fun shippingValueMana(shipping: ResponseShippingMana.Result) {

		if (context.isNetworkConnected()) {
			viewModelScope.launch(Dispatchers.IO) {
				val order = Cart.order
				val address = order?.address

				if (order != null && address != null) {
					val body = JsonHelper.shippingValueMana(address, order.products, shipping.idFormaEnvio)
					repository.shippingValueMana(body, object : APIListener<ResponseShippingValue> {
						override fun onSuccess(result: ResponseShippingValue, statusCode: Int) {
							_eventFreight.value =
								FreightResult(shippingValueMana = result.results.shippingValue[0])
						}

						override fun onFailure(message: String) {
							_eventFreight.value = FreightResult(errorMana = message)
						}
					})
				}
			}
		}

	}


	/**
	 * Only reached from dynamicLink with a non-null cart. The outcome is just logged, with status
	 * 201 as success, and nothing is posted to the UI.
	 */
	private fun saveCartAbandoned(cart: Cart2?, link: String) {
		viewModelScope.launch(Dispatchers.IO) {

			if (context.isNetworkConnected()) {
				val body = JsonHelper.createCartJson(cart as Cart2, link)
				repository.cartRequest(body, object : APIListener<ResponseBody> {
					override fun onSuccess(result: ResponseBody, statusCode: Int) {
						if (statusCode == 201) {
							Timber.tag("Link").d("Save cart abandoned")
						} else {
							Timber.tag("Link").d("failure cart abandoned")
						}
					}

					override fun onFailure(message: String) {
						Timber.tag("Link").d("failure cart abandoned")
					}
				})
			}
		}
	}

	/**
	 * Restricted products share the gifts stream, and a failure fills the same error field as
	 * verifyGiftsPerValue.
	 */
	fun restrictProduct() {
		if (context.isNetworkConnected()) {
			viewModelScope.launch(Dispatchers.IO) {
				repository.restrictProduct(object : APIListener<ResponseRestrict> {
					override fun onSuccess(result: ResponseRestrict, statusCode: Int) {
						_eventGifts.value = GiftResult(restrictProducts = result.results)
					}

					override fun onFailure(message: String) {
						_eventGifts.value = GiftResult(error = message)
					}
				})
			}
		}
	}

	/**
	 * Unlike the other requests, this one does not check connectivity first. On success,
	 * Cart.canPurchase takes the server value and a result with notPurchase false is posted.
	 */
	fun sunset() {
		viewModelScope.launch {
			try {
				// The limit is 10 milliseconds. If repository.sunset does not return within it,
				// notPurchase = true is posted just as on an API failure.
				withTimeout(10) {
					repository.sunset(JsonHelper.getSunset(),
						object : APIListener<ResponseSunset> {
							override fun onSuccess(result: ResponseSunset, statusCode: Int) {
								Cart.canPurchase = result.results.canPurchase
								_eventSunset.value = SunsetResult(null, false)
							}

							override fun onFailure(message: String) {
								_eventSunset.value = SunsetResult(notPurchase = true)
							}
						})
				}
			} catch (e: TimeoutCancellationException) {
				_eventSunset.value = SunsetResult(notPurchase = true)
			}
		}
	}

	/**
	 * Only status 200 posts the fetched cart; any other status or failure is only logged, so
	 * observers receive nothing.
	 */
	fun getCartAbandoned(uuid: String) {
		viewModelScope.launch(Dispatchers.IO) {
			if (context.isNetworkConnected()) {

				repository.getCartRequest(uuid, object : APIListener<ResponseCart> {
					override fun onSuccess(result: ResponseCart, statusCode: Int) {
						if (statusCode == 200) {
							Log.d("Cart", "get cart abandoned")
							_eventCart.value = OrderResult(cart = result)
						} else {
							Log.d("Cart", "failure cart abandoned")
						}
					}

					override fun onFailure(message: String) {
						Log.d("Cart", "failure cart abandoned")
					}
				})

			}
		}
	}

	/**
	 * The cart uuid goes into the idCart query parameter; for a null cart the template writes the
	 * text "null". Forced redirect sends the opener straight to the target without a preview page.
	 */
	fun dynamicLink(cart: Cart2?) {
		viewModelScope.launch(Dispatchers.IO) {
			val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
				.setLink(Uri.parse("https://www.shop.example/?idCart=${cart?.uuid}"))
				.setDomainUriPrefix("https://links.example/")
				.setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
				.setIosParameters(
					DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID")
						.setAppStoreId("APP_STORE_ID")
						.setMinimumVersion("1.9.3")
						.build()
				)
				.setNavigationInfoParameters(
					DynamicLink.NavigationInfoParameters.Builder()
						.setForcedRedirectEnabled(true)
						.build()
				)
				.buildDynamicLink()

			val longLink = dynamicLink.uri
			// The long link is shortened asynchronously, and the cart is saved with the short link
			// only after shortening succeeds.
			Firebase.dynamicLinks.shortLinkAsync {
				setLongLink(Uri.parse(longLink.toString()))
			}.addOnSuccessListener { shortDynamicLink ->
				val mShortLink = shortDynamicLink.shortLink.toString()

				Log.d("Link", mShortLink)

				if (cart != null) {
					saveCartAbandoned(cart, mShortLink)
				}

			}.addOnFailureListener {
				Log.d("Link", "Failure")
			}
		}

	}

	// Sums the total of every item whose product is not in the restricted list
	fun rulesGiftsPerValue(
		cartList: List<OrderItens>?,
		restrictList: List<ResponseRestrict.Result>,
		totalValue: Double
	): Double {

		// Example: items of 50.0 and 30.0 where only the second product is restricted give 50.0; a
		// null cart list gives 0.0. The totalValue argument does not enter the sum.
		var sumValuesFilter = 0.0
		cartList?.forEach { itens ->
			val rs = restrictList.find { it.idProduto == itens.product?.id }
			if (rs == null) {
				sumValuesFilter += itens.valorTotal
			}
		}
		return sumValuesFilter
	}

	/**
	 * Removes gifts in three steps: the cart's gift entries when a product flagged isGift exists,
	 * the gifts attached to that item, and the separate Cart.gifts list. The cart is then
	 * refreshed and saved.
	 */
	fun removeGifts() {
		val cartItens = Cart.products
		val cartGifts = Cart.gifts

		val productsGift = cartItens?.firstOrNull { it.product?.isGift == true }
		if (productsGift != null) {
			if (productsGift.product != null) {
				Cart.removeGiftsCart()
			}
		}

		Cart.removeGiftsInCart(productsGift?.gifts)
		Cart.removeGiftsInCart(cartGifts)

		Cart.refreshCart()
		Cart.saveCart(Cart.order)

		// The badge is decremented only when a badge listener is registered.
		if (CentralCustomListener.onBadgeItemListener != null) {
			CentralCustomListener.onDecValueOnBadge()
		}

	}


	fun ruleGifts(listGifts: List<Product>?) {

		// With automatic gifts present, choosable gifts still take priority and open the dialog.
		// Automatic gifts alone are added only when the cart has products and does not hold both a
		// subscription and a digital item. Otherwise an error is posted with an empty message.
		val giftAutomatic = listGifts?.filter { it.brindeAutomatico == 1 }
		// Choosable gifts are the products with temBrinde equal to 1. Example: one automatic and
		// one choosable gift open the dialog with only the choosable one.
		val onlyFilterGiftsChoose = listGifts?.filter { it.temBrinde == 1 }

		if (giftAutomatic?.isNotEmpty() == true) {

			if (onlyFilterGiftsChoose?.isNotEmpty() == true) {

				return chooseGifts(onlyFilterGiftsChoose.toMutableList())

			} else {

				if (Cart.existCartWithProducts()) {

					if (Cart.existCartWithAssinatura() && Cart.existCartWithDigital()) {

						_eventGifts.value = GiftResult(error = "")

					} else {

						addGift(giftAutomatic, listGifts)

					}

				} else {

					_eventGifts.value = GiftResult(error = "")

				}

			}


		} else {

			// With no automatic gifts, the whole list goes to chooseGifts, not just the choosable
			// entries; a null list does nothing.
			chooseGifts(listGifts?.toMutableList())

		}


	}

	/**
	 * Runs on the main dispatcher. Existing gift entries are cleared and saved before adding, so
	 * repeated calls do not stack gifts. The full list goes to addGiftsInCart while setGifts is
	 * called once per automatic gift.
	 */
	private fun addGift(mGifts: List<Product>, listGifts: List<Product>?) {

		viewModelScope.launch {

			if (Cart.existCartGift()) {
				Cart.removeGiftsCart()
				Cart.saveCart(Cart.order)
			}

			Cart.addGiftsInCart(listGifts)

			mGifts.forEach { prod ->
				Cart.setGifts(prod)
			}

			_cartList.value = Cart.products

			Cart.refreshCart()
			Cart.saveCart(Cart.order)
		}

	}

	/**
	 * The dialog appears only when Cart.getGiftsAvailable accepts the list; previous gifts are
	 * then removed and saved before the dialog is shown.
	 */
	private fun chooseGifts(listGifts: MutableList<Product>?) {
		viewModelScope.launch {
			listGifts?.let {
				if (Cart.getGiftsAvailable(it)) {

					if (Cart.getGiftsAvailable(listGifts)) {
						Cart.removeGiftsCart()
						Cart.saveCart(Cart.order)
					}

					_showGiftDialog.value =
						Event(Pair(TypeProductMenu.EXIST_IN_CART, listGifts))

				}
			}
		}

	}

	/**
	 * Runs on the IO dispatcher, so results use postValue. Offline, this method posts an explicit
	 * error, unlike the other network calls. A null state is sent as the text "null".
	 */
	fun captureFreight(
		cep: String, weight: Double, state: String?, isFirstView: Boolean
	) {
		viewModelScope.launch(Dispatchers.IO) {

			if (context.isNetworkConnected()) {

				val body = JsonHelper.calcFreight(weight, state.toString())

				repository.captureFreight(body, object : APIListener<ResponseFreight> {
					override fun onSuccess(result: ResponseFreight, statusCode: Int) {
						val freightValueResponse = result.results.valor
						val coProduto = result.results.coProduto

						// A price of 0.0 is treated as a failed Sedex calculation and leaves the
						// order unchanged.
						if (freightValueResponse == 0.0) {
							_eventFreight.postValue(
								FreightResult(errorData = "Não foi possível calcular o Sedex")
							)
						} else {

							// Both totals are reset before refreshCart. The freight total is set
							// only when isFirstView is false; otherwise it stays 0.0.
							Cart.order!!.totalFreight = 0.0

							Cart.order?.totalValueOrder = 0.0

							if (!isFirstView)
								Cart.order!!.totalFreight = freightValueResponse

							Cart.refreshCart()

							// Requests the delivery term for the returned product code using the
							// order's stored cep.
							freightToken(coProduto, isFirstView)

							_eventFreight.postValue(
								FreightResult(
									value = freightValueResponse
								)
							)
						}
					}

					override fun onFailure(message: String) {
						_eventFreight.postValue(
							FreightResult(errorData = message)
						)
					}
				})

			} else {
				_eventFreight.postValue(
					FreightResult(errorData = "Sem conexão com a internet")
				)
			}

		}
	}

	/**
	 * The state comes from the cep through Utils.getStateFromCep. Any failure posts the same fixed
	 * message, whatever the cause.
	 */
	fun freight(peso: Double, cep: String) {

		if (context.isNetworkConnected()) {
			viewModelScope.launch(Dispatchers.IO) {

				val uf = Utils.getStateFromCep(cep)
				val body = JsonHelper.calcFreight(peso, uf.toString())

				repository.freight(body, object : APIListener<ResponseFreight> {
					override fun onSuccess(result: ResponseFreight, statusCode: Int) {
						// Passes this cep explicitly with isFirstView false, so freightData writes
						// the resulting term into the order.
						freightToken(result.results.coProduto, false, cep)
						_eventFreight.value =
							FreightResult(freight = result)
					}

					override fun onFailure(message: String) {
						_eventFreight.value =
							FreightResult(errorData = "Erro, tente novamente mais tarde!")
					}
				})

			}
		}

	}

	/**
	 * Runs synchronously and posts the updated product list at once.
	 */
	fun addProductsFromMana(products: List<Product>) {

		Cart.addProductsList(products)
		_cartList.value = Cart.products

	}

	/**
	 * Each view model gets a new OrderRepository and this context; any other requested class
	 * throws IllegalArgumentException.
	 */
	class Factory(private val context: Context) : ViewModelProvider.Factory {

		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			if (modelClass.isAssignableFrom(OrderViewModel::class.java))
				return OrderViewModel(
					OrderRepository(), context
				) as T

			throw IllegalArgumentException("Unable to construct viewmodel")
		}

	}

}
