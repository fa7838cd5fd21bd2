package br.com.ralrilia.ecommerce.ui.activity.product

import br.com.ralrilia.ecommerce.model.Cupom

import com.google.gson.reflect.TypeToken

// Gson type token for deserializing a list of coupons
class CupomListToken: TypeToken<List<Cupom>>()
