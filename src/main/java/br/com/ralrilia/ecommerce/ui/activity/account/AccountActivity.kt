/*
 * Shows the signed-in user's name and email and offers sign-out and account deletion. onCreate
 * sets up the toolbar, builds an AccountView through AccountViewModelFactory and binds the
 * buttons. onStart refills the text fields from SettingsUtil.user each time the screen becomes
 * visible. Both buttons clear the stored user, tell CentralCustomListener to hide the user panel,
 * and then leave the screen through the back dispatcher.
 */
package br.com.ralrilia.ecommerce.ui.activity.account

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.utils.Utils

@Suppress("InvalidFragmentVersionForActivityResult")
class AccountActivity : AppCompatActivity() {

    private lateinit var viewModel: AccountView

    private lateinit var mToolbar: Toolbar
    private lateinit var name: TextView
    private lateinit var email: TextView
    private lateinit var signOut: Button
    private lateinit var deleteButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)

        mToolbar = findViewById(R.id.toolbar_account)
        setSupportActionBar(mToolbar)
        supportActionBar!!.title = "Conta CPB"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // The factory passes this activity as the Context that AccountView uses for its strings
        // and the network check.
        viewModel = ViewModelProvider(this, AccountViewModelFactory(this))[AccountView::class.java]

        name = findViewById(R.id.txt_name_account)
        email = findViewById(R.id.txt_email_account)
        signOut = findViewById(R.id.logout_button_account)
        deleteButton = findViewById(R.id.delete_button_account)

        signOut.setOnClickListener {
            logout(SettingsUtil)
            // Runs after the user is cleared. It only writes when a user with a non-empty name and
            // email remains, so otherwise the fields keep their earlier text.
            loginMyAccount()
            CentralCustomListener.onGoneDataPanelUser()
            onBackPressedDispatcher.onBackPressed()
        }

        deleteButton.setOnClickListener {
            Utils.dialogYesNot(this,
                getString(R.string.action_delete_account),
                getString(R.string.delete_account_confirmation),
                getString(R.string.delete_txt),
                getString(R.string.cancel_txt)
            ) { response ->
                if (response == 1) {
                    // Only a dialog response of 1 reaches this point. delete reads
                    // SettingsUtil.user before starting its background request, so calling it
                    // before logout lets it take the user's id before clearUser runs.
                    delete()
                    logout(SettingsUtil)
                    CentralCustomListener.onGoneDataPanelUser()
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun delete() {
        viewModel.delete()
    }

    private fun logout(preferences: SettingsUtil) {
        clearData(preferences)
    }

    /**
     * Does nothing when no user is stored.
     */
    private fun clearData(preferences: SettingsUtil) {
        SettingsUtil.user?.let {
            preferences.clearUser(it)
        }
    }

    override fun onStart() {
        super.onStart()
        loginMyAccount()
    }

    @SuppressLint("SetTextI18n")
    private fun loginMyAccount() {
        SettingsUtil.user?.let {
            // Both name and email must be non-empty; if either is blank, neither field is updated.
            if (it.nome.isNotEmpty() && it.email.isNotEmpty()) {
                name.text = it.nome
                email.text = it.email
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
