/*
 * Wraps an outcome as either Success with non-null data or Error with an exception.
 */
package br.com.ralrilia.ecommerce.model

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    /**
     * Because T is covariant, an Error, typed Result<Nothing>, fits any Result<T>.
     */
    data class Error(val exception: Exception) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
