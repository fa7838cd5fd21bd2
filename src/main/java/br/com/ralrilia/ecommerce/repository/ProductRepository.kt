package br.com.ralrilia.ecommerce.repository

import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.model.response.ResponseComment
import br.com.ralrilia.ecommerce.model.response.ResponseCommentClient
import br.com.ralrilia.ecommerce.model.response.ResponseComments
import br.com.ralrilia.ecommerce.model.response.ResponseLogin
import br.com.ralrilia.ecommerce.model.response.ResponseProduct
import br.com.ralrilia.ecommerce.model.response.ResponseRelations
import br.com.ralrilia.ecommerce.model.response.ResponseSignature
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener
import br.com.ralrilia.ecommerce.service.Service
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Product details, comments and the customer login the comment calls need. Any 2xx with a body
 * reaches onSuccess.
 */
class ProductRepository {

    /**
     * StoreRepository's host, which serves the product data.
     */
    val data = HttpClient.getInstance.createService(
        Service::class.java, "https://api-beta.shop.example/v1/"
    )

    fun warnMe(mJson: JSONObject, listener: APIListener<ResponseBody?>) {
        data.warnMe(requestBody(mJson.toString())).enqueue(callback(listener))
    }

    fun signatureDate(mJson: JSONObject, listener: APIListener<ResponseSignature?>) {
        data.signatureDate(requestBody(mJson.toString())).enqueue(callback(listener))
    }

    fun comments(idProduct: Int, listener: APIListener<ResponseComments?>) {
        data.comments(idProduct).enqueue(callback(listener))
    }

    /**
     * token is the accessToken of loginCPBDigital, sent as a bearer token.
     */
    fun commentsClient(token: String?, idClient: Int, listener: APIListener<ResponseCommentClient?>) {
        data.commentsClient("Bearer $token", idClient).enqueue(callback(listener))
    }

    fun relations(mJson: JSONObject, listener: APIListener<ResponseRelations?>) {
        data.relations(requestBody(mJson.toString())).enqueue(callback(listener))
    }

    fun bestSellers(mJson: JSONObject, listener: APIListener<ResponseProduct?>) {
        data.bestSellers(requestBody(mJson.toString())).enqueue(callback(listener))
    }

    fun setComment(token: String?, mJson: JSONObject, listener: APIListener<ResponseComment?>) {
        data.setComment("Bearer $token", requestBody(mJson.toString())).enqueue(callback(listener))
    }

    /**
     * body is the form built by FormHelper.loginCPBDigital.
     */
    fun loginCPBDigital(body: RequestBody, listener: APIListener<ResponseLogin?>) {
        data.loginCPBDigital(body).enqueue(callback(listener))
    }

    /**
     * The subscription dates of a product, from the same call as signatureDate.
     */
    fun getProductSubscriptions(productId: Int, listener: APIListener<ResponseSignature>) {
        data.signatureDate(requestBody(JsonHelper.getSubscriptions(productId)))
            .enqueue(callback(listener))
    }
}
