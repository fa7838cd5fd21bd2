/*
 * Reports acceptance at once by passing true to completion, without suspending.
 */
package br.com.ralrilia.ecommerce.ui.activity

internal suspend fun cupomRequestSecondAccept(completion: (Boolean) -> Unit) {
    completion(true)
}
