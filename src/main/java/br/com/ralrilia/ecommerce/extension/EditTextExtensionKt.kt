/*
 * Checks an EditText against one Validation rule, shows a long toast naming the problem and
 * returns false on the first failure.
 */
package br.com.ralrilia.ecommerce.extension

import android.widget.EditText
import android.widget.Toast
import br.com.ralrilia.ecommerce.utils.Validation

fun EditText.validate(min: Int, max: Int, typeRule: Validation, contentList: ArrayList<String>? = null) : Boolean {
    // Checks are made in order: empty, then shorter than min, then longer than max; a length
    // within range falls through to true.
    if (typeRule == Validation.RULE_LENGHT_ISEMPTY) {
        when {
            this.text.toString().length == 0 -> {
                this.context.toast("Atenção: Preencha o campo antes de salvar", Toast.LENGTH_LONG)
                return false
            }
            this.text.toString().length < min -> {
                this.context.toast("Atenção: Quantidade de caracteres insuficiente!", Toast.LENGTH_LONG)
                return false
            }
            this.text.toString().length > max -> {
                this.context.toast("A máxima quantidade de caracteres é $max", Toast.LENGTH_LONG)
                return false
            }
        }
    }

    // min and max are not used by this rule or the rules below it.
    if (typeRule == Validation.RULE_CPF_VALID) {
        if (!this.text.toString().isValidCPF()) {
            this.context.toast("Atenção: CPF Inválido!", Toast.LENGTH_LONG)
            return false
        }
    }

    if (typeRule == Validation.RULE_EMAIL_PATTERNS) {
        if (!this.text.toString().matches(Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"))) {
            this.context.toast("Atenção: Email Inválido!", Toast.LENGTH_LONG)
            return false
        }
    }

    if (typeRule == Validation.COMPARE_CONTENT_LIST_VALID) {
        // For this rule contentList must be non-null, or the !! throws; trimmed text must equal
        // one entry exactly, with case counted.
        if (contentList!!.none { data -> this.text.toString().trim() == data }) {
            this.context.toast("Atenção: Bandeira do Cartão Inválida!", Toast.LENGTH_LONG)
            return false
        }
    }
    return true
}
