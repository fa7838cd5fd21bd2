package br.com.ralrilia.ecommerce.model

/**
 * Data validation state of the login form.
 */
class LoginFormState(
    val emailError: Int? = null,
    val passwordError: Int? = null,
    val isDataValid: Boolean = false
)
