/*
 * Small string helpers for upper-casing, capitalising the first letter and removing pattern
 * matches; a null value passes through the first two unchanged.
 */
package gt.gob.sib2.scainetapiutil.utils;

public class LetrasUtils {

    public static String mayusculas(final String value) {
        if (value != null) {
            return value.toUpperCase();
        }
        return value;
    }

    /**
     * Upper-cases only the first character and keeps the rest as is, so "hola mundo" becomes "Hola
     * mundo"; a non-null value needs at least one character.
     */
    public static String oracion(String value){
        if (value != null) {

            final String first = value.substring(0, 1);
            final String rest = value.substring(1);
            value = first.toUpperCase() + rest;

            return value;
        }

        return value;
    }

    /**
     * caracter is used as a regular expression, not literal text: "-" turns "12-34" into "1234",
     * while "." would remove every character.
     */
    public static String remove(String value, final String caracter) {
        return value.replaceAll(caracter, "");
    }

}
