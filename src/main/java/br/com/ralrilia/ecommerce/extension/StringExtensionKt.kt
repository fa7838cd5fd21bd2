package br.com.ralrilia.ecommerce.extension

import br.com.ralrilia.ecommerce.utils.CPFUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * CPF check digits, by the rule in CPFUtil: "111.444.777-35" passes, so do the bare 11 digits.
 */
fun String.isValidCPF2(): Boolean = CPFUtil.myValidateCPF(this)

fun String.isValidCPF(): Boolean = isValidCPF2()

private val brazil = Locale("pt", "BR")

/**
 * Date patterns the backend and the app write (toCurrentDate gives "dd/M/yyyy"), the ones with a
 * time first, since a date-only pattern also accepts the start of a date-time.
 */
private val datePatterns = listOf(
    "yyyy-MM-dd'T'HH:mm:ss" to true,
    "yyyy-MM-dd HH:mm:ss" to true,
    "yyyy-MM-dd HH:mm" to true,
    "yyyy-MM-dd" to false,
    "dd/MM/yyyy HH:mm:ss" to true,
    "dd/MM/yyyy HH:mm" to true,
    "dd/M/yyyy" to false
)

/**
 * The date and whether the text carried a time, or null when no pattern fits.
 */
private fun String.parseDate(): Pair<Date, Boolean>? {
    for ((pattern, hasTime) in datePatterns) {
        val format = SimpleDateFormat(pattern, brazil).apply { isLenient = false }
        try {
            return format.parse(trim())!! to hasTime
        } catch (e: ParseException) {
        }
    }
    return null
}

/**
 * "2024-03-05 14:30:00" gives "05/03/2024". Text in no known pattern is returned unchanged.
 */
fun String.formatToBrazilianDate(): String {
    val (date, _) = parseDate() ?: return this
    return SimpleDateFormat("dd/MM/yyyy", brazil).format(date)
}

/**
 * "2024-03-05 14:30:00" gives "05/03/2024 14:30"; a text without a time gives the date alone.
 * Text in no known pattern is returned unchanged.
 */
fun String.formatToBrazilianDateTime(): String {
    val (date, hasTime) = parseDate() ?: return this
    return SimpleDateFormat(if (hasTime) "dd/MM/yyyy HH:mm" else "dd/MM/yyyy", brazil).format(date)
}
