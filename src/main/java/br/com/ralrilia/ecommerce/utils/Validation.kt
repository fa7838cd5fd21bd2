/*
 * Names the validation rule kinds; Serializable lets values travel through Intent extras.
 */
package br.com.ralrilia.ecommerce.utils

import java.io.Serializable

enum class Validation : Serializable {
    RULE_LENGHT_ISEMPTY,
    RULE_EMAIL_PATTERNS,
    RULE_CPF_VALID,
    COMPARE_CONTENT_LIST_VALID,
}
