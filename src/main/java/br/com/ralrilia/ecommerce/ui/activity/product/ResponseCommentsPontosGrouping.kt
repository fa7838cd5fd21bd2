/*
 * Exposes comments as a Kotlin Grouping, ready for eachCount, fold or aggregate.
 */
package br.com.ralrilia.ecommerce.ui.activity.product

import br.com.ralrilia.ecommerce.model.response.ResponseComments.ResponseCommentsItem

import kotlin.collections.Grouping

// Groups comments by their score
class ResponseCommentsPontosGrouping(
    private val source: Iterable<ResponseCommentsItem>
) : Grouping<ResponseCommentsItem, Any?> {
    override fun sourceIterator(): Iterator<ResponseCommentsItem> = source.iterator()
    /**
     * The key type is Any?, so a null score, if present, forms its own group.
     */
    override fun keyOf(element: ResponseCommentsItem): Any? = element.pontos
}
