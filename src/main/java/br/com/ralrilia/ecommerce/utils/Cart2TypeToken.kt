/*
 * Supplies the Cart2 type to Gson when reading the saved cart.
 */
package br.com.ralrilia.ecommerce.utils

import br.com.ralrilia.ecommerce.model.Cart2

import com.google.gson.reflect.TypeToken

class Cart2TypeToken : TypeToken<Cart2>()
