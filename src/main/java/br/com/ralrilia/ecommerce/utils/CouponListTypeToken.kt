/*
 * Gives Gson the full List<Cupom> type, so coupons deserialize as Cupom.
 */
package br.com.ralrilia.ecommerce.utils

import br.com.ralrilia.ecommerce.model.Cupom

import com.google.gson.reflect.TypeToken

class CouponListTypeToken : TypeToken<List<Cupom>>()
