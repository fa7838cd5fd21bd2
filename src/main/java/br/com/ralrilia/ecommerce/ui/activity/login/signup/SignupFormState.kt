package br.com.ralrilia.ecommerce.ui.activity.login.signup

/**
 * Data validation state of the signup form.
 */
data class SignupFormState(val firstnameError: Int? = null,
							val lastnameError: Int? = null,
							val emailError: Int? = null,
							val repeatEmailError: Int? = null,
							val passwordError: Int? = null,
							val repeatPasswordError: Int? = null,
							val termsSwitchCheckedError: Int? = null,
							val policiesSwitchCheckedError: Int? = null,
							val isDataValid: Boolean = false)
