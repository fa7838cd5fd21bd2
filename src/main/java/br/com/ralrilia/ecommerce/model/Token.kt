/*
 * Signs and checks HS256 JSON Web Tokens with a shared secret string. getToken takes its claims
 * from the TokenPayload and signs them with the UTF-8 bytes of the secret. validate parses a token
 * with the same bytes and accepts it only when its issuer equals the payload's issuer.
 */
package br.com.ralrilia.ecommerce.model

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.nio.charset.StandardCharsets
import java.security.Key
import java.util.Date
import javax.crypto.spec.SecretKeySpec

 data class Token ( private val secretKey: String,  private val payload: TokenPayload){

    fun getToken() : String{
        val alg = SignatureAlgorithm.HS256 // simetrico
        val now = Date()
        val key: Key = SecretKeySpec(secretKey.toByteArray(StandardCharsets.UTF_8),alg.jcaName)

        val jwtBuilder = Jwts.builder()
            .setClaims(payload.getClaims())
            .signWith(key,alg)
        return jwtBuilder.compact()
    }

    @Throws(Exception::class)
    fun validate(token: String): Boolean{
        try {
            val claims =  Jwts
                .parserBuilder()
                .setSigningKey(secretKey.toByteArray( StandardCharsets.UTF_8))
                .build()
                .parseClaimsJws(token).body

            return (claims.issuer != null && claims.issuer == payload.issuer)
        } catch (ex: Exception) {
            // Any parse or signature failure, including an expired exp claim, is rethrown as a
            // plain Exception that keeps only the message.
            throw Exception(ex.message)
        }

    }
}
