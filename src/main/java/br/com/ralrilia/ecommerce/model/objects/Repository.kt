/*
 * Holds the full product list and the product chosen from a search as process-wide state; each
 * setter replaces the stored reference, and the selection stays null until first set.
 */
package br.com.ralrilia.ecommerce.model.objects

import br.com.ralrilia.ecommerce.model.Product

object Repository {
    // Produto selecionado na pesquisa
    private var productSeachedSelected: Product? = null
    private var allProductsList: List<Product> = mutableListOf()

    fun getProductsAll() = allProductsList

    fun setProductsAll(allProducts: List<Product>) {
        allProductsList = allProducts
    }

    fun getProductSeachedSelected() = productSeachedSelected

    fun setProductSeachedSelected(productSeachedSelected: Product) {
        this.productSeachedSelected = productSeachedSelected
    }
}
