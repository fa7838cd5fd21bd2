/*
 * Describes a Pix consultation result as mutable, nullable fields. Each field is mapped by Gson's
 * SerializedName to a snake_case key, so any key absent from the JSON leaves its field null.
 */
package br.com.ralrilia.ecommerce.model.pix

import com.google.gson.annotations.SerializedName

/**
 * Unlike PaymentPixModel.Payment, amount, esitefUsn, hostUsn and nsuAutorizadora are held as
 * Strings here, and every field defaults to null.
 */
data class PixConsult(
    @SerializedName("adquirente")
    var adquirente: String? = null,
    @SerializedName("amount")
    var amount: String? = null,
    @SerializedName("codigo")
    var codigo: Int? = null,
    @SerializedName("data_pagto")
    var dataPagto: String? = null,
    @SerializedName("esitef_usn")
    var esitefUsn: String? = null,
    @SerializedName("host_usn")
    var hostUsn: String? = null,
    @SerializedName("mensagem")
    var mensagem: String? = null,
    @SerializedName("nsu_autorizadora")
    var nsuAutorizadora: String? = null,
    @SerializedName("numero_autorizacao")
    var numeroAutorizacao: String? = null,
    @SerializedName("status")
    var status: String? = null
)
