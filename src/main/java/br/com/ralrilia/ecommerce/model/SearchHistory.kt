package br.com.ralrilia.ecommerce.model

import java.util.Locale
import java.util.UUID

/**
 * copy() reruns init, so every copy gets a new uuid.
 */
data class SearchHistory(
    var uuid: String,
    var texto: String,
    var ordem: String
) {
    init {
        // The given uuid is always replaced by a freshly generated one
        this.uuid = UUID.randomUUID().toString().uppercase(Locale.getDefault())
    }

}
