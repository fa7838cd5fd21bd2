/*
 * Shows the signed-in user's name and email and offers sign-out and account deletion. The stored
 * user is read from SettingsUtil on each onStart. Sign-out and delete both clear that stored user,
 * hide the user data panel through CentralCustomListener, and then leave the screen. Deletion is
 * delegated to the AccountView view model, and its factory receives this activity.
 */
package br.com.ralrilia.ecommerce.ui.activity.login.dataAccount

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.result.PassportTokenVerificationResponse
import br.com.ralrilia.ecommerce.ui.activity.account.AccountView
import br.com.ralrilia.ecommerce.ui.activity.account.AccountViewModelFactory
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.utils.Utils

class AccountActivity : AppCompatActivity() {
    private lateinit var mToolbar: Toolbar
    private lateinit var name: TextView
    private lateinit var email: TextView
    private lateinit var signOut: Button
    private lateinit var deleteButton: Button
    private lateinit var viewModel: AccountView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        mToolbar = findViewById(R.id.toolbar_account)
        setSupportActionBar(mToolbar)
        supportActionBar!!.title = "Conta Exemplo"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // The view model is scoped to this activity, so it survives configuration changes while
        // the screen is open.
        viewModel = ViewModelProvider(this, AccountViewModelFactory(this))
                .get(AccountView::class.java)

        name = findViewById(R.id.txt_name_account)
        email = findViewById(R.id.txt_email_account)
        signOut = findViewById(R.id.logout_button_account)
        deleteButton = findViewById(R.id.delete_button_account)

        signOut.setOnClickListener {
            // This clears the stored user and then refreshes the labels. If no valid user remains,
            // loginMyAccount leaves the old text in place until the screen closes.
            logout(SettingsUtil)
            loginMyAccount()
            CentralCustomListener.onGoneDataPanelUser()
            onBackPressedDispatcher.onBackPressed()
        }

        deleteButton.setOnClickListener {
            Utils.dialogYesNot(this, getString(R.string.action_delete_account), getString(R.string.delete_account_confirmation),
                    getString(R.string.delete_txt), getString(R.string.cancel_txt)
            ) {
                // Only a dialog result of 1 deletes the account. Any other value leaves everything
                // unchanged.
                when (it){
                    1 -> {
                        // The view model's delete is called before the local user is cleared, so
                        // it can still read the stored user if it needs to.
                        delete()
                        logout(SettingsUtil)
                        CentralCustomListener.onGoneDataPanelUser()
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }

    private fun delete(){
        viewModel.delete()
    }

    /**
     * Signing out here only clears local data.
     */
    private fun logout(preferences: SettingsUtil){
        clearData(preferences)
    }

    private fun clearData(preferences: SettingsUtil){
        // clearUser is called only when a stored user exists, so signing out twice does nothing
        // the second time.
        SettingsUtil.user?.let { preferences.clearUser(it) }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every return to the foreground, so changes made to the stored user
        // elsewhere appear when the screen becomes visible again.
        loginMyAccount()
    }

    private fun loginMyAccount() {
        val user: PassportTokenVerificationResponse? = SettingsUtil.user
        // The labels are set only when the name and email are both non-empty. Otherwise they keep
        // the layout's text or their earlier values.
        if (user != null && user.nome.isNotEmpty() && user.email.isNotEmpty()) {
            name.text = user.nome
            email.text = user.email
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
