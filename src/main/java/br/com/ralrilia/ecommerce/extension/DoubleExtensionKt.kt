/*
 * Formats amounts as Brazilian currency, rounds or reformats doubles, and builds installment
 * labels from a total price.
 */
package br.com.ralrilia.ecommerce.extension

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

fun Double.convertDoubleToCurrency(): String {
    val format = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
    return format.format(this).toString()
}

@JvmName("convertValueToCurrency")
fun convertDoubleToCurrency(value: Double): String = value.convertDoubleToCurrency()

fun Double.toTwoDecimals(): Double {
    // String.format uses the default locale, so a comma decimal is turned back into a dot: 3.456
    // gives "3,46" and then 3.46, while 5.0 gives "5" and then 5.0.
    val twoDecimalPlaces: String = if (this % 1 == 0.0) {
        this.toInt().toString()
    } else {
        String.format("%.2f", this)
    }
    return twoDecimalPlaces.replace(",", ".").toDouble()
}

fun Double.toTwoDecimalPlacesString(): String {
    val decimals = this
    // Removes the dot so that 12.5 becomes "12.50" and then "1250"; a comma decimal separator is
    // left in place.
    return String.format("%.2f", decimals).replace(".", "")
}

fun Double.weightFormat(): String = "$this kg"
fun Double.isIntegral() = Math.floor(this) == this

fun Double.toRound(places: Int): Double {
    // BigDecimal(Double) keeps the exact binary value, and HALF_EVEN rounds ties toward the even
    // digit.
    return BigDecimal(this).setScale(places, RoundingMode.HALF_EVEN).toDouble()
}

@JvmName("installmentsListOf")
fun getInstallmentsList(value: Double): ArrayList<String> = value.getInstallmentsList()

fun Double.getInstallmentsList(): ArrayList<String> {
    val list = ArrayList<String>()
    // Totals below 50 get a single full-price option; 50 or more gets options for 1 to 6
    // installments, so 100.0 ends with "6x" at 16.67.
    if (this >= 50) {
        var index = 0
        while (index < 6) {
            list.add(index, "${index + 1}x ${this.calcInstallments(index + 1).convertDoubleToCurrency()}")
            index++
        }
    } else {
        list.add("1x ${this.convertDoubleToCurrency()}")
    }
    return list
}

fun Double.calcInstallments( qtde: Int ): Double = ( this / qtde ).toRound( 2 )
