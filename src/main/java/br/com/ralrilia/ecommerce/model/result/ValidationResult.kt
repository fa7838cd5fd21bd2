/*
 * Collects per-field error messages for an optional address, and the result counts as valid only
 * while no error is recorded.
 */
package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.Address

class ValidationResult(var addressData: Address? = null) {
    val errors = mutableMapOf<String, String>()
    /**
     * Keyed by field, so a second error for the same field replaces the first.
     */
    fun addError(field: String, message: String) {
        errors[field] = message
    }
    val isValid: Boolean
        get() = errors.isEmpty()
}
