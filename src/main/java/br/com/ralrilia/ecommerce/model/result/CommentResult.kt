/*
 * Pairs a client comment response with an error text; both start null.
 */
package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.response.ResponseCommentClient

data class CommentResult(
    var listCommentClient: ResponseCommentClient? = null,
    var error: String? = null
)
