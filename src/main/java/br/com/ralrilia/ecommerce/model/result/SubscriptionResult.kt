/*
 * Holds calendar subscriptions or an error message; both default to null.
 */
package br.com.ralrilia.ecommerce.model.result

import br.com.ralrilia.ecommerce.model.CalendarSubscription

data class SubscriptionResult(
    val subscriptions: List<CalendarSubscription>? = null,
    val error: String? = null
)
