/*
 * Shows the receipt of an order that arrives as a serialized intent extra, filling a bound layout
 * with status progress, an evaluation prompt, customer address, payment details and the list of
 * items. onCreate reads the extras once and then calls the render helpers in a fixed order, and
 * each helper reads the shared mOrderHistorySaved field with safe calls. The payment section
 * branches by payment form to card, bank slip or Pix views, each setting its own text and button
 * behaviour. The toolbar menu opens tracking with the same order extra, or on home notifies
 * CentralCustomListener before leaving the screen.
 */
package br.com.ralrilia.ecommerce.ui.activity.receipt

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityReceiptBinding
import br.com.ralrilia.ecommerce.extension.convertDoubleToCurrency
import br.com.ralrilia.ecommerce.extension.formatToBrazilianDateTime
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.model.OrdersHistory
import br.com.ralrilia.ecommerce.model.response.ResponseCommentClient
import br.com.ralrilia.ecommerce.ui.activity.TrackActivity
import br.com.ralrilia.ecommerce.ui.activity.comment.EvaluationActivity
import br.com.ralrilia.ecommerce.ui.adapters.ReceiptAdapter
import br.com.ralrilia.ecommerce.ui.interfaces.OnHolderClickListener
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.PaymentTypes
import androidx.appcompat.app.AppCompatActivity

class ReceiptActivity : AppCompatActivity(), OnHolderClickListener {

    private lateinit var mToolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var mAdapter: ReceiptAdapter
    /**
     * Holds the order taken from the extra "ORDER_FINISHED_DATA"; it is null when that extra is
     * missing, and onOptionsItemSelected then declines all menu handling.
     */
    private var mOrderHistorySaved: OrdersHistory.Result? = null
    private lateinit var binding: ActivityReceiptBinding

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so the screen name is reported again
        // each time the user returns here.
        FUtils.instance().setScreenName("Recibo de Pagamento")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before the toolbar lookup below, because
        // findViewById searches the content view.
        binding = ActivityReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mToolbar = findViewById(R.id.toolbar_receipt)
        setSupportActionBar(mToolbar)
        supportActionBar!!.title = getString(R.string.receipt)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // Without extras nothing is rendered, and the layout keeps its default texts and progress.
        if (intent != null && intent.extras != null) {

            // This is a hard cast, so an extra of another type throws, while the comment list
            // below uses a safe cast and simply becomes null.
            mOrderHistorySaved =
                intent.extras?.getSerializable("ORDER_FINISHED_DATA") as OrdersHistory.Result?
            val listComment = intent.extras?.getSerializable("LIST_COMMENT") as? List<ResponseCommentClient.ResponseCommentClientItem>

            // If the order is null, calling toString on the null id yields the text "null" after
            // the label.
            binding.idOrderTxt.text = "Número do Pedido:\n" + mOrderHistorySaved?.idPedido.toString()

            binding.dateTxt.text =  mOrderHistorySaved?.dataCadastro?.formatToBrazilianDateTime()

            status()
            evaluation(listComment)
            address(mOrderHistorySaved)
            payment()
            mRecyclerView()

        }
    }

    private fun status() {

        // Status principal
        mOrderHistorySaved?.let { order ->
            if (order.pedidoStatus?.isNotEmpty() == true) {
                // An empty or null status leaves the layout's default text in place instead of
                // blanking it.
                binding.statusView.text = order.pedidoStatus
            }
        }

        // Detalhe da situação (apenas se disponível)
        mOrderHistorySaved?.let { order ->
            if (order.situacaoDetalhada?.isNotEmpty() == true) {
                // The detail view is only made visible here; when there is no detail its default
                // visibility from the layout is kept.
                binding.txtStatusDetail.visibility = View.VISIBLE
                binding.txtStatusDetail.text = mOrderHistorySaved?.situacaoDetalhada
            }
        }

        setupStepProgress()
    }

    // Progress bar and step icons by order status id
    private fun setupStepProgress() {

        // Id 0 sets progress 2 and returns before the when, so no step icon changes.
        if (mOrderHistorySaved?.idPedidoStatus == 0) {
            binding.linearProgress.setProgress(2)
            return
        }

        when (mOrderHistorySaved?.idPedidoStatus) {

            // Progress values rise with the branch: for example id 7 gives 13 and changes three
            // step icons, id 6 gives 17 and changes four, and a null or unlisted id falls to else
            // with 0.
            1, 2, 4, 18 -> {
                binding.linearProgress.setProgress(4)
                binding.stepOne.setImageResource(R.drawable.ic_reload)
            }

            3, 5 -> {
                // Only this branch relabels the second step; ids 8 and 16 set the same progress
                // and icons but keep the default label.
                binding.txtStepTwo.text = "Rejeitado"
                binding.linearProgress.setProgress(9)
                binding.stepOne.setImageResource(R.drawable.ic_check_on_progress)
                binding.stepTwo.setImageResource(R.drawable.ic_check_off_progress)
            }

            8, 16 -> {
                binding.linearProgress.setProgress(9)
                binding.stepOne.setImageResource(R.drawable.ic_check_on_progress)
                binding.stepTwo.setImageResource(R.drawable.ic_check_off_progress)
            }

            7, 17 -> {
                binding.linearProgress.setProgress(13)
                binding.stepOne.setImageResource(R.drawable.ic_check_on_progress)
                binding.stepTwo.setImageResource(R.drawable.ic_check_off_progress)
                binding.stepThree.setImageResource(R.drawable.ic_finish_progress)
            }

            6 -> {
                binding.linearProgress.setProgress(17)
                binding.stepOne.setImageResource(R.drawable.ic_check_on_progress)
                binding.stepTwo.setImageResource(R.drawable.ic_check_off_progress)
                binding.stepThree.setImageResource(R.drawable.ic_finish_progress)
                binding.stepFour.setImageResource(R.drawable.ic_track_progress)
            }

            13, 14 -> {
                binding.linearProgress.setProgress(20)
            }

            11, 15 -> {
                binding.linearProgress.setProgress(20)
            }

            else -> {
                binding.linearProgress.setProgress(0)
            }
        }
    }

    private fun evaluation(listComment: List<ResponseCommentClient.ResponseCommentClientItem>?) {
        if (listComment != null && listComment.isNotEmpty()) {
            val resultFilter: List<ResponseCommentClient.ResponseCommentClientItem?> =
                listComment.filter { it.idProdutoAvaliacao == 0 }
            mOrderHistorySaved?.itens?.forEach { iten ->
                if (resultFilter.isNotEmpty()) {
                    resultFilter.forEach { item ->
                        if (item?.idProduto == iten.idProduto) {
                            binding.evaluationConstraintLayout.visibility = View.VISIBLE
                            // The labelled return ends just the current inner iteration, so the
                            // scan goes on, but the visibility is already set and stays VISIBLE.
                            return@forEach
                        }
                    }
                }
            }
        }
        // The listener is attached even when the evaluation layout stays hidden, and it starts
        // EvaluationActivity without passing any order data.
        binding.evaluationBtn.setOnClickListener {
            startActivity(Intent(this, EvaluationActivity::class.java))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun address(enderecoCliente: OrdersHistory.Result?) {

        if (enderecoCliente != null) {
            binding.nameTxt.text = "Nome:\n" + enderecoCliente.cliente
            // The contact field gets only its label; no value from the order is appended.
            binding.contactTxt.text = "Contato:\n"
            binding.addressTxt.text = "Endereço:\n" + enderecoCliente.endereco
            binding.cepView.text = "Cep:\n" + enderecoCliente.cep
            binding.cityView.text = "Cidade:\n" + enderecoCliente.cidade
            binding.neighborhoodTxt.text = "Bairro:\n" + enderecoCliente.bairro
        } else {
            // With no order every label is shown with nothing after it.
            binding.nameTxt.text = "Nome:\n"
            binding.addressTxt.text = "Endereço:\n"
            binding.cepView.text = "Cep:\n"
            binding.cityView.text = "Cidade:\n"
            binding.neighborhoodTxt.text = "Bairro:\n"
        }
    }

    private fun payment() {

        binding.subTotalValueTxt.text = mOrderHistorySaved?.valorTotalItens?.convertDoubleToCurrency()

        // The shipping form "Mala Direta Registrada" is shown as "Normal"; any other value, or
        // null, is shown as it is.
        val formaEnvio = (if (mOrderHistorySaved?.formaEnvio == "Mala Direta Registrada") "Normal" else mOrderHistorySaved?.formaEnvio)
        binding.freight.text = formaEnvio

        binding.valueOrderTxt.text = mOrderHistorySaved?.valorTotalPedido?.convertDoubleToCurrency()

        // Form 1 selects card and 3 selects bank slip; every other id, null included, selects the
        // Pix view.
        when (mOrderHistorySaved?.idFormaPagamento) {
            1 -> cardPayment()
            3 -> bankSlipPayment()
            else -> pixPayment()
        }

    }

    private fun pixPayment() {

        val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.pix2_1)
        binding.imgPayment.setImageDrawable(drawable)

        // The shared button is relabelled for Pix, so the same view serves both the Pix copy and
        // the bank slip opening.
        binding.bankSlipBtn.text = "Copiar Pix"
        binding.txtTypePayment.text = mOrderHistorySaved?.formaPagamento
        binding.bankSlipBtn.visibility = View.VISIBLE
        binding.txtInstallmentPayment.text = mOrderHistorySaved?.pixQrCode

        binding.bankSlipBtn.setOnClickListener {

            val clipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            // If the clipboard service cannot be cast, the click does nothing and shows no toast.
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Url do Pix", mOrderHistorySaved?.pixQrCode ))
                this.toast("Cópia realizada com sucesso!")
            }
        }
    }

    private fun bankSlipPayment() {

        val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.bankslip)
        binding.imgPayment.setImageDrawable(drawable)

        binding.txtTypePayment.text = mOrderHistorySaved?.formaPagamento
        binding.txtInstallmentPayment.text = mOrderHistorySaved?.linhaDigitavel
        binding.bankSlipBtn.visibility = View.VISIBLE
        binding.bankSlipBtn.setOnClickListener {

            val urlInString = mOrderHistorySaved?.boletoUrl
            // Opens the slip URL in whatever app handles ACTION_VIEW for it; with none installed,
            // the exception is caught and a long toast is shown instead.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(urlInString)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Nenhum aplicativo encontrado para abrir o boleto", Toast.LENGTH_LONG).show()
            }
        }

    }

    private fun cardPayment() {
        // A parcelamento of 0 is shown as a single payment, giving "1x de R$ <total> sem juros". A
        // value of 3 gives "3x de R$ <total / 3> sem juros".
        if (mOrderHistorySaved?.parcelamento == 0) {
            binding.txtInstallmentPayment.text =
                "1x de " + mOrderHistorySaved?.valorTotalPedido?.convertDoubleToCurrency() + " sem juros"
        } else {
            binding.txtInstallmentPayment.text =
                mOrderHistorySaved?.parcelamento.toString() + "x de " + mOrderHistorySaved?.run { valorTotalPedido / parcelamento }?.convertDoubleToCurrency() + " sem juros"
        }
        binding.txtTypePayment.text = mOrderHistorySaved?.formaPagamento
        // Card payments have no slip or code to act on, so the shared button is removed from
        // layout.
        binding.bankSlipBtn.visibility = View.GONE
    }

    private fun mRecyclerView() {
        // With no items the method returns before recyclerView and mAdapter are assigned, so these
        // lateinit fields stay unset and must not be read in that case.
        val lstOrdersItens = mOrderHistorySaved?.itens ?: return

        recyclerView = findViewById(R.id.recycler_view_order_itens)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)

        // The adapter gets its own mutable copy, so changes made through it do not touch the
        // order's item list.
        val fixedList: MutableList<OrdersHistory.Result.Iten> = lstOrdersItens.toMutableList()

        mAdapter = ReceiptAdapter(fixedList, recyclerView.context)
        // Item clicks from the adapter come back to this activity through the
        // OnHolderClickListener methods below.
        mAdapter.setOnHolderClickListener(this)

        recyclerView.adapter = mAdapter
    }

    override fun onLongPressClickListener(view: View, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onClickListener(view: View, position: Int) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.action_track_receipt, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Returning false without an order leaves both the track action and the home button
        // unhandled here.
        if(mOrderHistorySaved == null) return false

        if (id == R.id.action_track_receipt) {
            val intent = Intent(this, TrackActivity::class.java)
            // The tracking screen receives the order under the same key this screen reads it from.
            intent.putExtra("ORDER_FINISHED_DATA", mOrderHistorySaved)
            startActivity(intent)
        }

        if (id == android.R.id.home) {
            // An order of the MANA cart type first triggers the finish-payment callback, whatever
            // the value of where.
            if (mOrderHistorySaved?.orderTypeStr == CartType.MANA.type) {
                CentralCustomListener.onFinishPaymentManaListener()
            }
            if (mOrderHistorySaved?.where != null) {
                when (mOrderHistorySaved?.where) {
                    // For bank slip, Pix or card origins the store view is shown, and badges are
                    // cleared only when a badge listener is registered.
                    PaymentTypes.BANKSLIP, PaymentTypes.PIX, PaymentTypes.CARD -> {
                        CentralCustomListener.onShowingStoreView()
                        if (CentralCustomListener.onBadgeItemListener != null) {
                            CentralCustomListener.onCleanAllBadges()
                        }
                    }
                    else -> {
                        onBackPressedDispatcher.onBackPressed()
                        finish()
                    }
                }
            } else {
                onBackPressedDispatcher.onBackPressed()
                finish()
            }
            // After the branches above, every home press also dispatches back, finishes and plays
            // the slide animation.
            onBackPressedDispatcher.onBackPressed()
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        return true
    }
}
