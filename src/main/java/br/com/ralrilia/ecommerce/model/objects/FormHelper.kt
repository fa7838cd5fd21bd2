package br.com.ralrilia.ecommerce.model.objects

import okhttp3.FormBody
import okhttp3.RequestBody

/**
 * Form-encoded bodies, for the calls that do not take JSON.
 */
object FormHelper {

    /**
     * Password grant of the CPB Digital sign-in: grant_type=password, username (the e-mail) and
     * password. The answer carries the access token (ResponseLogin).
     */
    fun loginCPBDigital(email: String, password: String): RequestBody =
        FormBody.Builder()
            .add("grant_type", "password")
            .add("username", email)
            .add("password", password)
            .build()
}
