/*
 * Orders products by price from highest to lowest; swapped arguments reverse compareValues'
 * ascending order.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import br.com.ralrilia.ecommerce.model.Product

import java.util.Comparator

class MFilterPriceDescendingComparator  : Comparator<Product> {
    override fun compare(p0: Product, p1: Product): Int {
        return compareValues(p1.price, p0.price)
    }
}
