/*
 * Supplies the ResponseCreateOrder type to Gson when reading saved orders.
 */
package br.com.ralrilia.ecommerce.utils

import br.com.ralrilia.ecommerce.model.response.ResponseCreateOrder

import com.google.gson.reflect.TypeToken

class ResponseCreateOrderTypeToken : TypeToken<ResponseCreateOrder>()
