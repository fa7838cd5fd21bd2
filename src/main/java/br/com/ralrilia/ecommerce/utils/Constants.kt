package br.com.ralrilia.ecommerce.utils

object Constants {

    /**
     * Combining marks left by NFD normalization, e.g. the accent split off "é" (unaccent).
     */
    val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    /**
     * Card brands as Utils.identifyCardFlag names them. The position is the brand index used by
     * Utils.filterIdFlag and the brand spinner; 0 is the generic entry identifyCardFlag gives for
     * an unknown number.
     */
    val listBandeiras = listOf(
        "BANDEIRAS",
        "VISA",
        "MASTERCARD",
        "AMERICAN EXPRESS",
        "ELO",
        "HIPERCARD",
        "CABAL",
        "SOROCRED",
        "JCB",
        "CREDZ",
        "BANESCARD",
        "DINERS"
    )

    /**
     * Company id of each brand at the payment gateway (Cart.getCompanyId) -> brand name as in
     * listBandeiras. Cart.getCompanyInternalId turns each id into the brand's listBandeiras index
     * (Mastercard, id 2, is its default), except Credz, whose internal id is 14.
     */
    val bandeiras = linkedMapOf(
        1 to "VISA",
        2 to "MASTERCARD",
        33 to "AMERICAN EXPRESS",
        3 to "ELO",
        5 to "HIPERCARD",
        41 to "CABAL",
        12 to "SOROCRED",
        29 to "JCB",
        285 to "CREDZ",
        43 to "BANESCARD",
        46 to "DINERS"
    )

    /**
     * The UF spinner of the Maná address (AddressChurch): position 0 is the "Selecione"
     * placeholder, then the 27 federative units.
     */
    val estadosMana = listOf(
        "Selecione",
        "AC", "AL", "AP", "AM", "BA", "CE", "DF", "ES", "GO", "MA", "MT", "MS", "MG", "PA",
        "PB", "PR", "PE", "PI", "RJ", "RN", "RS", "RO", "RR", "SC", "SP", "SE", "TO"
    )
}
