/*
 * Holds an order-creation response as Gson-mapped Kotlin classes. A top-level code and message
 * wrap Results, which groups the delivery, order and payment sections built from the shared
 * Address, Client, Product and Details types. Each @SerializedName fixes the JSON key apart from
 * the property name. Every constructor parameter has a default, so each class also gets a
 * no-argument constructor, and keys missing from the JSON keep those defaults.
 */
package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

data class ResponseCreateOrder(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("results")
    var results: Results? = null
) {
    data class Address(
        @SerializedName("city")
        var city: String = "",
        @SerializedName("complement")
        var complement: String = "",
        @SerializedName("country")
        var country: Int = 0,
        @SerializedName("federativeUnit")
        var federativeUnit: String = "",
        @SerializedName("mailbox")
        var mailbox: String = "",
        @SerializedName("neighborhood")
        var neighborhood: String = "",
        @SerializedName("number")
        var number: String = "",
        @SerializedName("street")
        var street: String = "",
        @SerializedName("zipCode")
        var zipCode: String = ""
    )

    data class Client(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("phone")
        var phone: String = ""
    )

    /**
     * A Payment holds one of these three variants or null, and each variant is its own data class
     * with separate equality and copy.
     */
    sealed class Details {
        data class Pix(
            @SerializedName("amount")
            val amount: Double = 0.0
        ) : Details()

        data class Card(
            @SerializedName("installments")
            val installments: String? = ""
        ) : Details()

        /**
         * These fields are nullable but default to an empty string, so a missing key leaves ""
         * while an explicit JSON null gives null.
         */
        data class BankSlip(
            @SerializedName("bar_code")
            val barCode: String? = "",
            @SerializedName("digitable_line")
            val digitableLine: String? = "",
            @SerializedName("url")
            val url: String? = ""
        ) : Details()
    }

    data class Product(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("quantity")
        var quantity: String = ""
    )

    /**
     * Results is an inner class, so building it in code needs an enclosing ResponseCreateOrder,
     * and its own inner classes need a Results instance.
     */
    inner class Results(
        @SerializedName("delivery")
        var delivery: Delivery? = null,
        @SerializedName("order")
        var order: Order? = null,
        @SerializedName("payment")
        var payment: Payment? = null
    ) {
        inner class Delivery(
            @SerializedName("address")
            var address: Address = Address(),
            @SerializedName("client")
            var client: Client = Client(),
            @SerializedName("freightCosts")
            var freightCosts: Double = 0.0,
            @SerializedName("shippingWay")
            var shippingWay: Int = 0
        )

        /**
         * products reuses the outer Product type, whose id and quantity are strings, not numbers.
         */
        inner class Order(
            @SerializedName("date")
            var date: String = "",
            @SerializedName("id")
            var id: Int? = 0,
            @SerializedName("products")
            var products: List<Product> = listOf(),
            @SerializedName("status")
            var status: Int = 0,
            @SerializedName("statusText")
            var statusText: String = "",
            @SerializedName("store")
            var store: String = ""
        )

        /**
         * form and tax default to zero, so a missing key reads the same as a sent 0.
         */
        inner class Payment(
            @SerializedName("details")
            var details: Details? = null,
            @SerializedName("form")
            var form: Int = 0,
            @SerializedName("tax")
            var tax: Int = 0,
            @SerializedName("value")
            var value: Double = 0.0
        )

    }
}
