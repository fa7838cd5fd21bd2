/*
 * Acts as the shop's main screen: it hosts the store, category, cart, favourites and account
 * fragments behind a bottom navigation bar, and it serves as the single handler that fragments
 * reach through CentralCustomListener. onCreate has to run first. It inflates the binding, creates
 * the Play update manager and registers this activity as every listener. It then builds the view
 * models, asks for products and starts observing them. The shared Cart singleton ties the rest
 * together: it is pruned of stale gifts at start-up, reconciled with each fresh product list,
 * drives the cart badge, and is saved whenever any activity of the app stops. Play Store flexible
 * updates are checked on each start, and a separate view-model check compares the installed
 * version against a forced-update rule.
 */
package br.com.ralrilia.ecommerce.ui.activity.main

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import br.com.ralrilia.ecommerce.MainApp
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityMainBinding
import br.com.ralrilia.ecommerce.databinding.ActivitySaturdayBinding
import br.com.ralrilia.ecommerce.extension.isNetworkConnected
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.helpers.BottomMenuHelper
import br.com.ralrilia.ecommerce.model.Category
import br.com.ralrilia.ecommerce.model.OrderItens
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.service.BackgroundService
import br.com.ralrilia.ecommerce.ui.activity.SearchActivity
import br.com.ralrilia.ecommerce.ui.fragment.CategoryFragment
import br.com.ralrilia.ecommerce.ui.fragment.FavoriteFragment
import br.com.ralrilia.ecommerce.ui.fragment.MyAccountFragment
import br.com.ralrilia.ecommerce.ui.fragment.OrderFragment
import br.com.ralrilia.ecommerce.ui.fragment.StoreFragment
import br.com.ralrilia.ecommerce.ui.interfaces.NavigationHost
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener.OnBackShowCartListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener.OnBackStoreListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener.OnBadgeItemListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener.OnCategoryListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener.OnFindItemListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener.OnLoadStoreListener
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.ForceUpdateManager
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.viewmodel.AppUpdateViewModel
import br.com.ralrilia.ecommerce.viewmodel.OrderViewModel
import br.com.ralrilia.ecommerce.viewmodel.StoreViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.applyLinks
import java.lang.reflect.InvocationTargetException
import timber.log.Timber

/**
 * Implements the app's own listener interfaces so fragments can ask it to switch tabs, refresh the
 * cart badge or open a category. It also implements ActivityLifecycleCallbacks so it can react
 * when any activity of the app stops.
 */
class MainActivity : AppCompatActivity(),
    ActivityLifecycleCallbacks,
    OnLoadStoreListener,
    OnBackShowCartListener,
    OnBadgeItemListener,
    OnBackStoreListener,
    OnCategoryListener,
    NavigationHost, // Interface criada para navegar entre os fragmentos
    OnFindItemListener {

    // Instânciando a classe de Auto-Update Google Play Store
    private lateinit var appUpdateManager: AppUpdateManager

    // Mesma instância usada para registrar e remover o listener de instalação
    private val installStateListener by lazy { installStateUpdateListener() }

    /**
     * Assigned in onCreate before anything touches the views, so every method that reads
     * bottomNavigation depends on onCreate having run.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Filled only through the onLoadStoreProductsData callback.
     */
    private var storeProductList: List<Product>? = null
    /**
     * Nullable: onShowCartView resets it only when a value is present.
     */
    private var searchView: SearchView? = null

    // Obtenha instância de OrderViewModel e StoreViewModel
    private lateinit var orderViewModel: OrderViewModel
    private lateinit var storeViewModel: StoreViewModel

    private lateinit var appUpdateViewModel: AppUpdateViewModel
    /**
     * Compares the version reported by appUpdateViewModel with the installed versionName, inside
     * observeAppUpdate.
     */
    private lateinit var forceUpdateManager: ForceUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("onCreate")
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must exist before onStart, because updatePlayStore and onStop use it without any
        // initialization check.
        appUpdateManager = AppUpdateManagerFactory.create(this)

        // Stores this activity in the CentralCustomListener singleton so fragments can call back
        // into it. onCategoryListener is not assigned here.
        CentralCustomListener.apply {
            onLoadStoreListener = this@MainActivity
            onBackShowCartListener = this@MainActivity
            onBadgeItemListener = this@MainActivity
            onBackStoreListener = this@MainActivity
            setOnFindItemListener(this@MainActivity)
        }

        (applicationContext as Application).registerActivityLifecycleCallbacks(this)

        // Obtenha instância de OrderViewModel e StoreViewModel
        orderViewModel = ViewModelProvider(
            this,
            OrderViewModel.Factory(this)
        )[OrderViewModel::class.java]
        // Both factories receive the activity itself, so the view models are scoped to this
        // activity's ViewModelStore.
        storeViewModel = ViewModelProvider(
            this,
            StoreViewModel.Factory(this)
        )[StoreViewModel::class.java]

        appUpdateViewModel = ViewModelProvider(this)[AppUpdateViewModel::class.java]

        // Verificar atualizações forçadas
        forceUpdateManager = ForceUpdateManager(this)

        // With no connection, the bottom navigation listener is not attached and the forced-update
        // check is skipped. Only a toast is shown, while the product load and fragment setup below
        // still run.
        if (isNetworkConnected()) {
            initViews()
            checkForForceUpdate()
        } else {
            toast("ERROR")
        }

        // Carregar os produtos na inicialização
        storeViewModel.getProducts()
        // Verificar se veio informações do Externo da Loja
        if (intent != null && intent.extras != null) {
            // The category tab opens only when both extras are present. For example, categoryId
            // "3" with no subcategoryId falls through to the store fragment.
            val categoryId = intent.getStringExtra("categoryId")
            val subcategoryId = intent.getStringExtra("subcategoryId")
            if (categoryId != null && subcategoryId != null) {
                // Enables and checks the category tab so the bar matches the fragment loaded right
                // below.
                binding.bottomNavigation.menu.findItem(R.id.bnav_category).isEnabled =
                    true
                binding.bottomNavigation.menu.findItem(R.id.bnav_category).isChecked =
                    true
                loadFragment(
                    CategoryFragment.newInstance(),
                    "Categoria"
                )
            } else {
                loadFragment(
                    StoreFragment.newInstance(),
                    "CPB Loja"
                )
            }
        } else {
            // Without extras the store fragment is the default first screen.
            loadFragment(
                StoreFragment.newInstance(),
                "CPB Loja"
            )
        }
        // Solicitar permissão para notificações, se necessário (API 33+)
        requestNotificationPermission()
        // cartSave prunes the cart right away. updateCart only registers an observer, which
        // reconciles the cart later, once the product list requested above arrives.
        cartSave()
        updateCart()
        observerSunset()
        observeAppUpdate()
    }

    /**
     * Returns at once when there is no cart. Otherwise it keeps only the gifts that appear in
     * Cart.giftsPerValue, or clears every gift when that list is null. For example, giftsCart [A,
     * B] with giftsPerValue [A] leaves [A]. The order is then rebuilt from the pruned cart.
     */
    private fun cartSave() {
        val cart = Cart.cart ?: return

        val restrictsGiftsCount = Cart.restrictsGifts

        val giftsPerValue = Cart.giftsPerValue

        if (giftsPerValue != null) {
            // Removals are collected first and applied after the loop, so the list is not changed
            // while forEach walks it.
            val toRemove = mutableListOf<Product>()

            cart.giftsCart?.forEach { p ->
                if (giftsPerValue.contains(p)) {

                } else {
                    toRemove.add(p)
                }
            }
            cart.giftsCart?.removeAll(toRemove)
        } else {
            cart.giftsCart?.clear()
        }

        Cart.apply {
            // Rebuilds Cart.order from the cart after its gifts were adjusted, so the badge count
            // below reflects the pruned state.
            createOrder(cart)
        }

        // Atualizar qtde do Carrinho
        if (CentralCustomListener.onBadgeItemListener != null) {
            // Refreshes the bottom-bar badge through the listener, which onCreate already pointed
            // at this activity.
            CentralCustomListener.onAddValueOnBadge()
        }
    }

    /**
     * Shows the informational dialog only when an event carries notPurchase. Events with
     * canPurchase do nothing.
     */
    private fun observerSunset() {
        orderViewModel.eventSunset.observe(this) { event ->
            event ?: return@observe
            event.canPurchase?.let { }
            event.notPurchase?.let {
                // A new layout is inflated for every event, so each dialog gets its own view.
                val bindingSaturday = ActivitySaturdayBinding.inflate(layoutInflater)
                AlertDialog.Builder(this)
                    .setView(bindingSaturday.root).setPositiveButton("Ok") { _, _ -> }.show()

                // Styles the matching text inside txtSaturday2 as a blue underlined link. Tapping
                // it opens a browser through an ACTION_VIEW intent.
                val linkClick = Link("portal.example")
                    .setTextColor(Color.BLUE)
                    .setHighlightAlpha(.4f)
                    .setUnderlined(true)
                    .setBold(false)
                    .setOnClickListener {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = "https://portal.example/".toUri()
                        startActivity(i)
                    }

                // The links are applied after show(), and the dialog displays this same view
                // instance, so the styling still appears.
                bindingSaturday.txtSaturday2.applyLinks(linkClick)
            }
        }
    }

    /**
     * On every product-list event, it rewrites the cart so it holds only items that exist in the
     * new list with enough stock. It then rebuilds and saves normal carts, or wipes all cart data
     * for other cart types.
     */
    private fun updateCart() {
        // Atualizar o carrinho com os produtos atualizados
        storeViewModel.eventStore.observe(this) { event ->
            event ?: return@observe

            event.listProduct?.let { productsFirebase ->
                Cart.cart?.let { cart ->
                    // Mapear produtos pelo id
                    val mapFirebase = productsFirebase.associateBy { it.id }
                    // Etapa 1: Manter só itens que ainda existem, com estoque acima de 5 e que não são brinde
                    val filteredProducts = cart.products?.filter { itens ->
                        val id = itens.product?.id
                        // An item survives only if its id is non-null, the id exists in the new
                        // list, that product's estoque is above 5, and the stored product is not a
                        // gift. For example, stock 6 is kept and stock 5 is dropped.
                        id != null && mapFirebase.containsKey(id) &&
                            mapFirebase[id]?.estoque!! > 5 && itens.product?.isGift == false
                    }?.map { filteredItens ->
                        OrderItens().apply {
                            // Swaps in the freshly loaded product object and keeps the user's
                            // quantity.
                            product = mapFirebase[filteredItens.product?.id]
                            mQtde = filteredItens.mQtde
                        }
                    }

                    // Etapa 2: Atualizar o carrinho
                    cart.products = filteredProducts?.toMutableList()

                    // Etapa 3: Itens sem estoque suficiente ou que agora são brinde são removidos
                    val removedProducts = cart.products?.filter { itens ->
                        val firebaseProduct = mapFirebase[itens.product?.id]
                        // Checks again against the fresh data. Missing stock counts as 0, so it is
                        // removed. Stock of 5 or less is removed. Otherwise the item is removed
                        // only if the fresh product is marked as a gift.
                        if ((firebaseProduct?.estoque ?: 0) > 5) {
                            val isGift = mapFirebase[itens.product?.id]?.isGift ?: false
                            isGift
                        } else {
                            true
                        }
                    }

                    // Each leftover item is removed through Cart.removeProduct, so the Cart
                    // singleton updates its own bookkeeping.
                    removedProducts?.forEach { itens ->
                        itens.product?.let { p ->
                            Cart.removeProduct(p)
                        }
                    }
                    // Clears the current order before it is recreated from the reconciled cart.
                    Cart.cleanCurrentOrder()
                    // Only NORMAL carts are rebuilt, saved and reflected in the badge. Any other
                    // cart type has all its stored data erased and its badges cleared.
                    if (cart.orderType.type == CartType.NORMAL) {

                        Cart.apply {
                            createOrder(cart)
                            saveCart(order)
                        }

                        if (CentralCustomListener.onBadgeItemListener != null) {
                            CentralCustomListener.onAddValueOnBadge()
                        }
                        // Notifies other listeners that the cart contents changed.
                        CentralCustomListener.onNotify()
                    } else {
                        SettingsUtil.cleanAllCartData()
                        // Atualizar qtde do Carrinho
                        if (CentralCustomListener.onBadgeItemListener != null) {
                            CentralCustomListener.onCleanAllBadges()
                        }
                    }
                }
            }
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
     * request. The answer arrives in onRequestPermissionsResult under REQUEST_CODE_NOTIFICATION.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE_NOTIFICATION
            )
        }
    }

    /**
     * Routes permission answers by the request codes defined in the companion object.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_NOTIFICATION -> {
                if (grantResults.isNotEmpty()) {
                    val status = grantResults[0]
                }
            }

            FOREGROUND_SERVICE_PERMISSION_REQUEST_CODE -> {
                // Only one permission is requested under this code, so checking the first result
                // is enough. When it is granted, the service that startBackgroundService could not
                // start is launched now.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permissão concedida, inicia o serviço
                    startServiceWithNotification()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        println("onStart")
        // Runs on every start, so an update found while the app was in the background is offered
        // when it returns.
        updatePlayStore()
    }

    /**
     * Asks Play for update info and starts a flexible update flow when one is available and
     * allowed. It also registers the install listener, which onStop removes.
     */
    private fun updatePlayStore() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            // atualiza o Sistema com a nova versão do App pela Play Store
            try {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    // Starting the flow needs a live activity, so nothing is launched once the
                    // activity is finishing or destroyed.
                    if (!isFinishing && !isDestroyed) {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            this,
                            AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                            REQUEST_CODE_UPDATE
                        )
                    }
                }
            } catch (e: InvocationTargetException) {
                Timber.tag("UpdateError").e(e, "Erro ao iniciar a atualização")
            } catch (e: IntentSender.SendIntentException) {
                Timber.tag("UpdateError").e(e, "Erro ao enviar intent de atualização")
            } catch (e: Exception) {
                Timber.tag("UpdateError").e(e, "Erro inesperado ao atualizar")
            }
        }

        // This registration is paired with unregisterListener in onStop. Both use the lazily
        // created instance, so the same object is removed.
        appUpdateManager.registerListener(installStateListener)
    }

    /**
     * Reacts only to the DOWNLOADED state by offering installation. Other states are ignored.
     */
    private fun installStateUpdateListener(): InstallStateUpdatedListener {
        return InstallStateUpdatedListener { installState ->
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                showCompleteUpdate()
            }
        }
    }

    /**
     * The snackbar stays until dismissed. Tapping Instalar calls completeUpdate, which installs
     * the downloaded flexible update.
     */
    private fun showCompleteUpdate() {
        val snackbar = Snackbar.make(
            findViewById<View>(android.R.id.content),
            "Atualização disponivel",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("Instalar") {
            appUpdateManager.completeUpdate()
        }
        snackbar.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initViews() {
        // The listener property is initialized when the activity is constructed, so it already
        // holds a value when onCreate calls this method.
        binding.bottomNavigation
            .setOnNavigationItemSelectedListener(
                mOnBottomNavItemSelectedListener
            )
    }

    /**
     * Called by a fragment through CentralCustomListener to hand over the loaded store products.
     */
    override fun onLoadStoreProductsData(list: List<Product>) {
        storeProductList = list
    }

    /**
     * Returning true makes the inflated actions_store menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.actions_store, menu)

        return true
    }

    /**
     * The search action opens SearchActivity. Every other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                startActivity(
                    Intent(
                        this,
                        SearchActivity::class.java
                    )
                )
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Before switching, it cancels pending requests tagged "vitrine" through the app singleton.
     * Each known tab loads its fragment and returns true so the bar marks it selected. Unknown ids
     * return false and leave the selection unchanged.
     */
    private val mOnBottomNavItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->

            MainApp.getInstance()!!.cancelPendingRequests("vitrine")

            // Manipular as ações no item de navegação inferior.
            when (item.itemId) {
                R.id.bnav_shop -> {
                    loadFragment(
                        StoreFragment.newInstance(),
                        "CPB Loja"
                    )
                    return@OnNavigationItemSelectedListener true
                }

                R.id.bnav_category -> {
                    loadFragment(
                        CategoryFragment.newInstance(),
                        "Categoria"
                    )
                    return@OnNavigationItemSelectedListener true
                }

                R.id.bnav_order -> {
                    loadFragment(
                        OrderFragment.newInstance(),
                        "Carrinho"
                    )

                    // The cart tab also asks SettingsUtil.sunset. When the callback reports false,
                    // it shows the same link dialog that observerSunset uses.
                    SettingsUtil.sunset(-3) { timeBool ->
                        if (!timeBool) {

                            val bindingSaturday2 = ActivitySaturdayBinding.inflate(layoutInflater)

                            AlertDialog.Builder(this).setView(bindingSaturday2.root)
                                .setPositiveButton("Ok") { _, _ -> }.show()

                            val linkClick = Link("portal.example")
                                .setTextColor(Color.BLUE)
                                .setHighlightAlpha(.4f)
                                .setUnderlined(true)
                                .setBold(false)
                                .setOnClickListener {
                                    val i = Intent(Intent.ACTION_VIEW)
                                    i.data = "https://portal.example/".toUri()
                                    startActivity(i)
                                }

                            bindingSaturday2.txtSaturday2.applyLinks(linkClick)
                        }
                    }

                    return@OnNavigationItemSelectedListener true
                }

                R.id.bnav_fav -> {
                    loadFragment(
                        FavoriteFragment.newInstance(),
                        "Favoritos"
                    )
                    return@OnNavigationItemSelectedListener true
                }

                R.id.bnav_account -> {
                    loadFragment(
                        MyAccountFragment.newInstance(),
                        "Meus Dados"
                    )
                    return@OnNavigationItemSelectedListener true
                }

                else ->
                    return@OnNavigationItemSelectedListener false
            }
        }

    /**
     * Replaces whatever is in frame_container and adds the change to the back stack.
     * commitAllowingStateLoss lets this run even after the state was saved, at the cost of the
     * transaction possibly being lost on restore.
     */
    private fun loadFragment(
        fragment: Fragment,
        tag: String
    ) {
        val fm: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        ft.replace(R.id.frame_container, fragment, tag).addToBackStack(null)
            .commitAllowingStateLoss()
    }

    // Chamamos ao OrderFragment
    override fun onShowCartView() {

        // Marks the cart tab as selected and loads the fragment directly below, rather than going
        // through the navigation listener.
        binding.bottomNavigation.menu.findItem(R.id.bnav_order).isEnabled = true
        binding.bottomNavigation.menu.findItem(R.id.bnav_order).isChecked = true
        // Esconder Teclado
        searchView?.apply {
            clearFocus()
            clearAnimation()
            setQuery("", false)
            isIconified = false
            onActionViewCollapsed()
        }
        loadFragment(OrderFragment.newInstance(), "Carrinho")
    }

    // Chamamos ao StoreFragment
    override fun onShowStoreView() {

        // Same pattern as onShowCartView, but for the store tab.
        binding.bottomNavigation.menu.findItem(R.id.bnav_shop).isEnabled = true
        binding.bottomNavigation.menu.findItem(R.id.bnav_shop).isChecked = true

        loadFragment(
            StoreFragment.newInstance(),
            "CPB Loja"
        )
    }

    /**
     * The badge shows the number of order lines, not the summed quantities. For example, three
     * products give "3", and zero removes the badge. Nothing happens when there is no order or no
     * products list.
     */
    override fun onIncBadgeValue() {
        // Atualizar qtde do Carrinho
        if (Cart.order != null && Cart.order?.products != null) {
            val qtde = Cart.order!!.products!!.size
            if (qtde > 0) {
                BottomMenuHelper.showBadge(
                    this,
                    binding.bottomNavigation,
                    R.id.bnav_order, qtde.toString()
                )
            } else {
                BottomMenuHelper.removeBadge(binding.bottomNavigation, R.id.bnav_order)
            }
        }
    }

    /**
     * Same logic as onIncBadgeValue: the badge is always recomputed from the current order size,
     * so increment and decrement both yield the same value.
     */
    override fun onDecBadgeValue() {
        // Atualizar qtde do Carrinho
        if (Cart.order != null && Cart.order?.products != null) {
            val qtde = Cart.order!!.products!!.size
            if (qtde > 0) {
                BottomMenuHelper.showBadge(
                    this,
                    binding.bottomNavigation,
                    R.id.bnav_order, qtde.toString()
                )
            } else {
                BottomMenuHelper.removeBadge(binding.bottomNavigation, R.id.bnav_order)
            }
        }
    }

    /**
     * Removes the cart badge without reading Cart.
     */
    override fun onCleanAllBadgesValues() {
        BottomMenuHelper.removeBadge(binding.bottomNavigation, R.id.bnav_order)
    }

    /**
     * Replaces the content of R.id.container and adds the change to the back stack only when
     * asked. It uses a plain commit, which throws if called after the state has been saved.
     */
    override fun navigateTo(fragment: Fragment, addToBackstack: Boolean) {

        val transaction = supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)

        if (addToBackstack) {
            transaction.addToBackStack(null)
        }

        transaction.commit()
    }

    /**
     * Opens the store fragment filtered by the chosen category's id and name. The position
     * argument is not used.
     */
    override fun category(
        category: Category,
        position: Int
    ) {
        loadFragment(
            StoreFragment.newInstance(
                category.id_categoria,
                0,
                category.categoria,
                arrayListOf(),
                0
            ),
            "CPB Loja"
        )
    }

    /**
     * Selects the bottom-bar item with the given id, then shows the supplied fragment under the
     * given tag.
     */
    override fun onFind(
        id: Int,
        fragment: Fragment,
        tag: String
    ) {
        binding.bottomNavigation.menu.findItem(id).isEnabled = true
        binding.bottomNavigation.menu.findItem(id).isChecked = true
        loadFragment(fragment, tag)
    }

    override fun onPause() {
        super.onPause()
        println("onPause")
    }

    /**
     * Unregisters the application-level callbacks, which were registered in onCreate, so this
     * activity is no longer called after it is gone.
     */
    override fun onDestroy() {
        (applicationContext as Application).unregisterActivityLifecycleCallbacks(this)
        super.onDestroy()
        println("onDestroy")
    }

    override fun onStop() {
        // Removes the install listener registered in onStart, so each start and stop pair stays
        // balanced.
        appUpdateManager.unregisterListener(installStateListener)
        super.onStop()
        println("onStop")
    }

    /**
     * The lifecycle callbacks that follow are required by ActivityLifecycleCallbacks. Only the
     * paused and stopped callbacks act.
     */
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
        println("onActivityPaused")
    }

    /**
     * Registered on the Application, so this runs whenever any activity of the app stops, not only
     * this one. It saves the current order. When a prepared cart exists, it also saves an
     * abandoned-cart record and tries to start the background service.
     */
    override fun onActivityStopped(activity: Activity) {
        println("onActivityStopped")
        if (Cart.order != null) {
            Cart.saveCart(Cart.order)
            if (Cart.existCartPrepared()) {
                Cart.saveCartAbandoned(Cart.createCartAbandoned())
                startBackgroundService()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    /**
     * REQUEST_CODE_UPDATE is public, while the two permission request codes stay private to this
     * activity.
     */
    companion object {

        private const val FOREGROUND_SERVICE_PERMISSION_REQUEST_CODE = 1001
        private const val REQUEST_CODE_NOTIFICATION = 1
        const val REQUEST_CODE_UPDATE = 5
    }

    /**
     * On API 31 and above, the service starts only if FOREGROUND_SERVICE is granted. If it is
     * missing, the permission is requested only on API 34 and above, and
     * onRequestPermissionsResult starts the service after a grant. Below API 31, the service
     * starts directly.
     */
    private fun startBackgroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Verifica se a permissão está concedida antes de iniciar o serviço
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.FOREGROUND_SERVICE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startServiceWithNotification()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                requestPermissions(
                    arrayOf(Manifest.permission.FOREGROUND_SERVICE),
                    FOREGROUND_SERVICE_PERMISSION_REQUEST_CODE
                )
            }
        } else {
            // Versões abaixo do Android 12, inicia o serviço sem precisar da permissão
            startServiceWithNotification()
        }
    }

    /**
     * Any failure to start the foreground service is logged with its message and swallowed, so
     * stopping an activity never crashes here.
     */
    private fun startServiceWithNotification() {
        val serviceIntent = Intent(this, BackgroundService::class.java)
        try {
            ContextCompat.startForegroundService(this, serviceIntent) // Inicia o Foreground Service
        } catch (e: Exception) {
            Timber.tag("MainActivity").e("Error starting foreground service: %s", e.message)
        }
    }

    private fun checkForForceUpdate() {
        // Only triggers the request. The results arrive through the LiveData that observeAppUpdate
        // watches.
        appUpdateViewModel.checkForAppUpdate()
    }

    /**
     * Compares each non-null update info with the installed versionName, using the force_update
     * flag and latest_version. On a forced update, the callback only writes a log entry. Errors
     * from the view model are logged.
     */
    private fun observeAppUpdate() {
        appUpdateViewModel.appUpdateInfo.observe(this) { updateInfo ->
            if (updateInfo != null) {
                // versionName can be null, in which case the comparison below is skipped.
                val currentVersion = packageManager.getPackageInfo(packageName, 0).versionName
                Timber.d("MainActivity - Versão atual: $currentVersion")
                Timber.d("MainActivity - Informações de atualização: $updateInfo")

                currentVersion?.let {
                    forceUpdateManager.checkForForceUpdate(
                        updateInfo.force_update,
                        updateInfo.latest_version,
                        currentVersion
                    ) {
                        // Lógica para atualização forçada
                        Timber.d("Atualização forçada necessária")
                    }
                }
            }
        }

        // Only non-null error messages are logged. Null emissions are ignored.
        appUpdateViewModel.error.observe(this) { errorMessage ->
            errorMessage?.let {
                Timber.e("Erro na verificação de atualização: $it")
            }
        }
    }
}
