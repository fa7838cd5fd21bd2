/*
 * Gives Gson the full List<Card> type for reading saved cards.
 */
package br.com.ralrilia.ecommerce.utils

import br.com.ralrilia.ecommerce.model.Card

import com.google.gson.reflect.TypeToken

class CardListTypeToken : TypeToken<List<Card>>()
