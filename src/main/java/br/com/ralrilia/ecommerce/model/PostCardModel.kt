package br.com.ralrilia.ecommerce.model

/**
 * Data class inicializada com um construtor default.
 * @param ambiente: String?
 * @param cartaoPostagem: CartaoPostagem? - Classe aninhada com os dados do cartão de postagem
 * @param cnpj: String?
 * @param emissao: String?
 * @param expiraEm: String?
 * @param id: String?
 * @param ip: String?
 * @param perfil: String?
 * @param token: String?
 * @param zoneOffset: String?
 */
data class PostCardModel(
        var ambiente: String? = null,
        var cartaoPostagem: CartaoPostagem? = null,
        var cnpj: String? = null,
        var emissao: String? = null,
        var expiraEm: String? = null,
        var id: String? = null,
        var ip: String? = null,
        var perfil: String? = null,
        var token: String? = null,
        var zoneOffset: String? = null
) {
    /**
     * @param api: MutableList<Int>? = null
     * @param contrato: String? = null
     * @param dr: Int? = null
     * @param numero: String? = null
     */
    data class CartaoPostagem(
            var api: MutableList<Int>? = null,
            var contrato: String? = null,
            var dr: Int? = null,
            var numero: String? = null
    )
}
