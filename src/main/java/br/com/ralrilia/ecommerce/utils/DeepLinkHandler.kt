package br.com.ralrilia.ecommerce.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.ralrilia.ecommerce.ui.activity.coupons.CouponsAccountActivity
import br.com.ralrilia.ecommerce.ui.activity.coupons.CouponsDetailActivity
import br.com.ralrilia.ecommerce.ui.activity.mana.ManaActivity
import br.com.ralrilia.ecommerce.ui.activity.payment.PaymentPixActivity
import br.com.ralrilia.ecommerce.ui.activity.product.ProductActivity
import br.com.ralrilia.ecommerce.ui.listeners.DeepLinkListener
import br.com.ralrilia.ecommerce.viewmodel.StoreViewModel
import timber.log.Timber

/**
 * Gerenciador de deep links da aplicação.
 * 
 * Interpreta parâmetros de links profundos (deep links) recebidos pela aplicação
 * e direciona o usuário para a tela, produto, cupom ou funcionalidade apropriada.
 * 
 * Parâmetros de deep link suportados:
 * - `id`: Identificador do produto ou tipo especial ("cupons", "mana")
 * - `scid`: ID da subcategoria do produto
 * - `idPayment`: ID do pagamento PIX
 * - `idCart`: ID do carrinho abandonado
 * - `titleCupom`: Título do cupom para navegação direta
 * 
 * @param context Contexto para criar intents
 * @param listener Listener para callbacks de ações do deep link
 * @param storeViewModel ViewModel da loja
 */
class DeepLinkHandler(
    private val context: Context,
    private val listener: DeepLinkListener,
    private val storeViewModel: StoreViewModel
) {
    
    /** Armazena deep link de produto pendente se produtos ainda não foram carregados */
    private var pendingProductDeepLink: String? = null

    /** Armazena deep link de cupom pendente (titleCupom, id) se cupons ainda não foram carregados */
    private var pendingCouponDeepLink: Pair<String, String>? = null
    
    /**
     * Processa um deep link e direciona o usuário para a ação apropriada.
     * 
     * Os parâmetros são verificados nesta ordem:
     * 1. idCart - recuperação de carrinho abandonado
     * 2. scid - subcategoria de produto
     * 3. titleCupom - navegação para cupom específico
     * 4. idPayment - recuperação de pagamento PIX
     * 5. id - produto, cupons ou maná
     * 
     * @param deepLink URI do deep link recebido
     */
    fun handleDeepLink(deepLink: Uri) {
        Timber.tag("DeepLinkHandler").i("Processing deep link: $deepLink")

        // Missing parameters become "", so an absent key and an empty value are treated the same
        // by the isNotEmpty checks below.
        val id = deepLink.getQueryParameter("id") ?: ""
        val scid = deepLink.getQueryParameter("scid") ?: ""
        val idPayment = deepLink.getQueryParameter("idPayment") ?: ""
        val idCart = deepLink.getQueryParameter("idCart") ?: ""
        val titleCupom = deepLink.getQueryParameter("titleCupom") ?: ""

        // Only the first non-empty branch runs. A link with both idCart and id opens cart recovery
        // only. If every parameter is empty, nothing happens.
        when {
            idCart.isNotEmpty() -> listener.onCartAbandoned(idCart)
            // id is passed along without any check and may be empty.
            scid.isNotEmpty() -> listener.onSubcategoryRequested(id, scid)
            titleCupom.isNotEmpty() -> handleCouponLink(titleCupom, id)
            idPayment.isNotEmpty() -> handlePaymentLink(idPayment)
            id.isNotEmpty() -> when (id) {
                "cupons" -> handleCouponsLink()
                "mana" -> handleManaLink()
                else -> handleProductLink(id)
            }
        }
    }
    
    /**
     * Processa deep link de cupom.
     * Navega diretamente para a tela de detalhes do cupom específico.
     */
    private fun handleCouponLink(titleCupom: String, id: String) {
        // Coupons not loaded yet: the link waits for processPendingCouponDeepLink.
        if (listener.getCoupons().isEmpty()) {
            pendingCouponDeepLink = titleCupom to id
            return
        }
        // A coupon opens only when both its title and its numeric cupomId match. A non-numeric id,
        // or no match, leaves the link without effect.
        listener.getCoupons()
            .filter { it.cupom == titleCupom }
            .forEach { cupom ->
                id.toIntOrNull()?.let {
                    if (cupom.cupomId == it) {
                        val loggedDetailIntent =
                            Intent(context, CouponsDetailActivity::class.java)
                                .putExtra("CUPOM_SAVED", cupom)
                        context.startActivity(loggedDetailIntent)
                        // Leaves the function, so at most one detail screen opens even if several
                        // coupons match.
                        return
                    }
                }
            }
    }
    
    /**
     * Processa deep link de cupom armazenado anteriormente, depois que os cupons chegam.
     */
    fun processPendingCouponDeepLink() {
        pendingCouponDeepLink?.let { (titleCupom, id) ->
            pendingCouponDeepLink = null
            handleCouponLink(titleCupom, id)
        }
    }

    /**
     * Processa deep link de pagamento PIX.
     * Navega para a tela de pagamento PIX com o ID do pagamento.
     */
    private fun handlePaymentLink(idPayment: String) {
        context.startActivity(Intent(context, PaymentPixActivity::class.java).putExtra("idPayment", idPayment))
    }

    /**
     * Abre a tela de cupons da conta.
     */
    private fun handleCouponsLink() {
        context.startActivity(Intent(context, CouponsAccountActivity::class.java))
    }

    /**
     * Abre a tela de maná.
     */
    private fun handleManaLink() {
        context.startActivity(Intent(context, ManaActivity::class.java))
    }
    
    /**
     * Processa deep link de produto.
     * Se produtos ainda não foram carregados, armazena o deep link para processar depois.
     */
    private fun handleProductLink(id: String) {
        // A non-numeric id is dropped silently and is not kept as pending.
        id.toIntOrNull()?.let { 
            // Check if products are loaded, store deep link if not
            if (listener.getProducts().isNullOrEmpty()) {
                // Only one pending link is kept, and a later one overwrites it.
                pendingProductDeepLink = id
                Timber.tag("DeepLinkHandler").i("Products not loaded yet, storing deep link: $id")
            } else {
                processProductDeepLink(id)
            }
        }
    }
    
    /**
     * Processa deep link de produto armazenado anteriormente.
     */
    fun processPendingProductDeepLink() {
        // Still pending while the products have not arrived.
        if (listener.getProducts().isNullOrEmpty()) return
        pendingProductDeepLink?.let { id ->
            Timber.tag("DeepLinkHandler").i("Processing pending product deep link: $id")
            processProductDeepLink(id)
            // Cleared after a single attempt: a product missing from the loaded list ends in
            // onProductNotFound and is not tried again.
            pendingProductDeepLink = null
        }
    }
    
    /**
     * Processa link para produto específico.
     * Busca o produto pelo ID e navega para a tela de detalhes.
     * Se o produto não for encontrado, chama onProductNotFound().
     */
    private fun processProductDeepLink(id: String) {
        // products may be null here, which also leads to onProductNotFound.
        id.toIntOrNull()?.let { productId ->
            val product = listener
                .getProducts()
                ?.firstOrNull { it.id == productId }
            product?.let {
                // Produto encontrado - abrir ProductActivity
                val productIntent =
                    Intent(context, ProductActivity::class.java)
                        .putExtra("PRODUCT_SELECTED", it)
                context.startActivity(productIntent)
            } ?: run {
                // Produto não encontrado na lista carregada
                listener.onProductNotFound()
            }
        }
    }
}
