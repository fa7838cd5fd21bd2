package br.com.ralrilia.ecommerce.model.objects

import android.view.View

import br.com.ralrilia.ecommerce.MainApp
import br.com.ralrilia.ecommerce.extension.toRound
import br.com.ralrilia.ecommerce.model.CouponsItens
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.utils.SettingsUtil

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Serializable

import org.json.JSONObject

/**
 * readResolve makes deserialization return this same singleton instead of a second copy.
 */
object Coupons : Serializable {
    private var coupons: MutableList<Cupom> = mutableListOf()
    val cupom: Cupom? = null

    private fun readResolve(): Coupons = Coupons

    private fun existCupomToProduct() =
        this.cupom != null && this.cupom!!.couponsItens?.size!! > 0

    fun getCouponsHistory(): MutableList<Cupom> {
        // Missing saved coupons yield an empty list, never null.
        val cupons = SettingsUtil.getCoupons(
            "CUPOM_SAVED"
        )
        return cupons?.toMutableList() ?: mutableListOf()
    }

    fun validateCoupon(product: Product, view: View) {
        getValidateCupons { status, response ->
            if (status) {
                // The view is shown first; checkCoupom then sets the final visibility.
                view.visibility = View.VISIBLE
                response?.let { list ->
                    checkCoupom(list, product, view)
                } ?: let {
                    view.visibility = View.GONE
                }
            } else {
                view.visibility = View.GONE
            }
        }
    }

    // O indicador fica visivel se algum cupom da lista contem o produto
    private fun checkCoupom(coupons: List<Cupom>, product: Product, view: View) {
        coupons.forEach { c ->
            if (!c.couponsItens.isNullOrEmpty()) {
                val matching = c.couponsItens?.filter { it.id == product.id }
                if (!matching.isNullOrEmpty()) {
                    view.visibility = View.VISIBLE
                    return
                } else {
                    view.visibility = View.GONE
                }
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Calls completion with true only when "results" has at least one coupon. An empty array, a
     * null body or a network error all give false and null.
     */
    fun getValidateCupons(completion: (status: Boolean, response: MutableList<Cupom>?) -> Unit) {
        val requestUrl = "https://shop-api.example/v1/order/getCupomListV2.json"
        val identificadores = mutableListOf<Cupom>()
        val postData = JSONObject(JsonHelper.getValidCoupons(identificadores))

        val request = JsonObjectRequest(
            Request.Method.POST, requestUrl, postData, { result ->
                result?.let {
                    val baseObject = result.getJSONArray("results")
                    if (baseObject.length() > 0) {
                        val item = Gson().fromJson<MutableList<Cupom>>(
                            baseObject.toString(),
                            object : TypeToken<MutableList<Cupom>>() {}.type
                        )
                        identificadores.addAll(item)
                        completion.invoke(true, identificadores)
                    } else {
                        completion.invoke(false, null)
                    }
                }?:let{
                    completion.invoke(false, null)
                }
            }, { error ->
                completion.invoke(false, null)
            }
        )
        // Volley's default timeout, one retry, backoff multiplier 1.
        request.retryPolicy = DefaultRetryPolicy(
            DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
            1,
            1.0f
        )
        // The tag lets the queue cancel these requests together with cancelAll("CUPOM_FLAG").
        request.tag = "CUPOM_FLAG"
        // MainApp.instance must already be set, or this throws.
        MainApp.instance!!.addToRequestQueue(request)
    }

    fun processCupom(cupom: Cupom) {

        cupom.configId = cupom.configId
        cupom.cupom = cupom.cupom
        cupom.beneficio = cupom.beneficio

        // These display texts are built from the coupon's own dates and value range.
        cupom.usedDate = "Este cupom é válido de ${cupom.data_inicial} até ${cupom.data_final}"
        cupom.rangeValor =
            "O valor do pedido precisa estar entre R$ ${cupom.valor_min} e R$ ${cupom.valor_max} (sem levar em conta o valor do frete)"
        cupom.valor_tipo = cupom.valor_tipo
        cupom.valor_min = cupom.valor_min
        cupom.valor_max = cupom.valor_max
        cupom.valor_tipo = cupom.valor_tipo
        cupom.valor = cupom.valor

        // The coupon must be on Cart.order before processDiscount runs, because processDiscount
        // reads it from there. Cart.order must be non-null.
        Cart.order!!.cupom = cupom
        processDiscount()
        existCupomToProduct()

    }

    /**
     * Does nothing when the cart has no coupon, so an earlier discount stays. The range check
     * includes both ends, valor_min and valor_max. valor_tipo 1 is a percentage, 2 is a fixed
     * amount, and any other type gives zero.
     */
    fun processDiscount() {
        /*CONDICIONAL PARA PROCESSAR VALOR APENAS SE EXISTIR CUPOM NO CARRINHO*/
        if (Cart.existCartCupom()) {
            val valorMin = Cart.order?.cupom!!.valor_min
            val valorMax = Cart.order?.cupom!!.valor_max
            val totalProdutos = Cart.order?.totalValueItens

            //CONDICIONAL PARA VERIFICAÇÂO SE VALOR DA COMPRA ESTA APTO AO DESCONTO
            if (valorMin <= totalProdutos!! && totalProdutos <= valorMax) {

                //CONDICIONAL PARA APLICACAO DO DESCONTO PERCENTUAL
                if (Cart.order?.cupom!!.valor_tipo == 1) {
                    // Sums the value of only the eligible items. For example, matching items of
                    // 80.0 and 40.0 with valor 10 give a discount of 12.0.
                    var total = 0.0
                    /*INICIA COMO NAO APLICAVEL ATE ENCONTRAR UM ITEM VALIDO*/
                    Cart.order?.cupom!!.cupomAplicable = false

                    /*ZERAR DESCONTO QUANDO O CUPOM NAO TEM VALOR*/
                    if (Cart.order?.cupom!!.valor == 0.0) {
                        Cart.order!!.valuePromotionalDiscount = 0.0
                    }

                    /*CONDICIONAL PARA VERIFICAO DE EXISTIR/SER APLICADO A UM ITEM/PRODUTO ESPECIFICO*/
                    if (!Cart.getCartCupom()?.couponsItens.isNullOrEmpty()) {
                        //ITERAR ITENS DO CARRINHO PARA VERIFICA SE O ITEM I APLICAVEL PARA DESCONTO
                        Cart.order!!.products!!.forEach { itens ->
                            //ITERAR ITENS APLICAVEIS SE CASO HOUVER NA LISTA DO CUPOM
                            Cart.order?.cupom!!.couponsItens!!.forEach { item ->
                                //CONDICIONAL IGUALDADE DE ITENS DO CARRINHO E ITENS APLICAVEIS
                                if (item.id == itens.product!!.id) {
                                    // A cart item is added once for each coupon entry with its id,
                                    // so a duplicated id counts it twice.
                                    total += itens.valorTotal
                                    Cart.order?.cupom!!.cupomAplicable = true
                                }
                            }
                        }
                    } else {
                        //SE A LISTA DE ITENS DO CUPOM NAO EXISTIR OU ESTIVER VAZIA ENTAO O CUPOM E APLICAVEL A TODOS OS PRODUTOS/ITENS
                        Cart.order?.cupom!!.cupomAplicable = true
                        Cart.order!!.products!!.forEach { itens ->
                            total += itens.valorTotal
                        }
                    }

                    if (!Cart.order?.cupom?.couponsItens.isNullOrEmpty()) {
                        //ITERAR ITENS DO CARRINHO PARA VERIFICA SE O ITEM I APLICAVEL PARA DESCONTO
                        Cart.order!!.products!!.forEach { itens ->
                            //ITERAR ITENS APLICAVEIS SE CASO HOUVER NA LISTA DO CUPOM
                            Cart.order?.cupom?.couponsItens!!.forEach { item ->
                                //CONDICIONAL IGUALDADE DE ITENS DO CARRINHO E ITENS APLICAVEIS
                                if (item.id == itens.product!!.id) {

                                    Cart.order?.cupom!!.cupomAplicable = true
                                }
                            }
                        }
                    }

                    // The result is rounded to 2 decimals. When no item matched, total is 0 and so
                    // is the discount.
                    Cart.order!!.valuePromotionalDiscount =
                        (total * (Cart.order?.cupom!!.valor / 100)).toRound(2)

                } else if (Cart.order?.cupom!!.valor_tipo == 2) {

                    Cart.order?.cupom!!.cupomAplicable = true
                    // The fixed discount is taken as is, not limited by the cart total.
                    val descontoFixo: Double = Cart.order?.cupom!!.valor

                    if (descontoFixo == 0.0) {
                        Cart.order!!.valuePromotionalDiscount = 0.0
                    }
                    Cart.order!!.valuePromotionalDiscount = descontoFixo

                } else
                    Cart.order!!.valuePromotionalDiscount = 0.0

            } else {
                // An order outside the value range gets no discount and the coupon is marked not
                // applicable.
                Cart.order?.cupom!!.cupomAplicable = false
                Cart.order!!.valuePromotionalDiscount = 0.0
            }

        }
    }

    fun productList(cupom: Cupom): ArrayList<CouponsItens> {
        // Throws when the coupon has no item list. The returned list is a new ArrayList.
        val itensAplicables: MutableList<CouponsItens> = cupom.couponsItens!!
        val list = ArrayList<CouponsItens>()

        itensAplicables.let {
            list.addAll(it)
        }
        return list
    }

}
