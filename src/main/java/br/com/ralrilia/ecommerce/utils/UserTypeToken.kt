package br.com.ralrilia.ecommerce.utils

import br.com.ralrilia.ecommerce.model.result.PassportTokenVerificationResponse

import com.google.gson.reflect.TypeToken

/**
 * Supplies the PassportTokenVerificationResponse type to Gson when reading the stored user.
 */
class UserTypeToken : TypeToken<PassportTokenVerificationResponse>()
