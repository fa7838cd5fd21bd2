/*
 * Gathers store data into one mutable holder: product, vitrine, last-purchase and search lists,
 * banners and categories, plus error and success text.
 */
package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.Banner
import br.com.ralrilia.ecommerce.model.Category
import br.com.ralrilia.ecommerce.model.Product

/**
 * Every field defaults to null, so one result can carry any subset of them.
 */
data class StoreResult (
    var listProduct: List<Product>? = null,
    var listVitrine: List<Product>? = null,
    var listLastPurchase: List<Product>? = null,
    var searchProducts: List<Product>? = null,
    var banners: List<Banner>? = null,
    var category: List<Category>? = null,
    var error: String? = null,
    var success: String? = null
)
