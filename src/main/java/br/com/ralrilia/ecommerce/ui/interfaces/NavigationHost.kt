/*
 * Host contract for showing a fragment, optionally adding it to the back stack.
 */
package br.com.ralrilia.ecommerce.ui.interfaces

import androidx.fragment.app.Fragment

interface NavigationHost {
    fun navigateTo(fragment: Fragment, addToBackstack: Boolean)
}
