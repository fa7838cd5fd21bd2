/*
 * Gathers the optional outcomes of several freight steps: a token or token error, freight data or
 * data error, a Mana error, a numeric value, a freight response, a list of shipping ways and one
 * shipping value. Every field defaults to null, so a caller fills only the ones for the step it
 * reports.
 */
package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.DataFreightModel
import br.com.ralrilia.ecommerce.model.PostCardModel
import br.com.ralrilia.ecommerce.model.response.ResponseFreight
import br.com.ralrilia.ecommerce.model.response.ResponseShippingMana
import br.com.ralrilia.ecommerce.model.response.ResponseShippingValue

/**
 * successData and data share one type, so either can hold the same data.
 */
data class FreightResult(
   val successToken: PostCardModel? = null,
   val errorToken: String? = null,
   val successData: DataFreightModel? = null,
   val data: DataFreightModel? = null,
   val errorData: String? = null,
   val errorMana: String? = null,
   val value: Double? = null,
   val freight: ResponseFreight? = null,
   val shippingWayMana: List<ResponseShippingMana.Result>? = null,
   val shippingValueMana: ResponseShippingValue.Results.ShippingValue? = null
)
