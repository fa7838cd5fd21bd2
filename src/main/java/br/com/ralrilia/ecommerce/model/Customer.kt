/*
 * Gson binds the annotated JSON keys to nullable properties; missing keys stay null.
 */
package br.com.ralrilia.ecommerce.model

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("id_cliente")
    val idCustomer: String? = null,
    @SerializedName("email")
    val email: String? = null
)
