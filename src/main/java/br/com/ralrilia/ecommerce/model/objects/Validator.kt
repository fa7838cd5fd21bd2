/*
 * Checks one string against the rule chosen by a Validation value, handing email and CPF checks to
 * String extensions.
 */
package br.com.ralrilia.ecommerce.model.objects

import br.com.ralrilia.ecommerce.extension.isEmailValid
import br.com.ralrilia.ecommerce.extension.isValidCPF2
import br.com.ralrilia.ecommerce.utils.Validation

object Validator {

    fun validate(value: String, min: Int, max: Int, typeRule: Validation): Boolean = when(typeRule){

        Validation.RULE_EMAIL_PATTERNS -> value.isEmailValid()

        Validation.RULE_CPF_VALID -> value.isValidCPF2()

        Validation.COMPARE_CONTENT_LIST_VALID -> TODO()

        // Both bounds are inclusive: with min 3 and max 8, lengths 3 through 8 pass, and an empty
        // string fails even when min is 0.
        Validation.RULE_LENGHT_ISEMPTY -> if (value.length == 0) false else value.length >= min && value.length <= max
    }
}
