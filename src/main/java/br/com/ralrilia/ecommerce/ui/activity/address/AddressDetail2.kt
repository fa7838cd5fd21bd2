/*
 * Android screen for entering or editing an address, with postal-code (CEP) lookup that fills the
 * street, neighborhood, city and UF fields. onCreate reads an optional saved Address, styles the
 * screen for MANA orders, fills the fields and then attaches the listeners. A complete CEP, or the
 * keyboard's done/next action, asks SupportViewModel for a lookup. eventAddress answers fill the
 * fields, fall back to the backup lookup on error, and lock the four fields when tipoCEP is 2.
 * Saving rebuilds addressData from the fields, validates it, and then either opens AddressChurch
 * or hands the address to CentralCustomListener and closes.
 */
package br.com.ralrilia.ecommerce.ui.activity.address

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityAddressDetail2Binding
import br.com.ralrilia.ecommerce.extension.removeSpecialCharactersAndAccents
import br.com.ralrilia.ecommerce.extension.toCurrentDate
import br.com.ralrilia.ecommerce.helpers.MaskHelper
import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.StatusBarUtils
import br.com.ralrilia.ecommerce.viewmodel.SupportViewModel
import java.util.Date
import timber.log.Timber

class AddressDetail2 : AppCompatActivity(), View.OnClickListener, CentralCustomListener.OnBackAddress {

    private lateinit var binding: ActivityAddressDetail2Binding

    /**
     * Null until a saved address arrives in the intent or validateData builds one from the fields;
     * it is the object sent for validation and forwarded to AddressChurch.
     */
    private var addressData: Address? = null
    private lateinit var addressViewModel: SupportViewModel
    /**
     * Holds the tipoCEP of the last main lookup; only the value 2 locks the auto-filled fields,
     * and every new lookup or CEP edit resets it to 0.
     */
    private var currentTipoCep = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressDetail2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarAddressDetail)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        addressViewModel = ViewModelProvider(this, SupportViewModel.Factory(this))[SupportViewModel::class.java]

        // Makes this activity the OnBackAddress receiver, so onBackAddress runs when
        // CentralCustomListener delivers an address back.
        CentralCustomListener.setOnBackAddressListener(this)

        // The mask watcher is attached before fillFields, but the CEP lookup watcher is attached
        // later in setupCep, so loading a saved CEP is formatted without starting a lookup.
        mask()

        if (intent != null && intent.extras != null) {
            // The safe cast yields null when the extra is missing or is not an Address, leaving
            // the form empty.
            addressData = intent.extras!!.getSerializable("ADDRESS_DATA_SAVED") as? Address

            // MANA orders get the coloured toolbar and status bar, and the button reads
            // "Continuar" because saving then goes on to AddressChurch instead of closing.
            if (Cart.getOrderType()?.type == CartType.MANA) {
                binding.appBarLayout.fitsSystemWindows = false
                binding.toolbarSecondary.visibility = View.VISIBLE
                binding.toolbarAddressDetail.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorMana))
                binding.saveBtn.text = "Continuar"

                StatusBarUtils.setStatusBarColor(this, R.color.colorMana, true)
            }

            addressData?.let { fillFields(it) }
        }

        binding.saveBtn.setOnClickListener(this)

        // Runs after fillFields, so a saved address is validated at once; for a new address it
        // builds an Address from the still-empty fields.
        validateData()
        observerData()
        observerCep()
        setupCep()
        setupSpecialCharactersRemoval()
    }

    /**
     * Copies every stored field into its input and then sets the field lock state.
     */
    private fun fillFields(addressData: Address) {
        binding.edtAddressCep.setText(addressData.cep)
        binding.edtAddressStreet.setText(addressData.street)
        binding.edtAddressNumero.setText(addressData.number)
        binding.edtAddressComplemet.setText(addressData.complement)
        binding.edtAddressPostalbox.setText(addressData.postalCode)
        binding.edtAddressNeighborhood.setText(addressData.bairro)
        binding.edtAddressCity.setText(addressData.city)
        binding.edtAddressUf.setText(addressData.UF)
        binding.edtAddressCareSafe.setText(addressData.destiny)
        binding.edtAddressDescription.setText(addressData.description)

        // With tipoCEP forced to 0, checkCepRestrictions always unlocks the fields here, so a
        // saved address stays fully editable until a fresh lookup returns type 2.
        currentTipoCep = 0
        addressData.cep?.let { cep ->
            checkCepRestrictions(cep.replace("-", ""))
        }
    }

    private fun setupCep() {
        binding.edtAddressCep.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The CEP mask gives 9 characters when complete, so "01310-100" reaches the lookup as
            // "01310100"; any shorter text, including empty, just resets the type and unlocks the
            // fields.
            override fun afterTextChanged(s: Editable) {
                if (s.length >= 9) {
                    val cepNumbers = binding.edtAddressCep.text.toString().replace("-", "")
                    if (!cepNumbers.isBlank()) {
                        currentTipoCep = 0 // Resetar TipoCEP
                        addressViewModel.cep("$cepNumbers")
                    }
                } else if (s.length == 0) {
                    currentTipoCep = 0 // Resetar TipoCEP
                    enableAllFields()
                } else {
                    currentTipoCep = 0 // Resetar TipoCEP
                    enableAllFields()
                }
            }
        })

        // Lets the keyboard's done or next key start a lookup even before 9 characters are typed;
        // returning true consumes the action only when digits were sent.
        binding.edtAddressCep.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                val cepNumbers = binding.edtAddressCep.text.toString().replace("-", "")
                if (!cepNumbers.isBlank()) {
                    currentTipoCep = 0 // Resetar TipoCEP
                    addressViewModel.cep("$cepNumbers")
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * The cepNumbers argument is only logged; the lock decision depends solely on currentTipoCep,
     * which callers must set first.
     */
    private fun checkCepRestrictions(cepNumbers: String) {
        Timber.tag("AddressDetail2").d("CEP: $cepNumbers, TipoCEP: $currentTipoCep")

        if (currentTipoCep == 2) {
            Timber.tag("AddressDetail2").d("Desabilitando campos - TipoCEP = 2")
            disableRestrictedFields()
        } else {
            Timber.tag("AddressDetail2").d("Habilitando campos - TipoCEP = $currentTipoCep")
            enableAllFields()
        }
    }

    /**
     * Greys out street, neighborhood, city and UF and disables them so the lookup's values can't
     * be edited.
     */
    private fun disableRestrictedFields() {
        binding.edtAddressStreet.isEnabled = false
        binding.edtAddressStreet.setTextColor(ContextCompat.getColor(this, R.color.gray_color))
        binding.edtAddressStreet.hint = "Preenchido automaticamente pelo CEP"

        binding.edtAddressNeighborhood.isEnabled = false
        binding.edtAddressNeighborhood.setTextColor(ContextCompat.getColor(this, R.color.gray_color))
        binding.edtAddressNeighborhood.hint = "Preenchido automaticamente pelo CEP"

        binding.edtAddressCity.isEnabled = false
        binding.edtAddressCity.setTextColor(ContextCompat.getColor(this, R.color.gray_color))
        binding.edtAddressCity.hint = "Preenchido automaticamente pelo CEP"

        binding.edtAddressUf.isEnabled = false
        binding.edtAddressUf.setTextColor(ContextCompat.getColor(this, R.color.gray_color))
        binding.edtAddressUf.hint = "Preenchido automaticamente pelo CEP"
    }

    /**
     * Reverses disableRestrictedFields, restoring the black text and the normal hints.
     */
    private fun enableAllFields() {
        binding.edtAddressStreet.isEnabled = true
        binding.edtAddressStreet.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.edtAddressStreet.hint = "Endereço"

        binding.edtAddressNeighborhood.isEnabled = true
        binding.edtAddressNeighborhood.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.edtAddressNeighborhood.hint = "Bairro"

        binding.edtAddressCity.isEnabled = true
        binding.edtAddressCity.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.edtAddressCity.hint = "Cidade"

        binding.edtAddressUf.isEnabled = true
        binding.edtAddressUf.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.edtAddressUf.hint = "UF"
    }

    /**
     * Handles every lookup event: a main result, a main error that triggers the backup, a backup
     * result, or a general error.
     */
    private fun observerCep() {
        addressViewModel.eventAddress.observe(this, Observer { v ->
            if (v == null) return@Observer

            val cep = v.cep
            if (cep != null) {
                // Stored before checkCepRestrictions runs below, because that method reads only
                // this field.
                currentTipoCep = cep.results.tipoCEP

                // The fields are cleared first so no value from a previous CEP remains when a
                // result has a null part.
                binding.edtAddressStreet.text?.clear()
                binding.edtAddressNeighborhood.text?.clear()
                binding.edtAddressCity.text?.clear()
                binding.edtAddressUf.text?.clear()

                // The street field receives the result's abreviatura value, not a separate
                // street-name field.
                binding.edtAddressStreet.setText(cep.results.abreviatura)
                binding.edtAddressNeighborhood.setText(cep.results.bairro)
                binding.edtAddressCity.setText(cep.results.localidade)
                binding.edtAddressUf.setText(cep.results.uf)

                // After the auto-fill the cursor moves to the house number, the next field the
                // user must type.
                binding.edtAddressNumero.requestFocus()

                val cepNumbers = binding.edtAddressCep.text.toString().replace("-", "")
                checkCepRestrictions(cepNumbers)
            }

            // Only a failed main lookup asks the backup, so the backup's own answers end here.
            if (v.errorCep != null) {
                val cepNumbers = binding.edtAddressCep.text.toString().replace("-", "")
                addressViewModel.cepBackup("$cepNumbers")
            }

            val cepBackup = v.cepBackup
            if (cepBackup != null) {
                // Backup results carry no tipoCEP, so the type is forced to 0 and the filled
                // fields stay editable.
                currentTipoCep = 0

                binding.edtAddressStreet.text?.clear()
                binding.edtAddressNeighborhood.text?.clear()
                binding.edtAddressCity.text?.clear()
                binding.edtAddressUf.text?.clear()

                binding.edtAddressStreet.setText(cepBackup.logradouro)
                binding.edtAddressNeighborhood.setText(cepBackup.bairro)
                binding.edtAddressCity.setText(cepBackup.localidade)
                binding.edtAddressUf.setText(cepBackup.uf)

                binding.edtAddressNumero.requestFocus()

                val cepNumbers = binding.edtAddressCep.text.toString().replace("-", "")
                checkCepRestrictions(cepNumbers)
            }

            if (v.error != null) {
                binding.progressAddress.progress = 8
                binding.progressAddress.progress = 100
            }

            // The progress bar ends at 100 after every event, whether it succeeded or failed.
            binding.progressAddress.progress = 8
            binding.progressAddress.progress = 100
        })
    }

    /**
     * The pattern "#####-###" defines the 9-character length that setupCep waits for.
     */
    private fun mask() {
        val maskCep = "#####-###"
        binding.edtAddressCep.addTextChangedListener(MaskHelper.mask(maskCep, binding.edtAddressCep))
    }

    /**
     * Either creates addressData from the current inputs or overwrites the existing object in
     * place, stamping a fresh date, and then asks the view model to validate it.
     */
    private fun validateData() {
        val v = addressData
        if (v == null) {
            val cep = binding.edtAddressCep.text.toString()
            val street = binding.edtAddressStreet.text.toString()
            val number = binding.edtAddressNumero.text.toString()
            val complement = binding.edtAddressComplemet.text.toString()
            val neighborhood = binding.edtAddressNeighborhood.text.toString()
            val city = binding.edtAddressCity.text.toString()
            val uf = binding.edtAddressUf.text.toString()
            val postalCode = binding.edtAddressPostalbox.text.toString()
            val date = Date().toCurrentDate()
            val careSafe = binding.edtAddressCareSafe.text.toString()
            val description = binding.edtAddressDescription.text.toString()

            this.addressData = Address(
                cep = cep,
                street = street,
                number = number,
                complement = complement,
                bairro = neighborhood,
                city = city,
                UF = uf,
                postalCode = postalCode,
                date = date,
                destiny = careSafe,
                description = description
            )
        } else {
            v.cep = binding.edtAddressCep.text.toString()
            v.street = binding.edtAddressStreet.text.toString()
            v.number = binding.edtAddressNumero.text.toString()
            v.complement = binding.edtAddressComplemet.text.toString()
            v.bairro = binding.edtAddressNeighborhood.text.toString()
            v.city = binding.edtAddressCity.text.toString()
            v.UF = binding.edtAddressUf.text.toString()
            v.postalCode = binding.edtAddressPostalbox.text.toString()
            v.date = Date().toCurrentDate()
            v.destiny = binding.edtAddressCareSafe.text.toString()
            v.description = binding.edtAddressDescription.text.toString()
        }

        addressData?.let { addressViewModel.validateAddressData(it) }
    }

    /**
     * A valid result enables the save button; an invalid one sets an error message on each input
     * named in errors, and keys not listed here are ignored.
     */
    private fun observerData() {
        addressViewModel.validationResult.observe(this, Observer { v ->
            if (v.isValid) {
                binding.saveBtn.isEnabled = true
            } else {
                v.errors.forEach { (key, value) ->
                    when (key) {
                        "street" -> binding.edtAddressStreet.error = value
                        "number" -> binding.edtAddressNumero.error = value
                        "neighborhood" -> binding.edtAddressNeighborhood.error = value
                        "city" -> binding.edtAddressCity.error = value
                        "cep" -> binding.edtAddressCep.error = value
                        "UF" -> binding.edtAddressUf.error = value
                        "destiny" -> binding.edtAddressCareSafe.error = value
                    }
                }
            }
        })
    }

    /**
     * Every menu item is reported as handled; only the toolbar's up arrow acts, by dispatching
     * back and closing the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            finish()
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays a slide-right transition after the back navigation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.saveBtn -> {
                // validateData is called again so the check uses what is on screen now, and
                // validationResult is read right after it.
                validateData()

                val validData = addressViewModel.validationResult.value

                if (validData?.isValid == true) {
                    when (Cart.getOrderType()?.type) {
                        CartType.MANA -> {
                            // Both extras use the key "ADDRESS_DATA_SAVED", so the second value,
                            // this screen's addressData, replaces the first in the intent's
                            // extras.
                            startActivity(
                                Intent(
                                    this,
                                    AddressChurch::class.java
                                ).putExtra("ADDRESS_DATA_SAVED", addressViewModel.validationResult.value?.addressData)
                                    .putExtra("ADDRESS_DATA_SAVED", addressData)
                            )
                        }
                        else -> {
                            // Non-MANA orders pass the validated address back through
                            // CentralCustomListener and close the form.
                            validData.addressData?.let { CentralCustomListener.onSaveAddress(it) }

                            onBackPressedDispatcher.onBackPressed()
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * The received address is forwarded only if a validation result holding address data exists;
     * the screen closes in either case.
     */
    override fun onBackAddress(address: Address) {
        val data = addressViewModel.validationResult.value
        if (data?.addressData != null)
            CentralCustomListener.onSaveAddress(address)

        onBackPressedDispatcher.onBackPressed()
        finish()
    }

    private fun setupSpecialCharactersRemoval() {
        // Each watcher strips special characters and accents as the user types. Calling setText
        // inside afterTextChanged fires the watcher again, and the cleaned != original check stops
        // that loop once a pass changes nothing.
        binding.edtAddressComplemet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    val original = s.toString()
                    val cleaned = original.removeSpecialCharactersAndAccents()

                    if (cleaned != original) {
                        binding.edtAddressComplemet.setText(cleaned)
                        // Moves the cursor to the end of the cleaned text so typing continues
                        // after the last character.
                        binding.edtAddressComplemet.setSelection(cleaned.length)
                    }
                }
            }
        })

        // Same cleaning as the complement field, applied to the care-of field.
        binding.edtAddressCareSafe.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    val original = s.toString()
                    val cleaned = original.removeSpecialCharactersAndAccents()

                    if (cleaned != original) {
                        binding.edtAddressCareSafe.setText(cleaned)
                        binding.edtAddressCareSafe.setSelection(cleaned.length)
                    }
                }
            }
        })

        // Same cleaning, applied to the description field.
        binding.edtAddressDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    val original = s.toString()
                    val cleaned = original.removeSpecialCharactersAndAccents()

                    if (cleaned != original) {
                        binding.edtAddressDescription.setText(cleaned)
                        binding.edtAddressDescription.setSelection(cleaned.length)
                    }
                }
            }
        })
    }
}
