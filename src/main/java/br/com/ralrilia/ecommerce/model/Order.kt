/*
 * Order holds a cart's items, gift lists, delivery address and chosen delivery and payment
 * options, and derives its money, weight and quantity totals from them. Construction stamps a
 * fresh uppercase UUID and takes the user's favorite address from User.address. calculateAll
 * rebuilds every total from the lists, starting the order total from freight only for the four
 * postal send types and then subtracting the promotional discount. Setting totalFreight or
 * valuePromotionalDiscount also changes totalValueOrder, so the order of those assignments and
 * calls affects the final total.
 */
package br.com.ralrilia.ecommerce.model

import br.com.ralrilia.ecommerce.extension.toRound
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.utils.SendTypes
import java.io.Serializable
import java.util.UUID
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 *
 *   id_cliente : dados cliente
 *   products : lista de produtos Order
 *   address : endereço de entrega escolhido
 *   totalValueOrder : valor total compra
 *   totalValueItens : subTotal da compra
 *   totalValueDiscounts : total dos descontos
 *   sendType : indica qual tipo de entrega foi selecionado
 *   totalWeight : peso total do Order
 *   termFreight : Prazo de entrega
 *
 */

class Order (
            var uuid: String? = null,
            var id: String? = null,
            var id_cliente: String? = null,
            var products: MutableList<OrderItens>? = arrayListOf(),
            var giftsUnLink: MutableList<Product>? = arrayListOf(),
            var giftsCart: MutableList<Product>? = arrayListOf(),
            var giftsAvailable: MutableList<Product>? = arrayListOf(),
            var totalValueOrder: Double = 0.0,
            var totalValueItens: Double = 0.0,
            var totalValueDiscounts: Double = 0.0,
            var totalWeight: Double = 0.0, // peso total do Order
            var finished: Boolean = false,
            var address: Address? = null,
            var sendType: SendType = SendType(),
            var termFreight: String = "até 30",
            var paymentType: PaymentType = PaymentType(),
            var cupom: Cupom? = null,
            var orderType: OrderType = OrderType()
        ) : Serializable {

            init {
                // This replaces any uuid given to the constructor, so copy() always yields an
                // order with a new uuid.
                uuid = UUID.randomUUID().toString().uppercase()
                updateCustomerAddress()
            }

            var totalQuantity: Int = 0

            /**
             * The setter adds the new freight on top of the current total without taking off any
             * earlier freight, so setting 10 and then 15 adds 25 until calculateAll rebuilds the
             * total.
             */
            var totalFreight: Double = 0.0
                set(value) {
                    totalValueOrder += value
                    field = value
                }

            /**
             * The new discount is passed in as an argument because the recomputation runs before
             * the backing field is updated.
             */
            var valuePromotionalDiscount: Double = 0.0
                set(value) {
                    calculateDiscountPromocional(value)
                    field = value
                }

            /**
             * The copy shares the same list, address and option objects as this order. Assigning
             * totalFreight and then the discount makes the setters recompute its total: with items
             * 100, freight 20 and discount 5, the total ends at 115.
             */
            fun copy(): Order {
                val order = Order(uuid, id, id_cliente, products, giftsUnLink, giftsCart, giftsAvailable, totalValueOrder, totalValueItens, totalValueDiscounts, totalWeight, finished, address, sendType, termFreight, paymentType, cupom)
                order.totalQuantity = totalQuantity
                order.totalFreight = totalFreight
                order.valuePromotionalDiscount = valuePromotionalDiscount
                return order
            }

            fun setRefreshDataChange() {
                updateCustomerAddress()
            }

            fun calculateAll() {
                // products, both gift lists, every item's gifts and every item's mQtde must be
                // non-null, or the !! operators throw.
                if (products!!.size >= 0) {
                    val sendType = sendType.type
                    // For example, SEDEX with freight 20 starts the total at 20, while any other
                    // send type starts it at 0.
                    totalValueOrder = when (sendType) {
                        SendTypes.SEDEX, SendTypes.PAC, SendTypes.NORMALPRINT, SendTypes.REGISTERED -> totalFreight
                        else -> {
                            0.0
                        }
                    }
                    var pesos = 0.0
                    // peso dos produtos somado à parte dos brindes
                    var pesosProducts = 0.0
                    totalValueItens = 0.0
                    totalValueDiscounts = 0.0
                    totalWeight = 0.0

                    totalQuantity = 0

                    // Weight adds the unlinked gifts, the cart gifts and each item's own gifts to
                    // the items' pesoProducts.
                    for (pesoListGiftsUnlink in giftsUnLink!!) {
                        pesos += pesoListGiftsUnlink.peso
                    }

                    for (pesoListGiftsCart in giftsCart!!) {
                        pesos += pesoListGiftsCart.peso
                    }

                    for (itens in products!!) {
                        totalValueOrder += itens.valorTotal
                        totalValueItens += itens.valorTotal
                        totalValueDiscounts += itens.valorDesconto
                        pesosProducts += itens.pesoProducts
                        totalQuantity += itens.mQtde!!

                        for (pesoGifts in itens.gifts!!) {
                            pesos += pesoGifts.peso
                        }
                    }

                    // The weight is rounded to 3 decimal places.
                    totalWeight = (pesos + pesosProducts).toRound(3)
                    // For example, items 100 plus freight 20 minus a discount of 5 gives 115.
                    totalValueOrder -= valuePromotionalDiscount
                }
            }

            private fun calculateDiscountPromocional(value: Double) {

                // Unlike calculateAll, this starts from freight for every send type, leaves
                // totalQuantity unchanged and does not round the weight.
                totalValueOrder = totalFreight
                totalValueItens = 0.0
                totalValueDiscounts = 0.0
                totalWeight = 0.0

                var pesos = 0.0
                // peso dos produtos somado à parte dos brindes
                var pesosProducts = 0.0

                for (pesoListGiftsUnlink in giftsUnLink!!) {
                    pesos += pesoListGiftsUnlink.peso
                }

                for (pesoListGiftsCart in giftsCart!!) {
                    pesos += pesoListGiftsCart.peso
                }


                for (itens in products!!) {
                    totalValueOrder += itens.valorTotal
                    totalValueItens += itens.valorTotal
                    totalValueDiscounts += itens.valorDesconto
                    pesosProducts += itens.pesoProducts

                    for (pesoGifts in itens.gifts!!) {
                        pesos += pesoGifts.peso
                    }
                }

                totalWeight = pesos + pesosProducts
                totalValueOrder -= value
            }

            private fun updateCustomerAddress() {

                val addressList1 = User.address

                if (addressList1 == null || addressList1.isEmpty())
                    return

                // If several addresses are favorites, the last one wins. A null or empty list, or
                // a list with no favorite, leaves the current address as it is.
                for (addresses in addressList1) {
                    if (addresses.favorite)
                        address = addresses
                }

            }

            /**
             * The returned delegate runs willSet before each change and always accepts the change,
             * then runs didSet afterwards.
             */
            fun <T> observing(initialValue: T, willSet: () -> Unit = {}, didSet: () -> Unit = {}):
                    ObservableProperty<T> = object:
                    ObservableProperty<T>(initialValue) {
                        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = didSet()
                        override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T) =
                            willSet().run { true }
                    }

}
