/*
 * Adapts a plain Kotlin function into an androidx Observer, forwarding each value to it.
 */
package br.com.ralrilia.ecommerce.ui.activity.product

import androidx.lifecycle.Observer

class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) :
    Observer<T> {
    override fun onChanged(value: T) = function(value)

    // Adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is ObserverFunctionAdapter<*> && function == other.function

    /**
     * Hash matches equals, so adapters sharing one function land together in hashed collections.
     */
    override fun hashCode(): Int = function.hashCode()
}
