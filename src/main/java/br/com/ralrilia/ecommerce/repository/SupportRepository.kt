/*
 * Each method wraps its input in a request on the one Service built for this host and hands the
 * listener to the shared callback, so replies reach the listener on the main thread. JSON methods
 * post the object's text as an application/json body, while the CEP methods put the CEP in a query
 * parameter.
 */
package br.com.ralrilia.ecommerce.repository

import br.com.ralrilia.ecommerce.model.Cep
import br.com.ralrilia.ecommerce.model.response.ResponseAddressCustomer
import br.com.ralrilia.ecommerce.model.response.ResponseCep
import br.com.ralrilia.ecommerce.model.response.ResponseChurch
import br.com.ralrilia.ecommerce.model.response.ResponseCity
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener
import br.com.ralrilia.ecommerce.service.Service
import org.json.JSONObject

/**
 * Address lookups: saved addresses by email, cities, churches and CEPs. Any 2xx with a body
 * reaches onSuccess.
 */
class SupportRepository {

    /**
     * The host AddressSaveActivity asks for the addresses of an email.
     */
    val data = HttpClient.getInstance.createService(
        Service::class.java, "https://api.example/v1/"
    )

    fun emailCustomer(mJson: JSONObject, listener: APIListener<ResponseAddressCustomer>) {
        data.emailCustomer(requestBody(mJson.toString())).enqueue(callback(listener))
    }

    fun cityByUf(mJson: JSONObject, listener: APIListener<ResponseCity>) {
        data.cityByUf(requestBody(mJson.toString())).enqueue(callback(listener))
    }

    fun getDataChurches(mJson: JSONObject, listener: APIListener<ResponseChurch>) {
        data.getDataChurches(requestBody(mJson.toString())).enqueue(callback(listener))
    }

    /**
     * The CEP goes into ?cep= exactly as given, so any mask characters the caller leaves in are
     * sent too.
     */
    fun cepCustomer(cep: String, listener: APIListener<ResponseCep>) {
        data.cepCustomer(cep).enqueue(callback(listener))
    }

    /**
     * Same kind of query on another path of the same host, but the reply is read as the Cep model
     * instead of ResponseCep.
     */
    fun cepCustomerBackup(cep: String, listener: APIListener<Cep>) {
        data.cepCustomerBackup(cep).enqueue(callback(listener))
    }
}
