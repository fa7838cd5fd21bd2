/*
 * Runs product searches against two Service instances built by HttpClient, doing every blocking
 * call on Dispatchers.IO. searchProducts posts a JSON body to the first service, adds accent-free
 * title and author fields to each product, hands each product to Repository, then ranks the list
 * with filterProducts. search2 queries the second service. Both fall back to searchWithIA on that
 * second service when the first attempt yields an empty list. Exceptions raised inside each try
 * block come back as SearchResult.Error instead of propagating.
 */
package br.com.ralrilia.ecommerce.repository

import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.model.objects.Repository
import br.com.ralrilia.ecommerce.model.result.SearchResult
import br.com.ralrilia.ecommerce.retrofit.HttpClient
import br.com.ralrilia.ecommerce.service.Service
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class SearchRepository {
    /**
     * searchProducts posts to this client; data backs searchWithIA and search2.
     */
    val service = HttpClient.getInstance.createService(Service::class.java, "https://api-beta.store.example/v1/")
    val data = HttpClient.getInstance.createService(Service::class.java, " https://api.store.example/")

    /**
     * execute() blocks the calling thread, so the whole request runs inside
     * withContext(Dispatchers.IO).
     */
    suspend fun searchProducts(query: String, page: Int = 0): SearchResult = withContext(Dispatchers.IO) {
        try {
            val json = JsonHelper.getSearchProduct2(page, query)
            val body = json.toRequestBody("application/json".toMediaTypeOrNull())
            
            val response = service.searchProducts(body).execute()
            
            if (response.isSuccessful) {
                // A null body or null results becomes an empty list, which sends the query to
                // searchWithIA below.
                val products = response.body()?.results?.map { product ->

                    if (product.title.isNotEmpty())
                    {
                        // A product with an empty title keeps its previous titleNormalizer, so the
                        // title stage of filterProducts may never match it.
                        product.titleNormalizer = SettingsUtil.removeAccents(product.title)
                    }
                    product.authorNameNormalizer = SettingsUtil.removeAccents(product.author_name)

                    // Armazena o produto no Repository
                    Repository.setProductSeachedSelected(product)
                    product
                } ?: emptyList()
                
                if (products.isEmpty()) {
                    // Se não houver resultados, tenta busca com IA
                    searchWithIA(query)
                } else {
                    // The filter can drop every product. That returns Success with an empty list,
                    // not NoResults, and does not fall back.
                    val results = filterProducts(products, query)
                    SearchResult.Success(results)
                }
            } else {
                SearchResult.Error("Erro na busca: ${response.code()} - ${response.message()}")
            }
        } catch (e: Exception) {
            SearchResult.Error(e.message ?: "Erro inesperado na busca")
        }
    }
    private suspend fun searchWithIA(query: String): SearchResult = withContext(Dispatchers.IO) {
        try {
            val response = data.searchIA(query).execute()
            if (response.isSuccessful) {
                val products = response.body()?.results
                // Only a non-null empty list gives NoResults. Null results give
                // Success(emptyList()).
                if (products != null && products.isEmpty()) {
                    SearchResult.NoResults(query)
                } else {
                    SearchResult.Success(products ?: emptyList())
                }
            } else {
                SearchResult.Error("Erro na busca: ${response.code()} - ${response.message()}")
            }
        } catch (e: Exception) {
            SearchResult.Error(e.message ?: "Erro inesperado na busca")
        }
    }

    suspend fun search2(query: String): SearchResult = withContext(Dispatchers.IO) {
        try {
            val response = data.search(query).execute()
            if (response.isSuccessful) {
                val products = response.body()?.results
                // Null results skip the fallback and return an empty Success. Only a non-null
                // empty list retries with searchWithIA.
                if (products != null && products.isEmpty()) {
                    // Se não houver resultados, tenta busca com IA
                    searchWithIA(query)
                } else {
                    SearchResult.Success(products ?: emptyList())
                }
            } else {
                // Se der erro, tenta busca com IA
                searchWithIA(query)
            }
        } catch (e: Exception) {
            SearchResult.Error(e.message ?: "Erro inesperado na busca")
        }
    }




    /**
     * Ranks by match type: title matches first, then id matches, then author matches, each group
     * in input order. Example with query "Machado": A titled "Dom Casmurro" by "Machado de Assis"
     * and B titled "Machado" give [B, A].
     */
    suspend fun filterProducts(
        products: List<Product>,
        query: String
    ): List<Product> = withContext(Dispatchers.Default) {
        // If removeAccents returns null, the !! throws. Inside searchProducts that becomes a
        // SearchResult.Error. An empty query matches every non-null field.
        val normalized_query = SettingsUtil.removeAccents(query)!!.lowercase()
        val results = mutableListOf<Product>()
        
        // Primeiro, busca por título
        val titlematches = products.filter { product ->
            product.titleNormalizer
                ?.lowercase()
                ?.contains(normalized_query) ?: false
        }
        results.addAll(titlematches)
        
        // Depois, busca pelo id
        val isbnMatches = products.filter { product ->
            product.id.toString().contains(normalized_query)
        }
        results.addAll(isbnMatches)
        
        // Por fim, busca por autor
        val authorMatches = products.filter { product ->
            product.authorNameNormalizer
                ?.lowercase()
                ?.contains(normalized_query) ?: false
        }
        results.addAll(authorMatches)
        
        // Remove duplicatas mantendo a ordem de prioridade
        results.distinct()
    }
}
