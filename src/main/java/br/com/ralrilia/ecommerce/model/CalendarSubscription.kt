/*
 * Serializable pair of dataInicio and id_cronograma.
 */
package br.com.ralrilia.ecommerce.model

import java.io.Serializable

data class CalendarSubscription(
    var dataInicio: String?,
    var id_cronograma: Int
): Serializable
{
    // Prints only dataInicio, or an empty string when it is null.
    override fun toString(): String {
        return dataInicio ?:""
}
}
