/*
 * Gives Gson List<Any>, so elements come back as generic maps, strings or numbers.
 */
package br.com.ralrilia.ecommerce.utils

import com.google.gson.reflect.TypeToken

class DataListTypeToken : TypeToken<List<Any>>()
