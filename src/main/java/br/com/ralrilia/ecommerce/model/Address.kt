package br.com.ralrilia.ecommerce.model

import java.io.Serializable
import java.util.UUID

/**
 * Delivery address kept by User and sent with the order. The first four fields are the person
 * (AddressUser), the rest the place (AddressDetail2); church is set only for MANA orders
 * (AddressChurch). Every parameter has a default, so Gson and AddressActivity can build an empty
 * one.
 */
data class Address(
    var name: String? = "",
    var cpf: String? = "",
    var email: String? = "",
    var phone: String? = "",
    var destiny: String = "",
    var cep: String? = "",
    var street: String? = "",
    var number: String? = "",
    var bairro: String? = "",
    var city: String? = "",
    var UF: String? = "",
    var postalCode: String? = "",
    var complement: String? = "",
    var description: String? = "",
    var date: String? = "",
    var favorite: Boolean = false,
    var church: Church? = null
) : Serializable {
    /**
     * Declared outside the constructor, like Card and AddressSave: User matches saved addresses by
     * it, and equals ignores it.
     */
    var uuid: String = UUID.randomUUID().toString()
}
