/*
 * Shared helpers for the shop screens. There are two dialog builders that report the user's choice
 * through a callback or an Int code, a random light colour, a lookup from a Brazilian postal code
 * to its state, a delivery-day count that skips weekends and holidays, and card-brand detection.
 * Most helpers stand alone. The delivery count is the one caller of the private Easter
 * computation. The brand strings produced by the card detection are the keys that the numeric id
 * mapping recognises.
 */
package br.com.ralrilia.ecommerce.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.widget.EditText
import android.widget.LinearLayout
import br.com.ralrilia.ecommerce.R
import br.com.ralrilia.ecommerce.model.DialogUseCaseEnum
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Random
import org.json.JSONObject

object Utils {

    /**
     * Shows a plain three-button dialog and reports the tapped button as an Int: 1 for positive, 0
     * for negative and 2 for neutral. The lambda runs only on a button tap, so closing the dialog
     * any other way never calls completion.
     */
    fun dialogYesNot(
        activity: Activity, title: String? = null, msg: String,
        positive: String="", negative: String="", neutral: String="", completion: (result: Int) -> Unit
    ) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setNeutralButton(neutral){_, _ -> completion(2)}
        builder.setPositiveButton(positive) { _, _ -> completion(1) }
        builder.setNegativeButton(negative) { _, _ -> completion(0) }
        builder.create()?.show()
    }

    /**
     * Builds a Material dialog from string resources and reports back through DialogCallback.
     * onClickPositive gets the use case and the typed text, then onDismiss fires because the
     * positive handler dismisses the dialog. The negative button and any other dismissal reach
     * onDismiss alone. Passing null for positive or negative leaves that button out. editTextHint
     * is resolved only when showEditText is true, so the -1 default is never looked up otherwise.
     */
    fun showDialog(
        useCase: DialogUseCaseEnum,
        context: Context,
        callback: DialogCallback,
        showEditText: Boolean = false,
        editTextHint: Int = -1,
        title: Int,
        message: Int,
        negative: Int? = R.string.negative_dialog,
        positive: Int? = R.string.positive_dialog
    ) {
        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle(title)
        builder.setMessage(message)

        // The field is created even when hidden so the positive handler can always read it; with
        // showEditText false it stays empty and the callback receives an empty string.
        val text = EditText(context)
        text.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        text.inputType = 32
        val layout = LinearLayout(context)
        layout.setPadding(60, 0, 50, 0)

        if (showEditText) {
            text.hint = context.getString(editTextHint)
        }
        layout.addView(text)
        if (showEditText) {
            builder.setView(layout)
        }

        positive?.let {
            builder.setPositiveButton(positive) { dialogInterface, _ ->
                callback.onClickPositive(useCase, text.text.toString())
                dialogInterface.dismiss()
            }
        }
        negative?.let {
            builder.setNegativeButton(negative) { dialogInterface, _ -> dialogInterface.dismiss() }
        }

        val dialog = builder.create()
        dialog.setOnDismissListener { callback.onDismiss(useCase) }
        dialog.show()

    }

    /**
     * Each channel is nextInt(128) plus 128, so it lies in 128..255, the upper half of its range,
     * and alpha is fixed at 255, giving an opaque light colour.
     */
    fun getRandomLightColor(): Int {
        val random = Random()
        val red = random.nextInt(128) + 128
        val green = random.nextInt(128) + 128
        val blue = random.nextInt(128) + 128

        return Color.argb(255, red, green, blue)
    }

    /**
     * Strips dashes, requires exactly eight characters that parse as an Int, then maps the number
     * to a two-letter state code by range, or returns null. For example, "01310-100" becomes
     * "01310100" and parses to 1310100, which falls in the range starting at 1000000, giving "SP".
     * The leading zero vanishes in the Int conversion, which is why that range has one digit fewer
     * than the others.
     */
    fun getStateFromCep(cep: String): String? {
        val cepClean = cep.replace("-", "")
        // Verifica se o CEP tem o formato correto (8 dígitos)
        if (cepClean.length != 8) {
            return null
        }

        // Converte a string para um número inteiro
        val cepNumber = cepClean.toIntOrNull() ?: return null

        // The first matching range wins and some states span two ranges; any number below 1000000
        // falls to else and returns null.
        return when (cepNumber) {
            in 69900000..69999999 -> "AC" // Acre
            in 57000000..57999999 -> "AL" // Alagoas
            in 68900000..68999999 -> "AP" // Amapá
            in 69000000..69299999, in 69400000..69899999 -> "AM" // Amazonas
            in 40000000..48999999 -> "BA" // Bahia
            in 60000000..63999999 -> "CE" // Ceará
            in 70000000..72799999, in 73000000..73699999 -> "DF" // Distrito Federal
            in 29000000..29999999 -> "ES" // Espírito Santo
            in 72800000..72999999, in 73700000..76799999 -> "GO" // Goiás
            in 65000000..65999999 -> "MA" // Maranhão
            in 78000000..78899999 -> "MT" // Mato Grosso
            in 79000000..79999999 -> "MS" // Mato Grosso do Sul
            in 30000000..39999999 -> "MG" // Minas Gerais
            in 66000000..68899999 -> "PA" // Pará
            in 58000000..58999999 -> "PB" // Paraíba
            in 80000000..87999999 -> "PR" // Paraná
            in 50000000..56999999 -> "PE" // Pernambuco
            in 64000000..64999999 -> "PI" // Piauí
            in 20000000..28999999 -> "RJ" // Rio de Janeiro
            in 59000000..59999999 -> "RN" // Rio Grande do Norte
            in 90000000..99999999 -> "RS" // Rio Grande do Sul
            in 76800000..76999999 -> "RO" // Rondônia
            in 69300000..69399999 -> "RR" // Roraima
            in 88000000..89999999 -> "SC" // Santa Catarina
            in 1000000..19999999 -> "SP" // São Paulo
            in 49000000..49999999 -> "SE" // Sergipe
            in 77000000..77999999 -> "TO" // Tocantins
            else -> null // CEP não reconhecido
        }
    }

    /**
     * Returns, as a string, how many days from today the delivery is expected. It adds two days to
     * the deadline, adds two more when that lands on a weekend, two more when today is a weekend,
     * and two more if it hits a holiday. For example, deadline 3 on a Wednesday gives 5, a Monday,
     * which is not shifted, so the result is "5".
     */
    fun addDaysToDeliveryTerm(deadline: Int?): String {
        val newDeadLine = deadline?.plus(2)

        var deliveryDate = newDeadLine?.let { LocalDate.now().plusDays(it.toLong()) }
        val data = LocalDate.now()

        if (deliveryDate?.dayOfWeek == DayOfWeek.SATURDAY || deliveryDate?.dayOfWeek == DayOfWeek.SUNDAY) {
            // A Saturday moves to Monday and a Sunday to Tuesday.
            deliveryDate = deliveryDate?.plusDays(2)
        }

        if (data.dayOfWeek == DayOfWeek.SATURDAY || data.dayOfWeek == DayOfWeek.SUNDAY) {
            deliveryDate = deliveryDate?.plusDays(2)
        }

        // Holidays are built for the delivery date's year, falling back to the current year, so a
        // date pushed into January is checked against that January.
        val year = deliveryDate?.year ?: data.year
        val easter = easterSunday(year)
        // Fixed-date holidays plus three movable ones offset from Easter Sunday of the same year.
        val holidays = listOf(
            LocalDate.of(year, 1, 1),
            easter.minusDays(48),
            easter.minusDays(47),
            LocalDate.of(year, 4, 21),
            LocalDate.of(year, 5, 1),
            easter.plusDays(60),
            LocalDate.of(year, 9, 7),
            LocalDate.of(year, 10, 12),
            LocalDate.of(year, 11, 2),
            LocalDate.of(year, 11, 15),
            LocalDate.of(year, 12, 25),
        )

        if (holidays.toList().contains(deliveryDate)) {
            deliveryDate = deliveryDate?.plusDays(2)
        }

        val dateNow = deliveryDate?.toEpochDay()
        // Only a date strictly after today yields a day count; ChronoUnit.DAYS.between counts
        // whole days, so tomorrow gives "1".
        return if (deliveryDate?.isAfter(data) == true) {
            val daysUntilDelivery = ChronoUnit.DAYS.between(data, deliveryDate) // Calcular a diferença em dias
            daysUntilDelivery.toString()
        } else {
            Log.d("date", "A data de entrega já passou.")
            dateNow.toString()
        }
    }

    /**
     * Strips every non-digit, then returns the first brand whose prefix and length test matches,
     * falling back to "BANDEIRAS". Order matters because several prefixes overlap. For example,
     * "4111 1111 1111 1111" becomes sixteen digits starting with 4, misses every earlier prefix
     * and returns "VISA".
     */
    fun identifyCardFlag(cardNumber: String): String {
        val cleanNumber = cardNumber.replace("[^0-9]".toRegex(), "")

        return when {
            cleanNumber.startsWith("34") || (cleanNumber.startsWith("37") && cleanNumber.length == 15) -> "AMERICAN EXPRESS"

            cleanNumber.startsWith("6011") && cleanNumber.length == 16 -> "Discover"

            cleanNumber.startsWith("51") || cleanNumber.startsWith("52") || cleanNumber.startsWith("53")
                    || cleanNumber.startsWith("54") || cleanNumber.startsWith("55") && cleanNumber.length == 16 -> "MASTERCARD"

            // Before VISA, which would take the ELO ranges that start with 4.
            cleanNumber.startsWith("506699") || cleanNumber.startsWith("5067") || cleanNumber.startsWith("5090")
                    || cleanNumber.startsWith("636297") || cleanNumber.startsWith("636368") || cleanNumber.startsWith("431274")
                    || cleanNumber.startsWith("451416") || cleanNumber.startsWith("401178") || cleanNumber.startsWith("401179")
                    || cleanNumber.startsWith("504175") || cleanNumber.startsWith("504176") || cleanNumber.startsWith("65") -> "ELO"

            cleanNumber.startsWith("4") && (cleanNumber.length == 13 || cleanNumber.length == 16) -> "VISA"

            cleanNumber.startsWith("606282") || cleanNumber.startsWith("3841") && (cleanNumber.length == 16
                    || cleanNumber.length == 19) -> "HIPERCARD"

            cleanNumber.startsWith("589657") -> "CABAL"

            cleanNumber.startsWith("606017") -> "SOROCRED"

            cleanNumber.startsWith("3528") || cleanNumber.startsWith("3529") || cleanNumber.startsWith("35") -> "JCB"

            cleanNumber.startsWith("5047") && cleanNumber.length == 16 -> "CREDZ"

            cleanNumber.startsWith("636297") -> "BANESCARD"

            (cleanNumber.startsWith("300") || cleanNumber.startsWith("301") || cleanNumber.startsWith("302")
                    || cleanNumber.startsWith("303") || cleanNumber.startsWith("304") || cleanNumber.startsWith("305"))
                    && cleanNumber.length == 14 ||
                    (cleanNumber.startsWith("36") || cleanNumber.startsWith("38") || cleanNumber.startsWith("39"))
                    && cleanNumber.length == 14 -> "DINERS"
            else -> "BANDEIRAS"
        }
    }

    /**
     * Maps the brand names returned by identifyCardFlag to numeric ids. The match is exact and
     * case-sensitive, so "Discover", "BANDEIRAS" and any other string give 0.
     */
    fun filterIdFlag(a: String): Int {
        return when (a) {
            "VISA" -> 1
            "MASTERCARD" -> 2
            "AMERICAN EXPRESS" -> 3
            "ELO" -> 4
            "HIPERCARD" -> 5
            "CABAL" -> 6
            "SOROCRED" -> 7
            "JCB" -> 8
            "CREDZ" -> 9
            "BANESCARD" -> 10
            "DINERS" -> 11
            else -> 0
        }
    }

    /**
     * Reads the "message" field of a JSON error body; any exception thrown while parsing the body
     * or reading the field, such as a missing key, returns the fixed fallback text instead.
     */
    fun extractErrorMessage(errorBody: String?): String {
        return try {
            val jsonObject = JSONObject(errorBody)
            jsonObject.getString("message")
        } catch (e: Exception) {
            "Erro desconhecido"
        }
    }

    /**
     * Computes the Gregorian Easter Sunday for a year with integer arithmetic only. The month
     * comes out as 3 or 4 and the day as the remainder plus one. It feeds the movable holidays in
     * addDaysToDeliveryTerm.
     */
    private fun easterSunday(year: Int): LocalDate {
        val a = year % 19
        val b = year / 100
        val c = year % 100
        val d = b / 4
        val e = b % 4
        val f = (b + 8) / 25
        val g = (b - f + 1) / 3
        val h = (19 * a + b - d - g + 15) % 30
        val i = c / 4
        val k = c % 4
        val l = (32 + 2 * e + 2 * i - h - k) % 7
        val m = (a + 11 * h + 22 * l) / 451
        val month = (h + l - 7 * m + 114) / 31
        val day = ((h + l - 7 * m + 114) % 31) + 1
        return LocalDate.of(year, month, day)
    }

    /**
     * Implemented by the screens that call showDialog; the use case passed back tells the caller
     * which dialog produced the event.
     */
    interface DialogCallback {
        fun onClickPositive(useCase: DialogUseCaseEnum, editTextContent: String = "")
        fun onDismiss(useCase: DialogUseCaseEnum)
    }
}
