/*
 * Deep-link callbacks: the implementer supplies products, coupons and a category id, and hears
 * about missing products, abandoned carts, coupon updates and subcategory requests.
 */
package br.com.ralrilia.ecommerce.ui.listeners

import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.Product

interface DeepLinkListener {
    /**
     * Unlike the coupon list, this may be null.
     */
    fun getProducts(): List<Product>?
    fun getCoupons(): List<Cupom>
    fun getCategoryId(): Int

    fun onProductNotFound()
    fun onCartAbandoned(idCart: String)
    fun updateCoupons(coupons: List<Cupom>)
    fun onSubcategoryRequested(categoryId: String, subcategoryId: String)
}
