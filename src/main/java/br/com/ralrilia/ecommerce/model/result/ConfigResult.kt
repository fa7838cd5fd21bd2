/*
 * Holds the app config and an error text, both null by default.
 */
package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.response.AppsConfigModel

data class ConfigResult(
    var config: AppsConfigModel? = null,
    var error: String? = null
)
