/*
 * Sets up recent-query search suggestions in init, which comes after AUTHORITY and MODE because
 * Kotlin runs initializers in declaration order.
 */
package br.com.ralrilia.ecommerce.provider

import android.content.SearchRecentSuggestionsProvider

class SearchableProvider : SearchRecentSuggestionsProvider() {

	val AUTHORITY = "br.com.ralrilia.ecommerce.provider.SearchableProvider"
	val MODE = DATABASE_MODE_QUERIES

	init {
		setupSuggestions(AUTHORITY, MODE)
	}

}
