/*
 * Products such as bestSellers, read from "results"; empty when the key is absent.
 */
package br.com.ralrilia.ecommerce.model.response

import br.com.ralrilia.ecommerce.model.Product

import com.google.gson.annotations.SerializedName

data class ResponseProduct(
    @SerializedName("results")
    var results: List<Product> = listOf()
)
