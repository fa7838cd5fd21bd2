/*
 * Lets the user choose a church affiliation through five linked spinners: state (UF), city,
 * church, district and shepherd. Each choice asks SupportViewModel for the next level's list, and
 * the observers rebuild the spinner below when the view model delivers that list. Five validity
 * flags, one per spinner, enable the save button only when all are true. A saved Address from the
 * intent pre-selects entries whose names appear in the rebuilt lists. On save, the selection is
 * packed into a Church on the address and handed to CentralCustomListener, User and Cart, and then
 * the activity closes.
 */
package br.com.ralrilia.ecommerce.ui.activity.address

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.databinding.ActivityAddressChurchBinding
import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.Church
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.User
import br.com.ralrilia.ecommerce.model.response.ResponseChurch
import br.com.ralrilia.ecommerce.model.response.ResponseCity
import br.com.ralrilia.ecommerce.ui.listeners.CentralCustomListener
import br.com.ralrilia.ecommerce.utils.Constants
import br.com.ralrilia.ecommerce.viewmodel.SupportViewModel

class AddressChurch : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityAddressChurchBinding
    private lateinit var viewModel: SupportViewModel
    /**
     * Set once from the intent extras. When it is null, nothing is pre-selected, and saving only
     * closes the screen without updating anything.
     */
    private var addressData: Address? = null

    /**
     * Each flag becomes true when its spinner is above position 0, which is the "Selecione"
     * placeholder, or when a saved value was pre-selected. validateButton combines all five with
     * AND.
     */
    private var isUfValid = false
    private var isCityValid = false
    private var isChurchValid = false
    private var isDistrictValid = false
    private var isShepherdValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAddressChurchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarAddressChurch)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // Recuperar os dados do endereço
        intent?.extras?.let {
            // The safe cast gives null instead of throwing when the extra is missing or is not an
            // Address.
            addressData = it.getSerializable("ADDRESS_DATA_SAVED") as? Address
        }

        viewModel = ViewModelProvider(this, SupportViewModel.Factory(this))[SupportViewModel::class.java]

        initViews()

        // The spinners are built from the saved church lists before the observers are attached.
        // Lists delivered later by the view model replace these adapters.
        setupSpinners(addressData?.church)
        validateButton()
        observerChurch()
    }

    private fun observerChurch() {
        // A single event can carry both the city list and the church list. Each non-null part
        // rebuilds its own spinner, so one delivery may refresh one or both.
        viewModel.eventAddress.observe(this) { result ->
            result ?: return@observe
            result.churchCity?.results?.let { citySpinner(it) }
            result.churchs?.results?.let { churchSpinner(it) }
        }

        // District and shepherd lists arrive on their own events, each one requested by the
        // selection one level above.
        viewModel.eventDistricts.observe(this) { church ->
            church?.results?.let { districtSpinner(it) }
        }

        viewModel.eventShepherds.observe(this) { church ->
            church?.results?.let { shepherdSpinner(it) }
        }
    }

    private fun initViews() {
        binding.saveBtn.setOnClickListener(this)
        // The button stays disabled until validateButton finds all five flags true.
        binding.saveBtn.isEnabled = false
    }

    /**
     * Each call passes the saved result list for one level. When there is no saved data, every
     * spinner gets only the placeholder.
     */
    private fun setupSpinners(church: Church?) {
        // Configuração para o spinner de Estados (UF)
        ufSpinner(church?.uf)

        // Configuração para o spinner de Cidades
        citySpinner(church?.city?.results)

        // Configuração para o spinner de Igrejas
        churchSpinner(church?.churchName?.results)

        // Configuração para o spinner de Distrito
        districtSpinner(church?.district?.results)

        // Configuração para o spinner de Pastor
        shepherdSpinner(church?.shepherd?.results)

        validateButton()
    }

    /**
     * Uses the fixed Constants.estadosMana list, so a spinner position is also an index into that
     * list. For example, a saved UF found at index 5 selects position 5, sets the flag and
     * requests that state's cities at once.
     */
    private fun ufSpinner(uf: List<String>?) {
        val adapterUf = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, Constants.estadosMana)

        binding.edtAddressUf.apply {
            adapter = adapterUf

            // Configura o valor inicial se `uf` não for nulo
            uf?.firstOrNull()?.let { initialUf ->
                val initialIndex = Constants.estadosMana.indexOf(initialUf)
                if (initialIndex >= 0) {
                    setSelection(initialIndex)
                    isUfValid = true
                    viewModel.cityByUf(initialUf)
                }
            }

            // Define o listener de seleção
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The flag is recomputed from the position on every selection, overriding
                    // whatever the pre-selection set.
                    isUfValid = position > 0
                    validateButton()

                    if (position == 0) {
                        // Rebuilding the city spinner with an empty list leaves only the
                        // placeholder. When that spinner reports position 0, it clears the church
                        // spinner in the same way, so the reset can cascade down the chain.
                        citySpinner(emptyList())
                    } else if (isUfValid) {
                        // The index is safe to use directly because the adapter was built from
                        // this same list.
                        val selectedUf = Constants.estadosMana[position]
                        viewModel.cityByUf(selectedUf)
                        binding.edtAddressCity.requestFocus()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    isUfValid = false
                    validateButton()
                }
            }
        }
    }

    /**
     * "Selecione" is placed before the results, so position p matches results[p - 1]. For example,
     * results [A, B] become ["Selecione", "A", "B"], and picking B is position 2.
     */
    private fun citySpinner(results: List<ResponseCity.Result>? = null) {
        // The saved church is read again on every rebuild. Its city is pre-selected whenever that
        // name appears in the new list, not only on the first build.
        val church = addressData?.church
        val spinnerList = listOf("Selecione") + (results?.map { it.city } ?: emptyList())

        binding.edtAddressCity.apply {
            adapter = ArrayAdapter(this@AddressChurch, android.R.layout.simple_spinner_dropdown_item, spinnerList)

            // Configura o valor inicial se `church` e `results` não forem nulos
            church?.city?.results?.firstOrNull()?.city?.let { initialCity ->
                val initialIndex = spinnerList.indexOf(initialCity)
                if (initialIndex >= 0) {
                    setSelection(initialIndex)
                    isCityValid = true
                }
            }

            // Define o listener de seleção
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    isCityValid = position > 0
                    validateButton()

                    if (position == 0) {
                        churchSpinner(emptyList())
                    } else {
                        if (isCityValid) {
                            // The state is taken from the UF spinner's current position rather
                            // than stored, so it always matches what is shown.
                            val selectedUf = Constants.estadosMana[binding.edtAddressUf.selectedItemPosition]
                            val selectedCity = spinnerList[position]
                            viewModel.dataChurch(uf = selectedUf, city = selectedCity, isChurch = false)
                            binding.edtChurchName.requestFocus()
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    isCityValid = false
                    validateButton()
                }
            }
        }
    }

    /**
     * Same placeholder layout as the city spinner. The results list is captured by the listener so
     * that an id can be found by position.
     */
    private fun churchSpinner(results: List<ResponseChurch.Result>? = null) {
        val church = addressData?.church
        val spinnerList = listOf("Selecione") + (results?.map { it.descricao } ?: emptyList())

        binding.edtChurchName.apply {
            adapter = ArrayAdapter(this@AddressChurch, android.R.layout.simple_spinner_dropdown_item, spinnerList)

            // Configura o valor inicial se `church` e `results` não forem nulos
            church?.churchName?.results?.firstOrNull()?.descricao?.let { initialChurchName ->
                val initialIndex = spinnerList.indexOf(initialChurchName)
                if (initialIndex >= 0) {
                    setSelection(initialIndex)
                    isChurchValid = true
                }
            }

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    isChurchValid = position > 0
                    validateButton()

                    if (position == 0) {
                        districtSpinner(emptyList())
                    } else {
                        if (isChurchValid) {
                            val selectedUf = Constants.estadosMana[binding.edtAddressUf.selectedItemPosition]
                            val selectedCity = binding.edtAddressCity.selectedItem.toString()
                            val selectedChurch = spinnerList[position]
                            // The position is shifted back past the placeholder. For example,
                            // position 3 maps to results[2]. When no results list was passed, the
                            // request is sent with an empty id.
                            val selectedChurchId = results?.get(position - 1)?.id
                            viewModel.dataDistricts(uf = selectedUf, city = selectedCity, igrejaId = selectedChurchId ?: "")
                            binding.edtDistrict.requestFocus()
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    isChurchValid = false
                    validateButton()
                }
            }
        }
    }

    /**
     * Same layout as the church spinner, using district names. Choosing a district requests the
     * shepherd list.
     */
    private fun districtSpinner(results: List<ResponseChurch.Result>? = null) {
        val church = addressData?.church
        val districtList = listOf("Selecione") + (results?.map { it.descricao } ?: emptyList())

        binding.edtDistrict.apply {
            adapter = ArrayAdapter(this@AddressChurch, android.R.layout.simple_spinner_dropdown_item, districtList)

            // Configura o valor inicial se `church` e `results` não forem nulos
            church?.district?.results?.firstOrNull()?.descricao?.let { initialDistrict ->
                val initialIndex = districtList.indexOf(initialDistrict)
                if (initialIndex >= 0) {
                    setSelection(initialIndex)
                    isDistrictValid = true
                }
            }

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    isDistrictValid = position > 0
                    validateButton()

                    if (position == 0) {
                        shepherdSpinner(emptyList())
                    } else {
                        if (isDistrictValid) {
                            val selectedUf = Constants.estadosMana[binding.edtAddressUf.selectedItemPosition]
                            val selectedCity = binding.edtAddressCity.selectedItem.toString()
                            // This listener only holds district results, so the church id is
                            // looked up separately through getSelectedChurchId.
                            val selectedChurch = getSelectedChurchId()
                            val selectedDistrictId = results?.get(position - 1)?.id
                            // Arguments are passed by position: state, city, district id, church
                            // id. Missing ids are sent as empty strings.
                            viewModel.dataShepherds(selectedUf, selectedCity, selectedDistrictId ?: "", selectedChurch ?: "")
                            binding.edtShepherd.requestFocus()
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    isDistrictValid = false
                    validateButton()
                }
            }
        }
    }

    /**
     * Reads the church list from the view model's last eventAddress value, not from the adapter.
     * It returns null for the placeholder, when no list has been delivered, or when the position
     * is outside that list.
     */
    private fun getSelectedChurchId(): String? {
        val position = binding.edtChurchName.selectedItemPosition
        return if (position > 0) {
            viewModel.eventAddress.value?.churchs?.results?.getOrNull(position - 1)?.id
        } else {
            null
        }
    }

    /**
     * Last level of the chain. A selection here only updates its flag and makes no further
     * request.
     */
    private fun shepherdSpinner(results: List<ResponseChurch.Result>? = null) {
        val church = addressData?.church
        val shepherdList = listOf("Selecione") + (results?.map { it.descricao } ?: emptyList())

        binding.edtShepherd.apply {
            adapter = ArrayAdapter(this@AddressChurch, android.R.layout.simple_spinner_dropdown_item, shepherdList)

            // Configura o valor inicial se `church` e `results` não forem nulos
            church?.shepherd?.results?.firstOrNull()?.descricao?.let { initialShepherd ->
                val initialIndex = shepherdList.indexOf(initialShepherd)
                if (initialIndex >= 0) {
                    setSelection(initialIndex)
                    isShepherdValid = true
                }
            }

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    isShepherdValid = position > 0
                    validateButton()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    isShepherdValid = false
                    validateButton()
                }
            }
        }
    }

    /**
     * Called after every flag change, so the button always reflects the current flags.
     */
    private fun validateButton() {
        binding.saveBtn.isEnabled = isUfValid && isCityValid && isChurchValid && isDistrictValid && isShepherdValid
    }

    /**
     * Checks the spinners' actual positions instead of the flags. A valid result therefore means
     * each spinner shows a real entry at the moment of saving.
     */
    private fun validateSpinners(): Boolean {
        val ufPosition = binding.edtAddressUf.selectedItemPosition
        val cityPosition = binding.edtAddressCity.selectedItemPosition
        val churchPosition = binding.edtChurchName.selectedItemPosition
        val districtPosition = binding.edtDistrict.selectedItemPosition
        val shepherdPosition = binding.edtShepherd.selectedItemPosition

        return ufPosition > 0 && cityPosition > 0 && churchPosition > 0 && districtPosition > 0 && shepherdPosition > 0
    }

    /**
     * Returns null if any spinner is on the placeholder. Otherwise it builds a Church whose fields
     * each hold a one-element list with the chosen entry.
     */
    private fun getSelectedChurchData(): Church? {
        // Verificação dos spinners
        if (!validateSpinners()) return null

        val ufPosition = binding.edtAddressUf.selectedItemPosition
        val cityPosition = binding.edtAddressCity.selectedItemPosition
        val churchPosition = binding.edtChurchName.selectedItemPosition
        val districtPosition = binding.edtDistrict.selectedItemPosition
        val shepherdPosition = binding.edtShepherd.selectedItemPosition

        // The ids come from the view model's last delivered lists, or from the saved lists when
        // none was delivered. Those lists are the ones each spinner was built from, so
        // position - 1 lines up with them.
        val churchList = viewModel.eventAddress.value?.churchs?.results ?: addressData?.church?.churchName?.results
        val districtList = viewModel.eventDistricts.value?.results ?: addressData?.church?.district?.results
        val shepherdList = viewModel.eventShepherds.value?.results ?: addressData?.church?.shepherd?.results

        val church = Church()
        // Stored as a one-element list, matching the way ufSpinner reads a saved UF with
        // firstOrNull.
        church.uf = listOf(Constants.estadosMana[ufPosition])
        ResponseCity().apply {
            this.results = listOf(ResponseCity.Result().apply {
                // Only the city name is kept; city entries get no id here.
                city = binding.edtAddressCity.selectedItem.toString()
            })
        }.also {
            church.city = it
        }

        ResponseChurch().apply {
            results = listOf(ResponseChurch.Result().apply {
                descricao = binding.edtChurchName.selectedItem.toString()
                // The id is found by shifting the position past the placeholder, in the list the
                // spinner was built from.
                id = churchList?.get(churchPosition - 1)?.id.toString()
            })
        }.also {
            church.churchName = it
        }

        ResponseChurch().apply {
            results = listOf(ResponseChurch.Result().apply {
                descricao = binding.edtDistrict.selectedItem.toString()
                id = districtList?.get(districtPosition - 1)?.id.toString()
            })
        }.also {
            church.district = it
        }

        ResponseChurch().apply {
            results = listOf(ResponseChurch.Result().apply {
                descricao = binding.edtShepherd.selectedItem.toString()
                id = shepherdList?.get(shepherdPosition - 1)?.id.toString()
            })
        }.also {
            church.shepherd = it
        }

        return church
    }

    /**
     * Returns true for every menu item. Only the home arrow does anything: it goes back and
     * finishes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home){
            onBackPressedDispatcher.onBackPressed()
            finish()
        }
        return true
    }

    /**
     * Only the save button is handled. Whether or not the selection is valid, the activity goes
     * back and finishes, so an incomplete selection leaves without saving.
     */
    override fun onClick(v: View) {
        if (v == binding.saveBtn){
            if (validateSpinners()) {
                addressData?.let { address ->
                    address.church = getSelectedChurchData()
                    // The address is updated first and then passed on in order: to the listener,
                    // to the stored user, and finally as a refresh signal to the current cart
                    // order.
                    CentralCustomListener.onBackAddress(address)
                    User.setAddress(address)
                    Cart.order!!.setRefreshDataChange()
                }
            }
            onBackPressedDispatcher.onBackPressed()
            finish()
        }
    }
}
