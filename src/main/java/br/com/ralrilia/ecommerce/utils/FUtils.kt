package br.com.ralrilia.ecommerce.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import br.com.ralrilia.ecommerce.model.Order
import br.com.ralrilia.ecommerce.model.OrderItens
import br.com.ralrilia.ecommerce.model.Product
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

/**
 * Utilitários para Firebase Analytics.
 * 
 * Centraliza chamadas de analytics do Firebase para eventos de e-commerce.
 * 
 * Padrão singleton para acesso global à instância do FirebaseAnalytics.
 * 
 * Eventos rastreados:
 * - Visualização de telas (screen_view)
 * - Busca de produtos (search)
 * - Interações com suporte (select_item)
 * - Adição ao carrinho (add_to_cart)
 * - Adição à lista de desejos (add_to_wishlist)
 * - Informações de pagamento (add_payment_info)
 * - Compras finalizadas (purchase)
 * - Visualização de produtos (view_item)
 */
object FUtils {

    /** Instância do FirebaseAnalytics para envio de eventos */
    private lateinit var analytics: FirebaseAnalytics

    /**
     * Obtém instância singleton do FUtils.
     * 
     * (Re)inicializa o FirebaseAnalytics a cada chamada.
     * 
     * @return Instância do FUtils
     */
    fun instance(): FUtils {
        // Methods that use analytics throw UninitializedPropertyAccessException until instance()
        // has run once. Later calls just reassign it.
        analytics = Firebase.analytics
        return this
    }

    /**
     * Define o nome da tela atual para rastreamento de navegação.
     * 
     * Registra visualizações de tela no Firebase Analytics.
     * 
     * @param name Nome da tela sendo visualizada
     */
    fun setScreenName(name: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }


    /**
     * Envia evento de busca realizada pelo usuário.
     * 
     * Registra quando um usuário realiza uma busca por produtos,
     * incluindo o termo buscado e a categoria.
     * 
     * @param category Categoria do produto buscado
     * @param search Termo de busca utilizado
     */
    fun sendEventSearch(category: String, search: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, search)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)

        analytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
    }

    /**
     * Envia evento de interação com suporte.
     * 
     * @param category Categoria do item
     * @param action Tipo de ação
     */
    fun sendEventSupport(category: String, action: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, action)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)

        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
    }

    /**
     * Envia evento de produto adicionado ao carrinho.
     * 
     * Registra quando um produto é adicionado ao carrinho de compras,
     * incluindo informações do produto e quantidade.
     * 
     * @param product Produto adicionado
     * @param orderItens Item do pedido com quantidade
     */
    fun sendEventAddToCart(product: Product, orderItens: OrderItens) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "BRL")
        // Here ITEM_ID is sent as an Int, while the other methods send it as a String.
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, product.id)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, product.price)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.title)
        // Throws NullPointerException when mQtde is null.
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, orderItens.mQtde!!)

        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
    }
    
    /**
     * Envia evento de múltiplos produtos adicionados ao carrinho.
     * 
     * Registra cada produto individualmente quando múltiplos são adicionados.
     * 
     * @param cartList Lista de itens do carrinho a serem rastreados
     */
    fun mSendEventAddToCart(cartList: List<OrderItens>) {
        for (itens in cartList) {
            // Logs one add_to_cart event per item, so a list of 3 items logs 3 events.
            val params = FirebaseAnalytics.Param.CURRENCY to "BRL"
            // Every item needs a non-null product. Otherwise the loop throws partway, after the
            // earlier items were already logged.
            val params1 = FirebaseAnalytics.Param.ITEM_ID to itens.product!!.id.toString()
            val params2 = FirebaseAnalytics.Param.ITEM_NAME to itens.product!!.title
            val params3 = FirebaseAnalytics.Param.PRICE to itens.product!!.price
            // A null mQtde is sent as the text "null".
            val params4 = FirebaseAnalytics.Param.QUANTITY to itens.mQtde.toString()
            analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART) {
                param(params.first, params.second)
                param(params1.first, params1.second)
                param(params2.first, params2.second)
                param(params3.first, params3.second)
                param(params4.first, params4.second)
            }
        }
    }
    
    /**
     * Envia evento de produtos adicionados à lista de desejos.
     * 
     * Registra quando produtos são adicionados aos favoritos.
     * 
     * @param cartList Lista de itens favoritados
     */
    fun mSendEventAddWishList(cartList: List<OrderItens>) {
        for (itens in cartList) {
            val params = FirebaseAnalytics.Param.CURRENCY to "BRL"
            val params1 = FirebaseAnalytics.Param.ITEM_ID to itens.product!!.id.toString()
            val params2 = FirebaseAnalytics.Param.ITEM_NAME to itens.product!!.title
            val params3 = FirebaseAnalytics.Param.PRICE to itens.product!!.price
            val params4 = FirebaseAnalytics.Param.QUANTITY to itens.mQtde.toString()
            analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST) {
                param(params.first, params.second)
                param(params1.first, params1.second)
                param(params2.first, params2.second)
                param(params3.first, params3.second)
                param(params4.first, params4.second)
            }
        }
    }

    /**
     * Envia evento de método de pagamento selecionado.
     * 
     * @param type Tipo de pagamento selecionado
     */
    fun sendPaymentInfo(type: PaymentTypes) {
        // Uses its own Firebase.analytics, so this works even if instance() was never called.
        val analytics = Firebase.analytics
        val params = FirebaseAnalytics.Param.CURRENCY to "BRL"
        // Sends the enum constant name.
        val params1 = FirebaseAnalytics.Param.PAYMENT_TYPE to type.name
        analytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO) {
            param(params.first, params.second)
            param(params1.first, params1.second)
        }
    }

    /**
     * Envia evento de compra finalizada com sucesso.
     * 
     * Registra uma transação de compra completa, incluindo todos os produtos,
     * valores, cupom de desconto e informações de envio.
     * 
     * @param order Objeto Order com todos os dados da compra, ou null
     */
    fun sendPurchase(order: Order?) {
        order?.let {
            // Throws when order.products is null. An empty list gives an empty ITEMS array and a
            // total of 0.0.
            val products = Array(order.products!!.size) { Bundle() }
            var valueList = ArrayList<Double?>()
            var sumValues = 0.0
            order.products?.forEachIndexed { index, itens ->
                val bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itens.product?.id.toString())
                    putString(FirebaseAnalytics.Param.ITEM_NAME, itens.product?.title ?: "")
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "")
                    // An item with a null product throws here, and then no purchase event is sent.
                    putDouble(FirebaseAnalytics.Param.PRICE, itens.product?.price!!)
                    putDouble(FirebaseAnalytics.Param.VALUE, itens.product?.price!!)
                    // A null quantity is reported as 1.
                    putInt(FirebaseAnalytics.Param.QUANTITY, itens.mQtde ?: 1)
                }
                products[index] = bundle
                valueList.add(itens.product?.price)
                // Adds unit price multiplied by quantity. For example, items
                // priced 10.0 (qty 3) and 25.5 give 55.5.
                sumValues += itens.product?.price!! * (itens.mQtde ?: 1)
            }

            val params = FirebaseAnalytics.Param.AFFILIATION to "Ecommerce Android"
            val params2 = FirebaseAnalytics.Param.CURRENCY to "BRL"
            // Tax is always reported as 0.0.
            val params3 = FirebaseAnalytics.Param.TAX to 0.00
            // A null id is sent as the text "null".
            val params4 = FirebaseAnalytics.Param.TRANSACTION_ID to order.id.toString()
            val params5 = FirebaseAnalytics.Param.SHIPPING to order.totalFreight
            // A null cupom is sent as the text "null".
            val params6 = FirebaseAnalytics.Param.COUPON to order.cupom.toString()
            val params7 = FirebaseAnalytics.Param.PRICE to sumValues
            val params8 = FirebaseAnalytics.Param.VALUE to sumValues
            // Holds one Bundle per order line, in the same order as order.products.
            val params9 = FirebaseAnalytics.Param.ITEMS to products
            analytics.logEvent(FirebaseAnalytics.Event.PURCHASE) {
                param(params.first, params.second)
                param(params2.first, params2.second)
                param(params3.first, params3.second)
                param(params4.first, params4.second)
                param(params5.first, params5.second)
                param(params6.first, params6.second)
                param(params7.first, params7.second)
                param(params8.first, params8.second)
                param(params9.first, params9.second)
            }
            Log.d("Firebase Analytics", "Dados de transação enviados")
        }
    }

    /**
     * Envia evento de visualização de produto.
     * 
     * Registra quando um usuário visualiza a tela de detalhes de um produto.
     * 
     * @param product Produto visualizado
     */
    fun sendEventViewItem(product: Product) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, product.id.toString())
            putString(FirebaseAnalytics.Param.ITEM_NAME, product.title)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "")
            putDouble(FirebaseAnalytics.Param.PRICE, product.price)
        }

        val params = FirebaseAnalytics.Param.CURRENCY to "BRL"
        val params2 = FirebaseAnalytics.Param.VALUE to product.price
        val params4 = FirebaseAnalytics.Param.ITEMS to arrayOf(bundle)

        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM) {
            param(params.first, params.second)
            param(params2.first, params2.second)
            param(params4.first, params4.second)
        }
    }

 //   Links Dinâmicos
    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)

        // Any status other than SUCCESS returns false, including one that an update would resolve.
        return status == ConnectionResult.SUCCESS
    }

    fun handleDynamicLinkError(context: Context, e: Exception) {
        // Except for ApiException status 9, every error shows the same short toast. Its message is
        // read from the exception and may be "null".
        when (e) {
            is ApiException -> {
                when (e.statusCode) {
                    // Código de status 9 do Google Play Services
                    9 -> {
                        Toast.makeText(
                            context,
                            "Google Play Services não está disponível. Por favor, atualize o Google Play Services.",
                            Toast.LENGTH_LONG
                        ).show()
                    }else -> {
                    Toast.makeText(
                        context,
                        "Erro ao processar link dinâmico: ${e.message}",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                }
            }
            else -> {
                Toast.makeText(
                    context,
                    "Erro ao processar link dinâmico: ${e.message}",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }



}
