/*
 * Ignores the receiver and formats the current moment as day/month/year.
 */
package br.com.ralrilia.ecommerce.extension

import java.text.SimpleDateFormat
import java.util.Date

fun Date.toCurrentDate(): String {
    return SimpleDateFormat("dd/M/yyyy").format(Date()).toString()
}
