package br.com.ralrilia.ecommerce.utils

import java.io.Serializable

/**
 * Where the available-coupons list is shown: the account screen or the cart.
 */
enum class TypeCoupons : Serializable {
    ACCOUNT_COUPONS,
    CART_COUPONS
}
