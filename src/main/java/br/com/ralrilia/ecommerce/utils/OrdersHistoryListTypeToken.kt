/*
 * Gives Gson the List<OrdersHistory.Result> type for reading order history.
 */
package br.com.ralrilia.ecommerce.utils

import br.com.ralrilia.ecommerce.model.OrdersHistory

import com.google.gson.reflect.TypeToken

class OrdersHistoryListTypeToken : TypeToken<List<OrdersHistory.Result>>()
