package br.com.ralrilia.ecommerce.utils

/**
 * LiveData value that is handled once: after the first read of contentIfNotHandled, later reads
 * (e.g. when an observer is attached again after a configuration change) give null.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
