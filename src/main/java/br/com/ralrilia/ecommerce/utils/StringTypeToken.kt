package br.com.ralrilia.ecommerce.utils

import com.google.gson.reflect.TypeToken

/**
 * Supplies the String type to Gson so stored JSON strings decode without quotes.
 */
class StringTypeToken : TypeToken<String>()
