/*
 * Maps zero to false and any other Int, negatives included, to true.
 */
package br.com.ralrilia.ecommerce.extension

fun Int.toBoolean() = this != 0
