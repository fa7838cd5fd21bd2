/*
 * Runs the store home screen: a two-column product grid, three banner views fed from the same
 * banner list, a horizontal category strip, and the coupon, subscription and abandoned-cart flows.
 * All of them are driven by LiveData events from four view models. onCreateView builds the view
 * models and the grid adapter, registers the observers, and captures notification and dynamic-link
 * input. onStart then requests config, banners, products and coupons, and onViewCreated or a swipe
 * refresh requests the showcase or a category search. The product lists sit in the companion
 * object, so every instance shares them: listProducts is the full catalogue used for lookups, and
 * products is the list the grid shows, sorted in place. Deep links and notification ids are stored
 * and handled once the data they need has loaded.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import br.com.ralrilia.ecommerce.MainApp
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.FragmentStore2Binding
import br.com.ralrilia.ecommerce.extension.dpToPx
import br.com.ralrilia.ecommerce.extension.getGridDecorationStyle
import br.com.ralrilia.ecommerce.extension.showDefaultMaterialAlertDialog
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.Banner
import br.com.ralrilia.ecommerce.model.CalendarSubscription
import br.com.ralrilia.ecommerce.model.Category
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.model.response.ResponseCoupons
import br.com.ralrilia.ecommerce.model.result.PassportTokenVerificationResponse
import br.com.ralrilia.ecommerce.ui.activity.CupomListTypeToken
import br.com.ralrilia.ecommerce.ui.activity.SearchActivity
import br.com.ralrilia.ecommerce.ui.activity.SubcategoryProductActivity
import br.com.ralrilia.ecommerce.ui.activity.product.ProductActivity
import br.com.ralrilia.ecommerce.ui.adapters.HomeStoreAdapter
import br.com.ralrilia.ecommerce.ui.adapters.SliderAdapter
import br.com.ralrilia.ecommerce.ui.adapters.SliderAdapter2
import br.com.ralrilia.ecommerce.ui.adapters.StoreCategoryAdapter
import br.com.ralrilia.ecommerce.ui.interfaces.OnHolderClickListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.ui.listeners.DeepLinkListener
import br.com.ralrilia.ecommerce.utils.DeepLinkHandler
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.utils.TypeProductMenu
import br.com.ralrilia.ecommerce.viewmodel.CategoryViewModel
import br.com.ralrilia.ecommerce.viewmodel.FavoriteViewModel
import br.com.ralrilia.ecommerce.viewmodel.OrderViewModel
import br.com.ralrilia.ecommerce.viewmodel.StoreViewModel

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.dynamicLinks
import com.google.gson.Gson
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations

import io.github.muddz.styleabletoast.StyleableToast

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Implements callback interfaces so that adapters, dialogs, DeepLinkHandler and other screens can
 * reach it. The CentralCustomListener registrations happen in onCreate and onCreateView.
 */
class StoreFragment : Fragment(),
    SwipeRefreshLayout.OnRefreshListener,
    OnHolderClickListener,
    CentralCustomListener.OnPressedProductBannerListener,
    CentralCustomListener.OnCronogramaAlertListener,
    CentralCustomListener.OnRefreshOrderCartListener,
    CentralCustomListener.OnCategoryListener, CentralCustomListener.OnToastListener,
    CentralCustomListener.OnUnFavoriteListener,
    CentralCustomListener.OnNotifyAdapterListener,
    DeepLinkListener {

	/**
	 * Assigned in initializeDeepLinkHandler during onCreateView. The observers that call it only
	 * receive events once the view lifecycle is started, which is after that assignment.
	 */
	private lateinit var deepLinkHandler: DeepLinkHandler
	/**
	 * Set only in onCreateView, so any use of binding before that throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var _binding: FragmentStore2Binding
	val binding get() = _binding

	private lateinit var storeViewModel: StoreViewModel
	private lateinit var categoryViewModel: CategoryViewModel
	private lateinit var favoriteViewModel: FavoriteViewModel
	private lateinit var orderViewModel: OrderViewModel

	/**
	 * The signed-in user's favourites, replaced by favorites(). changeView reads it to decide
	 * whether a heart tap adds or removes a favourite, and the search and showcase observers read
	 * it to set each product's like flag.
	 */
	private var listFavorite: ArrayList<Product> = arrayListOf()
	/**
	 * Adapter position of the last heart tap, refreshed in the grid when the like event arrives.
	 */
	private var likeIndex = RecyclerView.NO_POSITION
	/**
	 * The view lifecycle owner the like observer was last attached to, so that observer is added
	 * only once per view.
	 */
	private var likeObserver: LifecycleOwner? = null
	private var mAdapter: HomeStoreAdapter? = null
	private var mAdapterBanner: SliderAdapter? = null
	private var mCategoryAdapter: StoreCategoryAdapter? = null
	private var menuItem: MenuItem? = null
	private lateinit var mContext: Context
	/**
	 * Sort mode read by mFilter: 0 leaves the order, 1 sorts by title, 2 by id descending, 3 by
	 * price ascending and 4 by price descending.
	 */
	private var mTypeFilter = 0
	/**
	 * Read once, when the fragment object is constructed.
	 */
	private val user = SettingsUtil.user
	/**
	 * Gains every banner list delivered to setupBanner3 through addAll, so it grows with each
	 * banner event.
	 */
	private var banners: MutableList<Banner>? = null
	/**
	 * The auto-scroll task currently posted. It is removed before a new one is posted and in
	 * onDestroyView.
	 */
	private var autoScrollRunnable: Runnable? = null
	lateinit var sliderAdapter2: SliderAdapter2
	/**
	 * Posts on the main thread, with a delay of 5000 ms, that is 5 seconds, before the first
	 * banner auto-scroll.
	 */
	val autoScrollHandler = Handler(Looper.getMainLooper())
	val autoScrollInterval = 5000L

	// Ids de categoria e subcategoria recebidos por deep link
	private var id: String? = ""
	/**
	 * An empty or null value means no pending subcategory deep link. Both ids are set to null once
	 * the link has been handled, so it runs only once.
	 */
	private var scid: String? = ""
	// productId de uma notificação, aberto quando os produtos chegam
	private var notificationProductId: String? = null

	/**
	 * Registers this instance as the receiver of the CentralCustomListener callbacks.
	 * setHasOptionsMenu lets onOptionsItemSelected receive the sort and cart menu items.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Listeners
		CentralCustomListener.setPressedProductBannerListener(this)
		CentralCustomListener.setOnCronogramaListener(this)
		CentralCustomListener.setOnRefreshOrderCartListener(this)
		CentralCustomListener.setOnCategoryListener(this)
		CentralCustomListener.setOnUnFavoriteListener(this)
		// Menu
		setHasOptionsMenu(true)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Uses the fragment's own layoutInflater rather than the inflater parameter, and does not
		// attach to the container.
		_binding = FragmentStore2Binding.inflate(layoutInflater)

		// Every view model is scoped to the fragment, not to its view, so it survives view
		// recreation while observers are attached again to each new viewLifecycleOwner.
		storeViewModel = ViewModelProvider(this,
			StoreViewModel.Factory(requireContext())).get(StoreViewModel::class.java)

		categoryViewModel = ViewModelProvider(this,
			CategoryViewModel.Factory(requireContext())).get(CategoryViewModel::class.java)

		favoriteViewModel = ViewModelProvider(this,
			FavoriteViewModel.Factory(requireContext())).get(FavoriteViewModel::class.java)

		orderViewModel = ViewModelProvider(this,
			OrderViewModel.Factory(requireContext())).get(OrderViewModel::class.java)

		// products must be a fresh list before recyclerView() runs, because the adapter is built
		// on products!! and keeps that list.
		products = mutableListOf()
		banners = mutableListOf()
		// ==> [ RECYCLER VIEW ] ------------
		recyclerView(user)

		// ==> [ GET FAVORITES ] ------------
		user?.let { favorites(it) }

		// ==> [ CONFIGURAÇÕES ] ------------
		mAdapter?.setOnHolderClickListener(this)
		// Lets other screens ask this grid to redraw through onNotify.
		CentralCustomListener.setOnNotifyAdapterListener(this)

		val mLayoutManager = GridLayoutManager(activity, 2)
		binding.recyclerView.layoutManager = mLayoutManager

		val itemDecoration = binding.recyclerView.getGridDecorationStyle(
			2,
			mContext.dpToPx( 0),
			true
		)
		binding.recyclerView.addItemDecoration(itemDecoration)

		binding.recyclerView.itemAnimator = DefaultItemAnimator()
		binding.recyclerView.isNestedScrollingEnabled = false
		binding.recyclerView.setHasFixedSize(false)
		synchronized(binding.recyclerView) {
			binding.recyclerView.adapter = mAdapter
		}

		// ==> [ OBSERVERS ] ----------------
		observer()
		observerCart()
		observerSearch()
		observerVitrine()
		observerCoupons()
		observerSubscriptions()

		// ==> [ TOOLBAR ] -----------------
		(activity as AppCompatActivity).run {
			setSupportActionBar(binding.toolbarStore)
			supportActionBar?.setDisplayHomeAsUpEnabled(false)
		}

		// Observer de categorias
		categoryViewModel.category()
		// The category request is made before observing; its result reaches observerCategory once
		// the view is started.
		observerCategory()

		// VERIFICAÇÃO SE RECEBEU NOTIFICAÇÃO
		if (requireActivity().intent?.extras != null) {
			// Opened by observer() once the products arrive
			notificationProductId = requireActivity().intent?.getStringExtra("productId")
			// The productId extra is removed so it is not handled again when the view is
			// recreated.
			requireActivity().intent?.removeExtra("productId")
		}

		// ==> [ CAPTURANDO O DEEP LINK ] ----------------
		initializeDeepLinkHandler()
		// Must run after initializeDeepLinkHandler, because the success callback passes the link
		// to deepLinkHandler.
		getDynamicLinkFromFirebase()

		// ==> CARRREGANDO CEP SELECIONADO PADRÃO <==
		val listAddress = User.address
		// Takes the first address marked favourite. "city - cep" is shown only when both are
		// non-null; otherwise the layout keeps its inflated visibility.
		val address = listAddress?.firstOrNull { it.favorite }
		if(address != null && address.city != null && address.cep != null) {
			binding.addressDefaultLinearLayout.visibility = View.VISIBLE
			binding.txtAddressDefault.text = address.city + " - " + address.cep
		}

		// ==> BOTÃO PESQUISA <==

		binding.searchStoreView.setOnClickListener {
			// The search screen opens as a separate activity, so returning from it calls onStart
			// again.
			startActivity(Intent(mContext, SearchActivity::class.java))
		}

		return binding.root
	}

	override fun onStart() {
		super.onStart()
		// onStart runs every time the fragment becomes visible, so coming back from another
		// activity fetches config, banners, products and coupons again.
		storeViewModel.config()
		storeViewModel.banners()
		storeViewModel.getProducts()
		storeViewModel.coupons()
	}

	/**
	 * Coupons as Cupom objects, returned by getCoupons for coupon deep links.
	 */
	private var coupons: List<Cupom> = mutableListOf()
	/**
	 * Raw coupon results. observerVitrine reads their couponsItens ids to flag showcase products.
	 */
	private var listCoupons: List<ResponseCoupons.Result> = mutableListOf()
	/**
	 * Subscriptions from the last subscriptions event, cleared and refilled each time.
	 */
	private var cronograma: MutableList<CalendarSubscription> = mutableListOf()

	private fun observerCoupons() {
		storeViewModel.eventCoupons.observe(viewLifecycleOwner) { result ->
			result ?: return@observe
			// The coupon results are kept twice: as listCoupons and, after a Gson round trip, as a
			// Cupom list.
			result.coupon?.let { coupon ->
				listCoupons = coupon.results.toMutableList()
				// The same coupons, read as Cupom, for coupon deep links
				updateCoupons(Gson().fromJson(Gson().toJson(coupon.results), CupomListTypeToken().type))
				// A coupon deep link that arrived before the coupons is processed now that
				// getCoupons returns them.
				deepLinkHandler.processPendingCouponDeepLink()
			}
		}
	}

	private fun observerSubscriptions() {
		storeViewModel.eventSubscriptions.observe(viewLifecycleOwner) { result ->
			result ?: return@observe

			// With more than one subscription, a bottom sheet lists them; for example, a size of 2
			// opens CronogramaMenuDialogFragment. With one or none, the purchase continues and the
			// cart badge is updated.
			result.subscriptions?.let {
				cronograma.clear()
				cronograma.addAll(it)
				if (it.size > 1) {
					val typeMenu = TypeProductMenu.NEW_IN_CART
					CronogramaMenuDialogFragment
						.newInstance()
						.apply {
							setTypeMenus(typeMenu)
							setCronogramaList(this@StoreFragment.cronograma)
						}.also(this::loadDialogFragment)
				}
				else {
					// Each CentralCustomListener call here is guarded by a null check on a
					// listener property.
					if (CentralCustomListener.onContinuePurchasing2 != null) CentralCustomListener.onContinuePurchasing2()
					if (CentralCustomListener.onBadgeItemListener != null) CentralCustomListener.onAddValueOnBadge()
				}
			}
			// The error toast is independent of the subscriptions branch, so a response carrying
			// both can show the dialog and the toast.
			if (result.error != null) {
				// Evento de Erro
				StyleableToast.makeText(
					mContext,
					"Erro: Aconteceu algum problema na conexão!",
					Toast.LENGTH_SHORT, R.style.cartToast
				).show()
			}
		}
	}

	private fun observerCart() {
		orderViewModel.eventCart.observe(viewLifecycleOwner) { response ->
			response ?: return@observe
			// Runs after the user accepts the abandoned-cart dialog. It empties the current order,
			// rebuilds it from the abandoned cart, then opens the order tab and refreshes the
			// badge.
			response.cart?.let { cart ->
				if (cart.carrinhoAppAbandItens.isNotEmpty()) {
					// Limpando o cart do usuário antes de add os itens abandonados
					Cart.cleanCurrentOrder()
					// Constroi um novo objeto cart apenas com os items
					Cart.createOrderAbandoned(cart)
					// Find items on list originals and add into order
					val abandonedCartIds = cart.carrinhoAppAbandItens.map { it.id }.toSet()
					// Maps each abandoned item id to its item, to look up the saved quantity.
					val abandonedItensMap = cart.carrinhoAppAbandItens.associateBy { it.id }

					// Only products present in listProducts are added back, in catalogue order. An
					// abandoned item missing from the catalogue is skipped.
					listProducts.forEach {
						if (it.id in abandonedCartIds) {
							// An item whose mQtde is null is not added.
							abandonedItensMap[it.id]?.mQtde?.let { qtde ->
								Cart.addProductToCart(it, qtde)
							}
						}
					}
					CentralCustomListener.onFindItemListener(
						R.id.bnav_order,
						OrderFragment.newInstance(),
						"Carrinho"
					)
					if (CentralCustomListener.onBadgeItemListener != null) CentralCustomListener.onAddValueOnBadge()
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// With no category, this sets the "Destaques" header and requests the showcase only when
		// id_category is -1.
		refreshData()

	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Stops the posted auto-scroll task, so it does not run against the destroyed view.
		autoScrollRunnable?.let { autoScrollHandler.removeCallbacks(it) }
	}

	private fun observerCategory() {
		// On each category event, a pending subcategory deep link is handled first. Then the
		// category strip is built when the config event arrives.
		categoryViewModel.eventStore.observe(viewLifecycleOwner) { response ->
			response.category?.let { data ->
				// ==> Processamento do deep link subcategoria <==
				// Quando o subcategoryId está presente e foi armazenado no onSubcategoryRequested,
				// processamos a requisição agora que temos as categorias
				val categoryId = id
				val subcategoryId = scid

				// Both ids must be non-empty. They are then cleared so the same link is not
				// handled again on a later event.
				if (!categoryId.isNullOrEmpty() && !subcategoryId.isNullOrEmpty()) {
					processSubcategoryDeepLink(categoryId, subcategoryId, data)
					id = null
					scid = null
				}

				storeViewModel.eventConfig.observe(viewLifecycleOwner) { value ->
					value ?: return@observe

					// fCategory is the companion list handed in through newInstance. Clearing it
					// also empties that caller's list object, and it is rebuilt on every config
					// event.
					fCategory.clear()
					value.config?.apply {
						if (manaIsActive) {
							val mSub = Category(
								categoria = "Projeto Maná",
								imagem = ""
							)
							// When manaIsActive is set, "Projeto Maná" is placed first in the
							// strip with an empty image, followed by the loaded categories.
							fCategory.add(mSub)
						}
					}
					// Add categories
					fCategory.addAll(data)
					binding.recyclerViewSubcategory.layoutManager = LinearLayoutManager(
						binding.recyclerViewSubcategory.context,
						LinearLayoutManager.HORIZONTAL,
						false
					)
					// A new adapter is built over the rebuilt fCategory each time config arrives.
					mCategoryAdapter = StoreCategoryAdapter(fCategory, binding.recyclerViewSubcategory.context)
					binding.recyclerViewSubcategory.adapter = mCategoryAdapter
				}
			}
		}
	}

	private fun observer() {
		storeViewModel.eventStore.observe(viewLifecycleOwner) { response ->
			response ?: return@observe
			// For a non-empty title, titleNormalizer stores the accent-free title. listProducts is
			// then replaced with the new catalogue.
			response.listProduct?.let { products ->
				products.forEach {
					if (it.title.isNotEmpty())
						it.titleNormalizer = SettingsUtil.removeAccents(it.title)
				}
				listProducts.clear()
				listProducts.addAll(products)
				// A product id from a notification is opened once, now that the catalogue is
				// loaded, and then cleared.
				notificationProductId?.let { getProductNotification(it) }
				notificationProductId = null

				// Processar deep link pendente para produto se houver
				deepLinkHandler.processPendingProductDeepLink()
				// Stops the swipe-refresh spinner once the catalogue has arrived.
				disableRefresh()
			}


			// The same banner list feeds the RecyclerView carousel, the banner view and the image
			// slider.
			response.banners?.let {
				setupBanner(it)
				setupBanner2(it)
				setupBanner3(it)
			}
		}

	}
	/**
	 * Hands the list to SliderAdapter through its companion setter before constructing the
	 * adapter, then starts the slider's auto-cycle.
	 */
	private fun setupBanner3(items: List<Banner>) {
		banners?.addAll(items)
		SliderAdapter.setBannerList(items as MutableList<Banner>)
		mAdapterBanner = SliderAdapter(mContext)
		binding.imageSlider.setSliderAdapter(mAdapterBanner ?: return)
		binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM) //set indicator animation by using IndicatorAnimationType. :WORM or THIN_WORM or COLOR or DROP or FILL or NONE or SCALE or SCALE_DOWN or SLIDE and SWAP!!
		binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)

		binding.imageSlider.setAutoCycleDirection(2)
		binding.imageSlider.startAutoCycle()

		binding.imageSlider.scrollTimeInSec

		mAdapterBanner?.notifyDataSetChanged()
	}
	/**
	 * New click and bind listener objects are attached on every banner event.
	 */
	private fun setupBanner2(items: List<Banner>) {
		binding.banner.apply {
			setBannerData(items)
			setOnItemClickListener(bannerOnItemClickListener())
			setOnItemBindListener(bannerOnItemBindListener())
		}
	}
	/**
	 * Runs on the main thread in the fragment's lifecycleScope, so the work is cancelled when the
	 * fragment is destroyed.
	 */
	private fun setupBanner(items: List<Banner>) {
		lifecycleScope.launch(Dispatchers.Main) {
			sliderAdapter2 =
				SliderAdapter2(mContext, items.toMutableList())

			val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
			binding.rvBanner.layoutManager = linearLayoutManager
			binding.rvBanner.adapter = sliderAdapter2
			binding.rvBanner.isNestedScrollingEnabled = false

			// Snaps the banner closest to the centre into place after a scroll or fling.
			var snapHelper = GravitySnapHelper(Gravity.CENTER)
			snapHelper.attachToRecyclerView(binding.rvBanner)

			snapHelper.setMaxFlingDistance(5)
			snapHelper.scrollMsPerInch = 5f
			// Fração máxima de detecção de fling para rolagem suave
			snapHelper.maxFlingSizeFraction =
				5f

			// Rolagem automática dos banners
			autoScrollRunnable?.let { autoScrollHandler.removeCallbacks(it) }
			// Any earlier task was removed on the line above, so only one auto-scroll task is ever
			// posted at a time.
			autoScrollRunnable = createAutoScrollRunnable(snapHelper, this@StoreFragment)
			// The first auto-scroll happens autoScrollInterval, 5000 ms, after the banners load.
			autoScrollHandler.postDelayed(autoScrollRunnable ?: return@launch, autoScrollInterval.toLong())
		}
	}

	private fun bannerOnItemClickListener() = BannerItemClickListener()

	private fun bannerOnItemBindListener() = BannerItemBindListener()

	private fun createAutoScrollRunnable(snapHelper: GravitySnapHelper, fragment: StoreFragment) =
		AutoScrollRunnable(snapHelper, fragment)

	/**
	 * Runs only for a non-empty user id. The id is parsed with toInt, so a non-numeric id throws
	 * NumberFormatException. Each favourites event with a listProduct replaces listFavorite.
	 */
	private fun favorites(user: PassportTokenVerificationResponse) {
		if (user.id.isNotEmpty()) {
			favoriteViewModel.getFavorite(user.id.toInt())
			favoriteViewModel.eventFavorites.observe(viewLifecycleOwner) { response ->
				response.listProduct?.let {
					listFavorite.clear()
					listFavorite.addAll(it)
				}
			}
		}
	}
	private fun recyclerView(user: PassportTokenVerificationResponse?) {
		// When a signed-in user taps a heart, setFavorite receives the new state from changeView
		// and the tapped position is stored. A like event then reloads the favourites and redraws
		// that row. When no one is signed in, the favourites tab opens with a sign-in toast.
		val onClickHeartProduct: (Product, Int, ImageView) -> Unit = { product, index, imageView ->
			if (user != null && user.id.isNotEmpty()) {
				favoriteViewModel.setFavorite(user.id.toInt(), product.id.toString(),changeView(product))
				likeIndex = index
				// Compares by identity, so the like observer is attached again only for a new view
				// lifecycle owner.
				if (likeObserver !== viewLifecycleOwner) {
					likeObserver = viewLifecycleOwner
					favoriteViewModel.eventFavorites.observe(viewLifecycleOwner) { it ->
						it.like?.let {
							// Atualiza a lista de favoritos
							favoriteViewModel.getFavorite(user.id.toInt())
							mAdapter?.notifyItemChanged(likeIndex)
						}
					}
				}
			}
			else {
				CentralCustomListener.onFindItemListener(R.id.bnav_fav, FavoriteFragment.newInstance(), "Favoritos")
				Toast.makeText(mContext, "Entre em sua conta para adicionar esse produto aos favoritos.", Toast.LENGTH_SHORT).show()
			}
		}
		// products!! is safe from here only because onCreateView assigns a list first.
		mAdapter = HomeStoreAdapter(mContext, products!!, onClickHeartProduct)

		// ==> [ CONFIGURAÇÕES ] ------------
		val mLayoutManager = GridLayoutManager(mContext, 2)
		binding.recyclerView.layoutManager = mLayoutManager

		val itemDecoration = binding.recyclerView.getGridDecorationStyle(
			2,
			mContext.dpToPx(0),
			true
		)
		binding.recyclerView.addItemDecoration(itemDecoration)
		binding.recyclerView.itemAnimator = DefaultItemAnimator()
		binding.recyclerView.isNestedScrollingEnabled = false
		binding.recyclerView.setHasFixedSize(false)
		synchronized(binding.recyclerView) { binding.recyclerView.adapter = mAdapter }
	}
	/**
	 * Flips the favourite by checking listFavorite, not product.like. For example, a product whose
	 * id is in listFavorite gets like = false, and the request removes it; otherwise like becomes
	 * true.
	 */
	private fun changeView(product: Product): Boolean {
		product.like = !existProductInFavorite(product, listFavorite)

		if (!product.like) {
			Log.d("Favorite", "UnFavorite : ${product.title}")
		} else {
			Timber.tag("Favorite").d("Favorite : ${product.title}")
		}
		return product.like
	}

	private fun existProductInFavorite(product: Product, listFavorite: List<Product>?): Boolean {
		// The == true comparison turns a null list into false.
		return listFavorite?.any { it.id == product.id } == true
	}

	private fun initializeDeepLinkHandler() {
		// The handler receives this fragment as its DeepLinkListener, so it can call back into
		// getProducts, getCoupons, onSubcategoryRequested and onProductNotFound.
		deepLinkHandler = DeepLinkHandler(
			context = mContext,
			listener = this,
			storeViewModel = storeViewModel
		)
	}

	/**
	 * Reads the link carried by the activity's launch intent. The activity-bound Task listeners
	 * are dropped when the activity stops. A result without a link is ignored, and a failure is
	 * only logged.
	 */
	private fun getDynamicLinkFromFirebase() {
		Firebase.dynamicLinks
			.getDynamicLink(requireActivity().intent)
			.addOnSuccessListener(requireActivity()) { pendingDynamicLinkData ->
				val deepLink = pendingDynamicLinkData?.link
				if (deepLink != null) {
					Timber.tag("StoreFragment").i("Processing deep link: $deepLink")
					deepLinkHandler.handleDeepLink(deepLink) 				}
			}
			.addOnFailureListener(requireActivity()) { e ->
				Timber.tag("StoreFragment").w(e, "getDynamicLink:onFailure")
			}
	}
	/**
	 * Choosing "Sim" requests the abandoned cart, whose result arrives in observerCart. Choosing
	 * "Deletar" clears the stored abandoned cart through SettingsUtil.
	 */
	private fun alertDialogCart(idCart: String) {
		showDefaultMaterialAlertDialog(
			context = mContext,
			title = "Carrinho Abandonado",
			message = "Você tem um carrinho abandonado, deseja verificar?",
			positiveButtonLabel = "Sim",
			positiveButtonClickListener = { orderViewModel.getCartAbandoned(idCart) },
			negativeButtonLabel = "Deletar",
			negativeButtonClickListener = { SettingsUtil.cleanCartAbandoned() }
		)
	}

	/**
	 * Called after onCreateView, so the binding exists when the swipe-refresh listener is wired.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		setHasOptionsMenu(true)
		binding.refreshStore.setOnRefreshListener(this)
		binding.refreshStore.setColorSchemeResources(R.color.colorDefault)
	}

	override fun onResume() {
		super.onResume()
		FUtils.instance().setScreenName("Loja")
		mAdapter?.notifyDataSetChanged()

		// refreshAllData is the companion flag set through newInstance(loadAllData = true).
		if (refreshAllData) {
			refreshData()
		}
	}



	/**
	 * The spinner starts in every case. A given category triggers a product search. With no
	 * category, the showcase is requested only when id_category is -1.
	 */
	private fun refreshData(category: Category? = null) {
		enableRefresh()
		if (category != null) {
			binding.headerTitle.text = category.categoria
			// When the category has no id_categoria, the companion id_category is used; for
			// example, null with id_category 5 searches category 5.
			storeViewModel.searchProducts(category.id_categoria ?: id_category, id_produto)
		} else if (id_category == -1) {
			binding.headerTitle.text = "Destaques"
			// If Categories is not defined, start observerVitrine event
			storeViewModel.getVitrine()
		}
	}

	private fun observerSearch() {
		// Re-attaches the eventStore observer to each new view lifecycle owner delivered by
		// viewLifecycleOwnerLiveData.
		viewLifecycleOwnerLiveData.observe(viewLifecycleOwner) { owner ->
			owner?.let {
				storeViewModel.eventStore.observe(it) { response ->
					response ?: return@observe
					response.searchProducts?.let { searchProducts ->
						searchProducts.forEach {
							if (it.title.isNotEmpty())
								it.titleNormalizer = SettingsUtil.removeAccents(it.title)
						}
						// Only sets like to true for matches. Search results that are not
						// favourites keep the like value they arrived with.
						if (listFavorite.isNotEmpty()) {
							for (productSearch in searchProducts) {
								for (productFav in listFavorite) {
									if (productSearch.id == productFav.id) {
										productSearch.like = true
									}
								}
							}
						}
						// Replaces the grid contents, reapplies the current sort mode, redraws the
						// grid, then runs any pending product deep link.
						products?.clear()
						products?.addAll(searchProducts)
						mFilter()
						mAdapter?.notifyDataSetChanged()

						// Processar deep link pendente para produto se houver
						deepLinkHandler.processPendingProductDeepLink()
						disableRefresh()
					}
					// An error only stops the spinner; the grid keeps its previous contents.
					if (response.error != null) {
						disableRefresh()
					}
				}
			}
		}
	}
	private fun observerVitrine() {
		viewLifecycleOwnerLiveData.observe(viewLifecycleOwner) { owner ->
			owner?.let {
				// ---> Observer do Store
				storeViewModel.eventStore.observe(it) { response ->
					response ?: return@observe


					// Flags each showcase product. hasCoupon is set when its id appears among all
					// coupon items, and like is recomputed from listFavorite. For example, with
					// coupon items {3, 8} and favourite {8}, product 8 gets both flags and product
					// 5 gets neither. Coupons or favourites not yet loaded leave these flags
					// false.
					response.listVitrine?.let { listVitrine ->
						val idCoupons = listCoupons.flatMap { it.couponsItens }.map { it.id }.toSet()
						listVitrine.forEach { product ->
							if (product.id in idCoupons) {
								product.hasCoupon = true
							}
							product.like = listFavorite.any { it.id == product.id }
						}
						// Skipped entirely while products is null.
						products?.apply {
							clear()
							addAll(listVitrine)
							mFilter()
							mAdapter?.notifyDataSetChanged()
						}
						// Processar deep link pendente para produto se houver
						deepLinkHandler.processPendingProductDeepLink()
						disableRefresh()
					}
					// An error only stops the spinner; the grid keeps its previous contents.
					if (response.error != null) {
						disableRefresh()
					}
				}
			}
		}
	}
	private fun enableRefresh() { binding.refreshStore.isRefreshing = true	}
	private fun disableRefresh() { binding.refreshStore.isRefreshing = false }
	/**
	 * mContext is set here, before onCreateView uses it to build the adapter and the deep-link
	 * handler.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		mContext = context
	}
	override fun onRefresh() { refreshData() }
	/**
	 * Cancels the pending network requests under these four tags and stops the refresh spinner and
	 * its animation.
	 */
	override fun onStop() {
		super.onStop()
		MainApp.instance!!.cancelPendingRequests("vitrine")
		MainApp.instance!!.cancelPendingRequests("banner")
		MainApp.instance!!.cancelPendingRequests("searchProdutos")
		MainApp.instance!!.cancelPendingRequests("SEARCH_ALL_PRODUTOS_TAG")
		binding.refreshStore.isRefreshing = false
		binding.refreshStore.clearAnimation()
	}
	/**
	 * Ignores positions outside products, then opens the product passed as a Serializable extra,
	 * with a slide transition.
	 */
	override fun onClickListener(view: View, position: Int) {
		getActivity()?.let { activity ->
			if (position > RecyclerView.NO_POSITION && products != null && position < products!!.size) {
				val product = products!![position]
				val intent = Intent(activity, ProductActivity::class.java)
				intent.putExtra("PRODUCT_SELECTED", product as Serializable)
				startActivity(intent)
				activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
			}
		}
	}
	override fun onLongPressClickListener(view: View, position: Int) {
		StyleableToast.makeText(
			requireActivity(),
			"Clicou",
			Toast.LENGTH_SHORT,
			R.style.cartToast
		).show()
	}
	/**
	 * The cart item shows the cart and updates the badge, then falls through to super. Each sort
	 * item sets mTypeFilter, sorts products, toggles its check mark and redraws the grid;
	 * mAdapter!! throws if no adapter has been built.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		menuItem = item
		when (item.itemId) {
			R.id.action_cart -> {
				if (CentralCustomListener.onBackShowCartListener != null)
					CentralCustomListener.onShowingCartView()
				if (CentralCustomListener.onBadgeItemListener != null)
					CentralCustomListener.onAddValueOnBadge()

				(activity as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
			}
			R.id.action_filter_sort_az -> {
				mTypeFilter = 1
				if (products?.isNotEmpty() == true)
					mFilter()
				item.isChecked = !item.isChecked
				mAdapter!!.notifyDataSetChanged()
				return true
			}
			R.id.action_filter_recents -> {
				//Recentemente adicionado
				mTypeFilter = 2
				mFilter()
				item.isChecked = !item.isChecked
				mAdapter!!.notifyDataSetChanged()
				return true
			}
			R.id.action_filter_lower_price -> {
				//Do menor preço para o maior preço
				mTypeFilter = 3
				mFilter()
				item.isChecked = !item.isChecked
				mAdapter!!.notifyDataSetChanged()
				return true
			}
			R.id.action_filter_higher_price -> {
				///Do maior preço menor preço
				mTypeFilter = 4
				mFilter()
				item.isChecked = !item.isChecked
				mAdapter!!.notifyDataSetChanged()
				return true
			}
		}
		return super.onOptionsItemSelected(item)
	}
	/**
	 * Sorts products in place according to mTypeFilter. Lists of zero or one item, and mode 0, are
	 * left unchanged. products!! throws if this runs before onCreateView has created the list.
	 */
	private fun mFilter() {
		when (mTypeFilter) {
			1 -> {
				// A - Z
				if (products!!.size > 1)
					products!!.sortBy { it.title }
			}
			2 -> {
				if (products!!.size > 1)
					products!!.sortByDescending { it.id }
			}
			3 -> {
				//Do menor preço para o maior preço
				if (products!!.size > 1)
					products!!.sortBy { it.price }
			}
			4 -> {
				if (products!!.size > 1)
					products!!.sortByDescending { it.price }
			}
		}
	}
	/**
	 * An id_produto of exactly 0 opens the banner's link with ACTION_VIEW. Any other value,
	 * including null, opens ProductActivity with the catalogue product of that id. For example,
	 * id_produto 15 passes product 15, or a null extra if it is not in listProducts.
	 */
	override fun onPressedProductBanner(item: Banner?) {
		item ?: return
		val intent = if (null != item.id_produto && item.id_produto == 0) {
			val uri: Uri = Uri.parse(item.link)
			Intent(Intent.ACTION_VIEW, uri)
		} else {
			val intent = Intent(mContext, ProductActivity::class.java)
			val it = listProducts.firstOrNull { p -> p.id == item.id_produto }
			intent.putExtra("PRODUCT_SELECTED", it as Serializable?)
			intent
		}
		// The cast to AppCompatActivity throws if mContext is not one.
		mContext.startActivity(intent)
		(mContext as AppCompatActivity).overridePendingTransition(
			R.anim.slide_in_right,
			R.anim.slide_out_left
		)
	}

	/**
	 * Shows the bottom sheet on the activity's fragment manager, so it is not tied to this
	 * fragment's child manager.
	 */
	private fun loadDialogFragment(fragment: BottomSheetDialogFragment) {
		fragment.show(requireActivity().supportFragmentManager, fragment.tag)
	}

	/**
	 * If the cart already holds this subscription, the loop leaves product.cronograma set to the
	 * last entry of cronograma; for example, [a, b] gives b. It then requests the product's
	 * subscriptions, whose result reaches observerSubscriptions.
	 */
	override fun cronograma(product: Product) {
		if (Cart.existCronogramaInCart(product)) {
			for (sub in cronograma) { product.cronograma = sub }
		}
		storeViewModel.getProductSubscriptions(product.id)
	}

	/**
	 * This removes the subscription last added to the current order, the one whose dates the sheet
	 * shows. It requires an order holding one, or the !! and last throw.
	 */
	override fun onRemoveCart() {
		val order = Cart.getOrder()!!
		val product = order.products!!.last { it.product!!.assinatura >= 1 }.product
		Cart.delProductInCart(product!!)
		// Redraws the whole grid after the product is removed from the cart.
		mAdapter!!.notifyDataSetChanged()
	}

	override fun onToast(string: String) {
		// context is null once the fragment is detached, and then no toast is shown.
		context?.run { toast(string) }
	}

	override fun category(category: Category, position: Int) {
		// A tap in the category strip runs a product search for that category.
		refreshData(category = category)
	}

	private fun getProductNotification(id: String?) {
		// A productId that is not numeric makes toInt() throw NumberFormatException. The lookup
		// searches all store products (listProducts).
		id?.toInt()?.let { productId ->
			listProducts.firstOrNull { it.id == productId }
				?.run{
					// An id with no match in the catalogue shows "Produto não encontrado" instead.
					mContext.startActivity(Intent(context, ProductActivity::class.java).putExtra("PRODUCT_SELECTED", this as Serializable))
				}?: Toast.makeText(context, "Produto não encontrado", Toast.LENGTH_SHORT).show()

		}
	}
	/**
	 * Returns the companion value, -1 when no category was given to newInstance.
	 */
	override fun getCategoryId(): Int = id_category

	/**
	 * Exposes the full catalogue, not the sorted grid list.
	 */
	override fun getProducts(): List<Product>? = listProducts
	/**
	 * Only the grid list, products, is searched; the first product with a matching id is set to
	 * unliked and the grid redrawn.
	 */
	override fun unFavorite(product: Product, list: List<Product>, like:Boolean) {
		products!!.firstOrNull { it.id == product.id }?.apply {
			this.like = false
			mAdapter?.notifyDataSetChanged()
		}
	}

	/**
	 * Acts only when like is true, marking the first matching grid product as liked.
	 */
	override fun favorite(product: Product, like: Boolean) {
		if (like) {
			products!!.firstOrNull { it.id == product.id }?.apply {
				this.like = true
				mAdapter?.notifyDataSetChanged()
			}
		}
	}

	override fun onNotify() {
		mAdapter?.notifyDataSetChanged()
	}

	/**
	 * Shows the abandoned-cart dialog for the given cart id.
	 */
	override fun onCartAbandoned(idCart: String) { alertDialogCart(idCart) }

	/**
	 * Stores the ids first. If categories are already loaded, the link is handled now and the ids
	 * cleared; otherwise observerCategory handles it when the categories arrive.
	 */
	override fun onSubcategoryRequested(categoryId: String, subcategoryId: String) {
		this.id = categoryId
		this.scid = subcategoryId
		
		// Se as categorias já estão carregadas, processar imediatamente
		val categories = categoryViewModel.eventStore.value?.category
		if (categories != null) {
			processSubcategoryDeepLink(categoryId, subcategoryId, categories)
			this.id = null
			this.scid = null
		} else {
			context?.run { toast("Carregando categorias...") }
		}
	}

	/**
	 * Ids are parsed with toIntOrNull, so a non-numeric id matches only a category or subcategory
	 * whose id is null. For example, "12" and "34" open SubcategoryProductActivity with
	 * subcategory 34 of category 12, both passed as Serializable extras.
	 */
	private fun processSubcategoryDeepLink(categoryId: String, subcategoryId: String, categories: List<Category>) {
		
		
		val category = categories.firstOrNull { it.id_categoria == categoryId.toIntOrNull() }
		if (category != null) {
			val subcategory = category.subCategorias?.firstOrNull { 
				it.id_subcategoria == subcategoryId.toIntOrNull() 
			}
			if (subcategory != null) {
				// Subcategoria encontrada, navegar para ela
				startActivity(Intent(context, SubcategoryProductActivity::class.java)
					.putExtra("Subcategory", subcategory as Serializable)
					.putExtra("Category", category as Serializable))
				
			} else {
				context?.run { toast("Subcategoria não encontrada") }
			}
		} else {
			context?.run { toast("Categoria não encontrada") }
		}
	}

	/**
	 * Called through DeepLinkListener, as a fallback for a product link that matches nothing.
	 */
	override fun onProductNotFound() { Toast.makeText(mContext, "Produto não encontrado", Toast.LENGTH_SHORT).show() }

	/**
	 * Read by DeepLinkHandler when it processes a coupon link.
	 */
	override fun getCoupons(): List<Cupom> = coupons
	override fun updateCoupons(coupons: List<Cupom>) { this.coupons = coupons }

	/**
	 * Everything here is shared by all StoreFragment instances and outlives the view. Calling
	 * newInstance again overwrites the values that an existing instance reads.
	 */
	companion object {
		/**
		 * The product id passed to searchProducts with each category search.
		 */
		private var id_produto: Int = 0
		/**
		 * The list shown in the grid; null until the first onCreateView.
		 */
		private var products: MutableList<Product>? = null
		private var refreshAllData: Boolean = false
		/**
		 * The full catalogue from the last listProduct event. It is used to find banner,
		 * notification and abandoned-cart products.
		 */
		private var listProducts: MutableList<Product> = mutableListOf()

		/**
		 * Stores its parameters in the companion object instead of a fragment arguments Bundle, so
		 * they are not restored if the system recreates the fragment.
		 */
		fun newInstance(
			idCategoria: Int = -1,
			idFiltercategory: Int = 0,
			category: String = "",
			fCategory: ArrayList<Category> = arrayListOf(),
			idProduto: Int = 0,
			favorite: Boolean = false,
			loadAllData: Boolean = false,
		): StoreFragment {
			val fragment = StoreFragment()
			this.id_category = idCategoria
			this.id_produto = idProduto
			this.category = category
			this.fCategory = fCategory
			this.favorite = favorite
			// When true, onResume calls refreshData on every resume.
			refreshAllData = loadAllData
			return fragment
		}

		// FilterCategory
		var category = ""

		// Actual FilterCategory
		private var fCategory: ArrayList<Category> = arrayListOf()

		// Mostra os favoritos
		var favorite = false

		/**
		 * The default of -1 means no category, which shows the "Destaques" showcase.
		 */
		var id_category : Int = - 1
	}
}
