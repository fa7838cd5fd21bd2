/*
 * Orders products by id from highest to lowest by swapping the compareValues arguments.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import br.com.ralrilia.ecommerce.model.Product

import java.util.Comparator

class MFilterIdDescendingComparator : Comparator<Product> {
    override fun compare(p0: Product, p1: Product): Int {
        return compareValues(p1.id, p0.id)
    }

}
