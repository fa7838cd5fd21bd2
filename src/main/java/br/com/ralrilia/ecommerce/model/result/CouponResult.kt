/*
 * Holds a coupon response and an error text, each null until set.
 */
package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.response.ResponseCoupons

data class CouponResult(
    var coupon: ResponseCoupons? = null,
    var error: String? = null
)
