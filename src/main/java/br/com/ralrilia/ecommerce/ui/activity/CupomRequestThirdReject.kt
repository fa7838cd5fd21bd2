/*
 * Rejects at once: completion gets false, then the function returns.
 */
package br.com.ralrilia.ecommerce.ui.activity

internal suspend fun cupomRequestThirdReject(completion: (Boolean) -> Unit) {
    completion(false)
}
