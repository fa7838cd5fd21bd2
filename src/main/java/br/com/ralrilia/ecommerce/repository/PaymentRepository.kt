/*
 * Groups the checkout and payment HTTP calls: listing payment methods, registering card and Pix
 * data, creating orders and payments, and confirming or querying payment status. Each method turns
 * its JSONObject into a UTF-8 JSON request body and enqueues an asynchronous Retrofit call on one
 * of several Service clients built when the repository is constructed, then returns at once.
 * Results arrive only through the APIListener, as onSuccess with the parsed body and HTTP code or
 * as onFailure with a message. The methods share no state besides those clients and may be called
 * in any order.
 */
package br.com.ralrilia.ecommerce.repository

import android.content.ContentValues
import android.util.Log
import br.com.ralrilia.ecommerce.model.response.ResponseAvailable
import br.com.ralrilia.ecommerce.model.response.ResponseConfirmPix
import br.com.ralrilia.ecommerce.model.response.ResponseCreateOrder
import br.com.ralrilia.ecommerce.model.response.ResponseCreatePayment
import br.com.ralrilia.ecommerce.model.response.ResponsePayment
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener
import br.com.ralrilia.ecommerce.service.Service
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class PaymentRepository {

    /**
     * Client used by availablePayments, registerPix and registerStatusPix.
     */
    val data = HttpClient.getInstance
        .createService(
            Service::class.java, "https://store-beta.example/v1/"
        )
    /**
     * Client used only by registerStatusCard; it has a different base address from data and is
     * built by createService2.
     */
    val api = HttpClient.getInstance
        .createService2(
            Service::class.java, "https://store.example/v1/"
        )
    /**
     * Client used by createPayment. It shares its base address with apiServicePayment but is built
     * by a different factory method.
     */
    private val apiService = HttpClient.getInstance.createService2(
        Service::class.java, "https://payments.example/"

    )

    /**
     * Client used only by createOrder.
     */
    private val apiCreateOrder = HttpClient.getInstance.createOrderService(
        Service::class.java, "https://store-beta.example/v1/"

    )

    /**
     * Client used by statusPayment for both its posting variant and its fetching variant.
     */
    private val apiServicePayment = HttpClient.getInstance.createPaymentService(
        Service::class.java, "https://payments.example/"
    )

    private val hub = HttpClient.getInstance.createService(
        Service::class.java, "https://paymenthub.example/api/"
    )

    fun availablePayments(listener: APIListener<ResponseAvailable>) {

        data.getAvailablePayments()
            .enqueue(object : Callback<ResponseAvailable> {
                override fun onResponse(
                    call: Call<ResponseAvailable>,
                    response: Response<ResponseAvailable>
                ) {
                    // Only an exact 200 counts as success here. For example, a 201 or 204 skips
                    // the inner check and goes to onFailure with the status message, and once the
                    // code is 200 the inner isSuccessful test always passes.
                    if (response.code() == 200) {


                        if (response.isSuccessful) {
                            // Even on a 200, a null body produces no callback.
                            response.body()?.let {
                                listener.onSuccess(it, response.code())
                            }
                        }
                    } else
                        listener.onFailure(response.message())
                }

                override fun onFailure(call: Call<ResponseAvailable>, t: Throwable) {
                    // Network and conversion errors report failure without passing on the
                    // Throwable.
                    listener.onFailure("")
                }
            })
    }

    /**
     * Forwards the raw ResponseBody unparsed, so reading its content is left to the caller.
     */
    fun registerPix(mJson: JSONObject, listener: APIListener<ResponseBody>) {

        val body = mJson.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )

        data.registerPix(body)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Same exact-200 rule as availablePayments: any other status, including other
                    // 2xx codes, is reported and logged as a failure.
                    if (response.code() == 200) {

                        if (response.isSuccessful) {
                            response.body()?.let {
                                listener.onSuccess(it, response.code())
                            }
                        }
                    } else {

                        listener.onFailure(response.message())
                        Log.d("registerPix", "onFailure register: ${response.message()}")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    listener.onFailure("")
                    Log.d("registerPix", "onFailure register: ${t}")
                }

            })
    }

    /**
     * Sends card status data through api and, like registerPix, forwards the raw ResponseBody.
     */
    fun registerStatusCard(mJson: JSONObject, listener: APIListener<ResponseBody>) {

        val body = mJson.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )

        api.registerStatusCard(body)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Unlike the Pix registration, any 2xx code counts as success here.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            listener.onSuccess(it, response.code())
                        }
                        // This log line runs even when the body was null and no callback was made.
                        Timber.tag("Payment").d("Success register Card: %s",response.body())
                    } else {
                        listener.onFailure(response.message())
                        Timber.tag("Payment").d("onFailure register card: %s", response.message())
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    listener.onFailure("")
                    Timber.tag("Payment").e(t, "onFailure register:")
                }
            })
    }

    fun createOrder(mJson: JSONObject, listener: APIListener<ResponseCreateOrder>) {

        val body = mJson.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )

        apiCreateOrder.createOrder(body)
            .enqueue(object : Callback<ResponseCreateOrder> {
                override fun onResponse(
                    call: Call<ResponseCreateOrder>,
                    response: Response<ResponseCreateOrder>
                ) {
                    if (response.isSuccessful) {

                        // The try also covers the listener's onSuccess. Retrofit has already
                        // converted the body before onResponse runs, so an exception caught here
                        // comes from the caller's handler, and that caller then also receives
                        // onFailure.
                        try {
                            val createOrderResponse = response.body()
                            createOrderResponse?.let { order ->
                                listener.onSuccess(order, response.code())
                            }
                        } catch (e: Exception) {
                            listener.onFailure("Erro ao processar a resposta")
                            Log.e(ContentValues.TAG, "Erro ao desserializar JSON", e)
                        }

                    } else {
                        listener.onFailure(response.message())
                    }
                }

                override fun onFailure(call: Call<ResponseCreateOrder>, t: Throwable) {
                    listener.onFailure("")
                    Log.d(ContentValues.TAG, "onFailure: ${t}")
                }
            })
    }

    fun createPayment(mJson: JSONObject, listener: APIListener<ResponseCreatePayment>) {

        val body = mJson.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )

        apiService.createPayment(
            body
        )
            .enqueue(object : Callback<ResponseCreatePayment> {
                override fun onResponse(
                    call: Call<ResponseCreatePayment>,
                    response: Response<ResponseCreatePayment>
                ) {
                    if (response.isSuccessful) {

                        // As in createOrder, the try only guards against exceptions thrown from
                        // the listener's onSuccess; unlike createOrder, the caught exception is
                        // not logged.
                        try {
                            val body = response.body()
                            body?.let { createPayment ->
                                listener.onSuccess(createPayment, response.code())
                            }
                        } catch (e: Exception) {
                            listener.onFailure("Erro ao processar a resposta")
                        }

                    } else {
                        listener.onFailure(response.message())
                    }
                }

                override fun onFailure(call: Call<ResponseCreatePayment>, t: Throwable) {
                    listener.onFailure("")
                    Log.d(ContentValues.TAG, "onFailure: ${t}")
                }
            })
    }

    /**
     * Confirms a Pix payment through data and returns the parsed ResponseConfirmPix.
     */
    fun registerStatusPix(mJson: JSONObject, listener: APIListener<ResponseConfirmPix>) {

        val body = mJson.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )

        data.registerStatusPix(body)
            .enqueue(object : Callback<ResponseConfirmPix> {
                override fun onResponse(
                    call: Call<ResponseConfirmPix>,
                    response: Response<ResponseConfirmPix>
                ) {
                    // The try wraps both branches, so an exception thrown by the listener in
                    // either branch is answered with another onFailure.
                    try {
                        if (response.isSuccessful) {

                            response.body()?.let {
                                listener.onSuccess(it, response.code())
                            }
                        } else {
                            listener.onFailure(response.message())
                        }
                    } catch (e: Exception) {
                        listener.onFailure("Erro ao processar a resposta")
                    }
                }

                override fun onFailure(call: Call<ResponseConfirmPix>, t: Throwable) {
                    listener.onFailure("")
                    Timber.d(t, "onFailure: %s")
                }
            })
    }


    fun statusPayment(
        idPayment: String,
        mJson: JSONObject?,
        listener: APIListener<ResponsePayment>
    ) {
        // Built before the branch: for a null mJson, Kotlin's nullable toString gives the text
        // null, but that body is only sent on the non-null branch. toMediaType throws on a
        // malformed type, unlike the toMediaTypeOrNull used elsewhere; this constant type parses.
        val body =
            mJson.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        // With a payload the status is posted, without one it is only fetched
        val call = if (mJson != null) {
            // Both variants return Call<ResponsePayment>, so the single callback below handles
            // either request.
            apiServicePayment.statusPayment(
                idPayment = idPayment,
                body
            )
        } else {
            apiServicePayment.getStatusPayment(
                idPayment = idPayment
            )
        }

        call.enqueue(object : Callback<ResponsePayment> {
            override fun onResponse(
                call: Call<ResponsePayment>,
                response: Response<ResponsePayment>
            ) {
                try {
                    // Any 2xx code counts as success, and the body is logged even when it is null.
                    if (response.isSuccessful) {
                        val createOrderResponse = response.body()

                        createOrderResponse?.let {
                            listener.onSuccess(it, response.code())
                        }
                        Timber.tag("Payment").d("Sucesso ao desserializar JSON %s", response.body())
                    } else {
                        listener.onFailure(response.message())
                        Timber.tag("Payment").e("Erro ao desserializar JSON %s", response.message())
                    }
                } catch (e: Exception) {
                    // Reached only when the listener itself throws, because the body was converted
                    // before this callback ran.
                    listener.onFailure("Erro ao processar a resposta")
                    Timber.tag("Payment").e(e, "Erro ao desserializar JSON")
                }
            }

            override fun onFailure(call: Call<ResponsePayment>, t: Throwable) {
                listener.onFailure("")
                Log.d(ContentValues.TAG, "onFailure: ${t}")
            }
        })
    }


}
