/*
 * Checks a 13-digit identity code: digits 9–10 (zero-based) must name a department, digits 11–12 a
 * municipality within it, and digit 8 must equal a weighted sum of the first eight digits modulo
 * 11. A null code throws NullPointerException.
 */
package gt.gob.sib2.scainetapiutil.validate;

public class DpiValidate {

    public static boolean isValid(String cui) {

        if (cui.length() != 13 || !cui.matches("[0-9]+")) {
            return false;
        }

        Integer depto = Integer.parseInt(cui.substring(9, 11), 10);
        Integer muni = Integer.parseInt(cui.substring(11, 13));
        String numero = cui.substring(0, 8);
        Integer verificador = Integer.parseInt(cui.substring(8, 9));

        // Entry n-1 is the highest municipality number allowed in department n, so only
        // departments 1 to 22 pass.
        Integer[] munisPorDepto = {17, 8, 16, 16, 13, 14, 19, 8, 24, 21, 9, 30, 32, 21, 8, 17, 14, 5, 11, 11, 7, 17};
        if ((depto == 0) || (muni == 0)) {
            return false;
        }

        // Validar código de departamento
        if (depto > munisPorDepto.length) {
            return false;
        }

        // Validar código de municipio
        if (muni > munisPorDepto[depto - 1]) {
            return false;
        }

        Integer total = 0;
        for (Integer i = 0; i < numero.length(); i++) {
            // Weights run 2 to 9 from left to right. For example, 10000000 sums to 2, so the ninth
            // digit must be 2. A remainder of 10 never matches a single digit.
            total = total + Integer.parseInt(numero.substring(i, i+1)) * (i + 2);
        }
        Integer modulo = (total % 11);
        boolean valid = modulo.equals(verificador);

        return valid;
    }
}
