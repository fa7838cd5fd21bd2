/*
 * Carries an optional payload, numeric code and message, each null unless set.
 */
package br.com.ralrilia.ecommerce.model.result

data class DeleteResult (val results: Any? = null,
                         val code: Int? = null,
                         val message: String? = null)
