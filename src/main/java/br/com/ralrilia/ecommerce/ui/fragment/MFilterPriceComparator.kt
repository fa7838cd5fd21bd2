/*
 * Orders products by price from lowest to highest using compareValues on both prices.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import br.com.ralrilia.ecommerce.model.Product

import java.util.Comparator

class MFilterPriceComparator : Comparator<Product> {
    override fun compare(p0: Product, p1: Product): Int {
        return compareValues(p0.price, p1.price)
    }
}
