/*
 * Five alert kinds, Serializable so a value can go into an Intent or Bundle.
 */
package br.com.ralrilia.ecommerce.utils

import java.io.Serializable

enum class OpcoesAlert : Serializable {
    SUCCESS,
    INFORMATION,
    ALERT,
    DANGER,
    ERROR
}
