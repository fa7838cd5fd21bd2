/*
 * Drives a product screen. Each public request method checks connectivity, starts a coroutine on
 * the IO dispatcher, builds a request body through JsonHelper or FormHelper, and hands it to
 * ProductRepository with an APIListener. That listener's two callbacks publish a result object
 * into one of five LiveData streams. Several requests share the product stream, so observers must
 * tell them apart by which field of ProductResult is filled. Sharing a product builds a Firebase
 * dynamic link, shortens it asynchronously and opens the system share sheet, falling back to a
 * plain URL on any exception.
 */
package br.com.ralrilia.ecommerce.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import br.com.ralrilia.ecommerce.extension.isNetworkConnected
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.FormHelper
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.model.response.ResponseComment
import br.com.ralrilia.ecommerce.model.response.ResponseCommentClient
import br.com.ralrilia.ecommerce.model.response.ResponseComments
import br.com.ralrilia.ecommerce.model.response.ResponseLogin
import br.com.ralrilia.ecommerce.model.response.ResponseProduct
import br.com.ralrilia.ecommerce.model.response.ResponseRelations
import br.com.ralrilia.ecommerce.model.response.ResponseSignature
import br.com.ralrilia.ecommerce.model.result.CommentResult
import br.com.ralrilia.ecommerce.model.result.LoginAPIResult
import br.com.ralrilia.ecommerce.model.result.ProductResult
import br.com.ralrilia.ecommerce.model.result.RelationsResult
import br.com.ralrilia.ecommerce.repository.ProductRepository
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener
import br.com.ralrilia.ecommerce.utils.FUtils

import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.dynamicLinks
import com.google.firebase.dynamiclinks.shortLinkAsync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import okhttp3.ResponseBody

/**
 * Keeps the Context it was created with for connectivity checks, toasts and starting the share
 * chooser; the repository performs the actual calls and reports back through callbacks.
 */
class ProductViewModel(internal val context: Context, internal val repository : ProductRepository) : ViewModel() {

    /**
     * Used with ViewModelProvider so the Context can be passed in; each create call gives the view
     * model a new ProductRepository.
     */
    class Factory(private val context: Context) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts requests for a supertype such as ViewModel itself,
            // which still receive a ProductViewModel.
            if (modelClass.isAssignableFrom(ProductViewModel::class.java)) {
                return ProductViewModel(context, ProductRepository()) as T
            }
            // Any other requested class is rejected rather than built.
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }

    /**
     * Written by warnMe, signatureDate, listComments and setComment; each write holds a
     * ProductResult with a single field set, so the last response to arrive replaces the others.
     */
    internal val _eventProduct = MutableLiveData<ProductResult>()
    val eventProduct: LiveData<ProductResult> = _eventProduct

    internal val _eventComment = MutableLiveData<CommentResult>()
    val eventComment: LiveData<CommentResult> = _eventComment

    /**
     * Fed only by loginCPBDigital.
     */
    internal val _eventLogin = MutableLiveData<LoginAPIResult>()
    val eventLogin: LiveData<LoginAPIResult> = _eventLogin

    internal val _eventRelations = MutableLiveData<RelationsResult>()
    val eventRelations: LiveData<RelationsResult> = _eventRelations

    /**
     * Kept apart from _eventProduct so a best-sellers list never replaces a pending product,
     * comment or signature event.
     */
    internal val _eventBestSellers = MutableLiveData<ProductResult>()
    val eventBestSellers: LiveData<ProductResult> = _eventBestSellers

    /**
     * When offline the method returns at once and posts nothing to any stream, so observers see no
     * error either; the same holds for every request method below.
     */
    fun warnMe(email : String, nome : String, idProduto : Int, phone : String){
        if (context.isNetworkConnected()){
            viewModelScope.launch(Dispatchers.IO){
                val json = JsonHelper.getWarnMe(email, nome, idProduto, phone)

                repository.warnMe(json, object : APIListener<ResponseBody?> {
                    override fun onSuccess(result: ResponseBody, statusCode: Int) {
                        // The toast is shown from a coroutine on viewModelScope, which runs on the
                        // main dispatcher, rather than from the IO coroutine.
                        viewModelScope.launch {
                            context.toast("Obrigado! Em breve voce será notificado.")
                        }
                        // On success the same message shown in the toast is published as the
                        // success text.
                        _eventProduct.value =
                            ProductResult(success = "Obrigado! Em breve voce será notificado.")
                    }

                    // Failures carry only the repository's message, in the error field.
                    override fun onFailure(message : String) {
                        _eventProduct.value = ProductResult(
                            error = message
                        )
                    }
                })
            }
        }
    }

    fun signatureDate(idProduct : Int){
        if (context.isNetworkConnected()){
            viewModelScope.launch(Dispatchers.IO){
                // The product id is serialised into the request body before the call.
                val json = JsonHelper.getSignature(idProduct)

                repository.signatureDate(json, object : APIListener<ResponseSignature?> {
                    override fun onSuccess(result: ResponseSignature, statusCode: Int) {
                        // The whole ResponseSignature is published unchanged as signatureDateList.
                        _eventProduct.value =
                            ProductResult(signatureDateList = result)
                    }

                    override fun onFailure(message : String) {
                        _eventProduct.value = ProductResult(
                            error = message
                        )
                    }
                })
            }
        }
    }

    fun listComments(idProduct: Int){
        if (context.isNetworkConnected()){
            viewModelScope.launch(Dispatchers.IO){
                // Unlike the other calls, the product id goes to the repository directly with no
                // JSON body.
                repository.comments(idProduct, object : APIListener<ResponseComments?> {
                    override fun onSuccess(result: ResponseComments, statusCode: Int) {
                        _eventProduct.value =
                            ProductResult(listComments = result)
                    }

                    override fun onFailure(message : String) {
                        _eventProduct.value = ProductResult(
                            error = message
                        )
                    }
                })
            }
        }
    }

    fun listCommentsClient(token: String?, idClient: Int){
        if (context.isNetworkConnected()){
            viewModelScope.launch(Dispatchers.IO){
                // The token is passed through as given, null included; replies go to
                // _eventComment, not the product stream.
                repository.commentsClient(token, idClient, object : APIListener<ResponseCommentClient?> {
                    override fun onSuccess(result: ResponseCommentClient, statusCode: Int) {
                        _eventComment.value =
                            CommentResult(listCommentClient = result)
                    }

                    override fun onFailure(message : String) {
                        _eventComment.value = CommentResult(
                            error = message
                        )
                    }
                })
            }
        }
    }

    fun relations(idProduct: Int){
        if (context.isNetworkConnected()){
            viewModelScope.launch(Dispatchers.IO){
                val json = JsonHelper.relations(idProduct)

                repository.relations(json,object : APIListener<ResponseRelations?> {
                    override fun onSuccess(result: ResponseRelations, statusCode: Int) {
                        // Only the results list of the response is published; the wrapper is
                        // dropped.
                        _eventRelations.value =
                            RelationsResult(success = result.results)
                    }

                    override fun onFailure(message : String) {
                        _eventRelations.value = RelationsResult(
                            error = message
                        )
                    }
                })
            }
        }
    }

    fun bestSellers(){
        if (context.isNetworkConnected()){
            viewModelScope.launch(Dispatchers.IO){
                val json = JsonHelper.bestSellers()

                repository.bestSellers(json, object : APIListener<ResponseProduct?> {
                    override fun onSuccess(result: ResponseProduct, statusCode: Int) {
                        // Likewise only result.results becomes the products list of the event.
                        _eventBestSellers.value =
                            ProductResult(products = result.results)
                    }

                    override fun onFailure(message : String) {
                        _eventBestSellers.value = ProductResult(
                            error = message
                        )
                    }
                })
            }
        }
    }

    fun setComment(token: String?, idProduct: Int, idClient: Int, message: String, rating: Int){
        if (context.isNetworkConnected()){
            viewModelScope.launch(Dispatchers.IO){
                // Product, client, message text and rating all go into one JSON body; the token
                // travels separately.
                val json = JsonHelper.comment(idProduct, idClient, message, rating)

                repository.setComment(token, json, object : APIListener<ResponseComment?> {
                    override fun onSuccess(result: ResponseComment, statusCode: Int) {
                        // The response is passed as the fourth positional argument of
                        // ProductResult, with the first three left null.
                        _eventProduct.value =
                            ProductResult(null, null, null, result)
                    }

                    override fun onFailure(message : String) {
                        _eventProduct.value = ProductResult(
                            error = message
                        )
                    }
                })
            }
        }
    }

    fun loginCPBDigital(email: String, password: String){
        if (context.isNetworkConnected()){
            viewModelScope.launch(Dispatchers.IO){
                // Credentials are encoded as a form body through FormHelper instead of JSON.
                val body = FormHelper.loginCPBDigital(email, password)

                repository.loginCPBDigital(body, object : APIListener<ResponseLogin?> {
                    override fun onSuccess(result: ResponseLogin, statusCode: Int) {
                        _eventLogin.value =
                            LoginAPIResult(data = result)
                    }

                    override fun onFailure(message : String) {
                        _eventLogin.value = LoginAPIResult(
                            error = message
                        )
                    }
                })
            }
        }
    }

    // Falls back to a plain link when Play Services are missing or the dynamic link fails
    fun createAndShareDynamicLink(mProduct: Product?) {
        // Runs on viewModelScope's main dispatcher, so the intents are started from the main
        // thread and the work is cancelled if the view model is cleared while the short link is
        // pending.
        viewModelScope.launch {
            try {
                // Without Play Services the plain link is shared and return@launch ends the
                // coroutine before any Firebase call.
                if (!FUtils.instance().isGooglePlayServicesAvailable(context)) {
                    shareRegularLink(mProduct)
                    return@launch
                }

                val dynamicLink = createDynamicLink(mProduct)
                // Suspends here until Firebase replies; a failed task or a missing short link
                // throws and lands in the catch below.
                val shortLink = shortenDynamicLink(dynamicLink)
                shareLink(shortLink, context)
            } catch (e: Exception) {
                FUtils.instance().handleDynamicLinkError(context, e)
                shareRegularLink(mProduct)
            }
        }
    }

    /**
     * Shares the product URL without involving Firebase.
     */
    private fun shareRegularLink(product: Product?) {
        // With a null product the string template writes the text null as the id.
        val url = "https://www.shop.example/?id=${product?.id}"
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }
        // If no installed activity accepts ACTION_SEND with text/plain, nothing is shown and no
        // error is raised.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, "Compartilhar link com:"))
        }
    }

    /**
     * Builds the long link locally, without a network call: the product URL is wrapped under the
     * links domain prefix, with default Android parameters, iOS parameters and forced redirect
     * turned on.
     */
    private fun createDynamicLink(product: Product?): Uri {
        val longLink = FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLink(Uri.parse("https://www.shop.example/?id=${product?.id}"))
            .setDomainUriPrefix("https://links.shop.example/")
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder().build()
            )
            .setIosParameters(
                DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                    .setAppStoreId("YOUR_APP_STORE_ID")
                    .setMinimumVersion("1.9.3")
                    .build()
            ).setNavigationInfoParameters(
                DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true)
                    .build())
            .buildDynamicLink()

        // The returned Uri is the long form that shortenDynamicLink sends off for shortening.
        return longLink.uri
    }

    private suspend fun shortenDynamicLink(dynamicLinkUri: Uri): Uri {
        // The long link is rebuilt from its string form and handed to the shortLinkAsync builder;
        // await turns the Task into a suspending call and rethrows its failure.
        val shortLinkTask = Firebase.dynamicLinks.shortLinkAsync {
            longLink = Uri.parse(dynamicLinkUri.toString())
        }.await()

        // A null short link fails here with a NullPointerException, which the caller's catch
        // treats like any other failure.
        return shortLinkTask.shortLink!!
    }

    /**
     * Same chooser as shareRegularLink but with the shortened URI text; the context parameter
     * shadows the property, and the caller passes the property itself.
     */
    private fun shareLink(shortLink: Uri, context: Context) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shortLink.toString())
            type = "text/plain"
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(Intent.createChooser(intent, "Compartilhar link com:"))
        }
    }

}
