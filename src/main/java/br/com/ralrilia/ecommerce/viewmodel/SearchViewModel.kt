/*
 * Runs product searches through SearchRepository and exposes the results, the loading state, error
 * text, a no-results message and a recent-search history as separate LiveData. The history is read
 * from SettingsUtil at construction, updated in memory and written back under the search_history
 * key after each change. Only a successful search adds its query to the history, and entries are
 * removed through removeFromHistory by list position.
 */
package br.com.ralrilia.ecommerce.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.SearchItem
import br.com.ralrilia.ecommerce.model.result.SearchResult
import br.com.ralrilia.ecommerce.repository.SearchRepository
import br.com.ralrilia.ecommerce.utils.SettingsUtil

import kotlinx.coroutines.launch

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = SearchRepository()

    private val _searchResults = MutableLiveData<List<Product>>()
    val searchResults: LiveData<List<Product>> = _searchResults

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    private val _noResults = MutableLiveData<String>()
    val noResults: LiveData<String> = _noResults

    private val _searchHistory = MutableLiveData<List<SearchItem>>()
    val searchHistory: LiveData<List<SearchItem>> = _searchHistory

    init {
        loadSearchHistory()
    }

    fun loadSearchHistory() {
        val history = SettingsUtil.getHistory("search_history")

        // distinct drops equal entries and keeps their first occurrences, and a missing stored
        // history becomes an empty list.
        val uniqueHistory = history?.distinct() ?: emptyList()

        // Stored newest first, as addToSearchHistory saves it
        _searchHistory.value = uniqueHistory
    }

    fun performSearch(query: String) {
        viewModelScope.launch {
            // The error and no-results messages are cleared before each search, so stale text from
            // an earlier query is not shown next to new results.
            _isLoading.value = true
            _error.value = ""
            _noResults.value = ""
            try {
                when (val result = repository.search2(query)) {
                    is SearchResult.Success -> {
                        _searchResults.value = result.products
                        addToSearchHistory(query)
                    }
                    is SearchResult.NoResults -> {
                        _noResults.value = "Nenhum produto encontrado para: ${result.query}"
                        _searchResults.value = emptyList()
                    }
                    is SearchResult.Error -> {
                        _error.value = result.message
                        _searchResults.value = emptyList()
                    }
                }
            } catch (e: Exception) {
                _error.value = e.message ?: "Erro inesperado"
                _searchResults.value = emptyList()
            } finally {
                // Running in finally clears the loading flag on every path, including when the
                // repository throws.
                _isLoading.value = false
            }
        }
    }

    private fun addToSearchHistory(query: String) {
        val currentList = _searchHistory.value?.toMutableList() ?: mutableListOf()

        val newItem =  SearchItem(query)

        // Remove duplicatas e mantém no topo
        currentList.removeAll { it.query == query }
        // Any earlier entry for the same query has been dropped and the new one goes to index 0,
        // so no more than 20 items are kept. For example, with 20 entries and a new query the list
        // reaches 21, and the last, oldest entry is removed.
        currentList.add(0, newItem)

        if (currentList.size > 20) {
            currentList.removeAt(currentList.size - 1)
        }

        _searchHistory.value = currentList

        SettingsUtil.setHistory2("search_history", currentList)
    }

    fun removeFromHistory(position: Int) {
        _searchHistory.value?.let {
            val list = it.toMutableList()
            // Out-of-range positions and a history that has not loaded are ignored, leaving both
            // memory and storage unchanged.
            if (position >= 0 && position < list.size) {
                list.removeAt(position)
                _searchHistory.value = list

                SettingsUtil.setHistory2("search_history", list)
            }
        }
    }

    class Factory(private val application: Application) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
                return SearchViewModel(application) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
