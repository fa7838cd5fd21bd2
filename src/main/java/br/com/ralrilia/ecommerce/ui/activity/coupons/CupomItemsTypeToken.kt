/*
 * Holds the generic type Gson needs to parse a coupon list.
 */
package br.com.ralrilia.ecommerce.ui.activity.coupons

import br.com.ralrilia.ecommerce.model.Cupom

import com.google.gson.reflect.TypeToken

class CupomItemsTypeToken : TypeToken<List<Cupom>>()
