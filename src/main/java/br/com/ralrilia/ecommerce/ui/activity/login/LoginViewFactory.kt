/*
 * Builds LoginView with a fresh LoginRepository over a new LoginDataSource and the given context.
 * A request for any class that LoginView cannot be assigned to throws IllegalArgumentException.
 */
package br.com.ralrilia.ecommerce.ui.activity.login

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import br.com.ralrilia.ecommerce.data.LoginDataSource
import br.com.ralrilia.ecommerce.repository.LoginRepository

/**
 * ViewModel provider factory to instantiate LoginView.
 * Required given LoginView has a non-empty constructor
 */
class LoginViewFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also passes when a supertype of LoginView is requested, which is why the unchecked
        // cast is suppressed.
        if (modelClass.isAssignableFrom(LoginView::class.java)) {
            return LoginView(
                loginRepository = LoginRepository(
                    dataSource = LoginDataSource()
                ),
                context = context
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
