/*
 * Lists shipping options for the cart, tracks the one the user picks and writes the matching send
 * type into Cart.order. Three fields drive every bind: selectedPosition marks the chosen row,
 * value is the freight price shown on it, and errorPosition marks a row whose price is blanked. A
 * tap stores the send type, selects the row and asks CentralCustomListener to calculate freight.
 * updateShippingValue supplies a price, and resetToDefaultShipping falls back to the first row.
 * Each state change redraws the whole list.
 */
package br.com.ralrilia.ecommerce.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.SendType
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.response.ResponseShippingMana
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.SendTypes

class ShippingManaAdapter(
    private val context: Context,
    private var shippingList: List<ResponseShippingMana.Result> = listOf()
) : RecyclerView.Adapter<ShippingManaAdapter.ShippingViewHolder>() {

    /**
     * -1 means no row is selected. For errorPosition, -1 means no row is blanked.
     */
    private var selectedPosition = -1
    private var value: Double = 0.0
    private var errorPosition = -1

    /**
     * Cart.order is set to NORMAL as soon as the adapter is built, before any tap. Nothing happens
     * if order is null.
     */
    init {
        Cart.order?.let {
            it.sendType = SendType(SendTypes.NORMAL)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_shipping_mana, parent, false)
        return ShippingViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ShippingViewHolder, position: Int) {
        if (position < shippingList.size) {
            val shipping = shippingList[position]
            holder.bind(shipping, position)
        }
    }

    override fun getItemCount(): Int = shippingList.size

    /**
     * New results clear both the selection and the error mark.
     */
    fun updateShippingList(newList: List<ResponseShippingMana.Result>) {
        shippingList = newList
        selectedPosition = -1
        errorPosition = -1
        notifyDataSetChanged()
    }

    /**
     * The value is shown only on the selected row, and not when row 0 is selected.
     */
    fun updateShippingValue(value: Double) {
        this.value = value
        errorPosition = -1 //sempre atualiza lista para n ficar sem valor
        notifyDataSetChanged()
    }

    /**
     * The previously selected row becomes the error row so its price is blanked, then row 0 is
     * selected. For example, selectedPosition 2 gives errorPosition 2 and selectedPosition 0, so
     * row 2 shows empty text and row 0 shows "Grátis". If nothing was selected, errorPosition
     * stays -1.
     */
    fun resetToDefaultShipping() {

        errorPosition = selectedPosition
        selectedPosition = 0

        Cart.order?.let {
            it.sendType = SendType(SendTypes.NORMAL)
        }

        // Notifica o listener de cálculo de frete, se houver
        if (CentralCustomListener.onCalcFreightValueListener != null && shippingList.isNotEmpty()) {
            // Freight for the first option is requested only when a listener is registered and the
            // list is not empty.
            CentralCustomListener.onCalcManaFreightValue(shippingList[0])
        }
        notifyDataSetChanged()
    }

    inner class ShippingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val shippingType: TextView = itemView.findViewById(R.id.shipping_type)
        private val shippingDays: TextView = itemView.findViewById(R.id.shipping_days)
        private val shippingValue: TextView = itemView.findViewById(R.id.shipping_value)
        private val shippingContainer: RelativeLayout =
            itemView.findViewById(R.id.shipping_container)


        private val selectedIndicator: View = itemView.findViewById(R.id.selected_indicator)

        fun bind(shipping: ResponseShippingMana.Result, position: Int) {

            shippingType.text = shipping.descricao

            // Lógica baseada na posição específica
            when (position) {
                0 -> {

                    shippingDays.visibility = View.VISIBLE
                    shippingValue.text = "Grátis"
                }
                1 -> {
                    shippingDays.visibility = View.GONE

                }
                else -> {
                    shippingDays.visibility = View.GONE

                }
            }


            // Condição específica para erros de frete
            if (position == errorPosition) {
                shippingValue.text = ""
            }
            // Regra: se a posição 0 está selecionada, ela mostra "Grátis"
            else if (selectedPosition == 0) {
                if (position == 0) {
                    shippingValue.text = "Grátis"
                }
                // Para outros itens, mantém o valor original (não sobrescreve)
            }
            // Lógica normal quando apenas o item selecionado deve mostrar valor calculado
            else if (position == selectedPosition) {
                shippingValue.text = value.convertDoubleToCurrency()
            }
            else if (position != 0) {
                shippingValue.text = ""
            }


            updateSelectedState(position)
            // Acts only when the cart has products. Each description string maps to a SendTypes
            // value, and any unknown one maps to NORMAL. The selection is updated before the
            // freight listener is called.
            shippingContainer.setOnClickListener {
                if (Cart.existCartWithProducts()) {
                    when (shipping.descricao) {
                        "PAC" -> {
                            Cart.order?.let {
                                it.sendType = SendType(SendTypes.PAC)
                            }
                            updateSelection(position)
                        }
                        "Sedex" -> {
                            Cart.order?.let {
                                it.sendType = SendType(SendTypes.SEDEX)
                            }
                            updateSelection(position)
                        }
                        "Carta Registrada" -> {
                            Cart.order?.let {
                                it.sendType = SendType(SendTypes.REGISTERED)
                            }
                            updateSelection(position)
                        }
                        "Impresso Normal" -> {
                            Cart.order?.let {
                                it.sendType = SendType(SendTypes.NORMALPRINT)
                            }
                            updateSelection(position)
                        }
                        else -> {
                            Cart.order?.let {
                                it.sendType = SendType(SendTypes.NORMAL)
                            }
                            updateSelection(position)
                        }
                    }

                    // Notifica o listener de cálculo de frete, se houver
                    if (CentralCustomListener.onCalcFreightValueListener != null) {
                        CentralCustomListener.onCalcManaFreightValue(shipping)
                    }
                } else {
                    context.toast("Carrinho inválido! Selecione pelo menos 1 produto.")
                }
            }
        }

        /**
         * The indicator shows only on the selected row.
         */
        private fun updateSelectedState(position: Int) {
            selectedIndicator.visibility = if (position == selectedPosition) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Selecting a row clears any error mark and redraws every row.
     */
    private fun updateSelection(position: Int) {
        selectedPosition = position
        errorPosition = -1
        notifyDataSetChanged()
    }
}
