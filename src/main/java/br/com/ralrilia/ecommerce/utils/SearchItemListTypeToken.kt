/*
 * Gives Gson the full List<SearchItem> type for reading search history.
 */
package br.com.ralrilia.ecommerce.utils

import br.com.ralrilia.ecommerce.model.SearchItem

import com.google.gson.reflect.TypeToken

class SearchItemListTypeToken : TypeToken<List<SearchItem>>()
