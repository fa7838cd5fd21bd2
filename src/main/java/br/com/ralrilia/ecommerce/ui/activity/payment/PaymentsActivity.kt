/*
 * Lets the user pick how to pay for the current cart order (card, bank slip or Pix) and continue
 * to the screen for that choice. onCreate styles the toolbar for the order type, registers the
 * activity in the CentralCustomListener slots, builds both view models, starts observing payment
 * forms and loads the user's cards. Each eventPayment emission shows only the active forms and
 * then wires the buttons. A chosen form ends up in mPaymentConfirmed and on Cart.order.paymentType
 * through onPaymentTypeConfirmed. The continue button, shown only in visible mode, opens the
 * matching screen, and a RESULT_OK return closes this one.
 */
package br.com.ralrilia.ecommerce.ui.activity.payment

import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityPaymentBinding
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.Card
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.ui.adapters.CardAdapter
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.PaymentShowMode
import br.com.ralrilia.ecommerce.utils.PaymentTypes
import br.com.ralrilia.ecommerce.utils.StatusBarUtils
import br.com.ralrilia.ecommerce.viewmodel.PaymentViewModel
import br.com.ralrilia.ecommerce.viewmodel.StoreViewModel

class PaymentsActivity :
    AppCompatActivity(),
    CentralCustomListener.OnPaymentTypeConfirmedListener,
    CentralCustomListener.OnDeleteCardListener,
    CentralCustomListener.OnFinishPaymentListener {
    private var alerta: AlertDialog? = null
    private lateinit var binding: ActivityPaymentBinding
    private var cardAdapter: CardAdapter? = null
    private var cardList: MutableList<Card>? = null
    private var hasVisible = false
    /**
     * Current selection; stays null until a form is confirmed or loadCards finds at least one
     * card.
     */
    private var mPaymentConfirmed: PaymentTypes? = null
    private var mRecyclerView: RecyclerView? = null
    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var storeViewModel: StoreViewModel

    /**
     * Shared request code for the bank slip and card screens; onActivityResult compares against it
     * before finishing.
     */
    private val REQUEST_PAYMENT_SUCCESS = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        setSupportActionBar(binding!!.toolbarPayment)

        supportActionBar?.title = "Forma de Pagamento"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // MANA orders get the mana-coloured toolbar and a visible secondary toolbar; every other
        // order type, including a null orderType, takes the default branch.
        if (Cart.orderType?.type == CartType.MANA) {
            binding!!.appBarLayout.fitsSystemWindows = false
            binding!!.toolbarSecondary.visibility = View.VISIBLE
            binding!!.toolbarPayment.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorMana,
                    ),
                )
            StatusBarUtils.setStatusBarColor(this, R.color.colorMana, true)
        } else {
            binding!!.coordinator.fitsSystemWindows = false
            binding!!.appBarLayout.fitsSystemWindows = true
            binding!!.toolbarSecondary.visibility = View.INVISIBLE

            StatusBarUtils.setStatusBarColor(this, R.color.colorDefault)
        }

        // The delete-card slot is not set here; loadCards sets it only when the user has cards,
        // the same case in which cardAdapter exists for onRemoveCard.
        CentralCustomListener.onPaymentTypeConfirmedListener = this
        CentralCustomListener.onFinishPaymentListener = this

        paymentViewModel =
            ViewModelProvider(this, PaymentViewModel.Factory(application, this))
                .get(PaymentViewModel::class.java)

        storeViewModel =
            ViewModelProvider(this, StoreViewModel.Factory(this))
                .get(StoreViewModel::class.java)

        paymentViewModel.payment

        // Observation starts before loadCards, so the first emission may arrive after loadCards
        // has already set the continue button.
        observe()

        loadCards()
    }

    private fun observe() {
        // Null emissions are ignored, and results and error are handled independently, so one
        // emission can both update form rows and show the error toast.
        paymentViewModel.eventPayment.observe(this) {
            it?.let { result ->
                result.results?.let { list ->
                    // Payment form ids: 1 = card, 3 = bank slip, 10 = Pix
                    mapOf(
                        1 to binding!!.linearLayoutCard,
                        3 to binding!!.linearLayoutBoleto,
                        10 to binding!!.linearLayoutPix,
                    ).also { mapItem ->
                        mapItem.forEach { item ->
                            val itemWithStatus =
                                list.find { payment ->
                                    payment.idFormaPagamento == item.key &&
                                        payment.ativo == 1
                                }
                            // A row is shown only if some entry has its id and ativo == 1; for
                            // example, a list of (3, ativo 0) and (10, ativo 1) hides the card and
                            // bank slip rows and shows Pix.
                            item.value.visibility =
                                if (itemWithStatus != null) View.VISIBLE else View.GONE
                        }
                    }

                    // Runs on every emission with results, so click listeners and the layout
                    // manager are set again each time.
                    initViews()
                }
                if (result.error != null) {
                    toast("Erro, por favor, tente mais tarde!")
                    binding!!.buttonContinuePayment.visibility = View.GONE
                }
            }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        FUtils.instance().setScreenName("Pagamento")
    }

    /**
     * A missing extra yields null, which never matches, so the default is hidden mode.
     */
    private fun setLoadVisibleMode(): Boolean {
        if (intent.getStringExtra("SHOW_VISIBLE_MODE") ==
            PaymentShowMode.VISIBLE.toString()
        ) {
            return true
        }
        return false
    }

    private fun initViews() {
        binding!!.btnPaymentDetails.setOnClickListener {
            startActivity(Intent(this@PaymentsActivity, PaymentsDetail::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        mRecyclerView = findViewById(R.id.recycler_payments)

        mRecyclerView?.setHasFixedSize(false)

        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL

        mRecyclerView?.layoutManager = mLayoutManager

        recyclerViewSeeSellers()

        binding!!.btnPaymentBoletoDetails.setOnClickListener {
            // If the order or its total is null, the click does nothing and shows no message.
            var total = Cart.order?.totalValueOrder

            if (total != null) {
                // The bound is inclusive: 15.0 is rejected, while 15.01 confirms BANKSLIP. No
                // screen opens here; the continue button opens it later.
                if (total <= 15.0) {
                    toast("Valor mínimo do boleto de R$ 15")
                } else {
                    if (CentralCustomListener.onPaymentTypeConfirmedListener != null) {
                        CentralCustomListener.onPaymentTypeConfirmed(PaymentTypes.BANKSLIP)
                    }
                }
            }
        }

        binding!!.btnPaymentPixDetails.setOnClickListener {
            if (Cart.order != null) {
                // Pix uses a lower inclusive minimum, so 9.9 is rejected and 9.91 passes. Unlike
                // bank slip, it opens PaymentPixActivity right after confirming.
                val total = Cart.order?.totalValueOrder!!

                if (total <= 9.9) {
                    toast("Valor mínimo do Pix de R$ 9,90")
                } else {
                    if (CentralCustomListener.onPaymentTypeConfirmedListener != null) {
                        CentralCustomListener.onPaymentTypeConfirmed(PaymentTypes.PIX)
                    }

                    startActivity(Intent(this, PaymentPixActivity::class.java))
                }
            } else {
                toast("Adicione um produto no carrinho!")
            }
        }
    }

    /**
     * Each branch keeps only the chosen form's data on Cart.order and sets tipo. For example, CARD
     * clears bankSlip and pix but leaves card as it was. Nothing on the order changes when
     * Cart.order is null.
     */
    override fun onPaymentTypeConfirmed(typePayment: PaymentTypes) {
        mPaymentConfirmed = typePayment

        when (typePayment) {
            PaymentTypes.BANKSLIP -> {
                binding!!.imgBoletoFavorite.setImageResource(R.drawable.favorite2x)
                cardAdapter?.apply {
                    // Bank slip and Pix pass true and card passes false, and every row is then
                    // redrawn.
                    disableFavoriteCards(true)
                    notifyDataSetChanged()
                }

                mPaymentConfirmed = PaymentTypes.BANKSLIP
                Cart.order?.also {
                    it!!.paymentType.card = null
                    it!!.paymentType.pix = null
                    it!!.paymentType.tipo = mPaymentConfirmed!!
                }
            }
            PaymentTypes.CARD -> {
                binding!!.imgBoletoFavorite.setImageResource(R.drawable.unfavorite2x)
                cardAdapter?.apply {
                    disableFavoriteCards(false)
                    notifyDataSetChanged()
                }

                mPaymentConfirmed = PaymentTypes.CARD
                Cart.order?.also {
                    it!!.paymentType.bankSlip = null
                    it!!.paymentType.pix = null
                    it!!.paymentType.tipo = mPaymentConfirmed!!
                }
            }
            else -> { // PIX
                cardAdapter?.apply {
                    disableFavoriteCards(true)
                    notifyDataSetChanged()
                }

                mPaymentConfirmed = PaymentTypes.PIX
                Cart.order?.also {
                    it!!.paymentType.card = null
                    it!!.paymentType.bankSlip = null
                    it!!.paymentType.tipo = mPaymentConfirmed!!
                }
            }
        }
    }

    private fun recyclerViewSeeSellers() {
    }

    /**
     * Runs from both onCreate and onResume, so on first start it runs twice, each time building a
     * new adapter and setting the continue click listener again.
     */
    private fun loadCards() {
        cardList = if (User.cards != null) {
            // This is a cast, not a copy, so the adapter works on the same list object as
            // User.cards.
            User.cards as MutableList<Card>
        } else {
            mutableListOf()
        }

        cardList?.let {
            if (it.isNotEmpty()) {
                cardAdapter = CardAdapter(this, cardList!!)
                cardAdapter?.also {
                    CentralCustomListener.onDeleteCardListener = this
                    binding!!.recyclerPayments.adapter = cardAdapter
                    binding!!.buttonContinuePayment.visibility = View.VISIBLE
                    // When cards exist and nothing is selected yet, CARD becomes the selection.
                    if (mPaymentConfirmed == null) {
                        mPaymentConfirmed = PaymentTypes.CARD
                    }
                }
            } else {
                // With no cards the button is still shown for now, but the showMode check below
                // decides its final visibility in both cases.
                binding!!.buttonContinuePayment.visibility = View.VISIBLE
            }
        }

        val showMode = setLoadVisibleMode()

        // This overrides both visibility settings above: in hidden mode the button is always gone.
        if (showMode) {
            binding!!.buttonContinuePayment.visibility = View.VISIBLE

            binding!!.buttonContinuePayment.setOnClickListener {
                // A PIX selection also reaches the else branch, because Pix navigation happens
                // from its own row button.
                when (mPaymentConfirmed) {
                    PaymentTypes.BANKSLIP -> {
                        startActivityForResult(
                            Intent(
                                this,
                                PaymentBoletoActivity::class.java,
                            ),
                            REQUEST_PAYMENT_SUCCESS,
                        )
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                    PaymentTypes.CARD -> {
                        // Existem cartões, ativa validação e escolhendo um
                        if (!cardList!!.isEmpty() && showMode) {
                            startActivityForResult(
                                Intent(this, PaymentCardActivity::class.java),
                                REQUEST_PAYMENT_SUCCESS,
                            )
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }

                        // Runs whether or not the card screen was started.
                        Cart.order?.paymentType?.setRefreshDataChange()
                    }
                    else -> {
                        toast("Atenção!\nSelecione pelo menos uma forma de pagamento!")
                    }
                }
            }
        } else {
            binding!!.buttonContinuePayment.visibility = View.GONE
        }
    }

    /**
     * Reloading here picks up changes to User.cards made while another screen was in front.
     */
    override fun onResume() {
        super.onResume()
        loadCards()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.actions_card, menu)
        return true
    }

    /**
     * Returns true for every item, so all menu clicks count as handled, including unknown ids.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id ==
            android.R.id.home
        ) {
            onBackPressedDispatcher.onBackPressed()
        }
        if (id ==
            R.id.action_card_new
        ) {
            startActivity(Intent(this@PaymentsActivity, PaymentsDetail::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Uses the reverse of the forward slide animations used when opening the detail screens.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed returns, and any other request code, leave this screen open so the
        // user can choose again.
        if (requestCode == REQUEST_PAYMENT_SUCCESS && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onRemoveCard(card: Card) {
        // Requires cardAdapter to be non-null; it is set only when loadCards saw a non-empty card
        // list, which is also when this listener was registered.
        User.removeCard(card, cardAdapter!!)
        cardAdapter?.notifyDataSetChanged()
    }

    override fun onFinish() {
        finish()
    }

    override fun onDestroy() {
        // The identity checks stop this call from clearing a slot that another instance has since
        // taken over, such as a newer PaymentsActivity created before this one is destroyed.
        if (CentralCustomListener.onPaymentTypeConfirmedListener === this) {
            CentralCustomListener.onPaymentTypeConfirmedListener = null
        }
        if (CentralCustomListener.onFinishPaymentListener === this) {
            CentralCustomListener.onFinishPaymentListener = null
        }
        if (CentralCustomListener.onDeleteCardListener === this) {
            CentralCustomListener.onDeleteCardListener = null
        }
        super.onDestroy()
    }
}
