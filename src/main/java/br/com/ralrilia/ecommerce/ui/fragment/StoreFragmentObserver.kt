/*
 * Adapts a lambda into a lifecycle Observer, handing every changed value straight to it.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import androidx.lifecycle.Observer

class StoreFragmentObserver(val function: (data: Any?) -> Unit) :
    Observer<Any?> {

    override fun onChanged(data: Any?) {
        function(data)
    }

}
