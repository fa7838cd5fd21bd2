/*
 * Builds SignupView for the ViewModelProvider, wiring in a SignupRepository over a fresh
 * SignupDataSource and the given Context.
 */
package br.com.ralrilia.ecommerce.ui.activity.login.signup

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.ralrilia.ecommerce.data.SignupDataSource
import br.com.ralrilia.ecommerce.repository.SignupRepository

/**
 * ViewModel provider factory to instantiate SignupView.
 * Required given SignupView has a non-empty constructor
 */
class SignupViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also accepts any superclass of SignupView that the caller asks for.
        if (modelClass.isAssignableFrom(SignupView::class.java)) {
            return SignupView(
                signupRepository = SignupRepository(dataSource = SignupDataSource()),
                context = context
            ) as T
        }
        // Any other requested class is rejected here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
