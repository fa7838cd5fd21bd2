/*
 * Orders products by title in ascending natural order through compareValues.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import br.com.ralrilia.ecommerce.model.Product

import java.util.Comparator

class MFilterTitleComparator : Comparator<Product> {
    override fun compare(p0: Product, p1: Product): Int {
        return compareValues(p0.title, p1.title)
    }
}
