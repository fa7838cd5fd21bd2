/*
 * Shows a product so the user can rate and comment on it. onCreate reads the product from the
 * intent, fills the title, image and any existing comment, hides the content and logs the stored
 * user in through ProductViewModel. The login observer stores the access token and reveals the
 * content. A save click then sends the token, product id, numeric user id, text and whole-number
 * rating through setComment. The comment observer notifies CentralCustomListener and closes the
 * screen on success. Both observers hide the progress indicator and show a toast when an error
 * arrives.
 */
package br.com.ralrilia.ecommerce.ui.activity.comment

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityCommentBinding
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.response.ResponseCommentClient
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.viewmodel.ProductViewModel

import com.bumptech.glide.Glide

// Activity que permite ao usuário avaliar e comentar um produto.
class CommentActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityCommentBinding
    /**
     * Built in onCreate. It stays null when the intent has no extras, and then filling the fields,
     * the login and the observers are all skipped.
     */
    private var product: ResponseCommentClient.ResponseCommentClientItem? = null
    private lateinit var productViewModel: ProductViewModel
    /**
     * Set only by the login observer. onClick sends nothing while it is still null.
     */
    private var token: String? = null
    /**
     * Read once, when the activity is created. If it is null, no login is started.
     */
    val user = SettingsUtil.user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        productViewModel = ViewModelProvider(
            this, ProductViewModel.Factory(this)
        )[ProductViewModel::class.java]

        if (intent != null && intent.extras != null) {
            // The "ProductComment" extra must be present, because casting a missing value to this
            // non-null type throws. A Product (from ProductActivity) is taken as an item not yet
            // commented.
            val extra = intent.extras?.getSerializable("ProductComment")
            // A Product is mapped using its id, its title and its image as text, with an empty
            // string when it has no image.
            this.product = (extra as? Product)?.let {
                ResponseCommentClient.ResponseCommentClientItem(idProduto = it.id, image = it.image?.toString() ?: "", produto = it.title)
            } ?: extra as ResponseCommentClient.ResponseCommentClientItem
        } else {
            toast("Erro no carregamento do produto!")
            finish()
        }

        setToolbar()

        binding.saveBtn.setOnClickListener(this)

        product?.let {
            fillFields(it)

            setStateView()

            binding.progressComment.visibility = View.VISIBLE
            // The observers are registered right after the login call. LiveData delivers its
            // latest value when an observer is registered, so a result set in between is still
            // received.
            user?.let {
                productViewModel.loginCPBDigital(user.email, user.password)

                observer()

                observerComment()
            }
        }
    }

    private fun observerComment() {
        productViewModel.eventProduct.observe(this) { result ->
            result ?: return@observe

            // Success and error are checked separately, so a result carrying both would run both
            // branches.
            result.comment?.let {
                binding.progressComment.visibility = View.GONE
                CentralCustomListener.onCommentListener()
                toast("Obrigado pela sua avaliação! Está em análise e em breve será publicada.")

                onBackPressedDispatcher.onBackPressed()
                finish()
            }

            result.error?.let {
                binding.progressComment.visibility = View.GONE
                toast(it)
            }
        }
    }

    // Oculta o conteúdo enquanto o login é realizado
    private fun setStateView() {
        binding.nestedScrollView.visibility = View.GONE
    }

    private fun observer() {
        productViewModel.eventLogin.observe(this) { result ->
            result ?: return@observe

            // Only a successful login reveals the content hidden by setStateView.
            result.data?.let {
                token = it.accessToken
                binding.progressComment.visibility = View.GONE
                binding.nestedScrollView.visibility = View.VISIBLE
            }

            result.error?.let {
                binding.progressComment.visibility = View.GONE
                toast(it)
            }
        }
    }


    // Preenche os campos com os dados do produto
    private fun fillFields(product: ResponseCommentClient.ResponseCommentClientItem) {
        binding.titleTxt.text = product.produto
        Glide.with(this).load(product.image).into(binding.imageProduct)
        // An item that already has a comment gets its rating and text prefilled, and its save
        // button hidden. A new item from a Product skips this block.
        if (product.comentario.isNotEmpty()) {
            binding.ratingBar.rating = product.pontos
            // The text is inserted at position 0 of the editable content, so it lands before
            // anything already typed.
            binding.messageTxt.text?.insert(0, product.comentario)
            binding.saveBtn.visibility = View.GONE
        }
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbarComment)
        supportActionBar?.title = "Comentario"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    // Ajusta o comportamento do clique no botão de voltar
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            finish()
        }
        // Returns true for every item, so all menu selections are treated as handled.
        return true
    }

    // Sobrescreve o comportamento padrão do botão voltar
    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the slide animation after the default back handling.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onClick(v: View?) {
        // The progress indicator is shown before the checks below, which return early when the
        // token, product, user or user id is missing.
        if (v!! == binding.saveBtn) {
            binding.progressComment.visibility = View.VISIBLE
            val token = token ?: return
            val product = product ?: return
            val idProduto = product.idProduto
            val user = user ?: return
            val userId = user.id ?: return
            // The stored id is text, so it is parsed here, turning "42" into 42. Text that is not
            // a number throws NumberFormatException.
            val userId2 = Integer.parseInt(userId)
            val comentario = binding.messageTxt.text.toString()
            // The float rating is truncated, so 3.5 stars is sent as 3.
            val pontos = binding.ratingBar.rating.toInt()
            productViewModel.setComment(
                token, idProduto, userId2,
                comentario, pontos
            )
        }
    }
}
