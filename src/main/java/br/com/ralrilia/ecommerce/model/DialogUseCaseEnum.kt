/*
 * Enumerates dialog use cases, with ORDERS as its only constant.
 */
package br.com.ralrilia.ecommerce.model

enum class DialogUseCaseEnum {
    ORDERS
}
