/*
 * Tracking record holding identifiers, a status id, a java.net.URL and two date strings.
 */
package br.com.ralrilia.ecommerce.model

import java.net.URL

class Track (
    val id_pedido: String,
    val status_id: Int,
    val numero_objeto: String,
    val url: URL,
    val data_cadastro: String,
    val data_atualizacao: String)
