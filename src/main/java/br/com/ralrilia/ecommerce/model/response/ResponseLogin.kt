package br.com.ralrilia.ecommerce.model.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of the password grant (FormHelper.loginCPBDigital). The token is sent as
 * "Bearer <accessToken>" on the comment calls; it stays empty when the key is absent.
 */
data class ResponseLogin(
    @SerializedName("access_token")
    var accessToken: String = ""
)
