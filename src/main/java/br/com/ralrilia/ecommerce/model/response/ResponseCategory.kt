/*
 * Categories Gson reads from "results", an empty list when that key is absent.
 */
package br.com.ralrilia.ecommerce.model.response

import br.com.ralrilia.ecommerce.model.Category

import com.google.gson.annotations.SerializedName

data class ResponseCategory(
    @SerializedName("results")
    var results: List<Category> = listOf()
)
