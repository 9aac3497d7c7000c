/*
 * Rounds and formats numbers to a fixed count of decimals with DecimalFormat patterns of "##0."
 * followed by that many zeros. It also compares BigDecimals by value and strips text down to
 * digits. DecimalFormat rounds half-even by default and uses the default locale's symbols. The
 * BigDecimal methods return null for null, while the Double methods need a non-null number.
 */
package gt.gob.sib2.scainetapiutil.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Objects;
import java.util.regex.Pattern;

public class NumberUtils {

    public static Double getNumberTwoPositions(final Double number) {
       final  DecimalFormat f = new DecimalFormat("##0.00");
      // For example 3.14159 is formatted as "3.14" and parsed back to 3.14.
      return Double.valueOf(f.format(number));
    }

    public static BigDecimal getNumberPositions(final BigDecimal number, final int positions) {
        if (number != null) {
            String posiciones = "";
            for (int i = 0; i < positions; i++) {
                // For positions 3 the loop builds "000", making the pattern "##0.000"; the "0"
                // before the point keeps one integer digit, so 0.5 becomes 0.50 with positions 2.
                posiciones = posiciones + "0";
            }
            final DecimalFormat f = new DecimalFormat("##0." + posiciones);
            // The value passes through double before formatting, so BigDecimal precision beyond a
            // double is lost.
            final double value = number.doubleValue();
            return new BigDecimal(f.format(value));
        }
        return null;
    }

    public static String getNumberPositionsString(final BigDecimal number, final int positions) {
        if (number != null) {
            String posiciones = "";
            for (int i = 0; i < positions; i++) {
                posiciones = posiciones + "0";
            }
            final DecimalFormat f = new DecimalFormat("##0." + posiciones);
            final double value = number.doubleValue();
            return f.format(value);
        }
        return null;
    }

    public static String getPercentajePositionsString(final BigDecimal number, final int positions) {
        BigDecimal percentaje = number;
        if (percentaje != null) {
            // Scales the fraction to percent before rounding: 0.1234 with positions 2 becomes
            // 12.3400, is rounded to 12.34, and is returned as "12.34".
            percentaje = percentaje.multiply(new BigDecimal(100d));
            percentaje = NumberUtils.getNumberPositions(percentaje, positions);

            return NumberUtils.getNumberPositionsString(percentaje, positions);
        }
        return null;
    }

    public static Double getNumberPositions(final Double number, final int positions) {
        String posiciones = "";
        for (int i = 0; i < positions; i++) {
            posiciones = posiciones + "0";
        }
        final DecimalFormat f = new DecimalFormat("##0." + posiciones);
        return Double.valueOf(f.format(number));
    }

    public static String getNumberTwoPositionsString(final Double number) {
        final DecimalFormat f = new DecimalFormat("##0.00");
        return f.format(number);
    }

    public static String getNumberPositionsString(final Double number, final int positions) {
        String posiciones = "";
        for (int i = 0; i < positions; i++) {
            posiciones = posiciones + "0";
        }
        final DecimalFormat f = new DecimalFormat("##0." + posiciones);
        return f.format(number);
    }

    public static boolean equals(final BigDecimal number1, final BigDecimal number2) {
        // compareTo ignores scale, so 1.0 and 1.00 are equal; two nulls are equal through
        // Objects.equals, and null against a value is not.
        if (number1 != null && number2 != null && number1.compareTo(number2) == 0) {
            return true;
        } else if (Objects.equals(number1, number2)) {
            return true;
        }
        return false;
    }

    public static String getNumbers(final String texto) {

        // Removes every character that is not a digit, signs and decimal points included, so
        // "12-34a" gives "1234".
        final Pattern p = Pattern.compile("[^0-9]");
        final String numeros = p.matcher(texto).replaceAll("");

        return numeros;
    }

    public static Integer getInteger(String text) {
        final Long val = Long.valueOf(text);
        // Values above Integer.MAX_VALUE are cut to their first nine characters, so "3000000000"
        // becomes 300000000; text that is not a whole number throws NumberFormatException.
        if (val > 2147483647) {
            text = text.substring(0, 9);
        }
        return Integer.valueOf(text);
    }

}
