package br.com.ralrilia.ecommerce.retrofit

import android.os.Handler
import android.os.Looper
import br.com.ralrilia.ecommerce.model.response.ResponseCreateOrder
import br.com.ralrilia.ecommerce.model.response.ResponsePayment
import br.com.ralrilia.ecommerce.utils.DetailsDeserializer
import br.com.ralrilia.ecommerce.utils.PaymentDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One OkHttp client shared by the Retrofit services and the plain calls.
 */
class HttpClient private constructor() {

    private val client = OkHttpClient()

    /**
     * Postal token from the last token request, sent by the postal calls as a bearer token.
     */
    var postalToken: String? = null
        private set

    fun setToken(token: String) {
        postalToken = token
    }

    fun <S> createService(serviceClass: Class<S>, baseUrl: String): S =
        create(serviceClass, baseUrl, Gson())

    fun <S> createService2(serviceClass: Class<S>, baseUrl: String): S =
        create(serviceClass, baseUrl, Gson())

    fun <S> createOrderService(serviceClass: Class<S>, baseUrl: String): S =
        create(
            serviceClass, baseUrl, GsonBuilder()
                .registerTypeAdapter(ResponseCreateOrder.Details::class.java, DetailsDeserializer())
                .create()
        )

    fun <S> createPaymentService(serviceClass: Class<S>, baseUrl: String): S =
        create(
            serviceClass, baseUrl, GsonBuilder()
                .registerTypeAdapter(ResponsePayment::class.java, PaymentDeserializer())
                .create()
        )

    private fun <S> create(serviceClass: Class<S>, baseUrl: String, gson: Gson): S =
        Retrofit.Builder()
            .baseUrl(rewrite(baseUrl))
            .client(client)
            // Listeners update LiveData, so they run on the main thread (as Retrofit does on a device).
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(serviceClass)

    /**
     * Blocking GET; the body of a 2xx reply, otherwise the text "error".
     */
    fun get(url: String): String = execute(Request.Builder().url(rewrite(url)).build())

    /**
     * Blocking JSON POST; the body of a 2xx reply, otherwise the text "error".
     */
    fun post(url: String, json: String): String =
        execute(Request.Builder().url(rewrite(url)).post(json.toRequestBody(JSON)).build())

    private fun execute(request: Request): String = try {
        client.newCall(request).execute().use { response ->
            if (response.isSuccessful) response.body?.string() ?: "error" else "error"
        }
    } catch (e: Exception) {
        "error"
    }

    /**
     * method is a Volley method number (0 GET, 1 POST, 2 PUT, 3 DELETE); json is the body of the
     * others.
     */
    fun postAsync(method: Int, url: String, json: String, callback: Callback) {
        val name = listOf("GET", "POST", "PUT", "DELETE")[method]
        val request = Request.Builder()
            .url(rewrite(url))
            .method(name, if (method == 0) null else json.toRequestBody(JSON))
            .build()
        client.newCall(request).enqueue(callback)
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

        val getInstance: HttpClient by lazy { HttpClient() }

        /**
         * With the system property ecommerce.backend set (e.g. http://127.0.0.1:8089), sends
         * https://HOST/PATH?Q to ${ecommerce.backend}/HOST/PATH?Q; otherwise returns url unchanged.
         * Braces (the verify URL's token={...}) are sent percent-encoded there, since the JDK server
         * of the stand-in refuses them; a server decodes both forms alike.
         */
        @JvmStatic
        fun rewrite(url: String): String {
            val backend = System.getProperty("ecommerce.backend")
            if (backend.isNullOrBlank()) return url
            val address = url.trim()
            val scheme = listOf("https://", "http://").firstOrNull { address.startsWith(it) } ?: return url
            return backend.trim().trimEnd('/') + "/" + address.removePrefix(scheme)
                .replace("{", "%7B").replace("}", "%7D")
        }
    }
}
