/*
 * Gives Gson the full List<Address> type, so elements deserialize as Address.
 */
package br.com.ralrilia.ecommerce.utils

import br.com.ralrilia.ecommerce.model.Address

import com.google.gson.reflect.TypeToken

class AddressListTypeToken : TypeToken<List<Address>>()
