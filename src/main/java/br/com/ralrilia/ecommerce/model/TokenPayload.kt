/*
 * Builds Token's claim map: iss from issuer, uid from idSystem, and exp as epoch seconds of local
 * now plus expirationMinute. For example, 30 gives a token that expires thirty minutes after it is
 * created.
 */
package br.com.ralrilia.ecommerce.model

import java.time.LocalDateTime
import java.time.ZoneId

data class TokenPayload(val issuer: String, val expirationMinute: Long, val idSystem: String){

    private fun addMinuteToActualDate() : LocalDateTime{
        return LocalDateTime.now().plusMinutes(expirationMinute)
    }

    fun getClaims() : Map<String, Any>{
        val expDate = addMinuteToActualDate()
        val list = mutableMapOf<String, Any>()
        list["iss"] = this.issuer
        list["exp"] = expDate.atZone(ZoneId.systemDefault()).toEpochSecond().toLong()
        list["uid"] = this.idSystem

        return list
    }
}
