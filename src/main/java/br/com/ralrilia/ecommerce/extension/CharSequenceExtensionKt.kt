/*
 * String helpers for validating names and emails and for removing accents and symbols from text.
 */
package br.com.ralrilia.ecommerce.extension

import android.util.Patterns
import br.com.ralrilia.ecommerce.utils.Constants
import java.text.Normalizer

fun CharSequence.unaccent(): String {
    // NFD splits an accented letter into its base letter plus a combining mark, which
    // Constants.REGEX_UNACCENT is then applied to.
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    return temp.replace(Constants.REGEX_UNACCENT, "")
}

fun CharSequence.isEmailValid(): Boolean {
    return this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * The pattern needs at least one character, so empty input fails, as do digits, hyphens and
 * apostrophes.
 */
fun CharSequence.isNameValid() = this.unaccent().matches(Regex("[a-zA-Z ]+"))

fun CharSequence.removeSpecialCharacters(): String =
    this.toString().replace(Regex("[^a-zA-Z0-9\\s]"), "")

fun CharSequence.removeSpecialCharactersAndAccents() = this.unaccent().removeSpecialCharacters()
