/*
 * Lets the user enter a new payment card, or edit one passed in through the CARD_DATA_SAVED extra,
 * and then stores it on User. onCreate styles the toolbar, adds the input masks and the brand
 * watcher and spinner, and only then fills the fields from the saved card. The number watcher and
 * the brand spinner both keep the brand image, the spinner selection and idFlag in step on newCard
 * and, when editing, on cardSaved. The save menu item runs validateCard, which calls saveCardData
 * and then notifies the payment-type listener, if one is set. Whether cardSaved is null decides
 * between new-card and edit mode throughout.
 */
package br.com.ralrilia.ecommerce.ui.activity.payment

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityPaymentDetailsBinding
import br.com.ralrilia.ecommerce.extension.toCurrentDate
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.extension.validate
import br.com.ralrilia.ecommerce.helpers.MaskHelper
import br.com.ralrilia.ecommerce.model.Card
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.Constants
import br.com.ralrilia.ecommerce.utils.FUtils
import br.com.ralrilia.ecommerce.utils.PaymentTypes
import br.com.ralrilia.ecommerce.utils.StatusBarUtils
import br.com.ralrilia.ecommerce.utils.Utils
import br.com.ralrilia.ecommerce.utils.Validation
import java.util.Date

class PaymentsDetail : AppCompatActivity() {

    private lateinit var BANDEIRAS: ArrayList<String>
    private lateinit var binding: ActivityPaymentDetailsBinding
    /**
     * Non-null only in edit mode. It selects the edit branch of saveCardData, and both brand
     * listeners write the chosen flag into it as well.
     */
    private var cardSaved: Card? = null
    /**
     * Receives the brand from both listeners even in edit mode, because validateCard reads its
     * idFlag whichever mode is active.
     */
    private var newCard = Card()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarSettings()

        BANDEIRAS = ArrayList(Constants.bandeiras.values)

        // Listeners must exist before the fields are filled, so inserting the saved number below
        // passes through the mask and the brand watcher just as typed text would.
        mInitView()
        // Any extras at all select edit mode, and the code then expects CARD_DATA_SAVED to hold a
        // Card.
        if (intent != null && intent.extras != null) {
            FUtils.instance().setScreenName("Editar Cartão")
            val args = intent.extras
            cardSaved = args!!.getSerializable("CARD_DATA_SAVED") as? Card
            binding.toolbarPaymentDetail.title = "Cartão"
            // Inserting at offset 0 into the still-empty field fires the watchers, which pick the
            // brand image and spinner position from this number.
            binding.edtCardNumber.text.insert(0, cardSaved!!.number)
            binding.edtCardTitular.text.insert(0, cardSaved!!.clientName)
            binding.edtCardExpirateDate.text.insert(0, cardSaved!!.expiryDate)
            // Runs after the number insert, so a stored idFlag overrides the spinner position
            // guessed from the number.
            cardSaved!!.idFlag?.apply {
                binding.edtCardFlag.setSelection(Utils.filterIdFlag(this))
            }
        } else {
            FUtils.instance().setScreenName("Novo Cartão")
            binding.toolbarPaymentDetail.title = "Novo Cartão"
        }

    }

    private fun initToolbarSettings() {
        setSupportActionBar(binding.toolbarPaymentDetail)
        supportActionBar?.title = "Novo Cartão"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        // MANA orders show the secondary toolbar and use the mana colour for the toolbar tint and
        // status bar. Other order types move fitsSystemWindows to the app bar and use the default
        // colour.
        if (Cart.orderType?.type === CartType.MANA) {
            binding.appBarLayout.fitsSystemWindows = false
            binding.toolbarSecondary.visibility = View.VISIBLE
            binding.toolbarPaymentDetail.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorMana))
            StatusBarUtils.setStatusBarColor(this, R.color.colorMana, true)
        } else {
            binding.coordinator.fitsSystemWindows = false
            binding.appBarLayout.fitsSystemWindows = true
            binding.toolbarSecondary.visibility = View.INVISIBLE
            StatusBarUtils.setStatusBarColor(this, R.color.colorDefault)
        }
    }

    private fun mInitView() {

        // Four digits plus the slash make five characters, which is the exact length validateCard
        // requires for the expiry.
        binding.edtCardExpirateDate.addTextChangedListener(MaskHelper.mask("##/##", binding.edtCardExpirateDate))

        // A full pattern is 16 digits plus 3 spaces, 19 characters in all, the upper bound
        // validateCard passes for the number.
        binding.edtCardNumber.addTextChangedListener(MaskHelper.mask("#### #### #### ####", binding.edtCardNumber))

        val cardNumberTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Reads the whole field rather than the changed slice, so every keystroke
                // re-detects the brand from the full number.
                val idFlag = Utils.identifyCardFlag(binding.edtCardNumber.text.toString())
                // Indices 1 to 11 of listBandeiras map to brand images. Any other result,
                // including index 0, falls to the generic card image.
                when {
                    idFlag == Constants.listBandeiras[1] -> {
                        binding.flagImage.setImageResource(R.drawable.visa2x)
                    }
                    idFlag == Constants.listBandeiras[2] -> {
                        binding.flagImage.setImageResource(R.drawable.mastercard2x)
                    }
                    idFlag == Constants.listBandeiras[3] -> {
                        binding.flagImage.setImageResource(R.drawable.american_express2x)
                    }
                    idFlag == Constants.listBandeiras[4] -> {
                        binding.flagImage.setImageResource(R.drawable.elo2x)
                    }
                    idFlag == Constants.listBandeiras[5] -> {
                        binding.flagImage.setImageResource(R.drawable.hipercard2x)
                    }
                    idFlag == Constants.listBandeiras[6] -> {
                        binding.flagImage.setImageResource(R.drawable.cabal2x)
                    }
                    idFlag == Constants.listBandeiras[7] -> {
                        binding.flagImage.setImageResource(R.drawable.sorocred2x)
                    }
                    idFlag == Constants.listBandeiras[8] -> {
                        binding.flagImage.setImageResource(R.drawable.jcb2x)
                    }
                    idFlag == Constants.listBandeiras[9] -> {
                        binding.flagImage.setImageResource(R.drawable.credz2x)
                    }
                    idFlag == Constants.listBandeiras[10] -> {
                        binding.flagImage.setImageResource(R.drawable.banescard2x)
                    }
                    idFlag == Constants.listBandeiras[11] -> {
                        binding.flagImage.setImageResource(R.drawable.diners2x)
                    }
                    else -> {
                        binding.flagImage.setImageResource(R.drawable.card2x)
                    }
                }
                // Moves the spinner to the detected brand. Position 0 counts as no brand in
                // validateCard's check.
                binding.edtCardFlag.setSelection(Utils.filterIdFlag(idFlag))

                // Both cards get the flag so that whichever branch saveCardData takes keeps the
                // detected brand.
                newCard.idFlag = idFlag
                cardSaved?.idFlag = idFlag

            }

            override fun afterTextChanged(s: Editable) {

            }
        }

        binding.edtCardNumber.addTextChangedListener(cardNumberTextWatcher)

        spinner()

    }

    private fun spinner() {
        // The adapter lists listBandeiras itself, so a spinner position is also an index into that
        // list.
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, Constants.listBandeiras)
        binding.edtCardFlag.setAdapter(adapter)

        binding.edtCardFlag.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // Position 0 also writes listBandeiras[0]. validateCard stops the save when
                // filterIdFlag maps that flag to 0.
                newCard.idFlag = Constants.listBandeiras[position]
                cardSaved?.idFlag = Constants.listBandeiras[position]

                // No case for position 0, so choosing it leaves the current image unchanged.
                when (position) {
                    1 -> {
                        binding.flagImage.setImageResource(R.drawable.visa2x)
                    }
                    2 -> {
                        binding.flagImage.setImageResource(R.drawable.mastercard2x)
                    }
                    3 -> {
                        binding.flagImage.setImageResource(R.drawable.american_express2x)
                    }
                    4 -> {
                        binding.flagImage.setImageResource(R.drawable.elo2x)
                    }
                    5 -> {
                        binding.flagImage.setImageResource(R.drawable.hipercard2x)
                    }
                    6 -> {
                        binding.flagImage.setImageResource(R.drawable.cabal2x)
                    }
                    7 -> {
                        binding.flagImage.setImageResource(R.drawable.sorocred2x)
                    }
                    8 -> {
                        binding.flagImage.setImageResource(R.drawable.jcb2x)
                    }
                    9 -> {
                        binding.flagImage.setImageResource(R.drawable.credz2x)
                    }
                    10 -> {
                        binding.flagImage.setImageResource(R.drawable.banescard2x)
                    }
                    11 -> {
                        binding.flagImage.setImageResource(R.drawable.diners2x)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.actions_card_details, menu)
        return true
    }

    /**
     * Home goes back and the save item starts validation. Any item, including unknown ones, is
     * reported as handled by returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        when (item.itemId) {
            R.id.action_card_save -> validateCard()
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The reverse slide animation applies when back handling reaches this override.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Checks run in order: number, holder, expiry, brand. The first failure focuses its field and
     * stops, so at most one error shows per tap. Bounds are 13 to 19 characters for the number, 2
     * to 60 for the holder and exactly 5 for the expiry.
     */
    private fun validateCard() {

        if (!binding.edtCardNumber.validate(13, 19, Validation.RULE_LENGHT_ISEMPTY)) {
            binding.edtCardNumber.requestFocus()
            return
        }

        if (!binding.edtCardTitular.validate(2, 60, Validation.RULE_LENGHT_ISEMPTY)) {
            binding.edtCardTitular.requestFocus()
            return
        }

        if (!binding.edtCardExpirateDate.validate(5, 5, Validation.RULE_LENGHT_ISEMPTY)) {
            binding.edtCardExpirateDate.requestFocus()
            return
        }

        val idFlag = newCard.idFlag
        // A null idFlag skips the brand check entirely. Only a recorded flag that filterIdFlag
        // maps to 0 blocks the save.
        if (idFlag != null) {
            if (Utils.filterIdFlag(idFlag) == 0) {
                toast("Selecione a bandeira do cartão")
                binding.edtCardFlag.requestFocus()
                return
            }
        }

        // The payment-type listener is not notified when saveCardData returns early on a
        // duplicate number.
        if (saveCardData() && CentralCustomListener.onPaymentTypeConfirmedListener != null) {
            CentralCustomListener.onPaymentTypeConfirmed(PaymentTypes.CARD)
        }

    }

    /**
     * False when a new card's number is already saved; nothing is stored then.
     */
    private fun saveCardData(): Boolean {

        // New-card branch: copies the form into newCard and stamps the current date.
        if (null == cardSaved) {
            newCard.number = binding.edtCardNumber.text.toString()
            newCard.clientName = binding.edtCardTitular.text.toString()
            newCard.date = Date().toCurrentDate()
            newCard.expiryDate = binding.edtCardExpirateDate.text.toString()

            // The duplicate test compares the masked number string with each saved card's number,
            // so only identical formatted text counts as the same card. A match closes the screen
            // without storing anything.
            for (card in User.cards) {
                if (newCard.number == card.number) {
                    toast("Esse cartão ja esta cadastrado", Toast.LENGTH_SHORT)
                    onBackPressedDispatcher.onBackPressed()
                    return false
                }
            }

            // Stored on User before being attached to any open order.
            User.setCard(newCard)

            // With an order in progress, the new card becomes its payment and the bank slip is
            // cleared, leaving the card as the order's payment.
            if (Cart.order != null) {
                Cart.order!!.paymentType.card = newCard
                Cart.order!!.paymentType.tipo = PaymentTypes.CARD
                Cart.order!!.paymentType.bankSlip = null
            }

            toast("Cartão salvo com sucesso!")
            // The screen is already closing when true returns, so validateCard notifies the
            // listener after back navigation starts.
            onBackPressedDispatcher.onBackPressed()

        } else {
            // Edit branch: it skips the duplicate check and leaves Cart.order untouched. It
            // updates the passed card in place and hands it to User.setCard, which decides whether
            // it replaces an entry or adds one.
            cardSaved!!.number = binding.edtCardNumber.text.toString()
            cardSaved!!.clientName = binding.edtCardTitular.text.toString()
            cardSaved!!.date = Date().toCurrentDate()
            cardSaved!!.expiryDate = binding.edtCardExpirateDate.text.toString()


            User.setCard(cardSaved!!)
            toast("Cartão salvo com sucesso!")
            onBackPressedDispatcher.onBackPressed()
        }
        return true
    }

}
