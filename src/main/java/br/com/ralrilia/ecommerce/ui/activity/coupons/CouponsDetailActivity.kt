/*
 * Shows one coupon taken from the launching intent: its code as the toolbar title, its usage rules
 * in text views, and its products in a two-column grid. When CentralCustomListener reports a
 * continue-purchasing event, the coupon list is validated in a background coroutine. The answer is
 * stored in cupom on the main thread, and coupon items that match cart products are then written
 * into the shared Cart order. mCupom is set in onCreate, and both the cart step and the share menu
 * item read it. A delete event clears the cart coupon, and the share item builds and shortens a
 * dynamic link to the coupon.
 */
package br.com.ralrilia.ecommerce.ui.activity.coupons

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityCupomDetailBinding
import br.com.ralrilia.ecommerce.extension.dpToPx
import br.com.ralrilia.ecommerce.extension.getGridDecorationStyle
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.CouponsItens
import br.com.ralrilia.ecommerce.model.Cupom
import br.com.ralrilia.ecommerce.model.Product
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.Coupons
import br.com.ralrilia.ecommerce.ui.adapters.coupons.CoupomDetailAdapter
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener.OnContinuePurchasingListener2
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener.OnDeleteCouponsItemsInCartListener
import br.com.ralrilia.ecommerce.utils.FUtils

import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouponsDetailActivity : AppCompatActivity(),
    OnContinuePurchasingListener2,
    OnDeleteCouponsItemsInCartListener {

    private lateinit var mAdapter: CoupomDetailAdapter
    private lateinit var recyclerView: RecyclerView
    lateinit var binding: ActivityCupomDetailBinding
    private lateinit var toolbar: Toolbar
    private var addressSuccess: Boolean = false
    private var hasItens: Boolean = false
    /**
     * Coupon read from the "CUPOM_SAVED" extra; stays null when the extra is missing or is not a
     * Cupom.
     */
    private var mCupom: Cupom? = null
    private val item: ArrayList<Product> = arrayListOf()
    /**
     * Coupons returned by the last successful validation; replaced only on the main thread inside
     * getValidateCupons.
     */
    var cupom: List<Cupom> = mutableListOf()
    private val REQUEST_FORWARD_SUCCESS = 1010

    override fun onResume() {
        super.onResume()
        FUtils.instance().setScreenName("Editar Endereço")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCupomDetailBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        toolbar = findViewById(R.id.toolbar_cupons)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        recyclerView = findViewById(R.id.coupom_detail_recycler_View)
        // Registers this activity so CentralCustomListener can call onContinuePurchasingOnStore2
        // on it.
        CentralCustomListener.setOnContinuePurchasing2(this)

        // Without extras or a Cupom extra, nothing below runs: the title, rules and grid stay
        // unset and mAdapter is never initialized.
        intent?.extras?.let { bundle ->
            (bundle.getSerializable("CUPOM_SAVED") as? Cupom)?.also { cupom ->
                this.mCupom = cupom
                supportActionBar?.title = cupom.cupom
                setApplyCuponsRules(cupom = cupom)
                val mLayoutManager: RecyclerView.LayoutManager =
                    GridLayoutManager(this, 2)
                recyclerView.layoutManager = mLayoutManager
                recyclerView.setHasFixedSize(true)
                // Both branches build the same adapter. Only this branch registers for coupon-item
                // deletion, so onRemoveCouponsItensInCart can fire only when the coupon has items
                // and the cart holds products. The other branch adds the grid spacing decoration
                // instead.
                if (!cupom.couponsItens.isNullOrEmpty() && Cart.existCartWithProducts()) {
                    mAdapter = CoupomDetailAdapter(Coupons.productList(cupom), this)
                    CentralCustomListener.setOnDeleteCouponsItemsInCartListener(this)
                    recyclerView.adapter = mAdapter
                } else {
                    mAdapter = CoupomDetailAdapter(Coupons.productList(cupom), this)
                    val thisRecycler = recyclerView
                    recyclerView.addItemDecoration(
                        thisRecycler.getGridDecorationStyle(
                            2,
                            thisRecycler.context.dpToPx(0),
                            true
                        )
                    )
                    recyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.setHasFixedSize(true)
                    recyclerView.adapter = mAdapter
                }
            }
        }
    }

    /**
     * Fills the rule texts from the coupon. For example, valor_min 50 and valor_max 200 give
     * "entre R$ 50 e R$ 200".
     */
    private fun setApplyCuponsRules(cupom: Cupom){
        val txtDateValidate = "Este cupom é válido de ${cupom.data_inicial} até ${cupom.data_final}"
        val txtRangeValue = "O valor do pedido precisa estar entre R$ ${cupom.valor_min} e R$ ${cupom.valor_max} (sem levar em conta o valor do frete)"

        binding.txtCupomBeneficioRules.text = cupom.beneficio
        // An empty start date means no validity range is shown, so the usedDate text is shown
        // instead.
        if (cupom.data_inicial.length > 0){
            binding.txtCupomDatausoRules.text = txtDateValidate
        }else{
            binding.txtCupomDatausoRules.text = cupom.usedDate
        }
        binding.txtCupomQtdeRules.text = "Este cupom não possui limite de uso"
        binding.txtCupomRangeValor.text = txtRangeValue
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * The spinner shown here is hidden by the success and error callbacks in getValidateCupons. It
     * stays visible when validation returns an empty list.
     */
    override fun onContinuePurchasingOnStore2() {
        binding.progressAddress.visibility = View.VISIBLE

        getValidateCupons(cupom) { aprovado ->
            if (aprovado) {
                // For each cart product and each validated coupon, the coupon items are narrowed
                // to that product's id and stored on mCupom. Each pass overwrites
                // mCupom.couponsItens. A non-empty match attaches mCupom to the order, copies its
                // gifts onto the first product and processes that coupon.
                Cart.order!!.products!!.forEach { itens ->
                    cupom.forEach { cupom ->
                        mCupom?.couponsItens =
                            cupom.couponsItens?.filter { it.id == itens.product!!.id } as ArrayList<CouponsItens>?
                        if (!mCupom?.couponsItens.isNullOrEmpty()) {
                            Cart.order!!.cupom = mCupom
                            if (mCupom!!.gifts != null){
                                Cart.order!!.products!![0].gifts = mCupom!!.gifts
                            }
                            Coupons.processCupom(cupom)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the request from an IO coroutine, and every outcome reports back through completion on
     * the main thread.
     */
    private fun getValidateCupons(coupons: List<Cupom>, completion: (Boolean) -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Sends the coupons for validation; the answer is handled on the main thread
            fun requestCupom() {
                validateCuponsRequest(
                    coupons = coupons,
                    context = this@CouponsDetailActivity,
                    onSuccess = { response ->
                        val items: List<Cupom>? = Gson().fromJson(response, CupomItemsTypeToken().type)
                        if (items.isNullOrEmpty()) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                completion.invoke(false)
                            }
                        } else {
                            lifecycleScope.launch(Dispatchers.Main) {
                                cupom = items
                                binding.progressAddress.progress = 100
                                binding.progressAddress.visibility = View.GONE
                                completion.invoke(true)
                            }
                        }
                    },
                    onError = {
                        lifecycleScope.launch(Dispatchers.Main) {
                            applicationContext.toast("Erro na validação do cupom", Toast.LENGTH_SHORT)
                            completion.invoke(false)
                            binding.progressAddress.progress = 100
                            binding.progressAddress.visibility = View.GONE
                        }
                    }
                )
            }
            requestCupom()
        }
    }

    /**
     * Called through the listener registered in onCreate, and drops any coupon applied to the
     * cart.
     */
    override fun onRemoveCouponsItensInCart() {
        Cart.cleanCupom()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.action_product, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every branch except home falls through to the super call, including share, whose work
        // finishes later in the async callbacks.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            R.id.action_share -> {
                // The link carries the coupon id and coupon code as query parameters and forces a
                // redirect on open. When mCupom is null, both parameters read as "null".
                val uri = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse("https://www.shop.example/?id=${this.mCupom?.cupomId}&titleCupom=${this.mCupom?.cupom}"))
                    .setDomainUriPrefix("https://links.shop.example/")
                    .setAndroidParameters(
                        DynamicLink.AndroidParameters.Builder()
                            .build()
                    )
                    .setIosParameters(
                        DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                            .setAppStoreId("YOUR_APP_STORE_ID")
                            .setMinimumVersion("1.9.3")
                            .build()
                    )
                    .setNavigationInfoParameters(
                        DynamicLink.NavigationInfoParameters.Builder()
                            .setForcedRedirectEnabled(true)
                            .build()
                    )
                    .buildDynamicLink()
                    .uri
                // Shortening runs asynchronously. On success the short URL is offered through a
                // plain-text share chooser, but only if some app can handle ACTION_SEND. On
                // failure a toast is shown.
                Firebase.dynamicLinks.shortLinkAsync {
                    longLink = Uri.parse(uri.toString())
                }.addOnSuccessListener { shortLink ->
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shortLink.shortLink.toString())
                    sendIntent.type = "text/plain"
                    if (sendIntent.resolveActivity(packageManager) != null) {
                        startActivity(Intent.createChooser(sendIntent, "Compartilhar link com:"))
                    }
                }.addOnFailureListener {
                    Toast.makeText(this, "Houve um erro, tente mais tarde!", Toast.LENGTH_SHORT).show()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
