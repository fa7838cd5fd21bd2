/*
 * Lets Gson read a JSON array into a List of Cupom.
 */
package br.com.ralrilia.ecommerce.ui.activity

import br.com.ralrilia.ecommerce.model.Cupom
import com.google.gson.reflect.TypeToken

class CupomListTypeToken : TypeToken<List<Cupom>>()
