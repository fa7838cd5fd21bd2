package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.Recover

/**
 * Data class que encapsula o resultado da tentativa de recuperação.
 *
 * This class represents the result of a recovery attempt, containing either a success response or an error message.
 */
data class RecoverResult(
    val success: Recover? = null,
    val error: String? = null
)
