/*
 * Collects a buyer's name, CPF, email and phone, checks them through SupportViewModel, and passes
 * a valid Address on to AddressDetail2. onCreate builds the screen, styles it by cart type,
 * prefills it from the "ADDRESS_DATA_SAVED" extra, and then attaches watchers and observers.
 * validateData copies the field text into the shared addressData, which the view model checks and
 * publishes on validationResult. Email input triggers emailCustomer lookups, and the eventAddress
 * answer leads either to a login prompt or to AddressSaveActivity, whose pick returns through
 * onActivityResult with request code 1. A save made elsewhere reaches this screen through the
 * static CentralCustomListener.onSaveAddress, which sets the result and closes the activity.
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
import androidx.lifecycle.ViewModelProvider
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityAddressUserBinding
import br.com.ralrilia.ecommerce.extension.removeSpecialCharactersAndAccents
import br.com.ralrilia.ecommerce.extension.showSoftKeyboardForceMode
import br.com.ralrilia.ecommerce.extension.toast
import br.com.ralrilia.ecommerce.helpers.MaskHelper
import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.model.result.ValidationResult
import br.com.ralrilia.ecommerce.ui.activity.login.LoginActivity
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.SettingsUtil
import br.com.ralrilia.ecommerce.utils.StatusBarUtils
import br.com.ralrilia.ecommerce.utils.Utils
import br.com.ralrilia.ecommerce.viewmodel.SupportViewModel
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE

/**
 * Acts as the click handler for the next button and as the save callback registered in
 * CentralCustomListener, so saves reach it only while that static reference points at this
 * instance.
 */
class AddressUser : AppCompatActivity(), View.OnClickListener,
    CentralCustomListener.OnSaveAddress {
    private lateinit var addressViewModel: SupportViewModel
    /**
     * Position passed in by the caller and echoed back by returnAddress; it stays -1 when the
     * "posicao" extra is absent.
     */
    private var posicaoRecebida = -1
    /**
     * Shared by prefill, validateData and onActivityResult; validateData creates it on first use
     * and later overwrites its fields in place.
     */
    private var addressData: Address? = null
    /**
     * True only while onActivityResult fills the form, so the email watcher does not start a new
     * lookup for the address just chosen.
     */
    private var fillingFromResult = false
    private lateinit var binding: ActivityAddressUserBinding

    /* Informa ao sistema qual layout inflar para esta activity. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressUserBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        /* Força a exibição do teclado. */
        this.showSoftKeyboardForceMode()
        addressViewModel = ViewModelProvider(
            this, SupportViewModel.Factory(this)
        )[SupportViewModel::class.java]
        setSupportActionBar(binding.toolbarAddressUser)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
        }
        // Mask watchers are attached before the prefill below, so the CPF and phone values
        // inserted from the extra pass through them.
        mask()
        // When the order type is MANA, the toolbar is tinted with colorMana and the secondary
        // toolbar is shown; every other type, including a null order type, gets the default status
        // bar color and a hidden secondary toolbar.
        if (CartType.MANA == Cart.orderType?.type) {
            binding.appBarLayout.setFitsSystemWindows(false)
            binding.toolbarSecondary.setVisibility(View.VISIBLE)
            binding.toolbarAddressUser.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.colorMana
                    )
                )
            )
            StatusBarUtils.setStatusBarColor(this, R.color.colorMana, true)
        } else {
            binding.main.setFitsSystemWindows(true)
            binding.appBarLayout.setFitsSystemWindows(true)
            binding.toolbarSecondary.setVisibility(View.INVISIBLE)
            StatusBarUtils.setStatusBarColor(this, R.color.colorDefault)
        }

        if (intent != null && intent.extras != null) {
            val intent = intent
            val bundle = intent.extras
            addressData = bundle!!.getSerializable("ADDRESS_DATA_SAVED") as? Address
            posicaoRecebida = intent.getIntExtra("posicao", -1)
            // The prefill runs before setupEmail attaches its watcher, so loading the extra does
            // not trigger an email lookup or reset the end icon.
            addressData?.let { fillFields(it) }
        }
        // Validates the initial (possibly prefilled) content before observerData subscribes; the
        // observer still receives the latest result once it starts observing.
        validateData()
        binding.nextBtn.setOnClickListener(this)
        // Registers this instance globally so that a save made from a later screen can call back
        // into it.
        CentralCustomListener.onSaveAddress = this
        setupEmail()
        setupSpecialCharactersRemoval()
        observerData()
        observerEmail()
    }

    /**
     * Clears each field and then inserts the address value at index 0, which fires every attached
     * TextWatcher, including the masks and the name cleaner.
     */
    private fun fillFields(address: Address) {
        binding.edtAddressFullname.text?.clear()
        binding.edtAddressCPF.text?.clear()
        binding.edtAddressEmail.text?.clear()
        binding.edtAddressPhone.text?.clear()
        binding.edtAddressFullname.text?.insert(0, address.name)
        binding.edtAddressCPF.text?.insert(0, address.cpf)
        binding.edtAddressEmail.text?.insert(0, address.email)
        binding.edtAddressPhone.text?.insert(0, address.phone)
    }

    /* Coleta os dados do formulário no objeto Address e o valida usando o ViewModel. */
    private fun validateData() {
        // With no address yet, a new one is built from the current text; otherwise the existing
        // object is mutated, which keeps any other data it carries from the extra or from the
        // saved-address pick.
        if (addressData == null) {
            addressData = Address(
                binding.edtAddressFullname.text.toString(),
                binding.edtAddressCPF.text.toString(),
                binding.edtAddressEmail.text.toString(),
                binding.edtAddressPhone.text.toString()
            )
        } else {
            addressData!!.name = binding.edtAddressFullname.text.toString()
            addressData!!.cpf = binding.edtAddressCPF.text.toString()
            addressData!!.email = binding.edtAddressEmail.text.toString()
            addressData!!.phone = binding.edtAddressPhone.text.toString()
        }
        addressViewModel.validateAddressUser(addressData!!)
    }

    /* Gerencia a exibição de erros e a ativação do botão com base nos resultados da validação fornecida pelo `addressViewModel`. */
    private fun observerData() {
        // Enables the button when the result is valid; on an invalid result, only the "email",
        // "cpf" and "name" error keys reach a field, and other keys are ignored.
        addressViewModel.validationResult.observe(this
        ) { result: ValidationResult ->
            if (result.isValid) {
                /* O bloco de código é usado para atualizar a interface do usuário dependendo diretamente do resultado da validação. */
                binding.nextBtn.setEnabled(true)
            } else {
                for ((key, value) in result.errors.entries) {
                    when (key) {
                        "email" -> binding.edtAddressEmail.error = value
                        "cpf" -> binding.edtAddressCPF.error = value
                        "name" -> binding.edtAddressFullname.error = value
                    }
                }
            }
        }
    }

    /* Responsável por configurar o comportamento quando o usuário digita um endereço de e-mail em um campo de entrada específico. */
    private fun setupEmail() {
        binding.edtAddressEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The lookup runs on every keystroke, once for each non-empty state of the field,
                // except while a chosen saved address is being loaded into the form.
                if (!fillingFromResult) {
                    getEmail()
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Runs after every edit, including edits made by fillFields, and hides the end
                // icon; onActivityResult therefore turns the icon back on after filling the form.
                stateViewMoreAddress(false)
            }
        })

        // On the keyboard's next action, the lookup runs and the event is consumed only if the
        // phone field accepted focus; otherwise returning false leaves the action to default
        // handling.
        binding.edtAddressEmail.setOnEditorActionListener { v, vId, vKeyEvent ->
            if (vId == EditorInfo.IME_ACTION_NEXT && binding.edtAddressPhone.requestFocus()) {
                getEmail()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * An empty email never reaches the view model, so clearing the field sends no request.
     */
    private fun getEmail() {
        val email = binding.edtAddressEmail.text.toString()
        if (email.isNotEmpty()) {
            addressViewModel.emailCustomer(email)
        }
    }

    /* Gerencia eventos relacionados a endereços associados a um e-mail específico, exibindo diferentes tipos de diálogos dependendo do estado de autenticação do usuário. */
    private fun observerEmail() {
        // Reacts only when the lookup's results contain an entry whose email exactly equals the
        // current field text, which filters out stale responses for text that has since changed. A
        // null user, or a user with both an empty id and an empty email, gets the generic login
        // prompt. A logged-in user whose email matches the field gets the saved-address dialog,
        // and any other user gets the prompt to log into that email's account.
        addressViewModel.eventAddress.observe(this) { event ->
            if (event == null) {
                return@observe
            }
            val resource = event.address ?: return@observe
            val user = SettingsUtil.user
            val emailText = binding.edtAddressEmail.text.toString()
            val containsEmail = resource.results.any { it.email == emailText }

            if (!containsEmail) {
                return@observe
            }
            if (user == null || (user.id
                .isEmpty() && user.email
                .isEmpty())
            ) {
                showLoginDialog("Identificamos que existe um ou mais endereços salvos para este email, faça login para visualizar.")
            } else {
                if (user.email == emailText) {
                    showAddressDialog(emailText, true)
                } else {
                    showLoginDialog("Para visualizar os endereços salvos para este email, faça login na conta referente ao email.")
                }
            }
        }
    }

    /* Aplica formatação automática a campos de entrada específicos, como CPF e número de telefone, usando máscaras definidas. */
    private fun mask() {
        // The CPF pattern has 11 '#' slots separated by dots and a dash.
        binding.edtAddressCPF.addTextChangedListener(
            MaskHelper.mask(
                "###.###.###-##",
                binding.edtAddressCPF
            )
        )
        // The phone pattern also has 11 '#' slots, with the first two inside parentheses.
        binding.edtAddressPhone.addTextChangedListener(
            MaskHelper.mask(
                "(##)#####-####",
                binding.edtAddressPhone
            )
        )
    }

    /* Lida com as ações do usuário no menu de opções, especificamente quando o item para navegar para cima é selecionado. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home dispatches a back press and then finishes the activity; the method returns true for
        // every item, so no item is passed on to the superclass.
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            finish() // Fecha a activity atual
        }
        return true
    }

    /* Controla o comportamento quando o usuário pressiona o botão "voltar" no dispositivo. */
    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the slide-left/slide-right exit animation after the default back handling.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onClick(view: View?) {
        // Re-validates the current text first and reads validationResult right after, so
        // navigation happens only if a valid result is already stored at that moment; the extra is
        // the addressData taken from that result.
        if (view === binding.nextBtn) {
            /* Se o botão "Avançar", recebe a confirmação atual e a validade do 'formulario' */
            validateData()
            if (addressViewModel.validationResult.value != null && addressViewModel.validationResult.value!!.isValid) {
                /* Inicia uma transição para 'AddressDetail2' */
                startActivity(
                    Intent(
                        this,
                        AddressDetail2::class.java
                    ).putExtra(
                        "ADDRESS_DATA_SAVED",
                        addressViewModel.validationResult.value?.addressData
                    )
                )
            }
        }
    }

    /* Utilizado para exibir um diálogo que permite ao usuário decidir se deseja visualizar um endereço salvo ou realizar o login antes de prosseguir. */
    private fun showAddressDialog(email: String, isRegisteredUser: Boolean) {
        // The callback acts only when which is 1. For a registered user it opens
        // AddressSaveActivity with the email as extra and request code 1, and shows the end icon
        // so the list can be reopened; otherwise it opens LoginActivity.
        Utils.dialogYesNot(
            this@AddressUser,
            "Endereço",
            if (isRegisteredUser) "Existe um ou mais endereços salvos para este email. Deseja visualizar?"
            else "Existe um ou mais endereços salvos para este email. Deseja visualizar ou logar?",
            if (isRegisteredUser) "Visualizar" else "Logar",
            "Cancelar"
        ) { which: Int ->
            if (which == 1) {
                if (isRegisteredUser) {
                    startActivityForResult(
                        Intent(this@AddressUser, AddressSaveActivity::class.java)
                            .putExtra(
                                "ADDRESS_DATA_SAVED",
                                binding.edtAddressEmail.text.toString()
                            ), 1
                    )
                    stateViewMoreAddress(true)
                } else {
                    startActivity(Intent(this@AddressUser, LoginActivity::class.java))
                }
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    /**
     * True shows the ic_more_address icon in custom mode, and tapping it relaunches
     * AddressSaveActivity with request code 1; false sets the same drawable but switches the mode
     * to none, which hides the icon.
     */
    private fun stateViewMoreAddress(isChecked: Boolean) {
        if (isChecked) {
            binding.emailLayout
                .setEndIconDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_more_address
                    )
                )
            binding.emailLayout.endIconMode = END_ICON_CUSTOM
            binding.emailLayout.setEndIconOnClickListener { v ->
                startActivityForResult(
                    Intent(
                        this@AddressUser,
                        AddressSaveActivity::class.java
                    )
                        .putExtra(
                            "ADDRESS_DATA_SAVED",
                            binding.edtAddressEmail.text.toString()
                        ), 1
                )
            }
        } else {
            binding.emailLayout
                .setEndIconDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_more_address
                    )
                )
            binding.emailLayout.endIconMode = END_ICON_NONE
        }
    }

    /* Exibe um diálogo de confirmação perguntando se o usuário deseja fazer login. */
    private fun showLoginDialog(message: String) {
        // Opens LoginActivity only when the dialog reports which == 1; any other choice just
        // closes the dialog.
        Utils.dialogYesNot(
            this@AddressUser,
            "Endereço",
            message,
            "Logar",
            "Cancelar"
        ) { which: Int ->
            if (which == 1) {
                startActivity(Intent(this@AddressUser, LoginActivity::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    /*
    * @param address -> Endereço salvo
    * */
    override fun onSaveAddress(address: Address) {
        // Stores the address on User and asks the current order, if there is one, to refresh its
        // data before the result is set and the activity closes.
        User.setAddress(address)
        if (Cart.order != null) {
            Cart.order!!.setRefreshDataChange()
        }
        // The result is set before the back press and finish below, so the caller receives
        // RESULT_OK with the address.
        returnAddress(address)
        toast("Endereço salvo com sucesso!")
        onBackPressedDispatcher.onBackPressed()
        finish()
    }

    /**
     * Inicializa o resultado com a intenção contendo o endereço e a posição recebida
     * */
    private fun returnAddress(address: Address) {
        // Carries the saved address and the received position, -1 if none was given, under the
        // same keys used for input.
        val resultIntent = Intent()
        resultIntent.putExtra("ADDRESS_DATA_SAVED", address)
        resultIntent.putExtra("posicao", posicaoRecebida)
        setResult(RESULT_OK, resultIntent)
    }

    override fun onDestroy() {
        // Clears the static listener only if it still points at this instance, so a newer instance
        // that registered itself is left in place.
        if (CentralCustomListener.onSaveAddress === this) {
            CentralCustomListener.onSaveAddress = null
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 1 with RESULT_OK and data. The picked address replaces
        // addressData, is written into the form with the lookup suppressed, and the end icon is
        // restored after afterTextChanged has hidden it.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            addressData = data.getSerializableExtra("ADDRESS_DATA_SAVED") as Address?
            fillingFromResult = true
            fillFields(addressData!!)
            fillingFromResult = false
            stateViewMoreAddress(true)
        }
    }

    /**
     * Configura um TextWatcher no campo de texto para remover caracteres especiais
     * em tempo real, posicionando o cursor no final do texto.
     */
    private fun setupSpecialCharactersRemoval() {
        // Keeps the name field free of special characters and accents as the user types.
        binding.edtAddressFullname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    val originalText = s.toString()
                    val cleanedText = originalText.removeSpecialCharactersAndAccents()

                    // setText fires this watcher again, and the recursion stops once the cleaned
                    // text no longer differs from its input; without the check the listener would
                    // loop forever.
                    if (cleanedText != originalText) {
                        // Atualiza o texto sem caracteres especiais
                        binding.edtAddressFullname.setText(cleanedText)

                        // Posiciona o cursor no final do texto limpo
                        binding.edtAddressFullname.setSelection(cleanedText.length)
                    }
                }
            }
        })
    }
}
