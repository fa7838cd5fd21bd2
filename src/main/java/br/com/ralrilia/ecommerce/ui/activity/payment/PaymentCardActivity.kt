/*
 * Runs the card-payment checkout screen. It shows the totals of the shared Cart.order, fills an
 * installment spinner from the order total, and writes the chosen installment count, installment
 * value and CVV back into Cart.order.paymentType. The finish button passes the CVV field and the
 * spinner to the view model. From there, LiveData drives the chain: a viewState Success calls
 * createOrder, a createCard event calls createPayment, a created payment id calls statusPayment,
 * and the card status sets the final screen. Cart is global state, so each way out of the screen
 * clears a finished order and notifies CentralCustomListener callbacks.
 */
package br.com.ralrilia.ecommerce.ui.activity.payment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import br.com.ralrilia.ecommerce.MainApp
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityPaymentCardBinding
import br.com.ralrilia.ecommerce.extension.calcInstallments
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.extension.getInstallmentsList
import br.com.ralrilia.ecommerce.extension.hideSoftKeyboard
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.extension.toastSetup
import br.com.ralrilia.ecommerce.model.ViewState
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.response.ResponseCreatePayment
import br.com.ralrilia.ecommerce.ui.activity.receipt.ReceiptActivity
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.PaymentTypes
import br.com.ralrilia.ecommerce.utils.StatusBarUtils
import br.com.ralrilia.ecommerce.viewmodel.PaymentViewModel
import android.content.Intent
import java.io.Serializable
import timber.log.Timber

/**
 * The activity is its own spinner and click listener, so onClick tells the buttons apart by
 * comparing the clicked view against the binding's views.
 */
class PaymentCardActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Both lateinit fields are set in onCreate before any observer or listener that reads them is
     * registered.
     */
    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var binding: ActivityPaymentCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarPaymentCard)
        supportActionBar!!.title = getString(R.string.forma_de_pagamento)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        val type = Cart.orderType

        // Orders of type MANA get the secondary toolbar and the colorMana tint. Every other type
        // gets the default status bar color and has the secondary toolbar hidden.
        if (type?.type == CartType.MANA) {
            binding.appBarLayout.fitsSystemWindows = false
            binding.toolbarSecondary.visibility = View.VISIBLE
            binding.toolbarPaymentCard.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorMana))
            StatusBarUtils.setStatusBarColor(this, R.color.colorMana, true)
        } else {
            binding.coordinator.fitsSystemWindows = false
            binding.appBarLayout.fitsSystemWindows = true
            binding.toolbarSecondary.visibility = View.INVISIBLE
            StatusBarUtils.setStatusBarColor(this, R.color.colorDefault)
        }

        // Initialize ViewModel
        val application = requireNotNull(this).application
        val viewModelFactory = PaymentViewModel.Factory(application, this)
        // The view model is scoped to this activity, so it survives configuration changes. The
        // observers below attach to it again on each onCreate.
        paymentViewModel = ViewModelProvider(this, viewModelFactory).get(PaymentViewModel::class.java)

        // Set listeners
        binding.buttonFinishPurchase.setOnClickListener(this)
        binding.buttonCardFinishPurchase.setOnClickListener(this)
        binding.btnReceiptView.setOnClickListener(this)

        // Observe ViewModel state
        observer()
        observerCreate()
        observerPayment() // Observe payment result

        initViews()
    }

    private fun observerPayment() {
        paymentViewModel.eventPayment.observe(this) { event ->
            event ?: return@observe

            // A created payment without an id is treated as a card error and re-enables the finish
            // button. Otherwise its id is sent on to statusPayment.
            event.createPaymentResult?.let { payment ->
                Timber.tag("Payment").d("Create Payment")
                // Check if payment.id is null and handle it
                if (payment.id == null) {
                    handlePaymentError()
                } else {
                    val paymentId = payment.id ?: return@observe
                    processPayment(paymentId, null)
                }
            }

            // Only PENDING, PAID and EXPIRED change the screen. Any other status leaves the
            // progress bar and buttons as they were. PAID finalizes the order before showing the
            // receipt and back-to-store buttons.
            event.card?.let { paymentCard ->
                when (paymentCard.status) {
                    "PENDING" -> {
                        binding.progressPayment.visibility = View.GONE
                        binding.buttonFinishPurchase.visibility = View.GONE
                        binding.txtInfo.text = getString(R.string.pending)
                        toast(getString(R.string.pending))
                    }
                    "PAID" -> {
                        paymentViewModel.finalizeOrder()
                        binding.progressPayment.visibility = View.GONE
                        binding.btnReceiptView.visibility = View.VISIBLE
                        binding.buttonCardFinishPurchase.visibility = View.VISIBLE
                        binding.buttonFinishPurchase.visibility = View.GONE
                        binding.txtInfo.text = getString(R.string.paid)
                        toast(getString(R.string.paid))
                    }
                    "EXPIRED" -> {
                        binding.progressPayment.visibility = View.GONE
                        binding.buttonFinishPurchase.visibility = View.GONE
                        binding.txtInfo.text = getString(R.string.expired)
                        toast(getString(R.string.expired))
                    }
                }
            }

            // The finish button is re-enabled here so the user can try the payment again after a
            // failure.
            event.errorPayment?.let { errorMessage ->
                binding.buttonFinishPurchase.isEnabled = true
                binding.progressPayment.visibility = View.GONE
                toast(errorMessage)
            }
        }
    }

    private fun observerCreate() {
        paymentViewModel.eventPayment.observe(this) { event ->
            event ?: return@observe

            // The progress bar is set to full before it is hidden, which matches the Error branch
            // of observer.
            event.error?.let { errorMessage ->
                binding.progressPayment.setProgress(100)
                binding.progressPayment.visibility = View.GONE
                binding.buttonFinishPurchase.isEnabled = true
                toastSetup(errorMessage)
            }

            // The installment count comes from the createCard result, not from the spinner. The
            // finish button stays disabled while the payment is created.
            event.createCard?.let { createCard ->
                binding.buttonFinishPurchase.isEnabled = false
                paymentViewModel.createPayment(createCard.installments, PaymentTypes.CARD)
            }
        }
    }

    /**
     * Loading disables the finish button and resets the progress bar to zero. Success keeps the
     * button disabled and moves on to createOrder, so only Error lets the user submit again.
     */
    private fun observer() {
        paymentViewModel.viewState.observe(this) { state ->
            when (state) {
                is ViewState.Loading -> {
                    binding.buttonFinishPurchase.isEnabled = false
                    binding.progressPayment.visibility = View.VISIBLE
                    binding.progressPayment.setProgress(0)
                }
                is ViewState.Error -> {
                    binding.progressPayment.setProgress(100)
                    binding.progressPayment.visibility = View.GONE
                    binding.buttonFinishPurchase.isEnabled = true
                    toast(state.message)
                }
                is ViewState.Success -> {
                    binding.buttonFinishPurchase.isEnabled = false
                    toast(state.message)
                    paymentViewModel.createOrder()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The analytics screen name is sent on every resume, not only on first creation.
        FUtils.instance().setScreenName("Checkout - Pagamento")
    }

    private fun initViews() {
        // If no prepared cart exists, the summary and spinner are left empty. The spinner listener
        // is then never attached, so onItemSelected cannot run.
        if (Cart.existCartPrepared()) {
            info()
            binding.edtSecurityCode.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The CVV is copied into the order only when the keyboard's Done action fires.
                    // Returning true consumes that action, and false leaves other actions to the
                    // default handling.
                    Cart.order?.paymentType?.cvv = binding.edtSecurityCode.text.toString()
                    hideSoftKeyboard(v)
                    return@setOnEditorActionListener true
                }
                false
            }
        }
    }

    private fun info() {
        // Cart.order is dereferenced with !!, and this is reached only through initViews after
        // existCartPrepared has returned true.
        binding.txtSummaryFinishSubtotalValue.text = Cart.order!!.totalValueItens.convertDoubleToCurrency()
        binding.txtSummaryFinishFreightValue.text = Cart.order!!.totalFreight.convertDoubleToCurrency()
        val total = Cart.order!!.totalValueOrder
        binding.txtSummaryFinishTotalValue.text = total.convertDoubleToCurrency()
        // The spinner entries come from the order total, so their count and labels follow whatever
        // getInstallmentsList produces for that value.
        loadInstallments(getInstallmentsList(total))
    }

    private fun loadInstallments(installments: List<String>) {
        val dataAdapter = ArrayAdapter(
            applicationContext,
            android.R.layout.simple_spinner_item,
            installments
        )
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.edtFinishStallments.adapter = dataAdapter
        // Selecting position 0 without animation starts the spinner on a single installment, given
        // the position + 1 mapping in onItemSelected.
        binding.edtFinishStallments.setSelection(0, false)
        binding.edtFinishStallments.onItemSelectedListener = this
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Spinner positions are zero-based and installment counts start at one. For example,
        // position 2 gives 3 installments, and their value is total.calcInstallments(3).
        val currentInstallment = position + 1
        val total = Cart.order!!.totalValueOrder
        val installmentValue = total.calcInstallments(currentInstallment)
        Cart.order!!.paymentType.installments = currentInstallment
        Cart.order!!.paymentType.installmentsValue = installmentValue
    }

    override fun onStop() {
        super.onStop()
        // Requests tagged with these two strings are cancelled whenever the screen stops, so a
        // pending order or card payment does not continue once the user leaves.
        MainApp.instance!!.cancelPendingRequests("POST_SEND_ORDER")
        MainApp.instance!!.cancelPendingRequests("POST_SEND_CAR_PAYMENT")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressedDispatcher.onBackPressed()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                // The MANA listener fires only for MANA orders and before the general finish
                // listener. The order is cleared only if it is already finished, and the activity
                // finishes in every case.
                if (Cart.order != null && Cart.order != null && Cart.order!!.finished) {
                    if (Cart.order?.orderType?.type == CartType.MANA) {
                        CentralCustomListener.onFinishPaymentManaListener()
                    }
                    CentralCustomListener.onFinishPaymentListener()
                    Cart.cleanCurrentOrder()
                }
                finish()
            }
        }
        // Every menu item reports as handled, including items other than home.
        return true
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.buttonFinishPurchase -> {
                if (Cart.existCartPrepared()) {
                    // The button is disabled right away to block double submission. The error
                    // paths in the observers turn it back on.
                    paymentViewModel.validateAndProcessOrder(
                        binding.edtSecurityCode,
                        binding.edtFinishStallments
                    )
                    binding.buttonFinishPurchase.isEnabled = false
                } else {
                    toast(getString(R.string.invalidCart))
                }
            }
            binding.btnReceiptView -> {
                // prepareOrderHistory runs while Cart.order is still set, before the finished
                // order is cleared below. Its result goes to ReceiptActivity as a Serializable
                // extra.
                startActivity(
                    Intent(this, ReceiptActivity::class.java).putExtra(
                        "ORDER_FINISHED_DATA",
                        Cart.prepareOrderHistory() as Serializable
                    )
                )
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                if (Cart.order != null && Cart.order != null && Cart.order!!.finished) {
                    Cart.order = null
                }
                CentralCustomListener.onFinishPaymentListener()
                finish()
            }
            binding.buttonCardFinishPurchase -> {
                // Going back to the store clears a finished order, shows the store view, clears
                // badges only when a badge listener is registered, and then navigates back.
                if (Cart.order != null && Cart.order != null && Cart.order!!.finished) {
                    Cart.order = null
                }
                CentralCustomListener.onShowingStoreView()
                if (CentralCustomListener.onBadgeItemListener != null) {
                    CentralCustomListener.onCleanAllBadges()
                }
                CentralCustomListener.onFinishPaymentListener()
                this.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun handlePaymentCreation(payment: ResponseCreatePayment) {
        paymentViewModel.executeLoginAction()
        paymentViewModel.getRecaptchaToken().observe(this) {
            Timber.tag("Payment").d("Recaptcha")
            if (it == null) {
                handlePaymentError()
                return@observe
            }
            payment.id?.let { paymentId ->
                processPayment(paymentId, it)
            } ?: handlePaymentError()
        }
    }

    /**
     * Shared reset for card failures: it re-enables the finish button, hides the progress bar and
     * shows the card error message.
     */
    private fun handlePaymentError() {
        binding.buttonFinishPurchase.isEnabled = true
        binding.progressPayment.visibility = View.GONE
        toast(getString(R.string.errorCard))
    }

    private fun processPayment(paymentId: String, token: String?) {
        paymentViewModel.statusPayment(
            paymentId,
            null
        )
    }
}
