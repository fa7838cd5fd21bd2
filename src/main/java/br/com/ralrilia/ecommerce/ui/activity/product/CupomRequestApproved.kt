/*
 * Reports an approved coupon request by calling completion with true.
 */
package br.com.ralrilia.ecommerce.ui.activity.product

suspend fun cupomRequestApproved(completion:(Boolean)->Unit){
    completion(true)
}
