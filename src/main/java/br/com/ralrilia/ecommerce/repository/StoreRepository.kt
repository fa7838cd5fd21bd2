/*
 * Wraps the store's remote data access: five HTTP calls go through one Retrofit service, and app
 * settings come from a Firestore collection. Each public method takes an APIListener and returns
 * at once. Results arrive later through onSuccess, with the decoded body and a status code, or
 * through onFailure, with a message string. The methods that take a JSONObject first turn it into
 * a JSON request body. All calls share the single service instance held in data, and none depends
 * on another having run first.
 */
package br.com.ralrilia.ecommerce.repository

import br.com.ralrilia.ecommerce.model.response.AppsConfigModel
import br.com.ralrilia.ecommerce.model.response.ResponseBanner
import br.com.ralrilia.ecommerce.model.response.ResponseCoupons
import br.com.ralrilia.ecommerce.model.response.ResponseProduct
import br.com.ralrilia.ecommerce.model.response.ResponseWrapper
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener
import br.com.ralrilia.ecommerce.service.Service
import com.google.firebase.firestore.FirebaseFirestore
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class StoreRepository {

    /**
     * Built once per repository instance with this fixed base URL; every HTTP method below
     * enqueues its call on it.
     */
    val data = HttpClient.getInstance.createService2(
        Service::class.java,
        "https://api-beta.shop.example/v1/"
    )

    /**
     * Fetches the product list without a request body.
     */
    fun getProducts(listener: APIListener<ResponseWrapper>) {
        data.products.enqueue(object : Callback<ResponseWrapper> {
            override fun onResponse(
                call: Call<ResponseWrapper>,
                response: Response<ResponseWrapper>
            ) {
                // Only exactly 200 counts as success. A 201 or 204 goes to onFailure with the HTTP
                // reason phrase, so the isSuccessful check below is always true once reached.
                if (response.code() != 200) {
                    listener.onFailure(response.message())
                } else {
                    if (response.isSuccessful) {
                        // If the body is null, for example an empty 200 response, neither listener
                        // method is called and the caller receives no result.
                        response.body()?.let {
                            listener.onSuccess(it, response.code())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseWrapper>, t: Throwable) {
                // Network and conversion errors reach the listener as an empty message, and the
                // throwable t is not passed on.
                listener.onFailure("")
            }
        })
    }

    /**
     * Reads the whole apps_config collection and hands back only its first document, mapped to
     * AppsConfigModel, with a fixed status of 200.
     */
    fun config(listener: APIListener<AppsConfigModel>) {
        val conf = FirebaseFirestore.getInstance().collection("apps_config").get()

        // Only the task's success callback is registered, so the listener is called only when the
        // query completes successfully.
        conf.addOnSuccessListener { querySnapshot ->
            if (querySnapshot != null) {
                try {
                    // toObjects throws when a document cannot be mapped onto AppsConfigModel, and
                    // the catch below turns that into onFailure.
                    val appsConfigList =
                        querySnapshot.toObjects(AppsConfigModel::class.java)
                    if (appsConfigList.isNotEmpty()) {
                        // With several documents, the one chosen follows Firestore's default
                        // ordering by document ID, not any field checked here.
                        val appsConfig = appsConfigList[0]
                        listener.onSuccess(appsConfig, 200)
                    } else {
                        // Reached when the collection exists but holds no documents.
                        listener.onFailure("No data found")
                    }
                } catch (e: Exception) {
                    // The caller gets a fixed message, while the exception detail goes only to the
                    // log.
                    listener.onFailure("Erro ao processar os dados")
                    Timber.tag("ConfigMana").e(e, "Error config mana %s", e.message)
                    e.printStackTrace()
                }
            } else {
                listener.onFailure("No data found")
                Timber.tag("ConfigMana").d("No data found")
            }
        }
    }

    /**
     * Uses the same status and body handling as getProducts, but calls the vitrine endpoint.
     */
    fun getVitrine(listener: APIListener<ResponseWrapper>) {
        data.vitrine.enqueue(object : Callback<ResponseWrapper> {
            override fun onResponse(
                call: Call<ResponseWrapper>,
                response: Response<ResponseWrapper>
            ) {
                if (response.code() != 200) {
                    listener.onFailure(response.message())
                } else {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            listener.onSuccess(it, response.code())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseWrapper>, t: Throwable) {
                listener.onFailure("")
            }
        })
    }

    /**
     * mJson is sent as the request body exactly as serialized, and its keys are not checked here.
     * For example, {"q":"shoe"} becomes a 12-byte JSON body.
     */
    fun searchProduct(mJson: JSONObject, listener: APIListener<ResponseWrapper>) {
        val requestBody = mJson.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        data.searchProducts(requestBody).enqueue(object : Callback<ResponseWrapper> {
            override fun onResponse(
                call: Call<ResponseWrapper>,
                response: Response<ResponseWrapper>
            ) {
                if (response.code() != 200) {
                    listener.onFailure(response.message())
                } else {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            listener.onSuccess(it, response.code())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseWrapper>, t: Throwable) {
                listener.onFailure("")
            }
        })
    }

    /**
     * Sends the JSON filter and expects a ResponseBanner. Status handling matches getProducts.
     */
    fun banners(mJson: JSONObject, listener: APIListener<ResponseBanner>) {
        val requestBody = mJson.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        data.banners(requestBody).enqueue(object : Callback<ResponseBanner> {
            override fun onResponse(
                call: Call<ResponseBanner>,
                response: Response<ResponseBanner>
            ) {
                if (response.code() != 200) {
                    listener.onFailure(response.message())
                } else {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            listener.onSuccess(it, response.code())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBanner>, t: Throwable) {
                listener.onFailure("")
            }
        })
    }

    /**
     * Calls the lastPurchasesProducts endpoint and decodes into ResponseProduct instead of the
     * wrapper type.
     */
    fun lastPurchaseProducts(mJson: JSONObject, listener: APIListener<ResponseProduct>) {
        val requestBody = mJson.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        data.lastPurchasesProducts(requestBody).enqueue(object : Callback<ResponseProduct> {
            override fun onResponse(
                call: Call<ResponseProduct>,
                response: Response<ResponseProduct>
            ) {
                if (response.code() != 200) {
                    listener.onFailure(response.message())
                } else {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            listener.onSuccess(it, response.code())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseProduct>, t: Throwable) {
                listener.onFailure("")
            }
        })
    }

    /**
     * A coupon result is delivered only for status 200 with a non-null body, as in the other
     * calls.
     */
    fun coupons(mJson: JSONObject, listener: APIListener<ResponseCoupons>) {
        val requestBody = mJson.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        data.coupons(requestBody).enqueue(object : Callback<ResponseCoupons> {
            override fun onResponse(
                call: Call<ResponseCoupons>,
                response: Response<ResponseCoupons>
            ) {
                if (response.code() != 200) {
                    listener.onFailure(response.message())
                } else {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            listener.onSuccess(it, response.code())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseCoupons>, t: Throwable) {
                // Here too, transport failures arrive with an empty message, so callers cannot
                // tell them apart by their text.
                listener.onFailure("")
            }
        })
    }

}
