package br.com.ralrilia.ecommerce.helpers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object MaskHelper {

    /**
     * Watcher that keeps the digits of editText laid out on mask: each '#' takes the next digit,
     * any other character is written as is, but only when a digit follows it. For
     * "###.###.###-##", typing 1234 shows "123.4"; digits beyond the mask are dropped, and any
     * non-digit typed is removed. The text is rewritten in place, so watchers added after this
     * one see the masked text; the cursor goes to the end.
     */
    fun mask(mask: String, editText: EditText): TextWatcher = object : TextWatcher {
        private var isUpdating = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            if (isUpdating) return
            val masked = apply(mask, s.filter { it.isDigit() })
            if (masked == s.toString()) return

            isUpdating = true
            s.replace(0, s.length, masked)
            isUpdating = false
            editText.setSelection(editText.text.length)
        }
    }

    private fun apply(mask: String, digits: CharSequence): String {
        val out = StringBuilder()
        var next = 0
        for (m in mask) {
            if (next == digits.length) break
            if (m == '#') out.append(digits[next++]) else out.append(m)
        }
        return out.toString()
    }
}
