/*
 * Always returns true, because every Int is divisible by one.
 */
package br.com.ralrilia.ecommerce.extension

fun Int.isIntegral(): Boolean = this % 1 == 0
