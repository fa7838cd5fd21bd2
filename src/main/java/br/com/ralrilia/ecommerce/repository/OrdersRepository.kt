/*
 * Fetches a customer's order history through a Retrofit Service client and hands it to an
 * APIListener. Failed responses and transport errors become a localized message read from the
 * Context the repository holds.
 */
package br.com.ralrilia.ecommerce.repository

import android.content.Context
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.Customer
import br.com.ralrilia.ecommerce.model.OrdersHistory
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener
import br.com.ralrilia.ecommerce.service.Service
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrdersRepository(
    val context: Context
) {

    private val apiService = HttpClient.getInstance
        .createService2(Service::class.java, "https://store-beta.example/v1/")

    fun getOrders(listener: APIListener<OrdersHistory>, idUser: Customer) {

        apiService.fetchOrdersByEmail(
            email = idUser
        ).enqueue(object : Callback<OrdersHistory> {
            override fun onResponse(
                call: Call<OrdersHistory>,
                response: Response<OrdersHistory>
            ) {
                // isSuccessful already means a 2xx code, so fail() adds nothing here: a 404 is
                // both unsuccessful and not 200 and reports the error string, while a 201 or 204
                // falls into the success branch.
                if (!response.isSuccessful && fail(response.code())) {
                    listener.onFailure(context.getString(R.string.unexpected_error))
                } else {
                    // A successful response with no body produces no callback.
                    response.body()?.let {
                        listener.onSuccess(response.body()!!, response.code())
                    }
                }
            }

            override fun onFailure(call: Call<OrdersHistory>, t: Throwable) {
                listener.onFailure(context.getString(R.string.unexpected_error))
            }
        })
    }

    fun fail(code: Int): Boolean {
        return code != 200
    }
}
