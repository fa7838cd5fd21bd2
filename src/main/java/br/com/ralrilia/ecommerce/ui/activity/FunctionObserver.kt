/*
 * Wraps a lambda as an Observer of nullable strings and forwards each change to it. Equality and
 * hash both use the wrapped function, so two wrappers around the same lambda are equal.
 */
package br.com.ralrilia.ecommerce.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (String?) -> Unit) : Observer<String?>,
    FunctionAdapter {
    override fun onChanged(t: String?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val isEqual = if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

        return isEqual
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
