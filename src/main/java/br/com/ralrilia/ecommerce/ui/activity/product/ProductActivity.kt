/*
 * Shows one product passed in the PRODUCT_SELECTED extra and lets the user buy it, favorite it,
 * check freight and installments, pick a subscription schedule and read reviews. onCreate builds
 * the four ViewModels, fills the views from the product, starts the relations, best-sellers,
 * comments and signature requests, and registers LiveData observers that render each reply. Cart
 * changes go through the shared Cart object, and the bottom-sheet fragments report back through
 * the CentralCustomListener callbacks this activity implements. listFavorite is the shared state
 * that links the favorites reply to the like flags on the relation and best-seller lists.
 */
package br.com.ralrilia.ecommerce.ui.activity.product

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityProduct2Binding
import br.com.ralrilia.ecommerce.databinding.DialogEbookBinding
import br.com.ralrilia.ecommerce.databinding.DialogNotifyBinding
import br.com.ralrilia.ecommerce.databinding.DialogWarmMeBinding
import br.com.ralrilia.ecommerce.extension.toBoolean
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.extension.getInstallmentsList
import br.com.ralrilia.ecommerce.extension.setCustomColorDrawable
import br.com.ralrilia.ecommerce.helpers.MaskHelper
import br.com.ralrilia.ecommerce.model.CalendarSubscription
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.DataFreightModel
import br.com.ralrilia.ecommerce.model.FreightArgs
import br.com.ralrilia.ecommerce.model.Order
import br.com.ralrilia.ecommerce.model.OrderItens
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.Coupons
import br.com.ralrilia.ecommerce.model.response.ResponseComments
import br.com.ralrilia.ecommerce.model.result.PassportTokenVerificationResponse
import br.com.ralrilia.ecommerce.ui.activity.ImageGalleryView
import br.com.ralrilia.ecommerce.ui.activity.comment.CommentActivity
import br.com.ralrilia.ecommerce.ui.adapters.BestSellersAdapter
import br.com.ralrilia.ecommerce.ui.adapters.CommentsAdapter
import br.com.ralrilia.ecommerce.ui.adapters.ProductSliderAdapter
import br.com.ralrilia.ecommerce.ui.adapters.RelationAdapter
import br.com.ralrilia.ecommerce.ui.fragment.BottomMenusDialogFragment
import br.com.ralrilia.ecommerce.ui.fragment.FavoriteFragment
import br.com.ralrilia.ecommerce.ui.interfaces.OnHolderClickListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.SendTypes
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.utils.TypeProductMenu
import br.com.ralrilia.ecommerce.utils.Utils
import br.com.ralrilia.ecommerce.utils.WebViewActivity
import br.com.ralrilia.ecommerce.viewmodel.FavoriteViewModel
import br.com.ralrilia.ecommerce.viewmodel.OrderViewModel
import br.com.ralrilia.ecommerce.viewmodel.ProductViewModel
import br.com.ralrilia.ecommerce.viewmodel.StoreViewModel

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.like.LikeButton
import com.like.OnLikeListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

import io.github.muddz.styleabletoast.StyleableToast

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The listener interfaces let the bottom-sheet menus and cart dialogs call back into this screen;
 * initListeners registers this instance with CentralCustomListener so those callbacks reach it.
 */
class ProductActivity : AppCompatActivity(), CentralCustomListener.OnMoveShoppingCartListener,
    CentralCustomListener.OnContinuePurchasingListener, CentralCustomListener.OnDeleteItemInCartListener,
    CentralCustomListener.OnChangeFreightListener, OnHolderClickListener {

    private var codProductFreight: Int? = null

    /**
     * Assigned first in onCreate; every view access below goes through it, so nothing may touch
     * binding before setContentView runs.
     */
    lateinit var binding: ActivityProduct2Binding


    /**
     * Read once, when the activity object is created, so a login or logout while this screen is
     * open is not seen by the favorite and rating handlers that check it.
     */
    private val user: PassportTokenVerificationResponse? = SettingsUtil.getUser()
    /**
     * Menu type handed to the buy bottom sheet; the buy click switches it to EXIST_IN_CART when
     * the product is already in the cart.
     */
    private var typeMenu: TypeProductMenu = TypeProductMenu.NEW_IN_CART

    private var cronograma: List<CalendarSubscription> = ArrayList()
    /**
     * The product being shown; onCreate finishes the activity when the extra is missing, so later
     * code reads it with !! on the assumption that it was set.
     */
    var mProduct: Product? = null
    /**
     * Last schedule picked in the subscription spinner; it is also copied onto mProduct so the
     * cart item carries it.
     */
    private var mCronograma: CalendarSubscription? = null
    private var days: String? = null
    /**
     * Gifts attached to each new cart item in addProduct.
     */
    private var giftsSelecteds: List<Product> = ArrayList()
    private var mView: View? = null
    /**
     * Products the user has favorited, as last reported by favoriteViewModel; the relation and
     * best-seller observers read it to set each product's like flag.
     */
    private var listFavorite: ArrayList<Product> = ArrayList()
    /**
     * Backing list of the relations carousel; onClickListener indexes into it by adapter position,
     * so it must stay in the same order as the adapter.
     */
    private var listProduct: MutableList<Product> = ArrayList()
    /**
     * Backing list of the best-sellers carousel, cleared and refilled on each best-sellers reply.
     */
    private var listProductBest: MutableList<Product> = ArrayList()
    var cupom: List<Cupom> = arrayListOf()
    private lateinit var mAdapter: RelationAdapter
    private var mAdapterBanner: ProductSliderAdapter? = null
    private lateinit var bestSellersAdapter: BestSellersAdapter

    /**
     * One shared bottom sheet used for freight, installments and the full comment list; each
     * caller sets its menu type and data before showing it. The buy button uses a fresh instance
     * instead.
     */
    private val bottomSheetDialogFragment = BottomMenusDialogFragment.newInstance()
    private lateinit var favoriteViewModel: FavoriteViewModel
    private lateinit var productViewModel: ProductViewModel
    private lateinit var orderViewModel: OrderViewModel
    private lateinit var storeViewModel: StoreViewModel
    /**
     * Postal code of the last freight request; handleFreightDataResult puts it into the
     * FreightArgs shown in the sheet.
     */
    private var cep: String = ""
    /**
     * Freight price from the reply that carries a freight result; the sheet is only shown once
     * this is non-null.
     */
    private var valor: Double? = null
    /**
     * Guards observeFavoriteToggle so the toggle observer is registered once however many times
     * the heart is tapped.
     */
    private var favoriteToggleObserved = false

    /**
     * Each time the screen comes back, reloads the favorites of a logged-in user; the reply
     * reaches observerFavorites, which updates listFavorite and asks for relations and best
     * sellers again so their like flags match.
     */
    override fun onResume() {
        super.onResume()
        FUtils.instance().setScreenName("Produto")
        if (this.user?.id != null)
            if (this.user!!.id.isNotEmpty())
                // parseInt throws NumberFormatException if the stored id is not numeric.
                favoriteViewModel.getFavorite(Integer.parseInt(this.user!!.id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must exist before initViews, initListeners and fields, which all use it.
        binding = ActivityProduct2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each ViewModel gets a Factory built with this activity, and all four are created before
        // any observer is added further down.
        favoriteViewModel = ViewModelProvider(
            this,
            FavoriteViewModel.Factory(this)
        ).get(FavoriteViewModel::class.java)
        productViewModel = ViewModelProvider(
            this,
            ProductViewModel.Factory(this)
        ).get(ProductViewModel::class.java)
        orderViewModel =
            ViewModelProvider(this, OrderViewModel.Factory(this)).get(OrderViewModel::class.java)
        storeViewModel =
            ViewModelProvider(this, StoreViewModel.Factory(this)).get(StoreViewModel::class.java)

        // The toolbar is set up before the product title is written to it a few lines down.
        initViews()
        initListeners()

        val intent = Intent().data
        val intentID: Int? =
            if (intent != null) {
                val str: List<String> = intent.pathSegments
                Integer.getInteger(str[str.size - 1]) as Int
            } else {

                null
            }
        // Without extras, or without a Product in PRODUCT_SELECTED, the screen shows a toast and
        // closes, so the code after this block can rely on mProduct being set.
        if (this.intent != null && this.intent.extras != null) {
            this.mProduct = this.intent.extras?.getSerializable("PRODUCT_SELECTED") as? Product
            if (this.mProduct != null) {
                supportActionBar?.setTitle(this.mProduct!!.title)
                // Sends the view-item analytics event once per creation of the screen.
                FUtils.instance().sendEventViewItem(this.mProduct!!)
            } else {
                Toast.makeText(this, "Produto não encontrado", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
        } else {
            StyleableToast.makeText(this, "Erro no carregamento do produto!", Toast.LENGTH_SHORT, R.style.cartToast)
                .show()
            finish()
            return
        }
        // Runs only after the guard above, because it reads mProduct with !!.
        fields()

        binding.apply {
            // The minus button stops at 1: a quantity of 1 returns early, so the field never goes
            // to 0 from here. An empty field is left as is.
            buttonMinusProduct.setOnClickListener {
                if (txtQuantity.text.isNotEmpty()) {
                    val qtde: Int = txtQuantity.text.toString().toInt()
                    if (qtde == 1) {
                        return@setOnClickListener
                    } else {
                        txtQuantity.setText((qtde - 1).toString())
                    }
                }
            }
            // No upper limit is applied here; storage() compares the quantity with stock when the
            // item is added.
            buttonPlusProduct.setOnClickListener {
                if (txtQuantity.text.isNotEmpty()) {
                    txtQuantity.setText((txtQuantity.text.toString().toInt() + 1).toString())
                }
            }
        }

        // Requests for subscription dates, relations, best sellers and comments are sent here, and
        // the observers that render them are registered right after, in the same pass.
        this.mProduct?.let { product ->
            productViewModel.signatureDate(product.id)
            signature()

            // If the product is already in the cart when the screen opens, the buy button starts
            // in its in-cart look.
            if (Cart.existProductInCart(this.mProduct!!)) {
                disableProductSettings()
            }
            binding.apply {
                buttonShoppingProduct.setOnClickListener {

                    // For a product not yet in the cart, the button switches to its in-cart look
                    // before the menu opens; onDismissDialog and onCancelDialog check the cart
                    // again and restore the look if nothing was added.
                    if (!Cart.existProductInCart(mProduct!!)) {
                        disableProductSettings()
                    } else {
                        typeMenu = TypeProductMenu.EXIST_IN_CART
                    }

                    // A new fragment per click, unlike the shared bottomSheetDialogFragment, so
                    // the buy menu does not carry the freight or comment state.
                    val fragment = BottomMenusDialogFragment.newInstance()
                    fragment.setTypeMenus(typeMenu)
                    loadDialogFragment(fragment)
                }
            }

            // The first relations and best-sellers requests may finish before favorites are known;
            // observerFavorites sends them again once favorites arrive, so the like flags end up
            // correct.
            productViewModel.relations(this.mProduct?.id!!)
            productViewModel.bestSellers()

            productViewModel.listComments(this.mProduct?.id!!)
            // observer, observerComments and signature all watch eventProduct; each emission
            // reaches every one of them, and each reads only its own field.
            observer()

            observerFreight()
            observerRelations()
            observerFavorites()
            observerBestSellers()
            observerComments()

            // When the requested quantity is above stock, storage() turns the buy button into a
            // notify-me action.
            storage()
        }
    }

    /**
     * Shows the comments block only when the list is non-empty, but setupComment runs for an empty
     * list too, so the score text and counters get reset.
     */
    private fun observerComments() {
        productViewModel.eventProduct.observe(this) {
            if (it == null) return@observe

            it.listComments?.let { tres ->
                if (tres.isNotEmpty()) {
                    binding.commentsConstraint.visibility = View.VISIBLE
                }
                setupComment(tres)
            }
        }
    }

    /**
     * Marks each best seller whose id is in listFavorite as liked before it is shown. For example,
     * with favorites {7, 9} and best sellers {3, 7}, only 7 gets like = true. An error reply hides
     * the whole section.
     */
    private fun observerBestSellers() {
        productViewModel.eventBestSellers.observe(this) {
            if (it == null) return@observe

            it.products?.let { tres ->
                if (listFavorite.isNotEmpty()) {
                    for (t1 in tres) {
                        for (f1 in listFavorite) {
                            if (f1.id == t1.id) {
                                t1.like = true
                            }
                        }
                    }
                }
                // The list is cleared and refilled in place, and recyclerViewBest builds a new
                // adapter over a copy of it each time.
                listProductBest.clear()
                listProductBest.addAll(tres)
                binding.sectionBestSellersProducts.visibility = View.VISIBLE
                binding.revBestSellersProducts.visibility = View.VISIBLE
                recyclerViewBest(binding.revBestSellersProducts, listProductBest)
            }

            if (it.error != null) {
                binding.sectionBestSellersProducts.visibility = View.GONE
                binding.revBestSellersProducts.visibility = View.GONE
            }
        }
    }

    /**
     * Same like-marking as the best sellers, but an empty relations list also hides the section,
     * not only an error reply.
     */
    private fun observerRelations() {
        productViewModel.eventRelations.observe(this) {
            if (it == null) return@observe

            it.success?.let { relations ->
                if (relations.isNotEmpty()) {
                    if (listFavorite.isNotEmpty()) {
                        for (r1 in relations) {
                            for (f1 in listFavorite) {
                                if (f1.id == r1.id) {
                                    r1.like = true
                                }
                            }
                        }
                    }
                    listProduct.clear()
                    listProduct.addAll(relations)
                    binding.sectionRelationshipsProduct.visibility = View.VISIBLE
                    binding.revRelationsProduct.visibility = View.VISIBLE
                    // recyclerViewRelation gives the adapter listProduct itself, so later in-place
                    // changes to like flags show after notifyItemChanged.
                    recyclerViewRelation(binding.revRelationsProduct, listProduct)
                } else {
                    binding.sectionRelationshipsProduct.visibility = View.GONE
                    binding.revRelationsProduct.visibility = View.GONE
                }
            }

            if (it.error != null) {
                binding.sectionRelationshipsProduct.visibility = View.GONE
                binding.revRelationsProduct.visibility = View.GONE
            }
        }
    }

    /**
     * Handles two reply kinds from eventFavorites: listProduct is the full favorites load and
     * triggers new relation and best-seller requests, while setListProduct follows a favorite
     * toggle and only updates like flags in the lists already shown.
     */
    private fun observerFavorites() {
        favoriteViewModel.eventFavorites.observe(this) {
            it.listProduct?.let { list ->
                listFavorite.clear()
                listFavorite.addAll(list)
                // Reads mProduct with !!, relying on onCreate having closed the screen when no
                // product was passed.
                productViewModel.relations(this.mProduct?.id!!)
                productViewModel.bestSellers()

            }

            it.setListProduct?.let { list ->
                listFavorite.clear()
                listFavorite.addAll(list)

                // A set of ids gives a constant-time lookup per product; every product in both
                // carousels gets its like flag set to true or false, so flags from an earlier
                // state are cleared.
                val listId = list.map { it.id }.toSet()

                listProduct.forEach { product ->
                    product.like = listId.contains(product.id)
                }

                listProductBest.forEach { product ->
                    product.like = listId.contains(product.id)
                }
            }
        }
    }

    /**
     * Builds a horizontal carousel whose item callback reports which control was tapped: exactly
     * one of btnBuy, btnLike or btnDetail is expected to be non-null, and the when picks the first
     * non-null one in that order.
     */
    private fun recyclerViewRelation(rv: RecyclerView, list: List<Product>) {
        rv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv.setHasFixedSize(true)
        mAdapter = RelationAdapter(list, { view, pos, btnBuy, btnLike, btnDetail ->
            when {
                btnBuy != null -> {
                    Cart.apply {
                        // view.cart is read after this call, so the value it has then decides
                        // between the add branch and the remove branch.
                        setAddCart(list, view)
                        if (view.cart) {
                            // Subscription products (assinatura of 1 or more) trigger the schedule
                            // alert before being added and skip the continue-purchasing and badge
                            // updates of the plain branch.
                            if (view.assinatura >= 1) {
                                CentralCustomListener.onCronogramaAlert(view)
                                addProductToCart(view)
                                // When the chosen shipping is SEDEX, its price depends on the cart
                                // contents, so it is recalculated after each add or remove.
                                if (order?.sendType?.type == SendTypes.SEDEX) {
                                    CentralCustomListener.onCalcSedexFreightValue()
                                }
                                // An abandoned-cart snapshot is saved only once the cart is
                                // prepared, so it reflects the change just made.
                                if (existCartPrepared()) saveCartAbandoned(createCartAbandoned())
                            } else {
                                addProductToCart(view)
                                if (existCartPrepared()) saveCartAbandoned(createCartAbandoned())
                                orderValided = false
                                if (CentralCustomListener.onContinuePurchasing2 != null) CentralCustomListener.onContinuePurchasing2()
                                if (CentralCustomListener.onBadgeItemListener != null) CentralCustomListener.onAddValueOnBadge()
                                if (order?.sendType?.type == SendTypes.SEDEX) {
                                    CentralCustomListener.onCalcSedexFreightValue()
                                }
                            }
                        } else {
                            delProductInCart(view)
                            // Removing an item clears any applied coupon, since its discount was
                            // worked out for the old cart.
                            if (existCartCupom()) cleanCupom()
                            if (CentralCustomListener.onBadgeItemListener != null) CentralCustomListener.onDecValueOnBadge()
                            if (order?.sendType?.type == SendTypes.SEDEX) {
                                CentralCustomListener.onCalcSedexFreightValue()
                            }
                            if (existCartPrepared()) saveCartAbandoned(createCartAbandoned())
                        }
                        // Saves the order after either branch, then redraws just the tapped card.
                        saveCart(order)
                        mAdapter.notifyItemChanged(pos)
                    }
                }
                btnLike != null -> {
                    // Guests are sent to the favorites tab with a login hint instead of having the
                    // favorite saved.
                    if (user?.id != null && user!!.id.isNotEmpty()) {
                        favoriteViewModel.setFavorite(
                            Integer.parseInt(user!!.id), view.id.toString(), favoriteViewModel.changeView(view, listFavorite)
                        )
                        mAdapter.notifyItemChanged(pos)
                    } else {
                        CentralCustomListener.onFindItemListener(R.id.bnav_fav, FavoriteFragment.newInstance(), "Favoritos")
                        Toast.makeText(this@ProductActivity, "Entre em sua conta para adicionar esse produto aos favoritos.", Toast.LENGTH_SHORT).show()
                    }
                }
                btnDetail != null -> {
                    // Opens a new instance of this same screen for the tapped product; the current
                    // one stays on the back stack.
                    val productDetail = Intent(this, ProductActivity::class.java)
                    productDetail.putExtra("PRODUCT_SELECTED", view)
                    startActivity(productDetail)
                }
            }
        })
        rv.adapter = mAdapter
    }

    /**
     * Same cart, like and detail handling as recyclerViewRelation, but for the best-sellers
     * carousel; the adapter gets a mutable copy of the list, so later in-place changes to
     * listProductBest do not reach it.
     */
    private fun recyclerViewBest(rv: RecyclerView, list: List<Product>) {
        rv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv.setHasFixedSize(true)
        bestSellersAdapter = BestSellersAdapter(list.toMutableList(), onItemClickListener = { view, pos, btnBuy, btnLike, btnDetail ->
            when {
                btnBuy != null -> {
                    Cart.apply {
                        setAddCart(list, view)
                        if (view.cart) {
                            if (view.assinatura >= 1) {
                                CentralCustomListener.onCronogramaAlert(view)
                                addProductToCart(view)
                                if (order?.sendType?.type == SendTypes.SEDEX) {
                                    CentralCustomListener.onCalcSedexFreightValue()
                                }
                                if (existCartPrepared()) {
                                    saveCartAbandoned(createCartAbandoned())
                                }
                            } else {
                                addProductToCart(view)
                                if (existCartPrepared()) {
                                    Cart.saveCartAbandoned(Cart.createCartAbandoned())
                                }
                                Cart.orderValided = false
                                if (CentralCustomListener.onContinuePurchasing2 != null) {
                                    CentralCustomListener.onContinuePurchasing2()
                                }
                                if (CentralCustomListener.onBadgeItemListener != null) {
                                    CentralCustomListener.onAddValueOnBadge()
                                }
                                if (order?.sendType?.type == SendTypes.SEDEX) {
                                    CentralCustomListener.onCalcSedexFreightValue()
                                }
                            }
                        } else {
                            delProductInCart(view)
                            if (existCartCupom()) {
                                cleanCupom()
                            }
                            if (CentralCustomListener.onBadgeItemListener != null) {
                                CentralCustomListener.onDecValueOnBadge()
                            }
                            if (order?.sendType?.type == SendTypes.SEDEX) {
                                CentralCustomListener.onCalcSedexFreightValue()
                            }
                            if (existCartPrepared()) {
                                saveCartAbandoned(createCartAbandoned())
                            }
                        }
                        saveCart(order)
                        bestSellersAdapter.notifyItemChanged(pos)
                    }
                }
                btnLike != null -> {
                    if (user?.id != null && user!!.id.isNotEmpty()) {
                        favoriteViewModel.setFavorite(
                            Integer.parseInt(user!!.id),
                            view.id.toString(),
                            favoriteViewModel.changeView(view, listFavorite),
                        )
                        bestSellersAdapter.notifyItemChanged(pos)
                    } else {
                        CentralCustomListener.onFindItemListener(R.id.bnav_fav, FavoriteFragment.newInstance(), "Favoritos")
                        Toast.makeText(this, "Entre em sua conta para adicionar esse produto aos favoritos.", Toast.LENGTH_SHORT).show()
                    }
                }
                btnDetail != null -> {
                    val mProductDetail = Intent(this, ProductActivity::class.java)
                    mProductDetail.putExtra("PRODUCT_SELECTED", view)
                    startActivity(mProductDetail)
                }
            }
        })
        rv.adapter = bestSellersAdapter
    }

    /**
     * Freight replies come in two kinds: one with a freight result only stores its price in valor,
     * and one with delivery data opens or updates the sheet using that stored price.
     */
    private fun observerFreight() {
        orderViewModel.eventFreight.observe(this) {
            if (it == null) return@observe

            if (it.freight != null) {
                valor = it.freight.results.valor
            } else if (it.data != null) {
                handleFreightDataResult(it.data)
            }
        }
    }

    /**
     * Takes the delivery term of the first entry only, turned into days by
     * Utils.addDaysToDeliveryTerm; if no price has been stored yet, nothing is shown and the
     * progress bar stays up.
     */
    private fun handleFreightDataResult(data: DataFreightModel?) {
        val daysDelivery = Utils.addDaysToDeliveryTerm(data?.get(0)?.prazoEntrega)

        orderViewModel.viewModelScope.launch {
            valor.let { value ->
                if (value != null) {
                    val freightArgs =
                        FreightArgs(cep, valor = value, days = daysDelivery)

                    // A sheet that is already showing, or is not cancelable, gets its data updated
                    // instead of a second show call, which would add the same fragment twice.
                    if (!bottomSheetDialogFragment.isVisible && bottomSheetDialogFragment.isCancelable) {
                        showFreightBottomSheet(freightArgs)
                    } else {
                        updateFreightBottomSheet(freightArgs)
                    }
                }
            }
        }
    }

    /**
     * Sets the menu type, the freight data and the ViewModel before show, so the sheet has them
     * when it builds its view; hides the progress shown by the freight button.
     */
    private fun showFreightBottomSheet(freightArgs: FreightArgs) {
        bottomSheetDialogFragment.setTypeMenus(TypeProductMenu.FREIGHT)
        bottomSheetDialogFragment.setFreight(freightArgs)
        bottomSheetDialogFragment.viewModel(orderViewModel)
        bottomSheetDialogFragment.show(supportFragmentManager, bottomSheetDialogFragment.tag)
        binding.progressProduct.visibility = View.GONE
    }

    private fun updateFreightBottomSheet(freightArgs: FreightArgs) {
        bottomSheetDialogFragment.setTypeMenus(TypeProductMenu.FREIGHT)
        bottomSheetDialogFragment.updateFreightData(freightArgs)
        bottomSheetDialogFragment.viewModel(orderViewModel)

        (bottomSheetDialogFragment.dialog as? BottomSheetDialog)?.behavior?.state =
            BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Shows as a toast any success or error message carried by an eventProduct emission, such as
     * the reply to warnMe.
     */
    private fun observer() {
        productViewModel.eventProduct.observe(this) {
            if (it == null)
                return@observe

            if (it.success != null) {
                this.toast(it.success!!)
            }

            if (it.error != null) {
                this.toast(it.error!!)
            }
        }
    }

    /**
     * The description is rendered from HTML in legacy mode for every product; only subscription
     * products also register an observer for the schedule dates asked for in onCreate.
     */
    private fun signature() {
        if (this.mProduct!!.assinatura.toBoolean() != true) {
            this.mProduct?.apply {
                binding.contentDescriptionProduct.text =
                    HtmlCompat.fromHtml(this.description.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        } else {
            this.mProduct?.apply {
                binding.contentDescriptionProduct.text =
                    HtmlCompat.fromHtml(this.description.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
        if (this.mProduct!!.assinatura.toBoolean()) {
            productViewModel.eventProduct.observe(this) {
                if (it == null) {
                    return@observe
                }
                it.signatureDateList?.let { responseSignature ->

                    if (responseSignature.results.isNotEmpty()) {
                        binding.sectionSubscriptionProduct.visibility = View.VISIBLE
                        binding.contentSubscriptionProduct.visibility = View.VISIBLE
                        binding.vmDivider3.visibility = View.GONE

                        this.signatureSpinner(responseSignature.results)
                    } else {
                        binding.sectionSubscriptionProduct.visibility = View.GONE
                        binding.contentSubscriptionProduct.visibility = View.GONE
                        binding.vmDivider3.visibility = View.GONE
                    }

                }
            }
        }
    }

    /**
     * The spinner shows each entry's toString(). The chosen entry is kept in mCronograma and set
     * on the product, so the cart item carries it.
     */
    private fun signatureSpinner(list: List<CalendarSubscription?>) {
        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, list)

        binding.contentSubscriptionProduct.adapter = arrayAdapter
        binding.contentSubscriptionProduct.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, pos: Int, p3: Long) {
                // Entries may be null, so mCronograma and the product's schedule can become null
                // when such an entry is picked.
                mCronograma = list[pos]
                mProduct?.cronograma = mCronograma
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }

    /**
     * Returns true when the chosen quantity exceeds stock, and in that case turns the buy button
     * into a notify-me button and hides the quantity controls. For example, estoque 3 and quantity
     * 4 give true; quantity 3 gives false. validateCartProduct uses the result to stop the add.
     */
    private fun storage(): Boolean {
        // toInt throws on a blank or non-numeric field, so the caller must make sure the field
        // holds a number.
        val qtde: Int = binding.txtQuantity.text.toString().toInt()
        if (qtde > mProduct!!.estoque) {
            applicationContext.toast("Estoque Insuficiente!", Toast.LENGTH_SHORT)
            binding.buttonShoppingProduct.text = "Avise-me quando disponível"
            binding.buttonShoppingProduct.setCustomColorDrawable(R.color.yellow)
            binding.productViewQuantity.visibility = View.GONE
            // Replaces the buy-menu click listener set in onCreate, so from then on the button
            // only opens the notify-me dialog.
            binding.buttonShoppingProduct.setOnClickListener {
                warmMeDialog(this)
            }
            return true
        } else if (this.mProduct != null) {
            // For digital products (digital == 1) the plus button only shows a toast, so the
            // quantity cannot rise above its current value through it.
            if (this.mProduct!!.digital == 1) {
                binding.apply {
                    buttonPlusProduct.setOnClickListener {
                        applicationContext.toast("Permitido apenas 1 por usuário", Toast.LENGTH_SHORT)
                    }
                }
            }
        }
        return false
    }

    /**
     * Offers three ways out for an out-of-stock product: phone the store, open the web page, or
     * leave contact details for a stock alert.
     */
    private fun warmMeDialog(context: Context) {
        val bind: DialogWarmMeBinding =
            DialogWarmMeBinding.inflate(LayoutInflater.from(context))
        val ad: AlertDialog.Builder = MaterialAlertDialogBuilder(context).setView(bind.root)
        val ab = ad.create()

        bind.btnCall.setOnClickListener {
            val u = Uri.parse("tel:08005550100")
            val i = Intent(Intent.ACTION_CALL, u)
            val permissions = listOf(Manifest.permission.CALL_PHONE)

            // ACTION_CALL needs the CALL_PHONE runtime permission; without it the permission is
            // requested with code 1 and no call is placed on this tap.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startActivity(i)
            } else {
                requestPermissions(permissions.toTypedArray(), 1)
            }
            // The support analytics event is sent whether or not the call started.
            FUtils.instance().sendEventSupport("Suporte", "Telefone Loja")
        }

        bind.btnFinding.setOnClickListener {
            startActivity(Intent(context, WebViewActivity::class.java))
            ab.dismiss()
        }

        bind.btnNotify.setOnClickListener {
            // Opens the contact form and closes this dialog, so only one dialog is on screen.
            notify(context)
            ab.dismiss()
        }

        ab.show()
    }

    /**
     * Sends a stock-alert request for this product with the entered name, email and optional
     * phone; the reply arrives as an eventProduct message shown by observer().
     */
    private fun notify(context: Context) {
        val bind: DialogNotifyBinding =
            DialogNotifyBinding.inflate(LayoutInflater.from(context))
        val ad: AlertDialog.Builder = MaterialAlertDialogBuilder(context).setView(bind.root)
            .setPositiveButton("Enviar") { _, _ ->
                val username = bind.username.text.toString()
                val email = bind.email.text.toString()
                val phone = bind.phone.text.toString()

                // Name and email are required, phone is not; a standard positive button closes the
                // dialog in both cases, so on missing fields the user only sees the toast.
                if (username.isNotEmpty() && email.isNotEmpty()) {
                    productViewModel.warnMe(email, username, mProduct!!.id, phone)
                } else {
                    applicationContext.toast("Preencha os campos obrigatorios!")
                }
            }
            .setNegativeButton(
                "Cancelar"
            ) { dialogInterface, _ ->
                dialogInterface.cancel()
            }

        // Formats the phone field as it is typed, following the mask pattern.
        bind.phone.addTextChangedListener(
            MaskHelper.mask(
                "(##)#####-####", bind.phone as EditText
            )
        )

        ad.show()
    }

    /**
     * Confirmation dialog for the ebook option showing the product's title and image.
     */
    private fun ebookDialog(context: Context) {
        val bind = DialogEbookBinding.inflate(LayoutInflater.from(context))
        val ad: AlertDialog.Builder = MaterialAlertDialogBuilder(context).setView(bind.root)
            .setPositiveButton("Continuar comprando") { _, _ ->
                applicationContext.toast("keep going")
            }
            .setNegativeButton(
                "Cancelar"
            ) { dialogInterface, _ ->
                dialogInterface.cancel()
            }
        bind.titleTxt.text = "Ebook: ${mProduct?.title}"
        Glide.with(this.applicationContext)
            .load(mProduct?.image).into(bind.img)
        ad.show()
    }

    /**
     * Fills every static part of the screen from mProduct and wires the video, freight,
     * installment, gallery and favorite controls; mProduct must be non-null, as its fields are
     * read with !!.
     */
    private fun fields() {
        videoView()
        calcFreight()
        setupInstallmentInfo()
        Glide.with(applicationContext).load(this.mProduct!!.image).into(binding.productThumbnail)

        binding.productThumbnail.setOnClickListener {
            startActivity(Intent(this, ImageGalleryView::class.java).putExtra("ImageView", this.mProduct))
        }
        binding.productTitle.text = this.mProduct!!.title.trim()
        binding.productAuthor.text = this.mProduct!!.author_name
        binding.productPrice.text = this.mProduct!!.price.convertDoubleToCurrency()
        binding.contentDetailsProduct.text = this.mProduct!!.detail
        binding.textSold.text = "+ de ${this.mProduct?.qtdSales} vendidos"
        // avaliacao is read with !!, so a product without a rating value throws here.
        binding.simpleRatingBar.rating = this.mProduct?.avaliacao!!.toFloat()

        // Closing paragraph tags become line breaks and the text is shown as is, so other markup
        // in detail stays visible; this overwrites the raw detail set a few lines above.
        if (mProduct!!.detail!!.isNotEmpty()) {
            val replace = mProduct!!.detail!!.replace("</p>", "\n")

            binding.apply {
                contentDetailsProduct.text = replace
            }
        }

        // A non-zero promotional price shows the list price struck through with "DE" and the
        // promotional price with "POR". For example, price 100.0 and promocional_price 80.0 show
        // the formatted 100 struck through and "POR" with the formatted 80.
        if (this.mProduct!!.promocional_price != 0.0) {
            binding.productPricePromocional.visibility = View.VISIBLE
            binding.productPricePromocional.text =
                "DE ${this.mProduct!!.price.convertDoubleToCurrency()}"
            binding.productPricePromocional.paintFlags =
                Paint.STRIKE_THRU_TEXT_FLAG
            binding.productPrice.text =
                "POR ${this.mProduct!!.promocional_price!!.convertDoubleToCurrency()}"
        }

        favorites()
    }

    /**
     * Works out the average score, the review count, the first three comments and the per-score
     * bars, and wires the rating bar and the two see-all controls.
     */
    private fun setupComment(list: ResponseComments) {
        // Only scores from 0 to 5 count toward the average, while the count below uses the full
        // list. For scores 5, 4 and 9, the average is 4.5 and the text reads "3 avaliações".
        val newList: List<ResponseComments.ResponseCommentsItem> = list.filter {
            it.pontos in 0..5
        }
        // An empty list becomes [0f], so the average is 0.0 instead of NaN.
        val commentsMap: List<Float> = newList.map { it.pontos.toFloat() }.ifEmpty { listOf(0f) }

        val averageComment = commentsMap.average()


        // String.format uses the device's default locale, so a Portuguese locale shows a comma, as
        // in "4,5".
        binding.valueRatingTxt.text = String.format("%.1f", averageComment)
        binding.qtdCommentsTxt.text = "${list.size} avaliações"

        binding.recyclerViewComments.apply {
            layoutManager =
                LinearLayoutManager(this@ProductActivity, RecyclerView.VERTICAL, false)
            // Only the first three comments are listed here; the full list goes to the bottom
            // sheet.
            adapter = CommentsAdapter(list.take(3).toMutableList(), this@ProductActivity)
        }

        // Any change to the rating bar opens CommentActivity for a user with both id and email;
        // the chosen rating value is not passed on.
        binding.ratingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            if (user != null && user!!.id.isNotEmpty() && user!!.email.isNotEmpty()) {
                this.startActivity(
                    Intent(this, CommentActivity::class.java)
                        .putExtra("ProductComment", this.mProduct)
                )
            } else {
                this.toast("Faça login para avaliar esse produto!")
            }
        }

        // Both controls show the shared sheet in comment-list mode with the full, unfiltered list.
        binding.seeAllCommentsTxt.setOnClickListener {
            bottomSheetDialogFragment.setComments(list)
            bottomSheetDialogFragment.setTypeMenus(TypeProductMenu.LIST_COMMENT)
            bottomSheetDialogFragment.show(
                supportFragmentManager,
                bottomSheetDialogFragment.tag
            )
        }
        binding.ratingViewConstraint.setOnClickListener {
            bottomSheetDialogFragment.setComments(list)
            bottomSheetDialogFragment.setTypeMenus(TypeProductMenu.LIST_COMMENT)
            bottomSheetDialogFragment.show(
                supportFragmentManager,
                bottomSheetDialogFragment.tag
            )
        }
        linearProgress(list)

    }

    /**
     * Counts comments per score and draws one bar per score from 5 down to 1, each with a maximum
     * of 10. For example, four 5-point comments fill 4/10 of the top bar; counts above 10 fill the
     * bar to its maximum, while the text still shows the real count. Comments scored 0 are not
     * drawn.
     */
    private fun linearProgress(list: ResponseComments) {
        val values = list.groupingBy { it.pontos }.eachCount()

        for (i in 5 downTo 1) {
            val pontosLinearProgress: LinearProgressIndicator = when (i) {
                5 -> binding.fiveLinearProgress
                4 -> binding.fourLinearProgress
                3 -> binding.threeLinearProgress
                2 -> binding.twoLinearProgress
                else -> binding.oneLinearProgress
            }
            val pontosValueTxt: TextView = when (i) {
                5 -> binding.fiveValueTxt
                4 -> binding.fourValueTxt
                3 -> binding.threeValueTxt
                2 -> binding.twoValueTxt
                else -> binding.oneValueTxt
            }

            pontosLinearProgress.max = 10
            pontosLinearProgress.progress = values[i] ?: 0
            pontosValueTxt.text = (values[i] ?: 0).toString()
        }
    }

    /**
     * Ties the ebook checkbox to the ebook dialog.
     */
    private fun setupEbook() {
        binding.ebookCheckBox.setOnClickListener {
            ebookDialog(this)
        }
    }

    /**
     * Uses the promotional price unless it is exactly 0.0; a null promotional price also counts as
     * non-zero, which gives a null list. The summary text is hidden only when there is exactly one
     * installment option.
     */
    private fun setupInstallmentInfo() {
        val installmentsInfo = if (mProduct?.promocional_price != 0.0) {
            mProduct?.promocional_price?.getInstallmentsList()
        } else {
            mProduct?.price?.getInstallmentsList()
        }

        binding.infoInstallmentsTxt.isVisible = installmentsInfo?.size != 1
        if ((installmentsInfo?.size ?: 0) > 1) {
            val maxInstallments = installmentsInfo?.size ?: 0
            // Takes the last, largest option and removes its count prefix. For example, with three
            // options where the last reads "3x R$10,00", "3x" is removed and "R$10,00" is left for
            // the string resource.
            val maxInstallmentsValue = installmentsInfo?.last()?.replace("${maxInstallments}x", "") ?: ""

            binding.infoInstallmentsTxt.text = getString(R.string.installment_options, maxInstallments, maxInstallmentsValue)
            binding.infoInstallmentsList.isVisible = true
        }

        // Shows the progress bar until installments() has opened the sheet.
        binding.infoInstallmentsList.setOnClickListener {
            binding.progressProduct.visibility = View.VISIBLE
            installments()
        }
    }

    /**
     * The player section is shown only when videoID is non-empty; the player is added as a
     * lifecycle observer so it follows this activity's lifecycle.
     */
    private fun videoView() {
        mProduct?.let { product ->
            product.videoID?.let {
                if (it.isNotEmpty()) {
                    binding.sectionVideosProduct.visibility = View.VISIBLE
                    binding.videoView.visibility = View.VISIBLE

                    lifecycle.addObserver(binding.contentVideosProduct)
                    binding.contentVideosProduct.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            val videoId = mProduct?.videoID
                            // Starts the video at 0 seconds and mutes it as soon as the player is
                            // ready.
                            youTubePlayer.loadVideo(videoId.toString(), 0F)
                            youTubePlayer.mute()
                        }
                    })
                }
            }
        }
    }

    /**
     * Chooses the same price as setupInstallmentInfo and shows its installment list in the shared
     * sheet; when the chosen price is null the sheet opens without a new list.
     */
    private fun installments() {
        val productValue = when {
            mProduct?.promocional_price != 0.0 -> mProduct?.promocional_price
            else -> mProduct?.price
        }

        bottomSheetDialogFragment.setTypeMenus(TypeProductMenu.INSTALLMENT)
        productValue?.getInstallmentsList()?.let { list ->
            bottomSheetDialogFragment.setInstallments(list)
        }
        bottomSheetDialogFragment.show(supportFragmentManager, bottomSheetDialogFragment.tag)
        binding.progressProduct.visibility = View.GONE
    }

    /**
     * Pre-fills the postal code from the first saved address and masks the field; the button sends
     * the product weight and the typed code to orderViewModel.freight, whose replies reach
     * observerFreight.
     */
    private fun calcFreight() {
        val addresses = SettingsUtil.getAddress("ADDRESSES_SAVED")
        if (addresses != null && addresses.isNotEmpty()) {
            binding.freightEdit.setText(addresses[0]?.cep ?: "")
        }

        binding.freightEdit.addTextChangedListener(
            MaskHelper.mask(
                "#####-###", binding.freightEdit
            )
        )

        binding.freightButton.setOnClickListener {
            if (!binding.freightEdit.text.isNullOrEmpty()) {
                // The code is stored before the request so the sheet built from the reply shows
                // the same code.
                cep = binding.freightEdit.text.toString()
                if (mProduct != null) {
                    val mPeso = mProduct!!.peso
                    binding.progressProduct.visibility = View.VISIBLE
                    orderViewModel.freight(mPeso, (binding.freightEdit.text ?: return@setOnClickListener).toString())
                }
            }
        }
    }

    /**
     * Sets the heart from the product's like flag and sends each toggle to favoriteViewModel with
     * the button's current isLiked state.
     */
    private fun favorites() {
        this.mProduct?.let {
            binding.favButton.isLiked = it.like
        }

        binding.favButton.setOnLikeListener(object : OnLikeListener {
            override fun liked(onliked: LikeButton?) {
                if (user?.id != null && user!!.id.isNotEmpty()) {
                    if (onliked != null) {
                        val liked = onliked.isLiked
                        if (user!!.id.isNotEmpty()) {
                            favoriteViewModel.setFavorite(
                                Integer.parseInt(user?.id!!),
                                this@ProductActivity.mProduct?.id.toString(),
                                liked,
                            )

                            observeFavoriteToggle()
                        }
                    }
                } else {
                    // A guest's tap is undone on screen and only a login hint is shown.
                    binding.favButton.isLiked = false

                    this@ProductActivity.toast("Entre em sua conta para adicionar esse produto aos favoritos.")
                }
            }

            override fun unLiked(onUnliked: LikeButton?) {
                if (user == null) {
                    binding.favButton.isLiked = false

                    this@ProductActivity.toast("Você precisa fazer login!")
                } else if (onUnliked != null) {
                    // isLiked read inside unLiked holds the new, unliked state, so false is what
                    // gets sent.
                    val unliked = onUnliked.isLiked
                    favoriteViewModel.setFavorite(
                        Integer.parseInt(user!!.id),
                        this@ProductActivity.mProduct?.id.toString(),
                        unliked,
                    )

                    observeFavoriteToggle()
                }
            }
        })
    }

    /**
     * Registers, once, an observer that forwards the product, the updated favorites list and the
     * heart state to CentralCustomListener after each toggle reply.
     */
    private fun observeFavoriteToggle() {
        if (favoriteToggleObserved) return
        favoriteToggleObserved = true
        favoriteViewModel.eventFavorites.observe(this) {
            it.setListProduct?.let { list ->
                this.mProduct?.let { product -> CentralCustomListener.onUnFavoriteListener(product, list, binding.favButton.isLiked) }
            }
        }
    }

    /**
     * Must run before any bottom sheet opens, so the sheet's callbacks are delivered to this
     * activity.
     */
    private fun initListeners() {
        CentralCustomListener.setOnContinuePurchasing(this)
        CentralCustomListener.setOnMoveShoppingCartListener(this)
        CentralCustomListener.setOnDeleteItemInCartListener(this)
        CentralCustomListener.setOnChangeFreightListener(this)
    }

    /**
     * Clears the toolbar title here; onCreate sets the product title afterwards.
     */
    private fun initViews() {
        setSupportActionBar(binding.toolbarProduct)
        supportActionBar?.title = ""
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Calls completion on an IO-dispatcher thread with whether the cupom field is non-empty, so
     * the callback must switch to the main thread before touching views.
     */
    private fun getValidateCupons(
        coupons: List<Cupom>,
        completion: (Boolean) -> Unit
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            completion(cupom.isNotEmpty())
        }
    }

    /**
     * Skips the show when the fragment is already added or the activity is closing; an
     * IllegalStateException from show, such as after the state has been saved, is logged and not
     * rethrown.
     */
    private fun loadDialogFragment(fragment: BottomSheetDialogFragment) {
        if (fragment.isAdded) return
        if (isFinishing || isDestroyed) return

        try {
            fragment.show(supportFragmentManager, fragment.tag)
        } catch (e: IllegalStateException) {
            Timber.tag("ProductActivity").e("Error showing bottom sheet: %s", e.message)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.action_product, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation goes through the back dispatcher and then finishes; share hands the
        // current product to the ViewModel. Every other item is reported as handled.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                finish()
                return true
            }
            R.id.action_share -> {
                productViewModel.createAndShareDynamicLink(this.mProduct)
                return true
            }

            else ->
                return true
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    /**
     * Called when the user chooses to keep shopping: adds the product to the cart if the quantity
     * and stock checks pass, bumps the badge and closes the screen.
     */
    override fun onContinuePurchasingOnStore() {
        validateCartProduct()
        if (CentralCustomListener.onBadgeItemListener != null) {
            CentralCustomListener.onAddValueOnBadge()
        }
        finish()
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Removes this product from the cart, lowers the badge and clears any coupon, since its
     * discount no longer matches the cart.
     */
    override fun onRemoveItemInCart() {
        Cart.delProductInCart(this.mProduct!!)
        if (CentralCustomListener.onBadgeItemListener != null) {
            CentralCustomListener.onDecValueOnBadge()
        }
        if (Cart.existCartCupom()) {
            Cart.cleanCupom()
        }
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Adds the product like onContinuePurchasingOnStore, asks the host to show the cart, and
     * returns RESULT_OK so the caller knows the cart should be shown.
     */
    override fun onMoveShoppingCart() {
        validateCartProduct()
        if (CentralCustomListener.onBackShowCartListener != null) {
            CentralCustomListener.onShowingCartView()
        }
        if (CentralCustomListener.onBadgeItemListener != null) {
            CentralCustomListener.onAddValueOnBadge()
        }
        this.setResult(Activity.RESULT_OK)
        finish()
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Restores the buy button's look from the real cart state once the menu closes.
     */
    override fun onDismissDialog() {
        if (Cart.existProductInCart(this.mProduct!!)) {
            disableProductSettings()
        } else {
            enableProductSettings()
        }
    }

    override fun onCancelDialog() {
        if (Cart.existProductInCart(this.mProduct!!)) {
            disableProductSettings()
        } else {
            enableProductSettings()
        }
    }

    /**
     * Adds mProduct only when the quantity field is a positive number within stock; otherwise it
     * shows a toast, or the notify-me switch made by storage().
     */
    private fun validateCartProduct() {
        if (binding.txtQuantity.text.isNotEmpty()) {
            val qtde: Int = binding.txtQuantity.text.toString().toInt()
            if (qtde <= 0) {
                applicationContext.toast("Quantidade Inválida", Toast.LENGTH_SHORT)
                return
            } else if (storage()) {
                return
            }
            // Both branches add the product; the flag set after the add wins, so orderValided ends
            // up true only for products with a gift (temBrinde).
            if (this.mProduct!!.temBrinde.toBoolean()) {
                addProductToCart(this.mProduct!!)
                Cart.orderValided = true
            } else {
                addProductToCart(this.mProduct!!)
                Cart.orderValided = false
            }
        } else {
            applicationContext.toast("Quantidade Inválida", Toast.LENGTH_SHORT)
        }
    }

    /**
     * Adds an item only when there is no order, the order has no products, or mProduct is not yet
     * in it, so repeated calls add mProduct at most once per order.
     */
    private fun addProductToCart(
        productSelected: Product,
    ) {
        // A missing order is created before adding; the item list of an existing order is read
        // with !!, so it must not be null.
        if (Cart.order == null) {
            Cart.order = Order()
            addProduct()
        } else {
            if (Cart.order?.products!!.isEmpty()) {
                addProduct()
            } else {
                if (!Cart.existProductInCart(this.mProduct!!)) {
                    addProduct()
                }
            }
        }
    }

    /**
     * Builds one cart item from mProduct, the typed quantity and the chosen gifts, then
     * recalculates totals.
     */
    private fun addProduct() {
        var itens = OrderItens()
        itens.product = this.mProduct
        // The quantity field must hold a number here; the callers check it first.
        itens.mQtde = binding.txtQuantity.text.toString().toInt()
        itens.gifts = giftsSelecteds
        Cart.order!!.products!!.add(itens)
        if (Cart.existCartCupom()) {
            if (Cart.order!!.cupom!!.valor_tipo == 3) {
                if (Cart.order!!.cupom!!.gifts!!.isNotEmpty()) {
                    TODO("TRATAR BUG DE BRINDE")

                }
            }
            // With a coupon applied, the discount is processed again so it covers the new item
            // before calculateAll.
            Coupons.processDiscount()
        }
        Cart.order!!.calculateAll()
        Cart.orderValided = true
    }

    private fun disableProductSettings() {
        binding.buttonShoppingProduct.text = "Item no Carrinho"
        binding.buttonShoppingProduct.setCustomColorDrawable(R.color.selected_product)
    }

    private fun enableProductSettings() {
        binding.buttonShoppingProduct.text = "Comprar"
        binding.buttonShoppingProduct.setCustomColorDrawable(R.color.yellow)
    }


    /**
     * Opens the relation at the tapped position in a new instance of this screen; the position
     * must be valid for listProduct.
     */
    override fun onClickListener(view: View, position: Int) {

        val dta = Intent(this, ProductActivity::class.java)
        dta.putExtra("PRODUCT_SELECTED", listProduct[position])
        startActivity(dta)

    }

    override fun onLongPressClickListener(view: View, position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Called when the freight sheet reports a new postal code; an empty code is ignored, and a
     * non-empty one is stored and triggers a new freight request whose reply updates the open
     * sheet.
     */
    override fun onChangeFreightListener(cep: String, changeCep: Boolean) {
        if (cep.isNotEmpty()) {
            this.cep = cep
            mProduct?.let { orderViewModel.freight(it.peso, cep) }
        }
    }
}
