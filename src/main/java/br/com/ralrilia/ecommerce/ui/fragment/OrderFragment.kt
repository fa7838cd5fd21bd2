/*
 * Shows the shopping cart. It sorts the items by the cart's type (MANA or NORMAL), asks
 * OrderViewModel for freight, shipping-way, restricted-product and gift data, and applies the
 * LiveData replies to the global Cart and to a CartAdapter list. A checkout tap in the adapter
 * passes through SettingsUtil.sunset before PaymentsActivity opens, and a refusal shows an alert
 * instead. The call order matters: onAttach stores mContext, onCreate loads the shared cartList,
 * builds the view model and registers this instance in CentralCustomListener's static slots, and
 * onCreateView inflates the binding and fires the first requests. onViewCreated attaches most
 * observers, and onDestroy clears only the slots that still point to this instance.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import br.com.ralrilia.ecommerce.MainApp
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivitySaturdayBinding
import br.com.ralrilia.ecommerce.databinding.FragmentOrderBinding
import br.com.ralrilia.ecommerce.extension.getSpaceDecorationStyle
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.OrderItens
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.SendType
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.response.ResponseShippingMana
import br.com.ralrilia.ecommerce.ui.activity.payment.PaymentsActivity
import br.com.ralrilia.ecommerce.ui.adapters.CartAdapter
import br.com.ralrilia.ecommerce.ui.adapters.GiftAdapter
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.SendTypes
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.utils.Utils
import br.com.ralrilia.ecommerce.viewmodel.OrderViewModel

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.applyLinks

import io.github.muddz.styleabletoast.StyleableToast

import kotlin.math.abs

/**
 * Each listener interface is served through a static slot in CentralCustomListener, filled in
 * onCreate, so any caller of those slots reaches the most recently created OrderFragment.
 */
class OrderFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    CentralCustomListener.OnCalcFreightValueListener,
    CentralCustomListener.OnGiftSelectionListener,
    CentralCustomListener.OnGiftSelectionListener2,
    CentralCustomListener.OnSedexListener,
    CentralCustomListener.OnNotifyManaListener,
    CentralCustomListener.OnFinishPaymentListener,
    CentralCustomListener.OnFinishPaymentManaListener {

    private val TAG = "OrderFragment"

    /**
     * Set in onCreate, which runs before onCreateView, where createLayoutByView already sends
     * requests through it.
     */
    private lateinit var orderViewModel: OrderViewModel
    private var clContainer: CoordinatorLayout? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var mAdapter: CartAdapter? = null
    private var adapterGift: GiftAdapter? = null
    /**
     * Assigned in onAttach and used for inflating, toasts and starting PaymentsActivity; several
     * paths cast it to AppCompatActivity for the slide transition, so the host activity must be
     * one.
     */
    private lateinit var mContext: Context
    private var gift: List<Product> = ArrayList()
    private var codigo: String? = null

    private var analytics: FirebaseAnalytics? = null
    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can arrive after the
     * view is gone use _binding?. so they do nothing instead of throwing.
     */
    private var _binding: FragmentOrderBinding? = null
    /**
     * Throws IllegalStateException when read outside the view's lifetime, which includes the
     * observerFreightMana and onAddManaFreightValue paths that use it directly.
     */
    private val binding: FragmentOrderBinding
        get() = _binding ?: throw IllegalStateException("View binding not initialized")

    var address: Address? = null

    /**
     * Observers are attached here, after onCreateView has already fired requests; a LiveData
     * observer receives the latest value as soon as it is attached, so early replies still arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()
    }

    /**
     * observerFreight and observerFreightMana both watch eventFreight, and observerRestrict and
     * observerGifts both watch eventGifts; each handler reads different nullable fields of the
     * same event, so the order here only sets the order in which they react to one emission.
     */
    private fun setupObservers() {
        observerFreight()
        observerRestrict()
        observerGifts()
        observerSunset()
        observerFreightMana()
    }

    /**
     * Logs the cart screen and, when the shared list is loaded, an add-to-cart analytics event
     * with the current items.
     */
    override fun onResume() {
        super.onResume()
        FUtils.instance().setScreenName("Carrinho")
        cartList?.let {
            FUtils.instance().mSendEventAddToCart(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        analytics = Firebase.analytics
        // cartList lives in the companion object, so it is reloaded from Cart every time a new
        // instance is created.
        cartList = Cart.getProducts()
        orderViewModel = ViewModelProvider(this, OrderViewModel.Factory(requireContext())).get(
            OrderViewModel::class.java
        )
        // These slots are static: registering here replaces any earlier OrderFragment, which stops
        // receiving the callbacks.
        CentralCustomListener.onCalcFreightValueListener = this
        CentralCustomListener.onGiftSelectionListener = this
        CentralCustomListener.onGiftSelectionListener2 = this
        CentralCustomListener.onSedexListener = this
        CentralCustomListener.onFinishPaymentListener = this
        CentralCustomListener.onFinishPaymentManaListener = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentOrderBinding.inflate(inflater, container, false)
        val root = binding.root

        // The view returned is always binding.root; createLayoutByView only adds children to it
        // and starts requests.
        return createLayoutByView(cartList, root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps destroyed views from being held; later _binding?. calls then
        // become no-ops.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer fragment's registration from being wiped when an older
        // instance is destroyed after it.
        if (CentralCustomListener.onCalcFreightValueListener === this) CentralCustomListener.onCalcFreightValueListener = null
        if (CentralCustomListener.onGiftSelectionListener === this) CentralCustomListener.onGiftSelectionListener = null
        if (CentralCustomListener.onGiftSelectionListener2 === this) CentralCustomListener.onGiftSelectionListener2 = null
        if (CentralCustomListener.onSedexListener === this) CentralCustomListener.onSedexListener = null
        if (CentralCustomListener.onFinishPaymentListener === this) CentralCustomListener.onFinishPaymentListener = null
        if (CentralCustomListener.onFinishPaymentManaListener === this) CentralCustomListener.onFinishPaymentManaListener = null
    }

    companion object {

        /**
         * Shared by every instance and kept across fragment recreation; createLayoutByView reloads
         * it from Cart only when it is null.
         */
        private var cartList: MutableList<OrderItens>? = null
        var refreshedList: Boolean = false

        // we create a static method to create the OrderFragment and return it
        fun newInstance(): OrderFragment = OrderFragment()
    }

    override fun onRefresh() {}

    /**
     * Asks for express freight only when the order has an address and a positive weight. A
     * subscription cart (existCartWithAssinatura) instead falls back to NORMAL shipping with zero
     * freight and recomputed totals. The final false given to captureFreight differs from the true
     * that sedexCalc sends for the first request.
     */
    override fun onAddSedexFreightValue() {

        if (Cart.getOrder()!!.address != null && Cart.getOrder()!!.totalWeight > 0.0) {
            if(!Cart.existCartWithAssinatura()){
                _binding?.progressOrder?.visibility = View.VISIBLE
                _binding?.progressOrder?.progress = 0

                /**
                 *  Obtem o CEP do usuario
                 */
                val cep: String? = Cart.getOrder()!!.address!!.cep?.replace("-", "")
                val weight: Double = Cart.getOrder()!!.totalWeight
                val uf: String? = Cart.getOrder()!!.address?.UF


                // The order total is zeroed before the request; when the freight reply fails, the
                // errorData branch of observerFreight rebuilds it through Cart.refreshCart.
                Cart.getOrder()?.totalValueOrder = 0.0

                /**
                 *
                 *  Captura o valor do frete
                 *
                 */
                orderViewModel.captureFreight(cep.toString(), weight, uf, false)
            } else {
                // Resets freight, its label and the send type before refreshCart recomputes the
                // totals, so the list shows normal shipping again.
                Cart.getOrder()!!.totalFreight = 0.0
                Cart.getOrder()!!.termFreight="Calcular Frete"
                Cart.getOrder()!!.sendType= SendType(SendTypes.NORMAL)
                Cart.getOrder()?.totalValueOrder = 0.0

                Cart.refreshCart()
                mAdapter!!.notifyDataSetChanged()
                mContext.toast("Sedex Indisponivel para Assinatura.")
            }
        } else {
            // Reached when there is no address or the weight is zero. The same reset runs, but the
            // send type is set after refreshCart rather than before.
            Cart.getOrder()!!.totalFreight = 0.0
            Cart.getOrder()!!.termFreight="Calcular Frete"
            Cart.getOrder()?.totalValueOrder = 0.0

            Cart.refreshCart()
            Cart.getOrder()!!.sendType= SendType(SendTypes.NORMAL)
            mAdapter!!.notifyDataSetChanged()
            mContext.toast("Sedex Indisponivel para Assinatura.")
        }
    }

    /**
     * The net effect is a freight of 0.0, and it happens only with an address and a positive
     * weight; totals are not recomputed here, so the adapter redraws with the current
     * totalValueOrder.
     */
    override fun onAddNormalFreightValue() {
        if (Cart.getOrder()!!.address != null && Cart.getOrder()!!.totalWeight > 0.0) {
            Cart.getOrder()!!.totalFreight = -abs(Cart.getOrder()!!.totalFreight)
            Cart.getOrder()!!.totalFreight = 0.0
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Acts only for MANA carts whose address has a church; a MANA cart without one returns
     * silently. The NORMAL send type clears the freight locally. Any other type asks the view
     * model for a price, which arrives in the shippingValueMana branch of observerFreightMana.
     */
    override fun onAddManaFreightValue(shipping: ResponseShippingMana.Result) {
        if (Cart.getOrderType()?.type == CartType.MANA) {

            if (Cart.getOrder()!!.address?.church != null) {

                when (Cart.getOrder()!!.sendType.type ) {
                    SendTypes.NORMAL -> {
                        Cart.getOrder()!!.totalFreight = -abs(Cart.getOrder()!!.totalFreight)
                        Cart.getOrder()!!.totalFreight = 0.0
                        Cart.getOrder()?.totalValueOrder = 0.0

                        Cart.refreshCart()
                        mAdapter!!.notifyDataSetChanged()
                    }
                    else -> {

                        binding.progressOrder.visibility = View.VISIBLE
                        binding.progressOrder.progress = 0

                        orderViewModel.shippingValueMana(shipping)
                    }
                }
            }
        } else {
            mContext.toast("Não é possível calcular o frete para esse produto.")
        }
    }

    /**
     * Builds the screen from Cart.getOrderType(). A null type shows the empty-cart layout. MANA
     * hides the toolbar, keeps only MANA items and asks for shipping ways. NORMAL keeps only
     * NORMAL items and asks for restricted products and freight. The filter also writes back to
     * Cart's order: a MANA order holding 2 NORMAL items and 1 MANA item keeps just the MANA item,
     * both here and in Cart.getOrder().products.
     */
    fun createLayoutByView(products: MutableList<OrderItens>?, resultView: View): View {

        // The shared list may have been cleared by another path; it is reloaded so the filters
        // below work on the current cart.
        if(cartList == null) cartList = Cart.getProducts()

        when (Cart.getOrderType()?.type) {
            null -> {
                binding.progressOrder.visibility = View.GONE
                val viewEmpty =
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_empty_cart, binding.coordinator, false)

                binding.coordinator.addView(viewEmpty)
                // Badges are cleared only when a badge listener is registered.
                if(CentralCustomListener.onBadgeItemListener != null) {
                    CentralCustomListener.onCleanAllBadges()
                }
            }
            else -> when (Cart.getOrderType()!!.type) {
                CartType.MANA -> {
                    binding.coordinator.apply {
                        fitsSystemWindows = false
                    }
                    binding.progressOrder.visibility = View.VISIBLE
                    binding.toolbarMain2.visibility = View.GONE

                    binding.relativeLayout.apply {
                        // The cast needs the parent layout to supply margin params; the top margin
                        // drops to 0 because the toolbar above it is hidden.
                        val param = layoutParams as ViewGroup.MarginLayoutParams
                        param.topMargin = 0
                        layoutParams = param
                    }

                    cartList = cartList?.filter { it.product?.type == CartType.MANA }?.toMutableList()
                    Cart.getOrder()?.products = Cart.getOrder()?.products?.filter { it.product?.type == CartType.MANA }?.toMutableList()


                    when {
                        // When no item of this type remains, only the empty layout is shown and no
                        // request is sent.
                        cartList.isNullOrEmpty() -> {
                            binding.progressOrder.visibility = View.GONE
                            LayoutInflater.from(mContext)
                                .inflate(R.layout.layout_empty_cart, binding.coordinator, false)
                                .also {
                                    binding.coordinator.addView(it)
                                }
                        }
                        else -> {
                            // Gifts are cleared first, then shipping ways are requested; the ways
                            // arrive in observerFreightMana. observerCart is attached only for
                            // MANA carts, and only here.
                            orderViewModel.removeGifts()
                            orderViewModel.shippingWayMana()

                            recyclerView()
                            observerCart()
                        }
                    }
                }
                CartType.NORMAL -> {
                    binding.coordinator.apply {
                        fitsSystemWindows = true
                    }
                    cartList = cartList?.filter { it.product?.type == CartType.NORMAL }?.toMutableList()
                    Cart.getOrder()?.products = Cart.getOrder()?.products?.filter { it.product?.type == CartType.NORMAL }?.toMutableList()
                    when {
                        cartList.isNullOrEmpty() -> {
                            binding.progressOrder.visibility = View.GONE
                            LayoutInflater.from(mContext)
                                .inflate(R.layout.layout_empty_cart, binding.coordinator, false)
                                .also {
                                    binding.coordinator.addView(it)
                                }
                        }
                        else -> {
                            // The progress bar stays up until the freight observer or the gift
                            // observer hides it.
                            binding.progressOrder.visibility = View.VISIBLE

                            recyclerView()

                            // Restricted products are requested first, and freight is calculated
                            // right after; both replies come through the observers that
                            // onViewCreated registers.
                            orderViewModel.restrictProduct()
                            sedexCalc()
                        }
                    }
                }
            }
        }

        return binding.root
    }

    /**
     * Replaces the shared list with the view model's list and hands it to the adapter's
     * MANA-specific addProductMana.
     */
    private fun observerCart() {
        orderViewModel.cartList.observe(viewLifecycleOwner) {
            cartList = it?.toMutableList()
            mAdapter?.addProductMana(it)
            mAdapter?.notifyDataSetChanged()
        }
    }
    /**
     * Handles the gift field of eventGifts. Gifts are stored by value; a non-empty list goes
     * through ruleGifts and an empty one clears gifts. An error shows the current list and clears
     * gifts. The progress bar is hidden at the end of every non-null event, so this handler is
     * what ends the wait after the restricted-product request.
     */
    private fun observerGifts() {
        orderViewModel.eventGifts.observe(viewLifecycleOwner) { event ->
            event ?: return@observe
            event.gift?.let {
                // Reloaded from Cart so the adapter shows the cart as it is when the gift reply
                // arrives.
                cartList = Cart.getProducts()
                Cart.saveGiftsPerValue(it)
                if(it.isNotEmpty()) {
                    orderViewModel.ruleGifts(it.toMutableList())
                } else {
                    orderViewModel.removeGifts()
                }
                mAdapter?.add(cartList)
            }
            event.error?.let {
                mAdapter?.add(cartList)
                orderViewModel.removeGifts()
            }
            mAdapter?.notifyDataSetChanged()
            _binding?.progressOrder?.visibility = View.GONE
        }

        // For MANA carts observerCart also watches cartList, so each new list reaches both add and
        // addProductMana.
        orderViewModel.cartList.observe(viewLifecycleOwner) {
            cartList = it?.toMutableList()
            mAdapter?.add(it) }

        // Observe showGiftDialog LiveData
        orderViewModel.showGiftDialog.observe(viewLifecycleOwner) { event ->
            val (menus, giftViewList) = event.contentIfNotHandled ?: return@observe
            val giftDialogFragment = GiftMenusDialogFragment.newInstance()
            giftDialogFragment.setTypeMenus(menus)
            giftDialogFragment.setGifsList(giftViewList ?: return@observe)
            loadDialogFragment(giftDialogFragment)
        }
    }

    /**
     * Handles the restricted-product field of eventGifts. Gifts eligible at the current order
     * total are computed from the shared list and the restricted list and passed to
     * verifyGiftsPerValue. If the order or its total is null, the handler returns before the
     * restricted list is saved.
     */
    private fun observerRestrict() {
        orderViewModel.eventGifts.observe(viewLifecycleOwner) { event ->
            event ?: return@observe

            event.restrictProducts?.let {
                val productEligibleGifts = orderViewModel.rulesGiftsPerValue(cartList,
                    it, Cart.getOrder()?.totalValueOrder ?: return@observe)

                Cart.saveRestrictsGifts(it)
                orderViewModel.verifyGiftsPerValue(productEligibleGifts)
            }
        }
    }

    /**
     * Reacts to the purchase check: canPurchase opens payments when Cart.existCartPrepared() holds
     * and otherwise shows a toast; notPurchase shows the alert. The adapter callback in
     * recyclerView runs the same two outcomes directly from SettingsUtil.sunset.
     */
    private fun observerSunset() {
        orderViewModel.eventSunset.observe(viewLifecycleOwner) { event ->
            event ?: return@observe
            event.canPurchase?.let {
                _binding?.progressOrder?.visibility = View.GONE

                if (Cart.existCartPrepared()) {
                    mContext.startActivity(Intent(mContext, PaymentsActivity::class.java)
                        .putExtra("SHOW_VISIBLE_MODE", "VISIBLE"))
                    (mContext as AppCompatActivity).overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                } else {
                    mContext.toast("Carrinho inválido para prosseguir!")
                }
            }

            event.notPurchase?.let {
                sunsetAlert()
            }
        }
    }

    /**
     * Creates the adapter with a callback that shows progress and runs SettingsUtil.sunset(-3). A
     * true result opens PaymentsActivity if the cart is prepared, and false shows sunsetAlert. The
     * list is then attached and filled with the shared list.
     */
    private fun recyclerView() {
        mAdapter = CartAdapter(mContext) {
            _binding?.progressOrder?.visibility = View.VISIBLE
            SettingsUtil.sunset(-3) {
                when (it) {
                    true -> {
                        _binding?.progressOrder?.visibility = View.GONE
                        if (Cart.existCartPrepared()) {
                            mContext.startActivity(Intent(mContext, PaymentsActivity::class.java)
                                .putExtra("SHOW_VISIBLE_MODE", "VISIBLE"))
                            (mContext as AppCompatActivity).overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                        } else {
                            mContext.toast("Carrinho inválido para prosseguir!")
                        }
                    }
                    false -> {
                        _binding?.progressOrder?.visibility = View.GONE
                        sunsetAlert()
                    }
                }
            }
        }

        // Does nothing if the view is already gone, although mAdapter has been replaced either
        // way.
        _binding?.recyclerViewOrder?.apply {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(
                getSpaceDecorationStyle(
                    mContext,
                    5f
                )
            )
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
            isNestedScrollingEnabled = true
        }

        // Fills the list at once, so items appear before any freight or gift reply.
        if(cartList != null) {
            mAdapter?.add(cartList!!)
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows a dialog built from ActivitySaturdayBinding whose Ok button only dismisses it. The
     * link is applied after show() on the same inflated views, so a tap on the matched text opens
     * it with an ACTION_VIEW intent.
     */
    private fun sunsetAlert() {
        val builder = ActivitySaturdayBinding.inflate(layoutInflater)

        AlertDialog.Builder(mContext)
            .setView(builder.root)
            .setPositiveButton("Ok") { dialog, whichButton -> }
            .show()

        val link = Link("portal.example")
            .setTextColor(Color.BLUE)
            .setHighlightAlpha(.40f)
            .setUnderlined(true)
            .setBold(false)
            .setOnClickListener {
                val uri = "https://portal.example/"
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(uri)
                mContext.startActivity(intent)
            }

        builder.txtSaturday2.applyLinks(link)
    }


    /**
     * The first callback in the fragment lifecycle, so mContext is ready before onCreate and
     * onCreateView use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * Rebinds the rows each time the fragment starts again, once an adapter exists, so Cart
     * changes made while it was stopped are shown.
     */
    override fun onStart() {
        super.onStart()

        if (mAdapter != null) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Makes the first freight request for NORMAL carts and forces the send type to NORMAL first.
     * If there is no order, no address or no weight, no request is sent and the progress bar set
     * by createLayoutByView waits for the gift observer to hide it.
     */
    private fun sedexCalc() {
        if (Cart.getOrder() != null) {
            if (Cart.getOrder()?.address != null) {
                if (Cart.getOrder()?.totalWeight!! > 0.0) {
                    _binding?.progressOrder?.visibility = View.VISIBLE
                    _binding?.progressOrder?.progress = 0

                    Cart.getOrder()?.sendType = SendType(SendTypes.NORMAL)

                    /**
                     *  Obtem o CEP do usuario
                     */
                    val cep: String? = Cart.getOrder()!!.address!!.cep?.replace(
                        "-",
                        ""
                    )
                    val weight: Double = Cart.getOrder()!!.totalWeight
                    val uf: String? = Cart.getOrder()!!.address?.UF

                    // Zeroed like the other freight paths; observerFreight rebuilds the totals on
                    // error through Cart.refreshCart.
                    Cart.getOrder()?.totalValueOrder = 0.0

                    orderViewModel.captureFreight(cep.toString(), weight, uf, true)
                }
            }
        }
    }

    /**
     * Both branches need an address and a positive weight and send the same request; the only
     * difference is the final flag, true when the current send type is NORMAL and false otherwise.
     */
    override fun onAddSedexValue() {
        if(Cart.getOrder()?.sendType?.type == SendTypes.NORMAL) {
            if(Cart.getOrder()!!.address != null && Cart.getOrder()!!.totalWeight > 0.0) {
                _binding?.progressOrder?.visibility = View.VISIBLE
                _binding?.progressOrder?.progress = 0

                /**
                 *  Obtem o CEP do usuario
                 */
                val cep: String? = Cart.getOrder()!!.address!!.cep?.replace(
                    "-",
                    ""
                )
                val weight: Double = Cart.getOrder()!!.totalWeight
                val uf: String? = Cart.getOrder()!!.address?.UF

                Cart.getOrder()?.totalValueOrder = 0.0

                /**
                 *  Captura o valor do frete
                 */
                orderViewModel.captureFreight(cep.toString(), weight, uf, true)
            }
        } else if(Cart.getOrder()!!.address != null && Cart.getOrder()!!.totalWeight > 0.0) {

            _binding?.progressOrder?.visibility = View.VISIBLE
            _binding?.progressOrder?.progress = 0

            /**
             *  Obtem o CEP do usuario
             */
            val cep: String? = Cart.getOrder()!!.address!!.cep?.replace(
                "-",
                ""
            )
            val weight: Double = Cart.getOrder()!!.totalWeight
            val uf: String? = Cart.getOrder()!!.address?.UF

            Cart.getOrder()?.totalValueOrder = 0.0

            /**
             *
             *  Captura o valor do frete
             *
             */
            orderViewModel.captureFreight(cep.toString(), weight, uf, false)
        }
    }

    /**
     * Same body as onAddSedexValue: the current send type picks the captureFreight flag, and
     * nothing is sent without an address and a positive weight.
     */
    override fun onRemoveSedexValue() {
        if(Cart.getOrder()?.sendType?.type == SendTypes.NORMAL) {
            if (Cart.getOrder()!!.address != null && Cart.getOrder()!!.totalWeight > 0.0) {
                _binding?.progressOrder?.visibility = View.VISIBLE
                _binding?.progressOrder?.progress = 0

                /**
                 *  Obtem o CEP do usuario
                 */
                val cep: String? = Cart.getOrder()!!.address!!.cep?.replace(
                    "-",
                    ""
                )
                val weight: Double = Cart.getOrder()!!.totalWeight
                val uf: String? = Cart.getOrder()!!.address?.UF

                Cart.getOrder()?.totalValueOrder = 0.0

                /**
                 *  Captura o valor do frete
                 */
                orderViewModel.captureFreight(cep.toString(), weight, uf, true)
            }
        } else if(Cart.getOrder()!!.address != null && Cart.getOrder()!!.totalWeight > 0.0) {

            _binding?.progressOrder?.visibility = View.VISIBLE
            _binding?.progressOrder?.progress = 0

            /**
             *  Obtem o CEP do usuario
             */
            val cep: String? = Cart.getOrder()!!.address!!.cep?.replace(
                "-",
                ""
            )
            val weight: Double = Cart.getOrder()!!.totalWeight
            val uf: String? = Cart.getOrder()!!.address?.UF

            Cart.getOrder()?.totalValueOrder = 0.0

            /**
             *
             *  Captura o valor do frete
             *
             */
            orderViewModel.captureFreight(cep.toString(), weight, uf, false)
        }
    }

    /**
     * Uses the activity's fragment manager, so the sheet belongs to the activity; a newly created
     * fragment has a null tag.
     */
    private fun loadDialogFragment(dialogFragment: BottomSheetDialogFragment) {
        dialogFragment.show(
            requireActivity().supportFragmentManager, dialogFragment.tag
        )
    }

    /**
     * Keeps at most one gift in the cart: existing gifts are removed before the new one is added.
     * The cart is then recomputed, saved and shown again.
     */
    override fun onAddGiftSelected(gift: Product) {

        if(Cart.existCartGift()){
            Cart.removeGiftsCart()
        }

        Cart.addGiftInCart(gift)
        Cart.setGifts(gift)

        cartList = Cart.getProducts()
        Cart.refreshCart()
        Cart.saveCart(Cart.getOrder())
        mAdapter!!.add(cartList)
    }

    override fun onDeleteGiftSeleted(gift: Product) {
        TODO("Not yet implemented")
    }

    /**
     * Starts the restricted-product request again; its reply goes through observerRestrict and
     * then the gift rules.
     */
    override fun onStateGifts(product: Product) {
        orderViewModel.restrictProduct()
    }

    /**
     * Cancels the pending requests tagged for freight and gifts, so their replies do not arrive
     * while the fragment is stopped; the progress bar may then stay as it was.
     */
    override fun onStop() {
        super.onStop()
        MainApp.instance!!.cancelPendingRequests("GET_CALC_FREIGHT")
        MainApp.instance!!.cancelPendingRequests("GET_GIFTS")
    }

    // CALC FREIGHT
    private fun observerFreight() {
        // Handles the normal freight event. A token error shows a toast, a value goes to the
        // adapter's price, and data sets the delivery term and ends the progress bar. A data error
        // resets the order to normal shipping.
        orderViewModel.eventFreight.observe(viewLifecycleOwner) { event ->
            event ?: return@observe
            event.errorToken?.let {
                StyleableToast.makeText(mContext, "Não foi possível calcular o frete. Tente mais tarde!", Toast.LENGTH_SHORT, R.style.sedexErrorToast).show()
            }
            event.value?.let {
                mAdapter?.sedexValue(it)
            }
            event.data?.let {
                // Only the first entry's prazoEntrega is used, after Utils.addDaysToDeliveryTerm
                // adjusts it.
                mAdapter?.sedexDays(Utils.addDaysToDeliveryTerm(it[0].prazoEntrega))
                _binding?.progressOrder?.progress = 100
                _binding?.progressOrder?.visibility = View.GONE
            }

            event.errorData?.let {
                _binding?.progressOrder?.visibility = View.GONE
                // Without a freight price the order goes back to normal shipping and its totals,
                // zeroed before the request, are rebuilt.
                Cart.getOrder()?.totalFreight = 0.0
                Cart.getOrder()?.sendType = SendType(SendTypes.NORMAL)
                Cart.refreshCart()
                mAdapter?.notifyDataSetChanged()
                StyleableToast.makeText(mContext, "Não foi possível calcular o frete. Tente mais tarde!", Toast.LENGTH_SHORT, R.style.sedexErrorToast).show()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observerFreightMana() {
        // Handles the MANA fields of eventFreight. Shipping ways fill the adapter's options, a
        // shipping value sets the freight and rebuilds the totals, and an error resets the
        // adapter's shipping choice.
        orderViewModel.eventFreight.observe(viewLifecycleOwner) { event ->
            event ?: return@observe
            // toMutableList gives a new list, so removing an entry leaves the event's list
            // untouched.
            event.shippingWayMana?.toMutableList()?.let {

                // Drops the shipping way with id 40 from the offered options
                it.indexOfFirst { way -> way.idFormaEnvio == 40 }
                    .takeIf { index -> index >= 0 }
                    ?.let { index -> it.removeAt(index) }
                mAdapter?.setShippingListMana(it)
                binding.progressOrder.progress = 100
                binding.progressOrder.visibility = View.GONE
            }

            event.shippingValueMana?.let {
                // The total is zeroed and the freight set from valorFrete before refreshCart
                // recomputes the order, so the new freight is included in the total.
                Cart.getOrder()?.totalValueOrder = 0.0
                Cart.getOrder()?.totalFreight = it.valorFrete.toDouble()

                Cart.refreshCart()

                mAdapter?.updateShippingValueMana(it.valorFrete.toDouble())
                binding.progressOrder.progress = 100
                binding.progressOrder.visibility = View.GONE
            }

            event.errorMana?.let {
                binding.progressOrder.visibility = View.GONE
                mContext.toast("Não foi possível calcular o frete. Tente mais tarde!")

                // The adapter drops the chosen shipping way, so the user picks again after the
                // error.
                mAdapter?.resetToDefaultShipping()
            }
        }
    }

    /**
     * Clears the shipping choice on every row of the adapter.
     */
    override fun onShippingManaChange() {
        mAdapter?.resetToDefaultShippingAll()
    }

    /**
     * Sends a back press to the host activity and then finishes it; onFinishMana does the same for
     * MANA payments.
     */
    override fun onFinish() {
        if (mContext is AppCompatActivity) {
            (mContext as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
            (mContext as AppCompatActivity).finish()
        }
    }

    override fun onFinishMana() {
        if (mContext is AppCompatActivity) {
            (mContext as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
            (mContext as AppCompatActivity).finish()
        }
    }

    override fun onNotifyMana() {}
}
