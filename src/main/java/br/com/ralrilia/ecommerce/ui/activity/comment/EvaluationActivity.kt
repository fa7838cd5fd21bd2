/*
 * Shows the signed-in user's product evaluations in a list. On creation, if SettingsUtil holds a
 * user, it shows a spinner and logs in through ProductViewModel. The login observer takes the
 * returned access token and requests that user's comments. The comment observer then filters and
 * displays them. An error at either step shows a toast and closes the screen. The activity
 * registers itself with CentralCustomListener so that an onComment callback reruns the same
 * login-then-load chain.
 */
package br.com.ralrilia.ecommerce.ui.activity.comment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityEvaluationBinding
import br.com.ralrilia.ecommerce.model.response.ResponseCommentClient
import br.com.ralrilia.ecommerce.ui.adapters.EvaluationAdapter
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.viewmodel.ProductViewModel

class EvaluationActivity : AppCompatActivity(), CentralCustomListener.OnCommentListener {

    private lateinit var binding: ActivityEvaluationBinding
    private lateinit var productViewModel: ProductViewModel
    private lateinit var evaluationAdapter: EvaluationAdapter
    /**
     * Read once when the activity is built; if it is null, onCreate stops after setting up the
     * toolbar and nothing is requested.
     */
    private val user = SettingsUtil.user
    private var token: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEvaluationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        productViewModel =
            ViewModelProvider(this, ProductViewModel.Factory(this))[ProductViewModel::class.java]

        this.setToolbar()

        evaluationAdapter = EvaluationAdapter(this)

        if (user != null) {
            binding.progressEvaluation.visibility = View.VISIBLE

            productViewModel.loginCPBDigital(user.email, user.password)
            this.observerLoginCPBDigital()
            // Both observers are tied to this activity's lifecycle, and the login observer is what
            // starts the comment request.
            this.observerCommentsClient()

            CentralCustomListener.setOnCommentListener(this)

        } else {
            return
        }
    }

    private fun observerCommentsClient() {
        productViewModel.eventComment.observe(
            this
        ) { commentResult ->
            if (commentResult == null) {
                return@observe
            }

            commentResult.listCommentClient?.let { listCommentClient ->
                val comments = listCommentClient.filter {
                    // Only items whose idProdutoAvaliacao is 0 are kept; for example, items with
                    // ids 0, 5 and 0 leave two entries.
                    it.idProdutoAvaliacao == 0
                }

                // Whichever branch runs, the spinner is hidden: in recyclerView for a non-empty
                // list, or directly here for an empty one.
                if (comments.isNotEmpty()) {
                    this.recyclerView(comments)
                } else {
                    binding.textNoComments.visibility = View.VISIBLE
                    binding.progressEvaluation.visibility = View.GONE
                    evaluationAdapter.add(comments)
                }
            }

            // Checked separately from the list, so a result carrying both a list and an error
            // shows the list and then closes the screen.
            commentResult.error?.let {
                this.errorMessage()
            }
        }
    }

    private fun observerLoginCPBDigital() {
        productViewModel.eventLogin.observe(
            this
        ) { authenticationResult ->
            if (authenticationResult == null) {
                return@observe
            }

            authenticationResult.data?.let { data ->
                if ((data.accessToken.isNotEmpty())) {
                    if (user == null) {
                        return@observe
                    }
                    // The token goes only to this request and is not stored.
                    productViewModel.listCommentsClient(data.accessToken, user.id.toInt())

                } else {
                    this.errorMessage()
                }
            }

            authenticationResult.error?.let {
                this.errorMessage()
            }
        }
    }

    private fun errorMessage() {
        binding.progressEvaluation.visibility = View.GONE
        Toast.makeText(
            this,
            "Ocorreu um erro ao processar sua solicitação, por favor tente mais tarde!",
            Toast.LENGTH_SHORT
        ).show()
        // The screen is closed through the back dispatcher and by finish, so it leaves even when a
        // back callback consumes the event.
        onBackPressedDispatcher.onBackPressed()
        finish()
    }

    private fun recyclerView(list: List<ResponseCommentClient.ResponseCommentClientItem>) {
        val recyclerView = binding.evaluationRecyclerView

        // A new layout manager is set and the adapter is reattached each time a non-empty list
        // arrives, for example after a reload from onComment.
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        evaluationAdapter.add(list)
        recyclerView.adapter = evaluationAdapter
        binding.progressEvaluation.visibility = View.GONE
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbarEvaluation)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            finish()
        }
        // Returns true for every item, so any menu selection is reported as handled, not only the
        // up button.
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide animation runs after the default back handling.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onComment() {
        binding.progressEvaluation.setVisibility(View.VISIBLE)

        // Shows the spinner again and repeats the login; its observer then reloads the comments
        // and hides the spinner.
        productViewModel.loginCPBDigital(user?.email.toString(), user?.password.toString())
    }
}
