/*
 * OrderHistory is a serializable record of a past order. It keeps totals, dates and freight as
 * display strings, plus the items, address, payment type and a looked flag.
 */
package br.com.ralrilia.ecommerce.model

import java.io.Serializable
import java.util.Date

class OrderHistory (
                    var orderNumber: String? = null,
                    var totalValueOrder: String? = null,
                    var dateOrder: String? = null,
                    var installments: String? = null,
                    var products: List<OrderItens>? = null,
                    var address: Address? = null,
                    var freight: String? = null,
                    var payment: PaymentType? = null,
                    var date: Date? = null,
                    var looked: Boolean = false) : Serializable
