/*
 * Fetches customer address, city, church, district and shepherd data through SupportRepository and
 * validates address forms, publishing every outcome through LiveData. Each fetch first checks
 * connectivity, then starts a coroutine on Dispatchers.IO, builds the request (usually with
 * JsonHelper) and hands the repository an APIListener whose callbacks write the result into one
 * LiveData. Most outcomes share eventAddress as an AddressResult with a single field filled, so
 * observers must check which field is set. Every fetch failure also lands there, including
 * failures of the district and shepherd queries. The two validators collect field errors into a
 * ValidationResult and post either those errors or a result carrying the accepted Address.
 */
package br.com.ralrilia.ecommerce.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import br.com.ralrilia.ecommerce.extension.isNetworkConnected
import br.com.ralrilia.ecommerce.model.Address
import br.com.ralrilia.ecommerce.model.Cep
import br.com.ralrilia.ecommerce.model.objects.Cart
import br.com.ralrilia.ecommerce.model.objects.JsonHelper
import br.com.ralrilia.ecommerce.model.objects.Validator
import br.com.ralrilia.ecommerce.model.response.ResponseAddressCustomer
import br.com.ralrilia.ecommerce.model.response.ResponseCep
import br.com.ralrilia.ecommerce.model.response.ResponseChurch
import br.com.ralrilia.ecommerce.model.response.ResponseCity
import br.com.ralrilia.ecommerce.model.result.AddressResult
import br.com.ralrilia.ecommerce.model.result.ValidationResult
import br.com.ralrilia.ecommerce.repository.SupportRepository
import br.com.ralrilia.ecommerce.retrofit.callback.APIListener
import br.com.ralrilia.ecommerce.utils.CartType
import br.com.ralrilia.ecommerce.utils.Validation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Context is used only for the isNetworkConnected checks. Instances are meant to come from the
 * nested Factory, which supplies a fresh SupportRepository.
 */
class SupportViewModel(
    private val context: Context,
    private val repository: SupportRepository
) : ViewModel() {

    /**
     * Shared channel for emailCustomer, cityByUf, dataChurch, cep and cepBackup results and for
     * every fetch failure. Each write replaces the previous AddressResult, so an observer sees
     * only the latest outcome of whichever call finished last.
     */
    private val _eventAddress = MutableLiveData<AddressResult>()
    val eventAddress: LiveData<AddressResult> = _eventAddress

    private val _eventDistricts = MutableLiveData<ResponseChurch>()
    val eventDistricts: LiveData<ResponseChurch> = _eventDistricts

    /**
     * Holds the shepherd list for the current district selection. dataDistricts sets it to null on
     * success so a list from an earlier selection is not left on screen.
     */
    private val _eventShepherds = MutableLiveData<ResponseChurch>()
    val eventShepherds: LiveData<ResponseChurch> = _eventShepherds

    /**
     * Carries either a ValidationResult with collected field errors or a new one whose only
     * content is the accepted addressData.
     */
    private val _validationResult = MutableLiveData<ValidationResult>()
    val validationResult: LiveData<ValidationResult> = _validationResult

    // Último ResponseChurch carregado
    private var currentChurchData: ResponseChurch? = null

    /**
     * When the device is offline nothing is launched and no event is emitted, so the observer
     * receives no reply at all; the other fetch methods share this behaviour.
     */
    fun emailCustomer(email: String){
        if(context.isNetworkConnected()){
            viewModelScope.launch(Dispatchers.IO) {
                val jsonObject = JsonHelper.getEmail2(email)
                repository.emailCustomer(
                    jsonObject , object : APIListener<ResponseAddressCustomer>{
                        override fun onSuccess(
                            result: ResponseAddressCustomer,
                            statusCode: Int
                        ) {
                            // A successful lookup fills only the address field of AddressResult.
                            _eventAddress.value =
                                AddressResult(address = result)
                        }

                        override fun onFailure(message: String) {
                            _eventAddress.value =
                                AddressResult(
                                    error = message
                                )
                        }
                    }
                )
            }
        }
    }

    /**
     * Loads the cities of the given state; success fills churchCity, failure fills error.
     */
    fun cityByUf(uf: String){
        if(context.isNetworkConnected()){
            viewModelScope.launch(Dispatchers.IO) {
                val jsonObject = JsonHelper.cityByUf(uf)
                repository.cityByUf(
                    jsonObject , object : APIListener<ResponseCity>{
                        override fun onSuccess(
                            result: ResponseCity,
                            statusCode: Int
                        ) {
                            _eventAddress.value =
                                AddressResult(churchCity = result)
                        }

                        override fun onFailure(message: String) {
                            _eventAddress.value =
                                AddressResult(
                                    error = message
                                )
                        }
                        }
                    )
            }
        }
    }

    /**
     * The ids default to empty strings and isChurch to false, and all are forwarded unchanged to
     * JsonHelper.churchs.
     */
    fun dataChurch(
        uf: String,
        city: String,
        distritoId: String = "",
        igrejaId: String = "",
        isChurch: Boolean = false
    ){
        if(context.isNetworkConnected()){
            viewModelScope.launch(Dispatchers.IO) {
                val json = JsonHelper.churchs(uf, city, distritoId, igrejaId, isChurch)
                repository.getDataChurches(
                    json , object : APIListener<ResponseChurch>{
                        override fun onSuccess(
                            result: ResponseChurch,
                            statusCode: Int
                        ) {
                            // Kept in the ViewModel in addition to being emitted as churchs on
                            // eventAddress.
                            currentChurchData = result
                            _eventAddress.value = AddressResult(churchs = result)
                        }

                        override fun onFailure(message: String) {
                            _eventAddress.value =
                                AddressResult(
                                    error = message
                                )
                        }
                        }
                    )
            }
        }
    }

    /**
     * Always passes true as the last JsonHelper.churchs argument, unlike dataChurch, whose default
     * is false.
     */
    fun dataDistricts(
        uf: String,
        city: String,
        distritoId: String = "",
        igrejaId: String = ""
    ){
        if(context.isNetworkConnected()){
            viewModelScope.launch(Dispatchers.IO) {
                val json = JsonHelper.churchs(uf, city, distritoId, igrejaId, true)
                repository.getDataChurches(
                    json , object : APIListener<ResponseChurch>{
                        override fun onSuccess(
                            result: ResponseChurch,
                            statusCode: Int
                        ) {
                            // The district list goes to its own LiveData instead of eventAddress,
                            // but a failure still goes to eventAddress.error.
                            _eventDistricts.value = result
                            _eventShepherds.value = null
                        }

                        override fun onFailure(message: String) {
                            _eventAddress.value =
                                AddressResult(
                                    error = message
                                )
                        }
                    }
                )
            }
        }
    }

    /**
     * For equal arguments this builds exactly the same request as dataDistricts; the only
     * difference is that the reply is published to eventShepherds and nothing else is cleared.
     */
    fun dataShepherds(
        uf: String,
        city: String,
        distritoId: String = "",
        igrejaId: String = ""
    ){
        if(context.isNetworkConnected()){
            viewModelScope.launch(Dispatchers.IO) {
                val json = JsonHelper.churchs(uf, city, distritoId, igrejaId, true)
                repository.getDataChurches(
                    json , object : APIListener<ResponseChurch>{
                        override fun onSuccess(
                            result: ResponseChurch,
                            statusCode: Int
                        ) {
                            _eventShepherds.value = result
                        }

                        override fun onFailure(message: String) {
                            _eventAddress.value =
                                AddressResult(
                                    error = message
                                )
                        }
                    }
                )
            }
        }
    }

    /**
     * The raw cep string goes straight to the repository with no JsonHelper step.
     */
    fun cep(cep: String){
        if(context.isNetworkConnected()){
            viewModelScope.launch(Dispatchers.IO) {
                repository.cepCustomer(cep , object : APIListener<ResponseCep>{
                        override fun onSuccess(result: ResponseCep, statusCode: Int) {
                            _eventAddress.value = AddressResult(cep = result)
                        }

                        override fun onFailure(message: String) {
                            // Failures use errorCep rather than error, so an observer can tell a
                            // failed CEP lookup apart from the other failures sharing
                            // eventAddress.
                            _eventAddress.value =
                                AddressResult(
                                    errorCep = message
                                )
                        }
                    }
                )
            }
        }
    }

    /**
     * Reports failures through error, not errorCep, since errorCep is what asks for this backup.
     * The result arrives in cepBackup instead of cep.
     */
    fun cepBackup(cep: String){
        if(context.isNetworkConnected()){
            viewModelScope.launch(Dispatchers.IO) {
                repository.cepCustomerBackup(cep , object : APIListener<Cep>{
                        override fun onSuccess(result: Cep, statusCode: Int) {
                            _eventAddress.value = AddressResult(cepBackup = result)
                        }

                        override fun onFailure(message: String) {
                            _eventAddress.value =
                                AddressResult(
                                    error = message
                                )
                        }
                        }
                    )
            }
        }
    }

    /**
     * Runs on viewModelScope without a dispatcher argument, so it stays on the main dispatcher and
     * can set LiveData directly. All three checks run before the decision, so several errors can
     * be reported together.
     */
    fun validateAddressUser(addressData: Address){
        viewModelScope.launch {
            val validate = ValidationResult()
            if(!Validator.validate(addressData.name.toString(), 5, 80, Validation.RULE_LENGHT_ISEMPTY))
                validate.addError("name", "Nome inválido.")
            // The length is exactly 14, which matches a masked CPF such as 000.000.000-00: 11
            // digits, two dots and a hyphen.
            if(!Validator.validate(addressData.cpf.toString(), 14, 14, Validation.RULE_CPF_VALID))
                validate.addError("cpf", "CPF inválido.")
            // The email must be 14 to 30 characters long and must also pass the email pattern
            // rule.
            if(!Validator.validate(addressData.email.toString(), 14, 30, Validation.RULE_EMAIL_PATTERNS))
                validate.addError("email", "Email inválido.")
            // On success a fresh ValidationResult is posted instead of the one used for checking,
            // so observers receive either the error set or the address, never both.
            if(validate.isValid)
                _validationResult.value = ValidationResult(addressData = addressData)
            else
                _validationResult.value = validate
        }
    }

    /**
     * Validates the postal part of the address with the same collect-then-decide flow as
     * validateAddressUser.
     */
    fun validateAddressData(addressData: Address){
        viewModelScope.launch {
            val validate = ValidationResult()
            // Exactly 9 characters, which fits a masked CEP such as 12345-678.
            if(!Validator.validate(addressData.cep.toString(), 9, 9, Validation.RULE_LENGHT_ISEMPTY))
                validate.addError("cep", "CEP inválido.")
            if(!Validator.validate(addressData.street.toString(), 1, 50, Validation.RULE_LENGHT_ISEMPTY))
                validate.addError("street", "Logradouro inválido.")
            if(!Validator.validate(addressData.number.toString(), 1, 9, Validation.RULE_LENGHT_ISEMPTY))
                validate.addError("number", "Número inválido.")
            if(!Validator.validate(addressData.bairro.toString(), 1, 50, Validation.RULE_LENGHT_ISEMPTY))
                validate.addError("neighborhood", "Bairro inválido.")
            // City accepts 2 to 500 characters, while UF must be exactly 2, for example SP.
            if(!Validator.validate(addressData.city.toString(), 2, 500, Validation.RULE_LENGHT_ISEMPTY))
                validate.addError("city", "Cidade inválida.")
            if(!Validator.validate(addressData.UF.toString(), 2, 2, Validation.RULE_LENGHT_ISEMPTY))
                validate.addError("UF", "UF inválido.")
            // If Cart.orderType is null, type is null and the destiny check is skipped. The field
            // is required only when the order type is CartType.MANA.
            val type = Cart.orderType?.type
            if(type == CartType.MANA){
                if(!Validator.validate(addressData.destiny.toString(), 1, 50, Validation.RULE_LENGHT_ISEMPTY))
                    validate.addError("destiny", "Campo 'Aos cuidados' é obrigatório.")
            }
            if(validate.isValid)
                _validationResult.value = ValidationResult(addressData = addressData)
            else
                _validationResult.value = validate
        }
    }
    /**
     * Each create call builds a new SupportRepository. Requests for any class that
     * SupportViewModel cannot be assigned to end in IllegalArgumentException.
     */
    class Factory(
        private val context: Context)
        : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a supertype of SupportViewModel, such as ViewModel
            // itself. The unchecked cast is sound for that class and for its supertypes.
            if (modelClass.isAssignableFrom(SupportViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SupportViewModel(
                    context = context,
                    repository = SupportRepository()
                ) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
