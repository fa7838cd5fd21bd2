package br.com.ralrilia.ecommerce.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.EditText
import android.widget.Spinner

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import br.com.ralrilia.ecommerce.extension.calcInstallments
import br.com.ralrilia.ecommerce.model.BankSlip
import br.com.ralrilia.ecommerce.model.OrdersHistory
import br.com.ralrilia.ecommerce.model.ViewState
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.model.objects.Payments
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.model.objects.Validator
import br.com.ralrilia.ecommerce.model.response.ResponseAvailable
import br.com.ralrilia.ecommerce.model.response.ResponseCreateOrder
import br.com.ralrilia.ecommerce.model.response.ResponseCreatePayment
import br.com.ralrilia.ecommerce.model.response.ResponsePayment
import br.com.ralrilia.ecommerce.model.result.PaymentResult
import br.com.ralrilia.ecommerce.repository.PaymentRepository
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.PaymentTypes
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.utils.Validation

import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.dynamicLinks
import com.google.firebase.dynamiclinks.shortLinkAsync
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import org.json.JSONObject

import timber.log.Timber

/**
 * Drives the payment screens: order (createOrder) → payment (createPayment) → status
 * (statusPayment), each answer posted to eventPayment with only its own PaymentResult field set,
 * so every observer reacts to its step alone. Order state lives in the shared Cart.
 */
class PaymentViewModel(
    application: Application,
    private val repository: PaymentRepository
) : AndroidViewModel(application) {

    // The screen is not kept: the view model outlives it when it is turned.
    class Factory(private val application: Application, activity: Activity) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
                return PaymentViewModel(application, PaymentRepository()) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }

    private val _eventPayment = MutableLiveData<PaymentResult>()
    val eventPayment: LiveData<PaymentResult> = _eventPayment

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    private val _qrCodeBitmap = MutableLiveData<Bitmap?>()
    val qrCodeBitmap: LiveData<Bitmap?> = _qrCodeBitmap

    private val _copyToClipboardEvent = MutableLiveData<String>()
    val copyToClipboardEvent: LiveData<String> = _copyToClipboardEvent

    private val recaptchaToken = MutableLiveData<String?>()

    // Last Pix status told to the store, so repeated polls of the same status register it once.
    private var pixStatus: String? = null

    // The screens call finalizeOrder on every PAID answer; the purchase is reported once.
    private var purchaseSent = false

    /**
     * Reading it asks once for the payment methods on offer; they arrive as eventPayment.results.
     */
    val payment: Unit by lazy {
        repository.availablePayments(object : APIListener<ResponseAvailable> {
            override fun onSuccess(result: ResponseAvailable, statusCode: Int) {
                _eventPayment.value = PaymentResult(results = result.results)
            }

            override fun onFailure(message: String) {
                _eventPayment.value = PaymentResult(error = errorText(message))
            }
        })
    }

    /**
     * Card screen: checks the security code and takes the installments, then reports Success,
     * which makes the screen call createOrder.
     */
    fun validateAndProcessOrder(securityCode: EditText, installments: Spinner) {
        _viewState.value = ViewState.Loading
        val cvv = securityCode.text.toString()
        if (!Validator.validate(cvv, 3, 4, Validation.RULE_LENGHT_ISEMPTY)) {
            _viewState.postValue(ViewState.Error("Informe o código de segurança do cartão"))
            return
        }
        Cart.order?.let { order ->
            order.paymentType.cvv = cvv
            order.paymentType.installments = installments.selectedItemPosition + 1
            order.paymentType.installmentsValue =
                order.totalValueOrder.calcInstallments(order.paymentType.installments)
        }
        _viewState.value = ViewState.Success("Processando Pedido...")
    }

    /**
     * Sends the cart as an order. The answer's payment details tell the next step: a bank slip
     * ends the purchase here, a card or Pix goes on to createPayment.
     */
    fun createOrder() {
        repository.createOrder(JsonHelper.getOrderParams2(), object : APIListener<ResponseCreateOrder> {
            override fun onSuccess(result: ResponseCreateOrder, statusCode: Int) {
                val results = result.results
                val details = results?.payment?.details
                if (results == null || details == null) {
                    _eventPayment.value = PaymentResult(error = errorText(result.message))
                    return
                }
                Payments.createOrder(result)
                Cart.order?.let { order ->
                    order.id = results.order?.id?.toString()
                    order.id_cliente = results.delivery?.client?.id?.toString()
                    FUtils.sendPaymentInfo(order.paymentType.tipo)
                }
                _eventPayment.value = when (details) {
                    is ResponseCreateOrder.Details.BankSlip -> {
                        Cart.order?.paymentType?.bankSlip =
                            BankSlip(details.digitableLine, details.url, details.barCode, results.order?.date)
                        finishCart()
                        PaymentResult(createOrderResult = results, createBankSlip = details)
                    }
                    is ResponseCreateOrder.Details.Card ->
                        PaymentResult(createOrderResult = results, createCard = details)
                    is ResponseCreateOrder.Details.Pix ->
                        PaymentResult(createOrderResult = results, createPix = details)
                }
            }

            override fun onFailure(message: String) {
                _eventPayment.value = PaymentResult(error = errorText(message))
            }
        })
    }

    /**
     * Creates the payment for the order just made; its id is kept on the order, so the order
     * history can be found by it later (getOrderHistory).
     */
    fun createPayment(installments: String?, type: PaymentTypes) {
        val body = JsonHelper.createPaymentParams(installments, type)
        repository.createPayment(body, object : APIListener<ResponseCreatePayment> {
            override fun onSuccess(result: ResponseCreatePayment, statusCode: Int) {
                Payments.createPayment(result)
                Cart.order?.paymentType?.idPayment = result.id
                _eventPayment.value = PaymentResult(createPaymentResult = result)
            }

            override fun onFailure(message: String) {
                _eventPayment.value = PaymentResult(errorPayment = errorText(message))
            }
        })
    }

    /**
     * Asks the payment status (posting json when given). Each answer is also registered with the
     * store: the card outcome, the Pix charge while pending and its later status.
     */
    fun statusPayment(idPayment: String, json: JSONObject?) {
        repository.statusPayment(idPayment, json, object : APIListener<ResponsePayment> {
            override fun onSuccess(result: ResponsePayment, statusCode: Int) {
                _eventPayment.value = when (result) {
                    is ResponsePayment.Card -> {
                        repository.registerStatusCard(
                            JsonHelper.registerPaymentParams(card = result), logListener("registerStatusCard")
                        )
                        PaymentResult(card = result)
                    }
                    is ResponsePayment.Pix -> {
                        Cart.order?.paymentType?.takeIf { it.idPayment == idPayment }?.pix = result
                        registerPix(result)
                        PaymentResult(paymentPix = result)
                    }
                    is ResponsePayment.Error -> {
                        if (Cart.order?.paymentType?.tipo == PaymentTypes.CARD) {
                            repository.registerStatusCard(
                                JsonHelper.registerPaymentParams(error = result), logListener("registerStatusCard")
                            )
                        }
                        PaymentResult(errorPayment = errorText(result.message.orEmpty()))
                    }
                }
            }

            override fun onFailure(message: String) {
                _eventPayment.value = PaymentResult(errorPayment = errorText(message))
            }
        })
    }

    private fun registerPix(pix: ResponsePayment.Pix) {
        if (pix.status == pixStatus) return
        pixStatus = pix.status
        if (pix.status == "PENDING") {
            repository.registerPix(JsonHelper.registerPixParams(pix), logListener("registerPix"))
        } else {
            repository.registerStatusPix(JsonHelper.registerStatusPixParams(pix), logListener("registerStatusPix"))
        }
    }

    /**
     * The store only keeps a record of these steps, so their answers are just logged.
     */
    private fun <T> logListener(step: String) = object : APIListener<T> {
        override fun onSuccess(result: T & Any, statusCode: Int) {
            Timber.tag("Payment").d("%s: %d", step, statusCode)
        }

        override fun onFailure(message: String) {
            Timber.tag("Payment").d("%s failed: %s", step, message)
        }
    }

    /**
     * The payment is confirmed: the purchase is reported and the cart finished.
     */
    fun finalizeOrder() {
        if (!purchaseSent) {
            purchaseSent = true
            FUtils.instance().sendPurchase(Cart.order)
        }
        finishCart()
    }

    /**
     * Once the order exists in the store, the cart is done: the order is marked finished, kept in
     * the order history (with its payment id) and the stored cart copies are removed.
     */
    fun finishCart() {
        val order = Cart.order ?: return
        if (order.id == null) return
        order.finished = true
        Cart.prepareOrderHistory()?.let { User.setOrderHistory(it) }
        SettingsUtil.cleanAllCartData()
    }

    fun getOrderHistory(idPayment: String): OrdersHistory.Result? =
        User.getOrdersHistory().firstOrNull { it.idPayment == idPayment }

    /**
     * Draws the Pix copy-and-paste code as a QR code; null or unusable text gives a null bitmap.
     */
    fun generateQrCode(text: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            val bitmap = try {
                text?.takeIf { it.isNotEmpty() }?.let {
                    val matrix = QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 512, 512)
                    val pixels = IntArray(matrix.width * matrix.height) { i ->
                        if (matrix[i % matrix.width, i / matrix.width]) Color.BLACK else Color.WHITE
                    }
                    Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.RGB_565)
                }
            } catch (e: WriterException) {
                null
            }
            _qrCodeBitmap.postValue(bitmap)
        }
    }

    fun copyToClipboard(text: String) {
        _copyToClipboardEvent.value = text
    }

    /**
     * Answers the login action at once with an empty captcha token.
     */
    fun executeLoginAction() {
        recaptchaToken.value = ""
    }

    fun getRecaptchaToken(): LiveData<String?> = recaptchaToken

    /**
     * Shares a link that reopens this Pix payment (DeepLinkHandler reads idPayment), shortened
     * when possible, otherwise the plain link.
     */
    fun createAndShareDynamicLink(paymentId: String) {
        val link = "https://www.shop.example/?idPayment=$paymentId"
        viewModelScope.launch {
            try {
                if (!FUtils.instance().isGooglePlayServicesAvailable(getApplication())) {
                    shareLink(link)
                    return@launch
                }
                val dynamicLink = FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLink(Uri.parse(link))
                    .setDomainUriPrefix("https://links.shop.example/")
                    .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
                    .setIosParameters(
                        DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                            .setAppStoreId("YOUR_APP_STORE_ID")
                            .setMinimumVersion("1.9.3")
                            .build()
                    ).setNavigationInfoParameters(
                        DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true)
                            .build())
                    .buildDynamicLink()
                    .uri
                val shortLink = Firebase.dynamicLinks.shortLinkAsync {
                    setLongLink(dynamicLink)
                }.await().shortLink!!
                shareLink(shortLink.toString())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                FUtils.instance().handleDynamicLinkError(getApplication(), e)
                shareLink(link)
            }
        }
    }

    private fun shareLink(link: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }
        val app = getApplication<Application>()
        if (intent.resolveActivity(app.packageManager) != null) {
            app.startActivity(Intent.createChooser(intent, "Compartilhar link com:").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    // Transport failures come with an empty message.
    private fun errorText(message: String) = message.ifEmpty { "Erro, tente novamente mais tarde!" }
}
