/*
 * Pairs a shipping type with a freight value that is copied into the cart's order.
 */
package br.com.ralrilia.ecommerce.model

import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.utils.SendTypes

data class SendType(
    var type: SendTypes = SendTypes.NORMAL
) {
    var frete: Double = 0.0
        set(value) {
            // With no order yet, only this object keeps the value.
            if (Cart.order != null)
                Cart.order!!.totalFreight = value
            field = value
        }
}
