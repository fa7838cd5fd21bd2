/*
 * Serializable holder for the cart kind, defaulting to CartType.NORMAL.
 */
package br.com.ralrilia.ecommerce.model

import br.com.ralrilia.ecommerce.utils.CartType
import java.io.Serializable

data class OrderType(
	var type: CartType = CartType.NORMAL
) : Serializable
