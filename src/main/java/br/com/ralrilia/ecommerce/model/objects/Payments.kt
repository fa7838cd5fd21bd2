/*
 * Keeps the latest order and payment responses as shared in-memory state for the checkout flow.
 * createOrder and createPayment store copies, which getOrder and getPayment read back, while
 * getInstance lazily creates an empty order. existOrderPrepared checks the stored order against
 * Cart.order, and two mapping functions translate between PaymentTypes and the Details subclasses.
 */
package br.com.ralrilia.ecommerce.model.objects

import br.com.ralrilia.ecommerce.model.response.ResponseCreateOrder
import br.com.ralrilia.ecommerce.model.response.ResponseCreatePayment
import br.com.ralrilia.ecommerce.utils.PaymentTypes

import java.io.Serializable

object Payments : Serializable {
    var create: ResponseCreateOrder? = null
    var createPayment: ResponseCreatePayment? = null

    fun getInstance(): ResponseCreateOrder {
        if (create == null) {
            create = ResponseCreateOrder()
        }
        return create!!
    }

    /**
     * Deserialization hands back the singleton instead of building a second instance.
     */
    private fun readResolve(): Any = Payments

    /**
     * Yields false when either order is missing; otherwise both product counts must match and the
     * stored payment type must equal the cart's.
     */
    fun existOrderPrepared() = create?.results?.order?.let {
        Cart.order?.let { carrito ->
            it.products.size == carrito.products?.size && getPaymentType()?.type?.uppercase() == carrito.paymentType.tipo.toString()
        } ?: false
    } ?: false

    fun createOrder(order: ResponseCreateOrder) {
        create = order.copy()
    }

    fun createPayment(orderPayment: ResponseCreatePayment) {
        createPayment = orderPayment.copy()
    }

    fun getPayment() = createPayment
    fun getOrder() = create?.results?.order

    fun fromPaymentType(paymentType : PaymentTypes): ResponseCreateOrder.Details = when (paymentType) {
        PaymentTypes.BANKSLIP -> ResponseCreateOrder.Details.BankSlip()
        PaymentTypes.PIX -> ResponseCreateOrder.Details.Pix()
        PaymentTypes.CARD -> ResponseCreateOrder.Details.Card()
    }

    private fun getPaymentType(): PaymentTypes? = when (create?.results?.payment?.details){
        is ResponseCreateOrder.Details.BankSlip -> PaymentTypes.BANKSLIP
        is ResponseCreateOrder.Details.Pix -> PaymentTypes.PIX
        is ResponseCreateOrder.Details.Card -> PaymentTypes.CARD
        else -> null
    }

}
