/*
 * Adapts a comment collection to Kotlin's Grouping so calls such as eachCount can group it lazily.
 * Each key is the item's pontos value, typed as Any?.
 */
package br.com.ralrilia.ecommerce.ui.activity

import br.com.ralrilia.ecommerce.model.response.ResponseComments
import kotlin.collections.Grouping

// Groups comments by their score
class ResponseCommentsGrouping(val source: Iterable<ResponseComments.ResponseCommentsItem>) : Grouping<ResponseComments.ResponseCommentsItem, Any?> {

    override fun sourceIterator(): Iterator<ResponseComments.ResponseCommentsItem> = source.iterator()

    override fun keyOf(element: ResponseComments.ResponseCommentsItem) = element.pontos
}
