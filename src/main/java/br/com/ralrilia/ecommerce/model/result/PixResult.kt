/*
 * Holds an optional Pix creation response, Pix consult and error message, all defaulting to null.
 */
package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.pix.PixConsult
import br.com.ralrilia.ecommerce.model.pix.ResponsePix

data class PixResult(
    val createPix: ResponsePix? = null,
    val error: String? = null,
    val pixConsult: PixConsult? = null
) {
}
