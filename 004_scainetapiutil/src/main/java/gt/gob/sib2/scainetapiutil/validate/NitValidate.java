/*
 * Validates a tax number whose last character is a check digit. Hyphens are removed, the preceding
 * digits are weighted from their count plus one down to 2, and the check must be 11 minus the sum
 * mod 11, with 0 for eleven and K for ten. Null input, non-digit input and empty input all yield
 * false.
 */
package gt.gob.sib2.scainetapiutil.validate;

import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

public class NitValidate {

    public static boolean isValid(String nit) {

        if (nit == null) {
            return false;
        }

        try {
            nit = nit.replaceAll("-", "");
            // An empty string gives -1 here, so the next substring throws and the catch returns
            // false.
            Integer pos = (nit.length() - 1);
            String correlativo = nit.substring(0, pos);
            String digitoVerificador = nit.substring(pos, nit.length());
            Integer factor = String.valueOf(correlativo).length() + 1;
            Integer valor = 0;
            for (int i = 0; i < pos; i++) {
                valor = valor + (Integer.parseInt(correlativo.substring(i, (i + 1))) * factor);
                factor--;
            }

            // For example, 123 is weighted 4, 3 and 2 for a sum of 16. The residue is 5, so the
            // check digit must be 6.
            Integer residuo = valor % 11;
            Integer resultado = (11 - residuo);

            if (resultado >= 11) {
                resultado = resultado % 11;
            }

            if (resultado == 10) {
                // Lowercase k is accepted as well.
                if (digitoVerificador.toUpperCase().equals("K")) {
                    return true;
                } else {
                    return false;
                }
            }

            if (!digitoVerificador.equals(String.valueOf(resultado))) {
                return false;
            } else {
                return true;
            }

        } catch (Exception e) {
            DebugUtils.errorFile("Error al validar NIT", e);
            return false;
        }

    }

}
