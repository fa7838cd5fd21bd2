/*
 * Builds AccountView for ViewModelProvider. Each new instance gets its own DeleteRepository over a
 * new DeleteDataSource, plus the context passed to the factory.
 */
package br.com.ralrilia.ecommerce.ui.activity.account

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.ralrilia.ecommerce.data.DeleteDataSource
import br.com.ralrilia.ecommerce.repository.DeleteRepository

/**
 * ViewModel provider factory to instantiate AccountView.
 * Required given AccountView has a non-empty constructor
 */
class AccountViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts AccountView or any supertype of it; any other requested class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(AccountView::class.java)) {
            return AccountView(
                deleteRepository = DeleteRepository(
                    dataSource = DeleteDataSource()
                ),
                context = context
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
