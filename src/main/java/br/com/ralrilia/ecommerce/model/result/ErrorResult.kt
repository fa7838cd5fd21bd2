package br.com.ralrilia.ecommerce.model.result

/**
 * A plain class, not a data class, so instances compare by reference; fields default to zero and
 * an empty message.
 */
class ErrorResult(
    val error:Int = 0,
    val errorMessage:String = ""
)
