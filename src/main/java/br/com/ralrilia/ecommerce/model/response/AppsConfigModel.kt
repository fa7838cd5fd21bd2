/*
 * Holds app configuration, with manaIsActive false unless set otherwise.
 */
package br.com.ralrilia.ecommerce.model.response

class AppsConfigModel(
    val manaIsActive: Boolean = false
)
