/*
 * Bundles state codes with city and church lookup responses into one value whose fields all
 * default to null; Java serialization also needs ResponseCity and ResponseChurch serializable.
 */
package br.com.ralrilia.ecommerce.model

import br.com.ralrilia.ecommerce.model.response.ResponseChurch
import br.com.ralrilia.ecommerce.model.response.ResponseCity
import java.io.Serializable

data class Church (
    var uf: List<String>? = null,
    var city: ResponseCity? = null,
    var churchName: ResponseChurch? = null,
    var district: ResponseChurch? = null,
    var shepherd: ResponseChurch? = null,
) : Serializable
