/*
 * Acts as a process-wide event hub and shared cart store for the app's screens. Listeners are
 * registered per event type, either through a setter or, for the @JvmField slots, by direct
 * assignment. Other code fires events through the on... dispatch methods, which hand their
 * arguments to whatever listener currently fills that slot. Each slot holds one listener at a
 * time, so the last registration wins. Alongside the callbacks, the object keeps the cart's
 * product and coupon lists and the most recently loaded store product list, all in plain
 * properties with no synchronization.
 */
package br.com.ralrilia.ecommerce.ui.listeners

import android.widget.ImageView

import androidx.fragment.app.Fragment

import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.Banner
import br.com.ralrilia.ecommerce.model.CalendarSubscription
import br.com.ralrilia.ecommerce.model.Card
import br.com.ralrilia.ecommerce.model.Category
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.DataFreightModel
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.SearchItem
import br.com.ralrilia.ecommerce.model.response.ResponseShippingMana
import br.com.ralrilia.ecommerce.model.result.PassportTokenVerificationResponse
import br.com.ralrilia.ecommerce.utils.PaymentTypes

/**
 * Kotlin creates this single instance on first access to the object, so every reference, whether
 * from Kotlin or from Java through INSTANCE, reaches the same slots and lists.
 */
object CentralCustomListener {
    /**
     * Initialised to the object itself and never reassigned inside this object, so getInstance
     * returns the same reference that the name CentralCustomListener already gives.
     */
    private var mInstance: CentralCustomListener = this

    /**
     * The private var slots change only through their setters, which accept non-null listeners.
     * Once a slot is filled it can be replaced but not emptied, and the object keeps a strong
     * reference to that listener until a later registration replaces it.
     */
    private var onSearchListener: OnSearchListener? = null
    private var onSearchDeleteListener: OnSearchDeleteListener? = null
    private var onBackPressedListener: OnBackPressedListener? = null
    private var onSubcategoryListener: OnSubcategoryListener? = null
    private var onCategoryListener: OnCategoryListener? = null
    private var onGreenCartListener: OnGreenCart? = null
    private var onPanelDataUserListener: OnPanelDataUserListener? = null
    private var onGonePanelDataUserListener: OnGonePanelDataUserListener? = null
    private var onFinishLoginListener: OnFinishingLoginAcitivityListener? = null
    private var onLoginListener: OnLoginListener? = null
    private val mAuthResultListener: AuthResultListener? = null
    private var onFinishListener: OnFinishListener? = null
    private var onEnabled: OnEnabledListener? = null
    private var onMoveAddressListener: OnMoveAddressDetailListener? = null
    private var onMoveAddressSaveListener: OnMoveAddressSaveListener? = null
    /**
     * Declared lateinit with no initial value, so reading it before any assignment throws
     * UninitializedPropertyAccessException. Inside this object, only onLoadStore assigns it, and
     * only when a load-store listener is registered.
     */
    lateinit var storeProductList: List<Product>
    /**
     * Starts as an empty mutable list. The getter hands out this same instance, so items added
     * through onAddProductInShoppingCart, or by any caller holding the list, are seen by every
     * other reader.
     */
    private var shoppingCartProductList: MutableList<Product> = mutableListOf()
    /**
     * Coupon counterpart of the product list. It is exposed by both getShoppingCartCouponsList and
     * getAddCupomInProduct, and onAddCupomInProduct appends to it.
     */
    private var shoppingCartCouponsList: MutableList<Cupom> = mutableListOf()
    @JvmField var onMoveShoppingCartListener: OnMoveShoppingCartListener? = null
    @JvmField var onLoadStoreListener: OnLoadStoreListener? = null
    private var onSpinnerSelectListener: OnSpinnerListener? = null
    @JvmField var onBackShowCartListener: OnBackShowCartListener? = null
    @JvmField var onBackStoreListener: OnBackStoreListener? = null
    @JvmField var onBadgeItemListener: OnBadgeItemListener? = null
    @JvmField var onDeleteItemInCartListener: OnDeleteItemInCartListener? = null
    @JvmField var onFinishPaymentListener: OnFinishPaymentListener? = null
    @JvmField var onFinishPaymentManaListener: OnFinishPaymentManaListener? = null
    @JvmField var onCalcFreightValueListener: OnCalcFreightValueListener? = null
    @JvmField var onDeleteCouponsItemsInCartListener: OnDeleteCouponsItemsInCartListener? = null
    private var onCartAbandonedListener: OnCartAbandonedListener? = null
    private var onCartAbandonedListener2: OnCartAbandonedListener2? = null
    private var onCronogramaAlertListener: OnCronogramaAlertListener? = null
    @JvmField var onPaymentTypeConfirmedListener: OnPaymentTypeConfirmedListener? = null
    private var onPressedProductBannerListener: OnPressedProductBannerListener? = null
    @JvmField var onGiftSelectionListener: OnGiftSelectionListener? = null
    @JvmField var onDeleteCardListener: OnDeleteCardListener? = null
    @JvmField var onGiftSelectionListener2: OnGiftSelectionListener2? = null
    @JvmField var onAddressSelectListener: OnAddressListener? = null
    @JvmField var onCronogramaSelectionListener: OnCronogramaSelectListener? = null
    @JvmField var onCouponsSelectListener: OnCouponsListener? = null
    private var onContinuePurchasingListener2: OnContinuePurchasingListener2? = null
    private var onContinuePurchasingListener: OnContinuePurchasingListener? = null
    private var onRefreshDataListener: OnRefreshDataListener? = null
    private var onDeleteAddressListener: OnDeleteAddressListener? = null
    private var onNotifyProductInCartListenerListener: OnNotifyProductInCartListener? = null
    private var onViewCartListener: OnViewCartListener? = null
    private var onToastListener: OnToastListener? = null
    private var onGoneProgress: OnGoneProgressListener? = null
    private var onFindListener: OnFindItemListener? = null
    private var onRefreshOrderCartListener: OnRefreshOrderCartListener? = null
    @JvmField var onSaveAddress: OnSaveAddress? = null
    private var onBackAddress: OnBackAddress? = null
    private var onFavoriteListener: OnFavoriteListener? = null
    private var onCommentListener: OnCommentListener? = null
    private var onNotifyAdapterListener: OnNotifyAdapterListener? = null
    private var onOpenNotification: OnOpenNotification? = null
    private var onUpdateDataFreightListener: OnUpdateDataFreightListener? = null
    @JvmField var onSedexListener: OnSedexListener? = null
    @JvmField var onNotifyManaListener: OnNotifyManaListener? = null
    private var onChangeFreightListener: OnChangeFreightListener? = null
    private var onUnFavoriteListener: OnUnFavoriteListener? = null

    interface AuthResultListener {
        fun onCreateLoginResultCallback(
            isSucessfull: Boolean?
        )
        fun onAuthResultCallback(
            isSuccesfull: Boolean?,
            authResponse: String,
            firebaseUid: String
        )
    }

    /**
     * Returns the stored reference itself, so mutating the result mutates the cart that every
     * other reader sees.
     */
    fun getShoppingCartProductList(): MutableList<Product> = shoppingCartProductList

    /**
     * Swaps the reference instead of copying items. Anyone who kept the previous list from the
     * getter keeps an instance that no longer receives the cart's later additions.
     */
    fun setShoppingCartProductList(shoppingCartProductList: MutableList<Product>) {
        this.shoppingCartProductList = shoppingCartProductList
    }

    /**
     * Returns the same instance that getAddCupomInProduct returns, so changes made through either
     * are shared.
     */
    fun getShoppingCartCouponsList(): MutableList<Cupom> = shoppingCartCouponsList

    /**
     * Replaces the reference, which leaves earlier holders of the old coupon list detached from
     * later additions.
     */
    fun setShoppingCartCouponsList(shoppingCartCouponsList: MutableList<Cupom>) {
        this.shoppingCartCouponsList = shoppingCartCouponsList
    }

    /**
     * Returns this object itself, which mInstance holds from initialisation.
     */
    fun getInstance() = mInstance

    interface BackPressHandler {
        fun onBackPressed(): Boolean
    }


    interface OnSpinnerListener {
        fun onSelectedSpinner(
            cronograma: CalendarSubscription
        )
    }

    interface OnOpenNotification {
        fun onOpenNotification(
            id: String?
        )
    }

    interface OnRefreshOrderCartListener {
        fun onRemoveCart()
    }

    /**
     * Driven by three dispatchers, onAddValueOnBadge, onDecValueOnBadge and onCleanAllBadges, each
     * calling one of these methods. This object keeps no badge count of its own.
     */
    interface OnBadgeItemListener {
        fun onIncBadgeValue()
        fun onDecBadgeValue()
        fun onCleanAllBadgesValues()
    }

    interface OnRefreshDataListener {
        fun onRefreshData()
    }

    interface OnSaveAddress {
        fun onSaveAddress(
            address: Address
        )
    }

    interface OnBackAddress {
        fun onBackAddress(
            address: Address
        )
    }

    interface OnLoadStoreListener {
        fun onLoadStoreProductsData(
            list: List<Product>
        )
    }

    /**
     * Although its method shares a name with OnSearchListener, this listener also receives the
     * item's position and is reached only through onSearchDelete.
     */
    interface OnSearchDeleteListener {
        fun onSearch(
            item: SearchItem,
            position: Int
        )
    }

    interface OnNotifyManaListener {
        fun onNotifyMana()
    }

    interface OnSubcategoryListener {
        fun onSubcategory(
            item: Category,
            position: Int
        )
    }

    /**
     * onChangeFreightListener passes the cep string and the flag through unchanged, with no checks
     * here.
     */
    interface OnChangeFreightListener {
        fun onChangeFreightListener(
            cep: String,
            changeCep: Boolean
        )
    }

    interface OnCategoryListener {
        fun category(
            category: Category,
            position: Int
        )
    }

    interface OnUpdateDataFreightListener {
        fun onUpdateDataFreight(
            result: DataFreightModel
        )
    }

    interface OnEnabledListener {
        fun enabled()
    }

    interface OnNotifyProductInCartListener {
        fun onNotifyProductinCart()
    }

    interface OnFavoriteListener {
        fun onFavorite(
            product: Product
        )
    }

    /**
     * onUnFavoriteListener calls both methods for a single event: unFavorite first, with the list,
     * and then favorite, without it. An implementer must therefore expect two calls per dispatch.
     */
    interface OnUnFavoriteListener {
        fun unFavorite(
            product: Product,
            list: List<Product>,
            like: Boolean
        )

        fun favorite(
            product: Product,
            like: Boolean
        )
    }

    interface OnFinishPaymentListener {
        fun onFinish()
    }

    interface OnFinishPaymentManaListener {
        fun onFinishMana()
    }

    interface OnCommentListener {
        fun onComment()
    }

    interface OnNotifyAdapterListener {
        fun onNotify()
    }

    /**
     * onFindItemListener forwards the id, fragment and tag unchanged, and this object does nothing
     * else with the fragment.
     */
    interface OnFindItemListener {
        fun onFind(
            id: Int,
            fragment: Fragment,
            tag: String
        )
    }

    interface OnGreenCart {
        fun onGreenCart()
    }

    interface OnToastListener {
        fun onToast(
            string: String
        )
    }

    interface OnGonePanelDataUserListener {
        fun onGonePanelDataUser()
    }

    interface OnPanelDataUserListener {
        fun onPanelDataUser()
    }

    interface OnFinishingLoginAcitivityListener {
        fun onFinishLogin()
    }

    interface OnLoginListener {
        fun onLoginListener(
            user: PassportTokenVerificationResponse
        )
    }

    interface OnFinishListener {
        fun onFinish()
    }

    interface OnBackShowCartListener {
        fun onShowCartView()
    }

    interface OnBackStoreListener {
        fun onShowStoreView()
    }

    interface OnMoveAddressDetailListener {
        fun moveAddress(
            address: Address,
            position: Int
        )
    }

    interface OnMoveAddressSaveListener {
        fun moveAddress(
            address: Address
        )
    }

    interface OnCartAbandonedListener {
        fun onCartAbandoned()
    }

    interface OnCartAbandonedListener2 {
        fun onCartAbandoned2()
    }

    interface OnGoneProgressListener {
        fun goneProgress()
    }

    interface OnSearchListener {
        fun onSearch(
            item: SearchItem
        )
    }

    /**
     * The Boolean this method returns is not passed back by the onViewCartListener dispatcher,
     * which computes its own result.
     */
    interface OnViewCartListener {
        fun onViewCartListener(
            product: Product,
            view: ImageView
        ): Boolean
    }

    /**
     * One listener serves three dispatchers, onMoveShoppingCart, onDismissDialog and
     * onCancelDialog, so whoever registers it receives all three events.
     */
    interface OnMoveShoppingCartListener {
        fun onMoveShoppingCart()
        fun onDismissDialog()
        fun onCancelDialog()
    }

    interface OnContinuePurchasingListener {
        fun onContinuePurchasingOnStore()
    }

    interface OnContinuePurchasingListener2 {
        fun onContinuePurchasingOnStore2()
    }

    interface OnCronogramaAlertListener {
        fun cronograma(product: Product)
    }

    interface OnPressedProductBannerListener {
        fun onPressedProductBanner(
            item: Banner?
        )
    }

    interface OnDeleteCardListener {
        fun onRemoveCard(card: Card)
    }

    interface OnDeleteItemInCartListener {
        fun onRemoveItemInCart()
    }

    interface OnAddressListener {
        fun onSelectedAdress(
            address: Address
        )
    }

    /**
     * Reached through onCalcSedexFreightValue, onCalcNormalFreightValue and
     * onCalcManaFreightValue. Only the last carries data, the shipping result, and it is passed on
     * exactly as received.
     */
    interface OnCalcFreightValueListener {
        fun onAddSedexFreightValue()
        fun onAddNormalFreightValue()
        fun onAddManaFreightValue(
            shipping: ResponseShippingMana.Result
        )
    }

    /**
     * Its three methods are reached through onSedexChange, onSedexRemove and onShippingManaChange
     * respectively, all sharing this one slot.
     */
    interface OnSedexListener {
        fun onRemoveSedexValue()
        fun onAddSedexValue()
        fun onShippingManaChange()
    }

    interface OnDeleteCouponsItemsInCartListener {
        fun onRemoveCouponsItensInCart()
    }

    interface OnPaymentTypeConfirmedListener {
        fun onPaymentTypeConfirmed(
            typePayment: PaymentTypes
        )
    }

    /**
     * onGiftChoosed and onGiftRemoved route to these two methods on the same listener, so one
     * implementer sees both the adding and the removing of gifts.
     */
    interface OnGiftSelectionListener {
        fun onAddGiftSelected(
            gift: Product
        )

        fun onDeleteGiftSeleted(
            gift: Product
        )
    }

    interface OnGiftSelectionListener2 {
        fun onStateGifts(
            product: Product
        )
    }

    /**
     * This slot is filled only by direct assignment to onCronogramaSelectionListener, because no
     * setter for it is defined in this object. onCronogramaChoosed calls the add method.
     */
    interface OnCronogramaSelectListener {
        fun onAddCronogramaSelected(
            cronograma: CalendarSubscription
        )

        fun onDeleteCronogramaSeleted(
            cronograma: CalendarSubscription
        )
    }

    interface OnCouponsListener {
        fun onSelectedCoupon(
            coupom: Cupom
        )
    }

    interface OnDeleteAddressListener {
        fun onRemoveAddress(
            address: Address
        )
    }

    interface OnBackPressedListener {
        fun onDoBack()
    }

     /**
      * Like every setter below, this overwrites the slot, so registering a second screen silently
      * unhooks the first. Calling it again with the same listener has no further effect.
      */
     fun setOnSpinnerPressedListener(
        onSpinnerListener: OnSpinnerListener
    ) {
        this.onSpinnerSelectListener = onSpinnerListener
    }

     fun setOnFinishPaymentManaListener(
        onFinishPaymentManaListener: OnFinishPaymentManaListener
    ) {
        this.onFinishPaymentManaListener = onFinishPaymentManaListener
    }

    fun setOnNotifyManaListener(onNotifyManaListener: OnNotifyManaListener) {
        this.onNotifyManaListener = onNotifyManaListener
    }

    fun setOnSearchListener(
        onSearchListener: OnSearchListener
    ) {
        this.onSearchListener = onSearchListener
    }

    fun setOnBackAddressListener(
        onBackAddress: OnBackAddress
    ) {
        this.onBackAddress = onBackAddress
    }

    fun setOnFinishPaymentListener(
        onFinishPaymentListener: OnFinishPaymentListener
    ) {
        this.onFinishPaymentListener = onFinishPaymentListener
    }

     fun setOnChangeFreightListener(
        onChangeFreightListener: OnChangeFreightListener
    ) {
        this.onChangeFreightListener = onChangeFreightListener;
    }

     fun setOnCommentListener(
        onCommentListener: OnCommentListener
    ) {
        this.onCommentListener = onCommentListener;
    }

     fun setOnFindItemListener(
        onFindItemListener: OnFindItemListener
    ) {
        this.onFindListener = onFindItemListener;
    }

     /**
      * The property onSaveAddress and the dispatcher method onSaveAddress(address) share a name.
      * Here, this.onSaveAddress on the left-hand side is the property.
      */
     fun setOnSaveAddress(
        onSaveAddress: OnSaveAddress
    ) {
        this.onSaveAddress = onSaveAddress;
    }

     fun setOnCartAbandonedListener(
        onCartAbandonedListener: OnCartAbandonedListener
    ) {
        this.onCartAbandonedListener = onCartAbandonedListener;
    }

     fun setOnCartAbandonedListener2(
        onCartAbandonedListener2: OnCartAbandonedListener2
    ) {
        this.onCartAbandonedListener2 = onCartAbandonedListener2;
    }

     fun setOnFavoriteListener(
        onFavoriteListener: OnFavoriteListener
    ) {
        this.onFavoriteListener = onFavoriteListener
    }

     fun setOnUnFavoriteListener(
        onUnFavoriteListener: OnUnFavoriteListener
    ) {
        this.onUnFavoriteListener = onUnFavoriteListener;
    }

     fun setOnNotifyAdapterListener(
        onNotifyAdapterListener: OnNotifyAdapterListener
    ) {
        this.onNotifyAdapterListener = onNotifyAdapterListener;
    }

     fun setOnSearchDeleteListener(
        onSearchDeleteListener: OnSearchDeleteListener
    ) {
        this.onSearchDeleteListener = onSearchDeleteListener
    }

     fun setOnOpenNotification(
        onOpenNotification: OnOpenNotification
    ) {
        this.onOpenNotification = onOpenNotification;
    }

     fun setOnSubcategoryListener(
        onSubcategoryListener: OnSubcategoryListener
    ) {
        this.onSubcategoryListener = onSubcategoryListener
    }

     fun setOnBackPressedListener(
        onBackPressedListener: OnBackPressedListener
    ) {
        this.onBackPressedListener = onBackPressedListener;
    }

     fun setOnCategoryListener(
        onCategoryListener: OnCategoryListener
    ) {
        this.onCategoryListener = onCategoryListener
    }

     fun setOnGreenCart(
        onGreenCart: OnGreenCart
    ) {
        this.onGreenCartListener = onGreenCart;
    }

     fun setOnToastListener(
        onToastListener: OnToastListener
    ) {
        this.onToastListener = onToastListener
    }

     fun setOnGoneProgressListener(
        onGoneProgress: OnGoneProgressListener
    ) {
        this.onGoneProgress = onGoneProgress;
    }

     fun setOnEnabledListener(
        onEnabledListener: OnEnabledListener
    ) {
        this.onEnabled = onEnabledListener;
    }

     fun setOnGonePanelDataUserListener(
        onGonePanelDataUserListener: OnGonePanelDataUserListener
    ) {
        this.onGonePanelDataUserListener = onGonePanelDataUserListener
    }

     fun setFinishingLoginListener(
        onFinishingLoginAcitivityListener: OnFinishingLoginAcitivityListener
    ) {
        this.onFinishLoginListener = onFinishingLoginAcitivityListener;
    }

     fun setOnLoginListener(
        onLoginListener: OnLoginListener
    ) {
        this.onLoginListener = onLoginListener;
    }

     fun setOnFinishListener(
        onFinishListener: OnFinishListener
    ) {
        this.onFinishListener = onFinishListener;
    }

     fun setOnPanelDataUserListener(
        onPanelDataUserListener: OnPanelDataUserListener
    ) {
        this.onPanelDataUserListener = onPanelDataUserListener;
    }

     /**
      * Stored in onMoveAddressListener, which getOnAddressListener reads back, not
      * getOnAddressSelectListener. onMoveAddress fires it.
      */
     fun setOnMoveAddress(
        onMoveAddressDetailListener: OnMoveAddressDetailListener
    ) {
        this.onMoveAddressListener = onMoveAddressDetailListener
    }

     /**
      * The listener stored here is fired by onMoveAddressSave with the address alone, without a
      * position.
      */
     fun setOnMoveSaveAddress(
        onMoveAddressSaveListener: OnMoveAddressSaveListener
    ) {
        this.onMoveAddressSaveListener = onMoveAddressSaveListener;
    }

     /**
      * Read back through getOnNotifyProductInCartListener and fired by onNotifyProductInCart.
      */
     fun setOnNotifyProductListener(
        onNotifyProductInCartListener: OnNotifyProductInCartListener
    ) {
        onNotifyProductInCartListenerListener = onNotifyProductInCartListener;
    }

     fun setOnViewCartListener(
        onViewCartListener: OnViewCartListener
    ) {
        this.onViewCartListener = onViewCartListener;
    }

     fun setOnCronogramaListener(
        onCronogramaAlertListener: OnCronogramaAlertListener
    ) {
        this.onCronogramaAlertListener = onCronogramaAlertListener
    }

     fun setOnRefreshDataListener(
        onRefreshDataListener: OnRefreshDataListener
    ) {
        this.onRefreshDataListener = onRefreshDataListener
    }

     fun setOnLoadStoreListener(
        onLoadStoreListener: OnLoadStoreListener
    ) {
        this.onLoadStoreListener = onLoadStoreListener;
    }

     fun setOnContinuePurchasing(
        onContinuePurchasingListener: OnContinuePurchasingListener
    ) {
        this.onContinuePurchasingListener = onContinuePurchasingListener
    }

     /**
      * Despite the parameter name, this fills the second continue-purchasing slot, which
      * getOnContinuePurchasing2 and the onContinuePurchasing2 property read.
      */
     fun setOnContinuePurchasing2(
        onContinuePurchasingListener: OnContinuePurchasingListener2
    ) {
        this.onContinuePurchasingListener2 = onContinuePurchasingListener;
    }

     fun setOnMoveShoppingCartListener(
        onMoveShoppingCartListener: OnMoveShoppingCartListener
    ) {
        this.onMoveShoppingCartListener = onMoveShoppingCartListener;
    }

     fun setOnCoupomSelectListener(
        onCouponsSelectListener: OnCouponsListener
    ) {
        this.onCouponsSelectListener = onCouponsSelectListener
    }

     fun setOnAddressSelectListener(
        onAddressListener: OnAddressListener
    ) {
        this.onAddressSelectListener = onAddressListener
    }

     /**
      * Fills onBackShowCartListener, which getOnBackCartListener returns and onShowingCartView
      * fires.
      */
     fun setOnBackCartListener(
        onBackShowCartListener: OnBackShowCartListener
    ) {
        this.onBackShowCartListener = onBackShowCartListener
    }

     fun setOnBackStoreListener(
        onBackStoreListener: OnBackStoreListener
    ) {
        this.onBackStoreListener = onBackStoreListener
    }

     fun setOnBadgeItemListener(
        onBadgeItemListener: OnBadgeItemListener
    ) {
        this.onBadgeItemListener = onBadgeItemListener
    }

     fun setOnDeleteItemInCartListener(
        onDeleteItemInCartListener: OnDeleteItemInCartListener
    ) {
        this.onDeleteItemInCartListener = onDeleteItemInCartListener
    }

     fun setOnDeleteCouponsItemsInCartListener(
        onDeleteCouponsItemsInCartListener: OnDeleteCouponsItemsInCartListener
    ) {
        this.onDeleteCouponsItemsInCartListener = onDeleteCouponsItemsInCartListener
    }

     fun setOnDeleteAddressListener(
        onDeleteAddressListener: OnDeleteAddressListener
    ) {
        this.onDeleteAddressListener = onDeleteAddressListener;
    }

     fun setOnDeleteCardListener(
        onDeleteCardListener: OnDeleteCardListener
    ) {
        this.onDeleteCardListener = onDeleteCardListener
    }

     fun setOnCalcFreightValueListener(
        onCalcFreightValueListener: OnCalcFreightValueListener
    ) {
        this.onCalcFreightValueListener = onCalcFreightValueListener;
    }

     fun setOnRefreshOrderCartListener(
        onRefreshOrderCartListener: OnRefreshOrderCartListener
    ) {
        this.onRefreshOrderCartListener = onRefreshOrderCartListener
    }

     fun setOnPaymentTypeConfirmedListener(
        onPaymentTypeConfirmedListener: OnPaymentTypeConfirmedListener
    ) {
        this.onPaymentTypeConfirmedListener = onPaymentTypeConfirmedListener
    }

     fun setPressedProductBannerListener(
        onPressedProductBannerListener: OnPressedProductBannerListener
    ) {
        this.onPressedProductBannerListener = onPressedProductBannerListener
    }

     fun setGiftSelectionListener(
        onGiftSelectionListener: OnGiftSelectionListener
    ) {
        this.onGiftSelectionListener = onGiftSelectionListener
    }

     fun setGiftSelectionListener2(
        onGiftSelectionListener: OnGiftSelectionListener2
    ) {
        this.onGiftSelectionListener2 = onGiftSelectionListener
    }

     fun setSedexListener(
        onSedexListener: OnSedexListener
    ) {
        this.onSedexListener = onSedexListener
    }

     fun setOnUpdateFreight(
        onUpdateDataFreightListener: OnUpdateDataFreightListener
    ) {
        this.onUpdateDataFreightListener = onUpdateDataFreightListener
    }

    /**
     * Getters return whatever the slot holds right now, or null when nothing has registered, so
     * callers must handle null before calling through.
     */
    fun getOnBackPressedListener() = onBackPressedListener

    fun getOnSearchListener() = onSearchListener

    fun getOnSearchDeleteListener() = onSearchDeleteListener

    fun getRefreshDataListener() = onRefreshDataListener

    fun getOnLoadStoreListener() = onLoadStoreListener

    /**
     * Kotlin callers can also use the onContinuePurchasing property, which returns the same value
     * under a different JVM getter name.
     */
    fun getOnContinuePurchasing() =
        onContinuePurchasingListener

    fun getOnContinuePurchasing2() =
        onContinuePurchasingListener2

    fun getOnMoveShoppingCartListener() = onMoveShoppingCartListener

    fun getOnBackCartListener() = onBackShowCartListener

    fun getOnBadgeItemListener() = onBadgeItemListener

    fun getOnDeleteItemInCartListener() = onDeleteItemInCartListener

    fun getOnDeleteCouponsItemsInCartListener() = onDeleteCouponsItemsInCartListener

    fun getOnCalcFreightValueListener() = onCalcFreightValueListener

    fun getRefreshOrderCartListener() =
        onRefreshOrderCartListener

    fun getOnBackStoreListener() = onBackStoreListener

    fun getOnPaymentTypeConfirmedListener() =
        onPaymentTypeConfirmedListener

    fun getPressedProductBannerListener() =
        onPressedProductBannerListener

    fun getOnGiftSelectionListener() = onGiftSelectionListener

    fun getOnGiftSelectionListener2() = onGiftSelectionListener2

    /**
     * Returns the same list instance as getShoppingCartCouponsList.
     */
    fun getAddCupomInProduct() = shoppingCartCouponsList

    fun getOnCouponsSelectListener() = onCouponsSelectListener

    fun getOnAddressSelectListener() = onAddressSelectListener

    fun getOnDeleteAddressListener() = onDeleteAddressListener

    fun getOnSpinnerSelectListener() = onSpinnerSelectListener

    /**
     * Returns the move-address listener set by setOnMoveAddress, not the selection listener behind
     * onAddressSelect.
     */
    fun getOnAddressListener() = onMoveAddressListener

    fun getOnCronogramaListener() = onCronogramaAlertListener

    fun getOnViewCartListener() = onViewCartListener

    fun getOnNotifyProductInCartListener() =
        onNotifyProductInCartListenerListener

    fun getOnFinishLoginListener() = onFinishLoginListener

    fun getOnLoginListener() = onLoginListener

    fun getOnFinishListener() = onFinishListener

    fun getOnPanelDataUserListener() = onPanelDataUserListener

    fun getOnGonePanelDataUserListener() =
        onGonePanelDataUserListener

    fun getOnToastListener() = onToastListener

    fun getOnGoneProgressListener() = onGoneProgress

    fun getOnEnabledListener() = onEnabled

    fun getOnGreenCart() = onGreenCartListener

    fun getOnCategoryListener() = onCategoryListener

    fun getOnSubcategoryListener() = onSubcategoryListener

    fun getOnCartAbandonedListener() = onCartAbandonedListener

    fun getOnCartAbandonedListener2() = onCartAbandonedListener2

    fun getOnSaveAddress() = onSaveAddress

    /**
     * Forwards through a safe call, so firing with no listener registered does nothing and returns
     * normally. The event methods that follow behave the same way unless noted.
     */
    fun onRemoveCart() {
        onRefreshOrderCartListener?.onRemoveCart()
    }

    fun onSaveAddress(
        address: Address
    ) {
        onSaveAddress?.onSaveAddress(address)
    }

    fun onBackAddress(
        address: Address
    ) {
        onBackAddress?.onBackAddress(address)
    }

    fun onFinishPaymentListener() {
        onFinishPaymentListener?.onFinish()
    }

    fun onFinishPaymentManaListener() {
        onFinishPaymentManaListener?.onFinishMana()
    }

    fun onCommentListener() {
        onCommentListener?.onComment()
    }

    fun onFindItemListener(
        id: Int,
        fragment: Fragment,
        tag: String
    ) {
        onFindListener?.onFind(
            id,
            fragment,
            tag
        )
    }

    fun onCartAbandonedListener() {
        onCartAbandonedListener?.onCartAbandoned()
    }

    fun onChangeFreightListener(
        cep: String,
        changeCep: Boolean
    ) {
        onChangeFreightListener?.onChangeFreightListener(
            cep,
            changeCep
        )
    }

    fun onCartAbandonedListener2() {
        onCartAbandonedListener2?.onCartAbandoned2()
    }

    fun onFavoriteListener(
        product: Product
    ) {
        onFavoriteListener?.onFavorite(product)
    }

    /**
     * For example, a call with like = false produces unFavorite(product, list, false) and then
     * favorite(product, false) on the same listener. If none is registered, both calls are
     * skipped.
     */
    fun onUnFavoriteListener(
        product: Product,
        list: List<Product>,
        like: Boolean
    ) {
        onUnFavoriteListener?.unFavorite(
            product,
            list,
            like
        )
        onUnFavoriteListener?.favorite(
            product,
            like
        )
    }

    /**
     * layoutPosition is handed on as the listener's position argument without change.
     */
    fun onSubcategory(
        item: Category,
        layoutPosition: Int
    ) {
        onSubcategoryListener?.onSubcategory(
            item,
            layoutPosition
        )
    }

    fun onOpenNotification(
        id: String?
    ) {
        onOpenNotification?.onOpenNotification(id)
    }

    /**
     * The let block runs only when a listener is set and then calls it, so the outcome matches a
     * plain safe call, with the result reaching the listener unchanged.
     */
    fun onUpdateFreight(
        result: DataFreightModel
    ) {
        onUpdateDataFreightListener?.let {
            onUpdateDataFreightListener?.onUpdateDataFreight(result)
        }
    }

    fun onEnabled() {
        onEnabled?.enabled()
    }

    fun onNotify() {
        onNotifyAdapterListener?.onNotify()
    }

    fun onCategory(
        category: Category,
        position: Int
    ) {
        onCategoryListener?.category(
            category,
            position
        )
    }

    fun onGreenCart() {
        onGreenCartListener?.onGreenCart()
    }

    fun onGoneDataPanelUser() {
        onGonePanelDataUserListener?.onGonePanelDataUser()
    }

    fun onGoneProgress() {
        onGoneProgress?.goneProgress()
    }

    fun onToast(string: String) {
        onToastListener?.onToast(string)
    }

    fun onSearch(item: SearchItem) {
        onSearchListener?.onSearch(item)
    }

    fun onSearchDelete(
        item: SearchItem,
        position: Int
    ) {
        onSearchDeleteListener?.onSearch(item, position)
    }

    fun onPanelDataUser() {
        onPanelDataUserListener?.onPanelDataUser()
    }

    fun onFinishLogin() {
        onFinishLoginListener?.onFinishLogin()
    }

    fun onLoginListener(
        user: PassportTokenVerificationResponse
    ) {
        onLoginListener?.onLoginListener(user)
    }

    fun onFinishListener() {
        onFinishListener?.onFinish()
    }

    fun onNotifyProductInCart(
        product: Product
    ) {
        onNotifyProductInCartListenerListener?.onNotifyProductinCart()
    }

    fun onMoveAddress(
        address: Address,
        position: Int
    ) {
        onMoveAddressListener?.moveAddress(
            address,
            position
        )
    }

    fun onMoveAddressSave(
        address: Address
    ) {
        onMoveAddressSaveListener?.moveAddress(address)
    }

    fun onCronogramaAlert(
        product: Product
    ) {
        onCronogramaAlertListener?.cronograma(product)
    }

    /**
     * Returns true whenever a listener is registered, whatever that listener itself returns, and
     * false when the slot is empty. The let block yields true or null, and comparing with == true
     * turns null into false.
     */
    fun onViewCartListener(
        product: Product,
        view: ImageView
    ): Boolean {
        return onViewCartListener?.let {
            onViewCartListener?.onViewCartListener(product, view)
            true
        } == true
    }

    fun onRemoveAddress(
        address: Address
    ) {
        onDeleteAddressListener?.onRemoveAddress(address)
    }

    fun onRemoveCard(
        card: Card
    ) {
        onDeleteCardListener?.onRemoveCard(card)
    }

    fun onBackPressed() {
        onBackPressedListener?.onDoBack()
    }

    fun onRefreshData() {
        onRefreshDataListener?.onRefreshData()
    }

    /**
     * Notifies and caches only when a listener is registered. The listener receives the list
     * before storeProductList is updated, so reading storeProductList inside the callback yields
     * the previous list, or throws on the very first load. With no listener, the list is dropped
     * and the cached value stays as it was.
     */
    fun onLoadStore(
        list: List<Product>
    ) {
        onLoadStoreListener?.let {
            onLoadStoreListener?.onLoadStoreProductsData(list)
            storeProductList = list
        }
    }

    @get:JvmName("continuePurchasingListener") val onContinuePurchasing get() = getOnContinuePurchasing()
    /**
     * Applies the same renaming to the second slot, avoiding a clash with
     * getOnContinuePurchasing2().
     */
    @get:JvmName("continuePurchasingListener2") val onContinuePurchasing2 get() = getOnContinuePurchasing2()

    /**
     * In Kotlin, this function and the onContinuePurchasing property share a name. The parentheses
     * select this one, which fires the listener rather than returning it.
     */
    fun onContinuePurchasing() {
        onContinuePurchasingListener?.onContinuePurchasingOnStore()
    }

    fun onContinuePurchasing2() {
        onContinuePurchasingListener2?.onContinuePurchasingOnStore2()
    }

    /**
     * onMoveShoppingCart, onDismissDialog and onCancelDialog all target the same listener slot, so
     * replacing that listener redirects all three.
     */
    fun onMoveShoppingCart() {
        onMoveShoppingCartListener?.onMoveShoppingCart()
    }

    fun onDismissDialog() {
        onMoveShoppingCartListener?.onDismissDialog()
    }

    fun onCancelDialog() {
        onMoveShoppingCartListener?.onCancelDialog()
    }

    /**
     * Appends to whichever list setShoppingCartProductList last installed. Nothing checks for
     * duplicates, so adding the same product twice leaves two entries in the default list, and no
     * listener is notified.
     */
    fun onAddProductInShoppingCart(
        productSelected: Product
    ) {
        shoppingCartProductList?.add(productSelected)
    }

    /**
     * Follows the same append rule for coupons: there is no duplicate check and no event is fired.
     */
    fun onAddCupomInProduct(
        coupomSelected: Cupom
    ) {
        shoppingCartCouponsList?.add(coupomSelected)
    }

    fun onShowingCartView() {
        onBackShowCartListener?.onShowCartView()
    }

    fun onShowingStoreView() {
        onBackStoreListener?.onShowStoreView()
    }

    /**
     * The three badge methods only forward. Increments and decrements are not counted here, so the
     * displayed number depends entirely on the listener.
     */
    fun onAddValueOnBadge() {
        onBadgeItemListener?.onIncBadgeValue()
    }

    fun onDecValueOnBadge() {
        onBadgeItemListener?.onDecBadgeValue()
    }

    fun onCleanAllBadges() {
        onBadgeItemListener?.onCleanAllBadgesValues()
    }

    fun onDeleteItemInCart() {
        onDeleteItemInCartListener?.onRemoveItemInCart()
    }

    fun onDeleteCouponsItemsInCart() {
        onDeleteCouponsItemsInCartListener?.onRemoveCouponsItensInCart()
    }

    /**
     * The freight methods forward the request only. No amounts are computed or stored in this
     * object.
     */
    fun onCalcSedexFreightValue() {
        onCalcFreightValueListener?.onAddSedexFreightValue()
    }

    /**
     * Despite its name, this calls onAddSedexValue. Removal goes through onSedexRemove.
     */
    fun onSedexChange() {
        onSedexListener?.let {
            onSedexListener?.onAddSedexValue()
        }
    }

    /**
     * The let block guards the call the same way a bare safe call would.
     */
    fun onNotifyMana() {
        onNotifyManaListener?.let {
            onNotifyManaListener?.onNotifyMana()
        }
    }

    fun onSedexRemove() {
        onSedexListener?.let {
            onSedexListener?.onRemoveSedexValue()
        }
    }

    /**
     * Shares onSedexListener with onSedexChange and onSedexRemove, so all three reach one
     * implementer.
     */
    fun onShippingManaChange() {
        onSedexListener?.let {
            onSedexListener?.onShippingManaChange()
        }
    }

    fun onCalcNormalFreightValue() {
        onCalcFreightValueListener?.onAddNormalFreightValue()
    }

    /**
     * The shipping result passes through unchanged.
     */
    fun onCalcManaFreightValue(
        shipping: ResponseShippingMana.Result
    ) {
        onCalcFreightValueListener?.onAddManaFreightValue(shipping)
    }

    fun onPaymentTypeConfirmed(
        paymentConfirmed: PaymentTypes
    ) {
        onPaymentTypeConfirmedListener?.onPaymentTypeConfirmed(paymentConfirmed)
    }

    fun onPressedProductBanner(
        item: Banner?
    ) {
        onPressedProductBannerListener?.onPressedProductBanner(item)
    }

    /**
     * onGiftChoosed and onGiftRemoved share one listener, while onStateGift goes to the separate
     * OnGiftSelectionListener2 slot.
     */
    fun onGiftChoosed(
        gift: Product
    ) {
        onGiftSelectionListener?.onAddGiftSelected(gift)
    }

    /**
     * Its slot has no setter in this object, so this fires only after some code assigns
     * onCronogramaSelectionListener directly.
     */
    fun onCronogramaChoosed(
        cronograma: CalendarSubscription
    ) {
        onCronogramaSelectionListener?.onAddCronogramaSelected(cronograma)
    }

    fun onStateGift(
        product: Product
    ) {
        onGiftSelectionListener2?.onStateGifts(product)
    }

    fun onGiftRemoved(
        gift: Product
    ) {
        onGiftSelectionListener?.onDeleteGiftSeleted(gift)
    }

    fun onCoupomSelect(
        cupom: Cupom
    ) {
        onCouponsSelectListener?.onSelectedCoupon(cupom)
    }

    fun onAddressSelect(
        address: Address
    ) {
        onAddressSelectListener?.onSelectedAdress(address)
    }

    /**
     * Fires the listener set through setOnSpinnerPressedListener, which is the only writer of
     * onSpinnerSelectListener.
     */
    fun onSpinner(cronograma: CalendarSubscription) {
        onSpinnerSelectListener?.onSelectedSpinner(cronograma)
    }

    fun resultReturn(isSuccesfull: Boolean, authResponse: String, firebaseUid: String) {
        mAuthResultListener?.onAuthResultCallback(
            isSuccesfull,
            authResponse,
            firebaseUid
        )
    }
}
