package br.com.ralrilia.ecommerce.helpers

/**
 * Zero-pads to at least two digits: 5 gives "05", 123 stays "123".
 */
private const val MINUTE_FORMAT = "%02d"
private const val SECOND_FORMAT = "%02d"
