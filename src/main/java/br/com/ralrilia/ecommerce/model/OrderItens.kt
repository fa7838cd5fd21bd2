/*
 * Holds one cart line: a product, its quantity and the total, discount and weight derived from
 * them. Setting mQtde recomputes this line and then rebuilds the totals of the shared Cart.order
 * from every item in its products list.
 */
package br.com.ralrilia.ecommerce.model

import br.com.ralrilia.ecommerce.extension.toRound
import br.com.ralrilia.ecommerce.model.objects.Cart
import java.io.Serializable

class OrderItens(
	var copia : Boolean = false,
	var product: Product? = null,
	var gifts: List<Product>? = ArrayList(),
	var valorTotal: Double = 0.0,
	var valorDesconto: Double = 0.0,
	var pesoProducts: Double = 0.0,
) : Serializable {
	
	/**
	 * Every assignment runs atualizaDados, so product should be set first; with product null,
	 * nothing is recomputed.
	 */
	var mQtde: Int? = 0
		set(value) {
			field = value
			atualizaDados()
		}
	
	fun getmProduct(): List<Product> {
		val produtoCompleto = arrayListOf<Product>()
		product!!.let {
			produtoCompleto.add(
				Product(
					it.id, it.title, it.description,
					it.author_name, it.price, it.promocional_price,
					it.image, 0,it.detail,
					it.videoID, it.peso, it.temRelacao, it.desconto,it.temBrinde,
					it.brindeDescricao, it.id_brinde_gsa, it.id_brinde_item,0, it.ordem, it.estoque,it.assinatura
				)
			)
		}
		return produtoCompleto
	}
	
	fun atualizaDados() {
		product?.let {
			// A positive promotional price wins; price 50, promotional 40 and mQtde 2 give
			// valorTotal 80 and valorDesconto 80.
			val valor = if (it.promocional_price!! > 0) it.promocional_price else it.price
			valorTotal = (mQtde!!.times(valor!!))
			pesoProducts = (it.peso.times(mQtde!!)).toRound(3)
			if (it.promocional_price!! > 0) valorDesconto = ((it.promocional_price ?: 0.0).times(mQtde!!))
			else valorDesconto = 0.0
			
			Cart.order?.let { order ->
				order.totalQuantity = 0
				
				// Totals are rebuilt from scratch, starting at freight, and this line counts only
				// if it is already in order.products.
				order.totalValueOrder = order.totalFreight
				order.totalValueItens = 0.0
				order.totalValueDiscounts = 0.0
				order.totalWeight = 0.0
				order.products!!.let { lista ->
					if (lista.isNotEmpty()) {
						lista.forEach { itens ->
							order.totalValueOrder += itens.valorTotal
							order.totalValueItens += itens.valorTotal
							order.totalValueDiscounts += itens.valorDesconto
							order.totalWeight += itens.pesoProducts
							order.totalQuantity += itens.mQtde!!
						}
					}
				}
			}

			
		}
	}
	
}
