/*
 * Shows a pull-to-refresh list of products tagged MANA and keeps their quantities and a cart badge
 * in step with the shared Cart order. Loading goes through loadData to the view model. The
 * observer tags each result MANA, copies the cart quantities into it and hands the list to the
 * adapter. Quantity edits from the adapter go through handleQuantityChange, which adds, updates or
 * removes cart entries, recomputes sumOf and then redraws the badge. Going back, or being
 * destroyed for a reason other than a configuration change, clears the current order and any
 * badges.
 */
package br.com.ralrilia.ecommerce.ui.activity.mana

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityManaBinding
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.ui.adapters.mana.ManaAdapter
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.viewmodel.ManaViewModel

class ManaActivity : AppCompatActivity(), View.OnClickListener, CentralCustomListener.OnNotifyManaListener {

    private lateinit var binding: ActivityManaBinding
    private lateinit var viewModel: ManaViewModel
    private lateinit var manaAdapter: ManaAdapter
    /**
     * Cached count of MANA units in the cart. updateCartBadge prefers it over its argument and
     * over a fresh count, so every path that changes the cart sets it first.
     */
    private var sumOf: Int = 0

    companion object {
        const val EXTRA_PRODUCTS = "products"
        const val EXTRA_FROM_MANA = "from_mana"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityManaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState != null) {
            onSaveInstanceState(savedInstanceState)
        }
        viewModel = ViewModelProvider(this, ManaViewModel.Factory(this))[ManaViewModel::class.java]

        setupToolbar()
        setupRecyclerView()
        setupSwipeRefresh()
        setupBackPressed()

        observer()

        // Makes this activity the target of CentralCustomListener's MANA notification, which
        // arrives through onNotifyMana.
        CentralCustomListener.onNotifyManaListener = this

        binding.cartIcon.setOnClickListener(this)
        binding.btnFinishPurchaseMana.setOnClickListener(this)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
    }

    private fun setupRecyclerView() {
        manaAdapter = ManaAdapter(
            onItemClick = { product -> handleItemClick(product) },
            onItemQuantity = { product, qty -> handleQuantityChange(product, qty) }
        )
            binding.recyclerViewMana.apply {
                layoutManager = LinearLayoutManager(this@ManaActivity)
                adapter = manaAdapter
                setHasFixedSize(true)
            }
    }

    private fun setupSwipeRefresh() {
        binding.refreshStore.apply {
            setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorAccent
            )
            // Pull-to-refresh reuses loadData, which turns the spinner on; the observer turns it
            // off when a result arrives.
            setOnRefreshListener { loadData() }
        }
    }

    private fun setupBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back clears the whole current order, not only its MANA entries. Badges are reset
                // only when a badge listener is registered.
                Cart.cleanCurrentOrder()
                if (CentralCustomListener.onBadgeItemListener != null) {
                    CentralCustomListener.onCleanAllBadges()
                }
                finish()
            }
        })
    }

    private fun observer() {
        viewModel.eventMana.observe(this) {
            // Every result stops the refresh indicator; only a non-empty one replaces the list.
            binding.refreshStore.isRefreshing = false
            // A null or empty result leaves the adapter showing its previous list.
            it?.listProduct?.takeIf { list -> list.isNotEmpty() }?.let {
                // Tagging must come before the list reaches the adapter, because
                // handleQuantityChange rejects any product whose type is not MANA.
                it.onEach { product ->
                    product.type = CartType.MANA
                }
                updateCart(it)
                manaAdapter.updateList(it)
            }
        }
    }

    private fun updateCart(products: List<Product>) {
        Cart.order?.let { order ->
            order.products?.takeIf { it.isNotEmpty() }?.let { orderItens ->
                val dictionary = orderItens.associateBy { it.product?.id }
                products.forEach { product ->
                    dictionary[product.id]?.let { itens ->
                        product.quantity = itens.mQtde!!
                    }
                }
                // Only the loaded list is summed, so cart entries missing from it don't count. For
                // example, matched quantities 2 and 3 give 5. When the cart has no order or no
                // entries, sumOf keeps its old value.
                sumOf = products.filter { it.quantity > 0 }.sumOf { product -> product.quantity }
            }
        }
    }

    private fun loadData() {
        binding.refreshStore.isRefreshing = true
        viewModel.products()
    }

    private fun handleItemClick(item: Product) {
        toast("Clicou em: ${item.title}")
    }

    private fun handleQuantityChange(item: Product, quantity: String) {
        // Adicionar ao carrinho com quantidade
        if (item.type != CartType.MANA) {
            toast("Este produto não é do tipo Mana!")
            return
        }
        // Atualiza o carrinho
        if (Cart.order?.products?.isNotEmpty() == true) {
            val dictionary = Cart.order?.products?.associateBy { it.product?.id }
            if (dictionary?.containsKey(item.id) == true) {
                // An existing entry is removed on an empty field or "0", and otherwise
                // overwritten. For example, "4" sets its mQtde to 4.
                if (quantity.isEmpty() || quantity.toInt() == 0) {
                    Cart.order?.products?.removeIf { it.product?.id == item.id }
                } else {
                    dictionary[item.id]?.let {
                        it.mQtde = quantity.toInt()
                    }
                }
            } else {
                // A product not yet in the cart is added only for a positive quantity; an empty or
                // zero value changes nothing.
                if (quantity.isNotEmpty() && quantity.toInt() > 0) {
                    Cart.addProductToCart(item, quantity.toInt())
                }
            }
            // Atualiza o estado local da quantidade
            sumOf = Cart.order?.products?.filter {
                it.product?.type == CartType.MANA
            }?.sumOf { orderItens ->
               orderItens.mQtde ?: 0
            } ?: 0
        } else {
            // With an empty cart, this quantity is the only one, so it becomes the whole count.
            if (quantity.isNotEmpty() && quantity.toInt() > 0) {
                Cart.addProductToCart(item, quantity.toInt())
                sumOf = quantity.toInt()
            }
        }

        // Atualiza o badge do carrinho
        updateCartBadge()
    }

    private fun updateCartBadge(sumOf: Int = 0) {
        // Priority is cached sumOf, then the argument, then a fresh count of cart MANA quantities.
        // A result of 0 hides the badge.
        val totalItems = if (this.sumOf > 0) this.sumOf else if (sumOf > 0) sumOf else {
            Cart.order?.products?.filter {
                it.product?.type == CartType.MANA
            }?.sumOf {
                it.mQtde ?: 0
            } ?: 0
        }

        with(binding.cartBadge) {
            if (totalItems > 0) {
                text = totalItems.toString()
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun observeCartChanges() {
        // Atualiza o badge
        val totalItems = Cart.order?.products?.filter {
            it.product?.type == CartType.MANA
        }?.sumOf {
            it.mQtde ?: 0
        } ?: 0

        sumOf = totalItems
        updateCartBadge(totalItems)

        // Atualiza o estado visual de cada item na lista
        Cart.order?.products?.filter { it.product?.type == CartType.MANA }?.forEach { orderItens ->
            orderItens.product?.let { product ->
                manaAdapter.updateProductQuantity(product.id.toString(), orderItens.mQtde ?: 0)
            }
        }
    }

    private fun updateTotal() {
        manaAdapter.getTotalValue()
    }

    override fun onResume() {
        super.onResume()
        // Reloading and resyncing on every resume lets the list and badge pick up cart changes
        // made in OrderActivity.
        loadData()
        observeCartChanges()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow goes through the back callback, so it also clears the order.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
        // Both buttons act alike: they need an existing order, mark its orderType as MANA (skipped
        // when orderType is null) and open OrderActivity.
        if (v == binding.cartIcon) {
            if (Cart.order == null) {
                toast("Adicione produtos ao carrinho!")
                return
            }
            Cart.order?.let {
                it.orderType?.type = CartType.MANA
            }
            startActivity(Intent(this, OrderActivity::class.java))
        } else if (v == binding.btnFinishPurchaseMana) {
            if (Cart.order == null) {
                toast("Adicione produtos ao carrinho!")
                return
            }
            Cart.order?.let {
                it.orderType?.type = CartType.MANA
            }
            startActivity(Intent(this, OrderActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A turned screen keeps its cart.
        if (isChangingConfigurations) return
        // For any other destroy, the order and badges are cleared as on back.
        Cart.cleanCurrentOrder()
        if (CentralCustomListener.onBadgeItemListener != null) {
            CentralCustomListener.onCleanAllBadges()
        }
        finish()
    }


    /**
     * Another part of the app can trigger a reload and a resync of the rows and badge through this
     * callback; the badge is then recounted from the cart just as observeCartChanges does.
     */
    override fun onNotifyMana() {
        // Atualiza a lista
        viewModel.products()
        // Atualiza o estado visual dos itens na lista
        observeCartChanges()

        // Atualiza o badge (quantidade total de itens do tipo Mana)
        val totalItems = Cart.order?.products?.filter {
            it.product?.type == CartType.MANA
        }?.sumOf { it.mQtde ?: 0 } ?: 0
        sumOf = totalItems
        updateCartBadge(totalItems)
    }

}
