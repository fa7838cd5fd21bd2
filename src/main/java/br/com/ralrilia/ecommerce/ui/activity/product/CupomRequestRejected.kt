/*
 * Reports a rejected coupon request by calling completion with false.
 */
package br.com.ralrilia.ecommerce.ui.activity.product

suspend fun cupomRequestRejected(completion:(Boolean)->Unit){
    completion(false)
}
