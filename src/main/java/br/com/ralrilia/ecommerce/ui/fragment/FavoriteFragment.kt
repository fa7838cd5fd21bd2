/*
 * Shows the user's favorite products in a vertical list, or a login prompt when no user is stored.
 * On view creation the fragment registers itself with CentralCustomListener for unfavorite, cart,
 * favorite and login callbacks, builds the adapter and FavoriteViewModel, and requests favorites
 * when a stored user id exists. Results arrive through the eventFavorites LiveData. observer and
 * onLoginListener fill listFavorites and the adapter from listProduct, while changeView reacts to
 * setListProduct after a removal. onAttach must run before onViewCreated, because the adapter is
 * built with mContext.
 */
package br.com.ralrilia.ecommerce.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.FragmentFavoriteBinding
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.result.FavoriteResult
import br.com.ralrilia.ecommerce.model.result.PassportTokenVerificationResponse
import br.com.ralrilia.ecommerce.ui.activity.login.LoginActivity
import br.com.ralrilia.ecommerce.ui.adapters.FavoritesAdapter
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.viewmodel.FavoriteViewModel

class FavoriteFragment : Fragment(),
  View.OnClickListener,
  CentralCustomListener.OnFavoriteListener,
  CentralCustomListener.OnLoginListener,
  CentralCustomListener.OnViewCartListener,
  CentralCustomListener.OnUnFavoriteListener {

  private lateinit var _binding: FragmentFavoriteBinding
  private val binding get() = _binding
  private lateinit var mAdapter: FavoritesAdapter
  private lateinit var mContext: Context
  /**
   * Read once, when the fragment is constructed. A login made later arrives through
   * onLoginListener and is kept in loginUser instead.
   */
  private val user = SettingsUtil.getUser()
  private var loginUser: PassportTokenVerificationResponse? = null
  /**
   * Holds the view lifecycle owner that changeView last registered with. It is compared by
   * identity, so a recreated view gets its own observer.
   */
  private var unfavoriteObserver: LifecycleOwner? = null
  private lateinit var favoriteViewModel: FavoriteViewModel
  /**
   * Local copy of the displayed favorites. It is filled by observer and onLoginListener and shrunk
   * by onFavorite and unFavorite.
   */
  private var listFavorites = arrayListOf<Product>()

  companion object {
    fun newInstance(): FavoriteFragment {
      return FavoriteFragment()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
  ): View? {
    // Inflates with the fragment's own layoutInflater and no parent container, so the passed
    // inflater and container are not used.
    _binding = FragmentFavoriteBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    FUtils.instance().setScreenName("Favoritos")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    CentralCustomListener.setOnUnFavoriteListener(this)
    CentralCustomListener.setOnViewCartListener(this)
    CentralCustomListener.setOnFavoriteListener(this)
    CentralCustomListener.setOnLoginListener(this)
    binding.btnLogin.setOnClickListener(this)
    // Needs mContext, which onAttach has set by this point.
    mAdapter = FavoritesAdapter(mContext)
    favoriteViewModel = ViewModelProvider(this,
      FavoriteViewModel.Factory(requireContext())).get(FavoriteViewModel::class.java)
    // The id is parsed with toInt, so it must be numeric text. A null user or an empty id skips
    // the request and shows the not-logged-in state with the login button.
    if (user != null && user.id.isNotEmpty()) {
      binding.progressFavorites.visibility = View.VISIBLE
      favoriteViewModel.getFavorite(user.id.toInt())
    } else {
      binding.recyclerViewFavorite.visibility = View.GONE
      binding.txtFavorites.text = getText(R.string.not_login)
      binding.notFavorites.visibility = View.VISIBLE
      binding.btnLogin.visibility = View.VISIBLE
    }
    // Registered after the request. LiveData hands its latest value to a newly active observer, so
    // an early result still reaches the list.
    observer()
  }

  private fun observer() {
    // Acts only when the stored user has a non-empty id, so results for a later login are handled
    // by onLoginListener's observer. Each product is marked liked, because everything in this list
    // is a favorite.
    favoriteViewModel.eventFavorites.observe(viewLifecycleOwner, { result: FavoriteResult? ->
      if (result == null) return@observe
      result.listProduct?.let { list ->
        if (user?.id?.isNotEmpty() == true) {
          if (list.isNotEmpty()) {
            for (p in list) {
              p.like = true
            }
            // Replaces the contents of listFavorites with the items. onFavorite removes entries
            // from this copy.
            listFavorites.clear()
            listFavorites.addAll(list)
            recyclerView(list as ArrayList<Product>)
            binding.progressFavorites.visibility = View.GONE
          } else {
            binding.progressFavorites.visibility = View.GONE
            binding.txtFavorites.text = getText(R.string.not_favorite)
            binding.recyclerViewFavorite.visibility = View.GONE
            binding.notFavorites.visibility = View.VISIBLE
          }
        }
      }
    })
  }

  /**
   * Sets a fresh vertical layout manager and reattaches the adapter on every call, after handing
   * it the list through save.
   */
  private fun recyclerView(arrayList: ArrayList<Product>) {
    val recyclerViewFavorite = binding.recyclerViewFavorite
    recyclerViewFavorite.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
      false)
    mAdapter.save(arrayList)
    recyclerViewFavorite.adapter = mAdapter
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    mContext = context
  }

  override fun onClick(v: View?) {
    if (v == binding.btnLogin) {
      val intent = Intent(context, LoginActivity::class.java)
      startActivity(intent)
    }
  }

  /**
   * Uses the stored user, or else loginUser, and does nothing when both are null. For example,
   * with three favorites, removing one gives the adapter two items and shows progress. The
   * progress stays until changeView sees the setFavorite result.
   */
  override fun onFavorite(product: Product) {
    (user ?: loginUser)?.let {
      binding.progressFavorites.visibility = View.VISIBLE
      listFavorites.remove(product)
      mAdapter.save(listFavorites)
      favoriteViewModel.setFavorite(it.id.toInt(), product.id.toString(), false)
      changeView(it)
    }
  }

  private fun changeView(user: PassportTokenVerificationResponse) {
    // Observed once per view. Reads setListProduct, the result of setFavorite, and not listProduct.
    if (unfavoriteObserver === viewLifecycleOwner) return
    unfavoriteObserver = viewLifecycleOwner
    favoriteViewModel.eventFavorites.observe(viewLifecycleOwner, { result: FavoriteResult ->
      result.setListProduct?.let {
        // Counts the user as logged in only when both id and email are non-empty. Otherwise it
        // shows the not-logged-in text.
        if (user.id.isNotEmpty() && user.email.isNotEmpty()) {
          if (it.isNotEmpty()) {
            binding.notFavorites.visibility = View.GONE
          } else {
            binding.txtFavorites.text = getText(R.string.not_favorite)
            binding.recyclerViewFavorite.visibility = View.GONE
            binding.notFavorites.visibility = View.VISIBLE
          }
        } else {
          binding.txtFavorites.text = getText(R.string.not_login)
          binding.notFavorites.visibility = View.VISIBLE
        }
        // Progress is hidden in every branch once setListProduct arrives.
        binding.progressFavorites.visibility = View.GONE
      }
    })
  }

  /**
   * Empty ids are ignored. The request is sent before observing, and each call adds another
   * observer to eventFavorites.
   */
  override fun onLoginListener(user: PassportTokenVerificationResponse) {
    if (user.id.isNotEmpty()) {
      loginUser = user
      favoriteViewModel.getFavorite(user.id.toInt())
      // The value is null when no view exists. In that case the request has already gone out, but
      // nothing here observes it.
      val owner = viewLifecycleOwnerLiveData.value ?: return
      favoriteViewModel.eventFavorites.observe(owner, { result: FavoriteResult? ->
        if (result == null) return@observe
        result.listProduct?.let {
          if (it.isNotEmpty()) {
            for (p in it) {
              p.like = true
            }
            listFavorites.clear()
            listFavorites.addAll(it)
            binding.notFavorites.visibility = View.GONE
            binding.recyclerViewFavorite.visibility = View.VISIBLE
            // Makes the list visible again, since the not-logged-in state from onViewCreated had
            // hidden it.
            recyclerView(it as ArrayList<Product>)
            binding.progressFavorites.visibility = View.GONE
          } else {
            binding.progressFavorites.visibility = View.GONE
            binding.txtFavorites.text = getText(R.string.not_favorite)
            binding.recyclerViewFavorite.visibility = View.GONE
            binding.notFavorites.visibility = View.VISIBLE
            binding.btnLogin.visibility = View.GONE
          }
        }
      })
    }
  }

  /**
   * Shows the remove-from-cart icon when Cart already holds the product, and the add icon
   * otherwise. It returns whether the product is in the cart.
   */
  override fun onViewCartListener(product: Product, view: ImageView): Boolean {
    if (Cart.existProductInCart(product)) {
      view.setImageResource(R.drawable.ic_delcart)
      return true
    }
    view.setImageResource(R.drawable.ic_addcart)
    return false
  }

  /**
   * Runs only for the stored user, not loginUser. The adapter receives the caller's list rather
   * than listFavorites, and an empty list switches to the no-favorites message.
   */
  override fun unFavorite(product: Product, list: List<Product>, like: Boolean) {
    user?.let {
      listFavorites.remove(product)
      mAdapter.save(list as ArrayList<Product>)
      if (user.id.isNotEmpty() && user.email.isNotEmpty()) {
        if (list.isNotEmpty()) {
          binding.notFavorites.visibility = View.GONE
        } else {
          binding.txtFavorites.text = getText(R.string.not_favorite)
          binding.recyclerViewFavorite.visibility = View.GONE
          binding.notFavorites.visibility = View.VISIBLE
        }
      } else {
        binding.txtFavorites.text = getText(R.string.not_login)
        binding.notFavorites.visibility = View.VISIBLE
      }
      binding.progressFavorites.visibility = View.GONE
    }
  }

  /**
   * Only logs the product title under the tag "favorite".
   */
  override fun favorite(product: Product, like: Boolean) {
    Log.d("favorite", product.title)
  }
}
