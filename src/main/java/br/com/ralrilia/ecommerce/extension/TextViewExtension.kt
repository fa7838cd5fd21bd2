/*
 * Two extensions re-render a TextView's current text with bold spans: each copies the text into a
 * SpannableString, scans it with a regex, bolds every match, then writes the spannable back. One
 * bolds "R$" amounts and the other bolds any digit run.
 */
package br.com.ralrilia.ecommerce.extension

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

import java.util.regex.Matcher
import java.util.regex.Pattern

fun TextView.setBoldCurrencyValue() {
    val fullText = this.text.toString()
    val spannable = SpannableString(fullText)
    // "Total R$12,50" bolds "R$12,50"; "R$ 12" has a space and does not match.
    val pattern = Pattern.compile("R\\$\\d+([.,]\\d{2})?")
    val matcher: Matcher = pattern.matcher(fullText)

    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // Because the text is read back through toString, spans from an earlier call are dropped, so
    // only the last call's bolding survives.
    this.text = spannable
}


fun TextView.setBoldNumbers() {
    val fullText = this.text.toString()
    val spannable = SpannableString(fullText)
    // Greedy digit runs, so "10x20" yields two spans.
    val pattern = Pattern.compile("\\d+")
    val matcher: Matcher = pattern.matcher(fullText)

    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    this.text = spannable
}
