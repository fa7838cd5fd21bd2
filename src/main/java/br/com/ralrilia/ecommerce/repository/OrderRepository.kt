package br.com.ralrilia.ecommerce.repository

import br.com.ralrilia.ecommerce.model.DataFreight
import br.com.ralrilia.ecommerce.model.DataFreightModel
import br.com.ralrilia.ecommerce.model.PostCardModel
import br.com.ralrilia.ecommerce.model.response.ResponseCart
import br.com.ralrilia.ecommerce.model.response.ResponseFreight
import br.com.ralrilia.ecommerce.model.response.ResponseGift
import br.com.ralrilia.ecommerce.model.response.ResponseRestrict
import br.com.ralrilia.ecommerce.model.response.ResponseShippingMana
import br.com.ralrilia.ecommerce.model.response.ResponseShippingValue
import br.com.ralrilia.ecommerce.model.response.ResponseSunset
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener
import br.com.ralrilia.ecommerce.service.Service
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Cart, freight, gift and postal calls. Any 2xx with a body reaches onSuccess with its status
 * code, so callers that need a particular code (201 for the postal token and the saved cart, 200
 * for the postal term and the restored cart) test it themselves.
 */
class OrderRepository {

    val data = HttpClient.getInstance.createService(
        Service::class.java, "https://store-beta.example/v1/"
    )

    /**
     * The host SettingsUtil.sunset posts the same request to.
     */
    val api = HttpClient.getInstance.createService(
        Service::class.java, "https://api-beta.store.example/v1/"
    )

    fun tokenCorreiosRequest(listener: APIListener<PostCardModel>) {
        data.tokenCorreios().enqueue(callback(listener))
    }

    /**
     * Sends the token kept by HttpClient.setToken, so tokenCorreiosRequest must succeed first.
     */
    fun dataCorreiosRequest(cep: String, codigo: String?, listener: APIListener<DataFreightModel>) {
        val body = DataFreight(
            parametrosPrazo = listOf(DataFreight.ParametrosPrazo(cepDestino = cep, coProduto = codigo))
        )
        data.dataCorreios("Bearer ${HttpClient.getInstance.postalToken}", body)
            .enqueue(callback(listener))
    }

    fun verifyGiftsPerValue(mJson: JSONObject, listener: APIListener<ResponseGift>) {
        data.verifyGiftsPerValue(requestBody(mJson.toString())).enqueue(callback(listener))
    }

    fun shippingWayMana(listener: APIListener<ResponseShippingMana>) {
        data.shippingWayMana().enqueue(callback(listener))
    }

    fun shippingValueMana(mJson: JSONObject, listener: APIListener<ResponseShippingValue>) {
        data.shippingValueMana(requestBody(mJson.toString())).enqueue(callback(listener))
    }

    fun cartRequest(mJson: JSONObject, listener: APIListener<ResponseBody>) {
        data.cartRequest(requestBody(mJson.toString())).enqueue(callback(listener))
    }

    fun getCartRequest(uuid: String, listener: APIListener<ResponseCart>) {
        data.getCartRequest(uuid).enqueue(callback(listener))
    }

    fun restrictProduct(listener: APIListener<ResponseRestrict>) {
        data.restrictProduct().enqueue(callback(listener))
    }

    fun sunset(mJson: JSONObject, listener: APIListener<ResponseSunset>) {
        api.sunset(requestBody(mJson.toString())).enqueue(callback(listener))
    }

    fun captureFreight(mJson: JSONObject, listener: APIListener<ResponseFreight>) {
        data.captureFreight(requestBody(mJson.toString())).enqueue(callback(listener))
    }

    /**
     * Same freight calculation as captureFreight; the caller derives the state from the CEP.
     */
    fun freight(mJson: JSONObject, listener: APIListener<ResponseFreight>) {
        data.captureFreight(requestBody(mJson.toString())).enqueue(callback(listener))
    }
}
