/*
 * Gson maps these properties to the JSON keys named in @SerializedName, not the Kotlin names;
 * every property is nullable and defaults to null, so absent keys stay null.
 */
package br.com.ralrilia.ecommerce.model

import com.google.gson.annotations.SerializedName

/**
 * Only name is var, so it can be reassigned after construction; equals, hashCode and copy use all
 * fourteen properties.
 */
data class CustomerAddress(
    @SerializedName("id_endereco")
    val idAddress: Int? = null,
    @SerializedName("id_cliente")
    val idCustomer: Int? = null,
    @SerializedName("logradouro")
    val street: String? = null,
    @SerializedName("complement")
    val complement: String? = null,
    @SerializedName("numero")
    val number: String? = null,
    @SerializedName("bairro")
    val neighborhood: String? = null,
    @SerializedName("cidade")
    val city: String? = null,
    @SerializedName("id_uf")
    val idUf: String? = null,
    @SerializedName("cep")
    val zipCode: String? = null,
    @SerializedName("caixa_postal")
    val mailBox: String? = null,
    @SerializedName("id_pais")
    val idCountry: Int? = null,
    @SerializedName("pais")
    val country: String? = null,
    @SerializedName("nome")
    var name: String? = null,
    @SerializedName("padrao")
    val default: String? = null
)
