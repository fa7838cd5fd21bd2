/*
 * Banners Gson reads from "results"; a missing key leaves an empty list.
 */
package br.com.ralrilia.ecommerce.model.response

import br.com.ralrilia.ecommerce.model.Banner

import com.google.gson.annotations.SerializedName

data class ResponseBanner(
    @SerializedName("results")
    var results: List<Banner> = listOf()
)
