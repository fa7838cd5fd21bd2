/*
 * Collects the outcomes of several payment steps in one object, with each field nullable and
 * defaulting to null, so any field can be left unset.
 */
package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.response.ResponseAvailable
import br.com.ralrilia.ecommerce.model.response.ResponseCreateOrder
import br.com.ralrilia.ecommerce.model.response.ResponseCreatePayment
import br.com.ralrilia.ecommerce.model.response.ResponsePayment

data class PaymentResult(
    val results: List<ResponseAvailable.Result>? = null,
    val createOrderResult: ResponseCreateOrder.Results? = null,
    val createPaymentResult: ResponseCreatePayment? = null,
    val card: ResponsePayment.Card? = null,
    val pix: ResponsePayment.Pix? = null,
    val paymentPix: ResponsePayment.Pix? = null,
    val createBankSlip: ResponseCreateOrder.Details.BankSlip? = null,
    val createCard: ResponseCreateOrder.Details.Card? = null,
    val createPix: ResponseCreateOrder.Details.Pix? = null,
    val error: String? = null,
    val errorPayment: String? = null,
    val success: Boolean? = null) {
}
