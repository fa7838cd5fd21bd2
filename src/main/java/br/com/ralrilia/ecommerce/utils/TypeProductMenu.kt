package br.com.ralrilia.ecommerce.utils

import java.io.Serializable

/**
 * Content of a product bottom sheet. NEW_IN_CART and EXIST_IN_CART are the cart menu (the product
 * was just added / is already in the cart); the others pick the freight, installment, comment
 * list or comment sheet.
 */
enum class TypeProductMenu : Serializable {
    NEW_IN_CART,
    EXIST_IN_CART,
    FREIGHT,
    INSTALLMENT,
    LIST_COMMENT,
    COMMENT
}
