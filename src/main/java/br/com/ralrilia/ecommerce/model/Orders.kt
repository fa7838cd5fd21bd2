/*
 * Gson-mapped response with a list of history orders (empty by default), plus an optional code and
 * message.
 */
package br.com.ralrilia.ecommerce.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Orders(
	@SerializedName("results")
	val results: List<HistoryOrder> = listOf(),
	
	@SerializedName("code")
	val code: Int? = null,
	
	@SerializedName("message")
	val message: String? = null
) : Serializable
