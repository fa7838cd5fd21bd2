/*
 * Lists products in a RecyclerView, each with a title, a code, a price, an image and a quantity
 * that can be typed in or changed with minus and plus buttons. Every quantity change is written
 * into the shared products list, clamped to 0..999 and shown again in the field, and the product
 * and its new value as text are passed to onItemQuantity. The isUserInput flag in each ViewHolder
 * stops the adapter's own setText calls from re-entering the TextWatcher. The public methods
 * replace, append to or clear the list, compute totals from it, and set a single quantity by id.
 */
package br.com.ralrilia.ecommerce.ui.adapters.mana

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.databinding.ItemManaBinding
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.model.Product

import com.bumptech.glide.Glide

@SuppressLint("NotifyDataSetChanged")
class ManaAdapter(
    private var products: MutableList<Product> = mutableListOf(),
    private val onItemClick: (Product) -> Unit,
    private val onItemQuantity: (Product, String) -> Unit
) : RecyclerView.Adapter<ManaAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemManaBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This is false only while updateQuantityDisplay writes the field, so afterTextChanged
         * ignores text the code sets itself. Without it, every programmatic setText would run the
         * update and the callback again.
         */
        private var isUserInput = true

        /**
         * The listeners are attached once per holder. They read bindingAdapterPosition when the
         * event happens, so after recycling they act on whichever product the holder is bound to.
         */
        init {
            setupQuantityControls()
        }

        private fun setupQuantityControls() {
            // Listener para mudanças no EditText
            binding.edtQuantity.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Não precisa implementar
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Não precisa implementar
                }

                override fun afterTextChanged(s: Editable?) {
                    if (!isUserInput) return

                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return

                    val inputText = s.toString()
                    // Empty text, or text that does not parse as an Int such as "12a" or a number
                    // beyond Int range, sets the quantity to 0. A parsed 1500 is clamped, and the
                    // stored 999 is what onItemQuantity receives.
                    if (inputText.isNotEmpty()) {
                        try {
                            val quantity = inputText.toInt()
                            updateProductQuantity(position, quantity)
                            onItemQuantity(products[position], products[position].quantity.toString())
                        } catch (e: NumberFormatException) {
                            // Se não conseguir converter, define quantidade 0
                            updateProductQuantity(position, 0)
                            onItemQuantity(products[position], "0")
                        }
                    } else {
                        updateProductQuantity(position, 0)
                        onItemQuantity(products[position], "0")
                    }
                }
            })

            // Botão menos
            binding.buttonMinusProduct.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val currentQuantity = products[position].quantity
                    // At 0 the minus button does nothing and no callback is sent.
                    if (currentQuantity > 0) {
                        val newQuantity = currentQuantity - 1
                        updateProductQuantity(position, newQuantity)
                        onItemQuantity(products[position], newQuantity.toString())
                    }
                }
            }

            // Botão mais
            binding.buttonPlusProduct.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val currentQuantity = products[position].quantity
                    // Plus stops at 999, the same upper bound as the clamp in
                    // updateProductQuantity.
                    if (currentQuantity < 999) { // Limite máximo
                        val newQuantity = currentQuantity + 1
                        updateProductQuantity(position, newQuantity)
                        onItemQuantity(products[position], newQuantity.toString())
                    }
                }
            }
        }

        /**
         * Clamps the value, so -3 becomes 0 and 1200 becomes 999. It then stores the value in the
         * product and redraws this row's field without firing the watcher. Callers send the
         * callback themselves.
         */
        fun updateProductQuantity(position: Int, quantity: Int) {
            val validQuantity = when {
                quantity < 0 -> 0
                quantity > 999 -> 999
                else -> quantity
            }
            products[position].quantity = validQuantity
            updateQuantityDisplay(validQuantity)
        }

        private fun updateQuantityDisplay(quantity: Int) {
            isUserInput = false // Temporariamente desabilita o listener
            binding.edtQuantity.setText(quantity.toString())
            // Moves the cursor after the last digit so that further typing appends to the number.
            binding.edtQuantity.setSelection(binding.edtQuantity.text.length)
            isUserInput = true // Reabilita o listener
        }

        // Preenche a view com os dados do produto
        fun bind(item: Product) = binding.run {
            txtTitle.text = item.title
            txtCode.text = "cód. ${item.id}"
            txtValue.text = item.price.convertDoubleToCurrency()
            // Goes through updateQuantityDisplay so that filling a recycled row is not treated as
            // user input.
            updateQuantityDisplay(item.quantity)

            Glide.with(itemView.context)
                .load(item.image)
                .centerCrop()
                .into(imgMana)

            root.setOnClickListener { onItemClick(item) }
        }
    }

    // Métodos públicos para manipular a lista
    fun updateList(newList: List<Product>) {
        products.clear()
        products.addAll(newList)
        notifyDataSetChanged()
    }

    fun addItems(newItems: List<Product>) {
        val startPosition = products.size
        products.addAll(newItems)
        // Only the appended range is announced, starting at the old size. For example, 5 existing
        // items plus 3 new ones notifies positions 5 to 7.
        notifyItemRangeInserted(startPosition, newItems.size)
    }

    fun clearList() {
        products.clear()
        notifyDataSetChanged()
    }

    // Método para obter produtos com quantidades selecionadas (quantidade > 0)
    fun getProductsWithQuantities(): List<Product> {
        return products.filter { it.quantity > 0 }
    }

    // Método para obter total de itens selecionados
    fun getTotalQuantity(): Int {
        return products.sumOf { it.quantity }
    }

    // Método para obter valor total dos itens selecionados
    fun getTotalValue(): Double {
        // Sums price times quantity over every product, so products at quantity 0 add nothing.
        return products.sumOf { it.price * it.quantity }
    }

    // Método para atualizar quantidade de um produto específico por ID
    fun updateProductQuantity(productId: String, newQuantity: Int) {
        // productId must parse as an Int because it is compared with each product's id. A match
        // gets newQuantity stored as given and its row is rebound through notifyItemChanged, with
        // no onItemQuantity call. If no product matches, nothing happens.
        val position = products.indexOfFirst { it.id == productId.toInt() }
        if (position != -1) {
            products[position].quantity = newQuantity
            notifyItemChanged(position)
        }
    }

    // Override do getItemCount
    override fun getItemCount(): Int = products.size

    // Override do onCreateViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemManaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    // Override do onBindViewHolder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(products[position])
    }
}
