/*
 * Payment choice for an order, defaulting to bank slip with one installment and overridden on
 * construction by the user's favorite card.
 */
package br.com.ralrilia.ecommerce.model

import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.model.response.ResponsePayment
import br.com.ralrilia.ecommerce.utils.PaymentTypes
import java.io.Serializable

data class PaymentType(
	var tipo: PaymentTypes = PaymentTypes.BANKSLIP,
	var card: Card? = null,
	var bankSlip: BankSlip? = null,
	var pix: ResponsePayment.Pix? = null,
	var installments: Int = 1,
	var installmentsValue: Double = 0.0,
	var cvv: String? = null,
	var idPayment: String? = null
) : Serializable {
	
	
	init {
		updateCustomerCard()
	}
	
	fun setRefreshDataChange() {
		updateCustomerCard()
		
	}
	
	private fun updateCustomerCard() {
		// The first favorite card found switches to card payment and clears bankSlip; with none,
		// fields stay unchanged.
		for (card in User.cards) {
			if (card.favorite) {
				tipo = PaymentTypes.CARD
				bankSlip = null
				this.card = card
				break
			}
		}
	}
	
	
}
