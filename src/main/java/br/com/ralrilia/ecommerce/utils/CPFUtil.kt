package br.com.ralrilia.ecommerce.utils

class CPFUtil {
    companion object {
        fun myValidateCPF(cpf: String): Boolean {
            val cpfDigits = cpf.replace(".", "").replace("-", "")
            // Only dots and dashes are stripped, so any other separator fails this length check.
            if (cpfDigits.length != 11) return false
            // Verifica se CPF possui caracteres além dos números
            try {
                // toLong is used only to reject non-numeric input; its value is discarded.
                cpfDigits.toLong()
            } catch (e: Exception) {
                return false
            }

            // Separação dos 2 dígitos verificadores do CPF para fazer o cálculo e comparação.
            val cpfBase1: Int = Integer.parseInt(cpfDigits.substring(9, 10))
            val cpfBase2: Int = Integer.parseInt(cpfDigits.substring(10))

            // Preenchendo o Array com os 9 primeiros dígitos do CPF
            val result = IntArray(9)
            for (i in 9 downTo 1) {
                result[i - 1] = Integer.parseInt(cpfDigits.substring(i - 1, i))
            }
            // Verificação para o primeiro dígito verificador
            val arrayVerificador1 = IntArray(9)
            var z: Int = 10
            var c = 0
            while (z >= 2) {
                arrayVerificador1[c] = result[c] * z
                z--
                c++
            }
            // Weights 10 down to 2. For 111.444.777: sum 162, 162 mod 11 is 8, and 11 - 8 gives 3.
            val digitoVerificador1Int: Int = 11 - arrayVerificador1.sum().rem(11)
            // caso a conta dê 10 ou 11, seta valor de digito verificador para 0
            val digitoVerificador1 =
                if (digitoVerificador1Int > 9) 0 else digitoVerificador1Int
            if (digitoVerificador1 != cpfBase1) return false
            // Inclui o primeiro dígito verificador para o cálculo do segundo
            val result2 = result.copyOf(10)
            result2[9] = cpfBase1

            // Verificação para o segundo dígito verificador
            val arrayVerificador2 = IntArray(10)
            var z2 = 11
            var c2 = 0
            while (z2 >= 2) {
                arrayVerificador2[c2] = result2[c2] * z2
                z2--
                c2++
            }
            // Weights 11 down to 2. For 1114447773: sum 204, remainder 6, digit 5, so
            // 111.444.777-35 passes.
            val digitoVerificador2Int: Int = 11 - arrayVerificador2.sum().rem(11)
            val digitoVerificador2 =
                if (digitoVerificador2Int > 9) 0 else digitoVerificador2Int
            return digitoVerificador2 == cpfBase2
        }
    }
}
