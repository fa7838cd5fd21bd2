/*
 * Supplies the ResponsePayment.Pix type to Gson when reading a saved payment.
 */
package br.com.ralrilia.ecommerce.utils

import br.com.ralrilia.ecommerce.model.response.ResponsePayment

import com.google.gson.reflect.TypeToken

class PixTypeToken : TypeToken<ResponsePayment.Pix>()
