package br.com.ralrilia.ecommerce.retrofit.callback

/**
 * Result of one backend call. onSuccess always gets a body, also when T is declared nullable.
 */
interface APIListener<T> {
    fun onSuccess(result: T & Any, statusCode: Int)
    fun onFailure(message: String)
}
