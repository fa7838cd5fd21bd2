/*
 * Runs the boleto (bank slip) checkout screen: onCreate styles the toolbar from Cart.orderType,
 * builds PaymentViewModel through its Factory, routes five views' clicks to onClick, fills the
 * order summary and starts observing payment events. The generate button calls
 * paymentViewModel.createOrder() when the shared Cart has a prepared cart, and the eventPayment
 * observer stores the returned bank slip, shows its digitable line and reveals the finish and
 * receipt buttons. Copy and open read bankSlip.url, so they depend on that event having arrived
 * first. Leaving through home, receipt or finish clears the shared Cart order only when it is
 * marked finished.
 */
package br.com.ralrilia.ecommerce.ui.activity.payment

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import br.com.ralrilia.ecommerce.MainApp
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityPaymentBoletoBinding
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.extension.toastSetup
import br.com.ralrilia.ecommerce.model.OrderType
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.response.ResponseCreateOrder
import br.com.ralrilia.ecommerce.model.result.PaymentResult
import br.com.ralrilia.ecommerce.ui.activity.receipt.ReceiptActivity
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.StatusBarUtils
import br.com.ralrilia.ecommerce.viewmodel.PaymentViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class PaymentBoletoActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var paymentViewModel: PaymentViewModel

    //Components Layout
    private lateinit var binding: ActivityPaymentBoletoBinding
    /**
     * Null until the payment observer receives a created bank slip; the copy and open branches
     * check it before reading its url.
     */
    private var bankSlip: ResponseCreateOrder.Details.BankSlip? = null
    private lateinit var analytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBoletoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarPaymentBoleto)
        // The !! relies on setSupportActionBar above having just installed the binding's toolbar
        // as the action bar.
        supportActionBar!!.title = getString(R.string.forma_de_pagamento)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        analytics = Firebase.analytics

        val orderType: OrderType? = Cart.orderType
        // Only MANA orders get the secondary toolbar and the colorMana tint; any other type,
        // including a null Cart.orderType, takes the default branch.
        if (orderType?.type == CartType.MANA) {
            binding.appBarLayout.fitsSystemWindows = false
            binding.toolbarSecondary.visibility = View.VISIBLE
            binding.toolbarPaymentBoleto.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.colorMana
                )
            )
            StatusBarUtils.setStatusBarColor(this, R.color.colorMana, true)
        } else {
            binding.coordinator.fitsSystemWindows = false
            binding.appBarLayout.fitsSystemWindows = true
            binding.toolbarSecondary.visibility = View.INVISIBLE
            StatusBarUtils.setStatusBarColor(this, R.color.colorDefault)
        }

        val application: Application = this.application
        val factory = PaymentViewModel.Factory(application, this)
        // The factory is given both the application and this activity, so the ViewModel must be
        // obtained through it rather than the default provider factory.
        paymentViewModel = ViewModelProvider(this, factory).get(PaymentViewModel::class.java)
        binding.buttonGerarBoletoPurchase.setOnClickListener(this)
        binding.imgPaymentBoletoCopy.setOnClickListener(this)
        binding.imgPaymentBoletoOpen.setOnClickListener(this)
        binding.btnReceiptView.setOnClickListener(this)
        binding.buttonBoletoFinishPurchase.setOnClickListener(this)

        initViews()
        observerCreate()
    }

    private fun observerCreate() {
        paymentViewModel.eventPayment.observe(this) { event: PaymentResult? ->
            event
                ?.run {
                    // Events without createBankSlip are ignored, so the screen stays in its
                    // progress state until one carrying a bank slip arrives.
                    event.createBankSlip?.let {
                        this@PaymentBoletoActivity.bankSlip = it
                        // Marks the result as OK for the calling activity as soon as a slip
                        // exists, even if the user later leaves with back.
                        setResult(RESULT_OK)

                        binding.txtPaymentBoletoSubtitle.text = it.digitableLine

                        binding.textBoleto.text = "Boleto Gerado"
                        binding.btnReceiptView.text = "ABRIR RECIBO"
                        binding.buttonBoletoFinishPurchase.isEnabled = true
                        binding.buttonBoletoFinishPurchase.visibility = View.VISIBLE
                        binding.btnReceiptView.visibility = View.VISIBLE
                        binding.btnPaymentBoletoData.visibility = View.VISIBLE
                        toastSetup("Pedido processado com sucesso!")
                        // Progress is pushed to 100 and then hidden in the same step, so the bar
                        // never stays visible after success.
                        binding.progressPayment.progress = 100
                        binding.progressPayment.visibility = View.GONE
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // FB Eventos
        FUtils.instance().setScreenName("Checkout - Boleto")
    }

    /**
     * Preenche o resumo do pedido com o subtotal, o frete e o total.
     */
    private fun initViews() {
        // When no prepared cart exists the three summary fields keep their layout defaults; inside
        // the check Cart.order is dereferenced with !!.
        if (Cart.existCartPrepared()) {
            binding.txtSummaryFinishSubtotalValue.text =
                (Cart.order!!.totalValueItens).convertDoubleToCurrency()
            binding.txtSummaryFinishFreightValue.text =
                (Cart.order!!.totalFreight).convertDoubleToCurrency()
            val valueTotal = Cart.order!!.totalValueOrder
            binding.txtSummaryFinishTotalValue.text = valueTotal.convertDoubleToCurrency()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels any request still pending under the POST_SEND_ORDER tag whenever the screen
        // stops.
        MainApp.getInstance()!!.cancelPendingRequests("POST_SEND_ORDER")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Back is dispatched first, and the cleanup below still runs in this same call; only a
            // finished order is cleared, with MANA orders also notifying CentralCustomListener
            // before the clear.
            onBackPressedDispatcher.onBackPressed()
            if (Cart.order != null) {
                if (Cart.order!!.finished) {
                    val orderType: OrderType? = Cart.order?.orderType
                    if (orderType?.type == CartType.MANA) {
                        CentralCustomListener.onFinishPaymentManaListener()
                    }
                    Cart.cleanCurrentOrder()
                }
            }
        }
        // Returns true for every menu item, including ones other than home.
        return true
    }

    override fun onClick(v: View?) {
        // Each branch compares the clicked view by identity against the binding's views.
        if (v === binding.buttonGerarBoletoPurchase) {
            if (Cart.existCartPrepared()) {
                binding.progressPayment.visibility = View.VISIBLE
                binding.textBoleto.text = "Seu boleto esta sendo gerado"
                binding.buttonGerarBoletoPurchase.visibility = View.GONE
                // The shared processing flag is set before createOrder so Cart reflects an order
                // in flight while the request runs.
                Cart.orderPrecessing = true
                toastSetup("Processando Pedido...")
                paymentViewModel.createOrder()
            } else {
                // With an invalid cart the progress is hidden and the finish button enabled,
                // though it is only made visible by the success observer.
                binding.progressPayment.visibility = View.GONE
                binding.buttonBoletoFinishPurchase.isEnabled = true
                toast("Carrinho inválido!")
            }
        } else if (v === binding.imgPaymentBoletoCopy) {
            if (bankSlip != null) {
                val clipboard =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val labelCopy = "Texto copiado"
                // The clipboard receives the slip's url, not the digitable line shown in the
                // subtitle.
                val clip = ClipData.newPlainText(labelCopy, bankSlip?.url)
                clipboard.setPrimaryClip(clip)
                val snackbar = getString(R.string.copy)
                toastSetup(snackbar)
            } else {
                toast("Erro, Tente novamente mais tarde")
            }
        } else if (v === binding.imgPaymentBoletoOpen) {
            if (bankSlip != null) {
                val uri = Uri.parse(bankSlip?.url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        } else if (v === binding.btnReceiptView) {
            // The receipt extra is built from Cart.prepareOrderHistory() before Cart.order is
            // nulled below, so it reflects the current order.
            startActivity(
                Intent(this, ReceiptActivity::class.java)
                    .putExtra("ORDER_FINISHED_DATA", Cart.prepareOrderHistory())
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            val order = Cart.order
            if (order != null) {
                if (order.finished) {
                    // Here a finished order is only detached by setting Cart.order to null, unlike
                    // the finish button, which calls Cart.cleanCurrentOrder().
                    Cart.order = null
                }
            }
            finish()
        } else if (v === binding.buttonBoletoFinishPurchase) {
            // MANA orders fire onFinishPaymentManaListener, all others onShowingStoreView; either
            // call runs before the order is cleaned.
            if (Cart.order?.orderType?.type == CartType.MANA) {
                CentralCustomListener.onFinishPaymentManaListener()
            } else {
                CentralCustomListener.onShowingStoreView()
            }
            val order = Cart.order
            if (order != null) {
                if (order.finished) {
                    Cart.cleanCurrentOrder()
                }
            }
            // Badges are cleared only when a badge listener is registered, so the screen can close
            // with no listener attached.
            if (CentralCustomListener.onBadgeItemListener != null)
                CentralCustomListener.onCleanAllBadges()
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
