/*
 * Builds the customer deletion URL with the user id as the clientId query parameter. It passes the
 * suspending request to the data source and returns its Result unchanged.
 */
package br.com.ralrilia.ecommerce.repository

import br.com.ralrilia.ecommerce.data.DeleteDataSource
import br.com.ralrilia.ecommerce.model.Result
import br.com.ralrilia.ecommerce.model.result.DeleteResult

class DeleteRepository(private val dataSource: DeleteDataSource) {

	suspend fun deleteRequest(userId: String): Result<DeleteResult> {
		return dataSource.deleteRequest(
			"https://ecommerce-api.example/v1/order/deleteCustomer.json?clientId=${userId}"
		)
	}
}
