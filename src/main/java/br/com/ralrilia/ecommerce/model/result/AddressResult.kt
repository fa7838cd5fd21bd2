package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.Cep
import br.com.ralrilia.ecommerce.model.response.ResponseAddressCustomer
import br.com.ralrilia.ecommerce.model.response.ResponseCep
import br.com.ralrilia.ecommerce.model.response.ResponseChurch
import br.com.ralrilia.ecommerce.model.response.ResponseCity

/**
 * Every field defaults to null. Main CEP lookup failures go in errorCep, apart from error. districts
 * is the only val, set just through the constructor or copy.
 */
data class AddressResult(
    var churchCity: ResponseCity? = null,
    var churchs: ResponseChurch? = null,
    val districts: ResponseChurch? = null,
    var address: ResponseAddressCustomer? = null,
    var cep: ResponseCep? = null,
    var cepBackup: Cep? = null,
    var error: String? = null,
    var errorCep: String? = null
)
