/*
 * Runs the Pix payment screen: it creates an order and a Pix charge, checks the charge status, and
 * switches the layout between the pending, paid and expired states. A click on generatePix calls
 * createOrder. When the eventPayment result carries createPix, observerCreateOrder calls
 * createPayment. observerPayment then stores the returned payment id and passes it to
 * statusPayment, and observerConfirm renders the paymentPix that comes back. All three observers
 * share the one eventPayment LiveData, and each reads only its own fields. A screen opened with an
 * idPayment extra skips creation and goes straight to the status check. While a charge is pending,
 * a 30-minute countdown runs and the status is checked again periodically, and also after the code
 * is copied and the screen resumes.
 */
package br.com.ralrilia.ecommerce.ui.activity.payment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityPaymentPixBinding
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.extension.toastSetup
import br.com.ralrilia.ecommerce.helpers.CustomCountDownTimer
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.Payments
import br.com.ralrilia.ecommerce.ui.activity.receipt.ReceiptActivity
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.PaymentTypes
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.utils.StatusBarUtils
import br.com.ralrilia.ecommerce.viewmodel.PaymentViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener itself, so all six views registered in onCreate route through
 * the single onClick below.
 */
class PaymentPixActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Copy-and-paste Pix code from the latest PENDING status. It stays null until one arrives, so
     * the copy icon does nothing before then.
     */
    private var qrCode: String? = null
    /**
     * Payment id used for order-history lookups and for the receipt. It is set from the idPayment
     * extra or from a newly created payment.
     */
    private var mIdPayment: String? = null
    /**
     * Limits timer() and the dynamic-link request to one run per activity instance, even though
     * every PENDING result reaches observerConfirm.
     */
    private var timerStart = false
    /**
     * Only ever set from the intent extra. A non-empty value marks a screen reopened for an
     * existing payment, and onClick branches on it.
     */
    private var idPayment: String? = null
    private lateinit var binding: ActivityPaymentPixBinding
    private lateinit var paymentViewModel: PaymentViewModel
    /**
     * Set when a code is copied and consumed by the next onResume, which triggers one status
     * check.
     */
    private var wasCopyButtonClicked = false
    /**
     * Held so onDestroy can cancel the running countdown.
     */
    private var countDownTimer: CustomCountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentPixBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarPaymentPix)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // MANA orders get a tinted toolbar and status bar and show the secondary toolbar. Other
        // orders keep the default colour, and the app bar fits system windows instead of the root
        // view.
        if (Cart.orderType?.type == CartType.MANA) {
            binding.appBarLayout.fitsSystemWindows = false
            binding.toolbarSecondary.visibility = View.VISIBLE
            binding.toolbarPaymentPix.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorMana))
            StatusBarUtils.setStatusBarColor(this, R.color.colorMana, true)
        } else {
            binding.main.fitsSystemWindows = false
            binding.appBarLayout.fitsSystemWindows = true
            binding.toolbarSecondary.visibility = View.INVISIBLE
            StatusBarUtils.setStatusBarColor(this, R.color.colorDefault)
        }

        val savingsFactory = PaymentViewModel.Factory(application, this)
        paymentViewModel = ViewModelProvider(this, savingsFactory)[PaymentViewModel::class.java]

        binding.generatePix.setOnClickListener(this)
        binding.cancelPix.setOnClickListener(this)
        binding.confirmPix.setOnClickListener(this)
        binding.imgPixCopy.setOnClickListener(this)
        binding.btnReceipt.setOnClickListener(this)
        binding.btnStore.setOnClickListener(this)

        // The status check runs only when the extra is non-empty and an order history exists for
        // it. Otherwise the generate button stays visible for the normal flow.
        if (intent != null && intent.extras != null) {
            idPayment = intent.getStringExtra("idPayment")
            if (!idPayment.isNullOrEmpty()) {
                mIdPayment = idPayment
                idPayment?.let { paymentViewModel.getOrderHistory(it) }?.let {
                    binding.progressPix.visibility =
                        View.VISIBLE
                    binding.generatePix.visibility = View.GONE
                    idPayment?.let { paymentViewModel.statusPayment(it, null) }
                }
            }
        }

        // fillFields must run after the extra is read, because it uses idPayment to find the order
        // history.
        fillFields()

        // The observers are registered with this activity as lifecycle owner, so events arrive
        // only while it is at least started.
        observerCreateOrder()
        observerPayment()
        observerQrCode()
        observerCopy()
        observerConfirm()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared even when Payments.getPayment() returns null, so each copy causes at
        // most one check on resume.
        if (wasCopyButtonClicked) {
            Payments.getPayment()?.let {
                binding.progressPix.visibility = View.VISIBLE
                paymentViewModel.statusPayment(it.id.toString(), null)
            }
            wasCopyButtonClicked = false
        }
    }

    override fun onDestroy() {
        // Cancelling here stops ticks from writing to the binding after the activity is gone. The
        // polling coroutine started in timer() belongs to the ViewModel scope and is not cancelled
        // here.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    private fun observerConfirm() {
        paymentViewModel.eventPayment.observe(this) {
            if (it == null) return@observe

            it.paymentPix?.let { paymentPix ->
                binding.progressPix.visibility = View.GONE

                // The status result is only shown once mIdPayment is set, which happens in onCreate
                // from the idPayment extra or in observerPayment when a created payment returns an
                // id; until then the event is dropped here.
                val orderHistory = paymentViewModel.getOrderHistory(mIdPayment ?: return@observe)

                // The title falls back to the cart order id when no history is stored for the
                // payment.
                if (orderHistory == null) {
                    binding.txtTitle.text = "Pedido - ${Cart.order?.id}"
                } else {
                    binding.txtTitle.text =
                        "Pedido - ${orderHistory.idPedido}"
                }

                // Statuses other than these three change only the title and progress bar, but they
                // still reach finishCart below.
                when (paymentPix.status) {
                    "PENDING" -> {
                        binding.progressPix.visibility = View.GONE
                        binding.constraintInfo.visibility = View.GONE
                        binding.constraintPayment.visibility = View.VISIBLE
                        qrCode = paymentPix.qrCode
                        binding.txtCodePix.text = paymentPix.qrCode
                        paymentViewModel.generateQrCode(paymentPix.qrCode)
                        // Every PENDING result refreshes the code and the QR image. Only the first
                        // one starts the countdown, the polling and the dynamic link.
                        if (!timerStart) {
                            timerStart = true
                            timer()
                            Payments.getPayment()?.let { payment ->
                                paymentViewModel.createAndShareDynamicLink(payment.id.toString())
                            }
                        }

                        // Overwrites the stored Pix under the "Pix" key on every PENDING result.
                        SettingsUtil.setPaymentPix("Pix", paymentPix)

                    }

                    "PAID" -> {
                        // Runs on every PAID event received, including repeats from later polls.
                        paymentViewModel.finalizeOrder()
                        binding.txtTitle.visibility = View.GONE
                        binding.constraintInfo.visibility = View.GONE
                        binding.constraintPayment.visibility = View.GONE
                        binding.constraintPaymentSuccess.visibility = View.VISIBLE
                        toast(getString(R.string.paid))
                    }

                    "EXPIRED" -> {
                        binding.progressPix.visibility = View.GONE
                        binding.txtTitle.text = getString(R.string.expired)
                        binding.constraintInfo.visibility = View.GONE
                        binding.constraintPayment.visibility = View.GONE
                        binding.constraintExpired.visibility = View.VISIBLE
                        toast(getString(R.string.expired))
                    }
                }
                // Runs after any paymentPix result, whatever its status.
                paymentViewModel.finishCart()
            }
        }
    }

    private fun observerCopy() {
        paymentViewModel.copyToClipboardEvent.observe(this) {
            // Null or empty values are ignored, so nothing is copied and the resume check is not
            // armed.
            if (!it.isNullOrEmpty()) {
                val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
                val clip = ClipData.newPlainText("Texto copiado", it)
                clipboard?.setPrimaryClip(clip)
                toastSetup(getString(R.string.copy))
                wasCopyButtonClicked = true
            }
        }
    }

    private fun fillFields() {
        // A Pix reopened from its link needs no cart: its order history, kept when it was created,
        // gives the values.
        val orderHistory = idPayment?.let { paymentViewModel.getOrderHistory(it) }
        // Covers three cases. With neither a cart order nor a history, the totals are zeroed and
        // the screen closes with an invalid-cart toast. With only a history, the item and order
        // totals are filled and freight is left untouched. Otherwise the cart order fills all four
        // fields.
        if (Cart.order == null && orderHistory == null) {
            binding.txtValuePix.text = 0.0.convertDoubleToCurrency()
            binding.txtSummaryFinishSubtotalValuePix.text = 0.0.convertDoubleToCurrency()
            binding.txtSummaryFinishSedexValuePix.text = 0.0.convertDoubleToCurrency()
            binding.txtSummaryFinishTotalValuePix.text = 0.0.convertDoubleToCurrency()
            onBackPressedDispatcher.onBackPressed()
            toast(getString(R.string.invalidCart))
            finish()
        } else if (Cart.order == null) {
            binding.txtValuePix.text = orderHistory!!.valorTotalPedido.convertDoubleToCurrency()
            binding.txtSummaryFinishSubtotalValuePix.text =
                orderHistory.valorTotalItens.convertDoubleToCurrency()
            binding.txtSummaryFinishTotalValuePix.text =
                orderHistory.valorTotalPedido.convertDoubleToCurrency()
        } else {
            Cart.order?.let { order ->
                binding.txtValuePix.text = order.totalValueOrder.convertDoubleToCurrency()
                binding.txtSummaryFinishSubtotalValuePix.text =
                    order.totalValueItens.convertDoubleToCurrency()
                binding.txtSummaryFinishSedexValuePix.text =
                    order.totalFreight.convertDoubleToCurrency()
                binding.txtSummaryFinishTotalValuePix.text =
                    order.totalValueOrder.convertDoubleToCurrency()
            }
        }
    }

    private fun observerQrCode() {
        // A null bitmap only shows a toast, and any previous image stays in place.
        paymentViewModel.qrCodeBitmap.observe(this) {
            if (it != null) {
                binding.imgQrcodePix.setImageBitmap(it)
            } else {
                toast(getString(R.string.qrCodeFail))
            }
        }
    }

    private fun observerCreateOrder() {
        paymentViewModel.eventPayment.observe(this) {

            if (it == null) return@observe

            // createPix in the event signals that createOrder succeeded, so the Pix payment is
            // requested next with no extra data.
            it.createPix?.let {
                paymentViewModel.createPayment(null, PaymentTypes.PIX)
            }

            it.error?.let { strError ->
                binding.progressPix.visibility = View.GONE
                toast(strError)
            }
        }
    }

    private fun observerPayment() {
        paymentViewModel.eventPayment.observe(this) {

            if (it == null) return@observe

            // The new id sets mIdPayment, which observerConfirm needs before it will render a
            // status, and it starts the first status check.
            it.createPaymentResult?.id?.let { id ->
                mIdPayment = id
                paymentViewModel.statusPayment(id, null)
            }

            it.errorPayment?.let { strError ->
                binding.progressPix.visibility = View.GONE
                toast(strError)
            }
        }
    }

    /**
     * Worked values: initialTime is 1,800,000 ms, so the bar's max is 1800. At 754,000 ms left,
     * the label reads 12:34 (754 s minus 12 × 60 s) and progress is 754, so the bar empties as
     * time runs out.
     */
    private fun timer() {
        // Tempo inicial em milissegundos (30 minutos)
        val initialTime: Long = (1000 * 60 * 30).toLong()

        val totalTimeInSeconds = (initialTime / 1000).toFloat() // Calcula o tempo total em segundos

        val countDownTimer2 = CustomCountDownTimer(initialTime, 1000)
        countDownTimer2.onTick { millisUntilFinished ->
            // Atualiza o TextView com o tempo restante formatado como MM:SS
            val minutes =
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished.toLong())
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished.toLong()) -
                        TimeUnit.MINUTES.toSeconds(minutes)

            binding.countDownTimer2.text = String.format("%02d:%02d", minutes, seconds)

            // Atualiza o progresso do Linear Progress Bar
            val remainingTimeInSeconds = millisUntilFinished / 1000
            binding.linearProgressBar.max = totalTimeInSeconds.toInt()
            binding.linearProgressBar.progress = remainingTimeInSeconds.toInt()
        }

        countDownTimer2.onFinish {
            // Ação quando o contador terminar
            binding.countDownTimer2.text = "Tempo acabou!"
        }

        // Enviar 5 requisições
        paymentViewModel.viewModelScope.launch {
            // Each check follows a 6-minute delay, so the five checks land at 6, 12, 18, 24 and 30
            // minutes. A null payment skips that check but still counts toward the five.
            for (i in 0 until 5) {
                delay(6 * (60 * 1000)) // Espera 6 minutos
                Payments.getPayment()?.let {
                    paymentViewModel.statusPayment(it.id.toString(), null)
                }
                println("Requisição do serviço - Contador: $i")
            }
        }

        // Stored before start so onDestroy can cancel it.
        countDownTimer = countDownTimer2
        countDownTimer2.start()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every menu item, but only home acts.
        when (item.itemId) {
            android.R.id.home -> {
                // A finished order is cleared from Cart, and the listeners are told to finish
                // payment, show the store and clear badges before the screen leaves.
                if (Cart.order?.finished == true) {
                    Cart.cleanCurrentOrder()
                    CentralCustomListener.onFinishPaymentListener()
                    CentralCustomListener.onShowingStoreView()

                    if (CentralCustomListener.onBadgeItemListener != null) {
                        CentralCustomListener.onCleanAllBadges()
                    }

                }

                onBackPressedDispatcher.onBackPressed()
                overridePendingTransition(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                this.finish()
            }
        }
        return true
    }

    override fun onClick(p0: View?) {
        // Views are matched by comparing them with the binding's fields.
        when (p0!!) {
            binding.generatePix -> {
                binding.progressPix.visibility = View.VISIBLE
                paymentViewModel.createOrder()
            }

            binding.confirmPix -> {
                binding.progressPix.visibility = View.VISIBLE

                // Without an idPayment extra the status is checked through Payments.getPayment(); with
                // one, it requires an order history for mIdPayment.
                if (idPayment.isNullOrEmpty()) {
                    Payments.getPayment()?.let {
                        paymentViewModel.statusPayment(it.id.toString(), null)
                    }
                } else {
                    mIdPayment?.let { paymentViewModel.getOrderHistory(it) }?.let {
                        binding.generatePix.visibility = View.GONE
                        idPayment?.let { paymentViewModel.statusPayment(it, null) }
                    }
                }
            }

            // Leaves the screen; the charge stays unpaid until it expires.
            binding.cancelPix -> finish()

            binding.imgPixCopy -> {
                qrCode?.let {
                    // The copy goes through the ViewModel and comes back on copyToClipboardEvent,
                    // where observerCopy writes it to the clipboard.
                    paymentViewModel.copyToClipboard(it)
                }
            }

            binding.btnReceipt -> {
                val intent = Intent(this, ReceiptActivity::class.java)

                // Without a stored order history the receipt button does nothing. With one, the
                // history is passed as the ORDER_FINISHED_DATA extra and this screen closes.
                mIdPayment?.let { paymentViewModel.getOrderHistory(it) }?.let {
                    startActivity(intent.putExtra("ORDER_FINISHED_DATA", it))
                    overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                    // Only a finished order is dropped from Cart, so an unfinished cart survives
                    // opening the receipt.
                    if (Cart.order?.finished == true) {
                        Cart.order = null
                    }

                    CentralCustomListener.onFinishPaymentListener()
                    finish()
                }
            }

            binding.btnStore -> {
                // Returns to the store view, clearing badges only when a badge listener is
                // registered.
                CentralCustomListener.onShowingStoreView()

                if (CentralCustomListener.onBadgeItemListener != null) {
                    CentralCustomListener.onCleanAllBadges()
                }

                this.finish()
            }
        }
    }
}
