/*
 * Holds whether an update is forced, and the latest version string.
 */
package br.com.ralrilia.ecommerce.model

data class AppUpdateModel(
    val force_update: Boolean = false,
    val latest_version: String = ""
)
