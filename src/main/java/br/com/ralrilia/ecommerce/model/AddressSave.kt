/*
 * Holds a saved address with contact and identification fields, and turns it into an Address; each
 * instance also carries its own random uuid.
 */
package br.com.ralrilia.ecommerce.model

import java.io.Serializable
import java.util.UUID

data class AddressSave(
    var nome_completo: String = "",
    var cpf: String? = null,
    var email: String = "",
    var telefone: String? = null,
    var id_endereço: Int = 0,
    var id_cliente: Int = 0,
    var logradouro: String = "",
    var complemento: String = "",
    var numero: String = "",
    var bairro: String = "",
    var cidade: String = "",
    var id_uf: String = "",
    var cep: String = "",
    var caixa_postal: String = "",
    var id_pais: String = "",
    var pais: String = "",
    var nome: String = "",
    var padrao: String = "",
    var favorite: Boolean = false
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and each copy gets
     * a fresh random value.
     */
    var uuid: String = UUID.randomUUID().toString()
    fun extractAddress(): Address {
        // A null cpf or telefone becomes an empty string; the ids, pais, nome, padrao and favorite
        // are not passed on.
        return Address(
            nome_completo,
            cpf ?: "",
            email,
            telefone ?: "",
            "",
            cep,
            logradouro,
            numero,
            bairro,
            cidade,
            id_uf,
            caixa_postal,
            complemento,
            "",
            "",
            false
        )
    }
}
