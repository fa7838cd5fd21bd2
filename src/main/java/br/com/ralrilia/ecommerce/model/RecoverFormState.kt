/*
 * Carries the recover form's email error, if any, and overall validity.
 */
package br.com.ralrilia.ecommerce.model

data class RecoverFormState(val emailError: Int? = null,
                            val isDataValid: Boolean = false)
