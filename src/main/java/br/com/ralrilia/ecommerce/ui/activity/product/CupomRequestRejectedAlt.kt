/*
 * Alternative rejection path that also calls completion with false immediately.
 */
package br.com.ralrilia.ecommerce.ui.activity.product

suspend fun cupomRequestRejectedAlt(completion:(Boolean)->Unit){
    completion(false)
}
