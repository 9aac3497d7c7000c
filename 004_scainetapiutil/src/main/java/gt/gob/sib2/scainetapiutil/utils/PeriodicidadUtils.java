/*
 * Turns a date into a Spanish period label chosen by a periodicity code. "M" gives the month, "T"
 * the quarter and "S" the half-year, each followed by the year; "O" and null give day/month/year
 * and "A" the annual survey label. Any other code gives "Sin período". The Date overload splits
 * the date into day, 0-based month and year in the default time zone, and the int overload builds
 * the label.
 */
package gt.gob.sib2.scainetapiutil.utils;

import java.util.Calendar;
import java.util.Date;

public class PeriodicidadUtils {


    public static String getPeriodo(final String periodicidad, final Date fecha) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(fecha);
        // Calendar.MONTH is 0-based, with January as 0, which is what the int overload expects.
        final int mes = calendar.get(Calendar.MONTH);
        final int anio = calendar.get(Calendar.YEAR);
        final int dia = calendar.get(Calendar.DAY_OF_MONTH);
        return getPeriodo(periodicidad, dia, mes, anio);
    }

    /**
     * @param mes mes basado en cero, como en Calendar.MONTH
     */
    public static String getPeriodo(final String periodicidad, final int dia, final int mes, final int anio) {
        String periodo = "Sin período";

        if(periodicidad == null) {
            // Adds 1 so the month reads the usual way: day 5 with mes 2 gives "5/3/" followed by
            // the year.
            periodo = dia + "/" + (mes + 1) + "/" + anio;
        }
        else if(periodicidad.equals("M")) {
            // A mes outside 0 to 11 leaves "Sin período", and the year is still appended after it.
            if (mes == 0) {
                periodo = "Enero";
            } else if (mes == 1) {
                periodo = "Febrero";
            } else if (mes == 2) {
                periodo = "Marzo";
            } else if (mes == 3) {
                periodo = "Abril";
            } else if (mes == 4) {
                periodo = "Mayo";
            } else if (mes == 5) {
                periodo = "Junio";
            } else if (mes == 6) {
                periodo = "Julio";
            } else if (mes == 7) {
                periodo = "Agosto";
            } else if (mes == 8) {
                periodo = "Septiembre";
            } else if (mes == 9) {
                periodo = "Octubre";
            } else if (mes == 10) {
                periodo = "Noviembre";
            } else if (mes == 11) {
                periodo = "Diciembre";
            }

            periodo += " " + anio;
        }
        else if(periodicidad.equals("T")) {
            // Integer division maps months 0–2 to 0, 3–5 to 1, 6–8 to 2 and 9–11 to 3, so mes 7
            // (August) gives "Tercer Trimestre".
            final int per = mes / 3;

            if(per == 0) {
                periodo = "Primer Trimestre";
            } else if(per == 1) {
                periodo = "Segundo Trimestre";
            } else if(per == 2) {
                periodo = "Tercer Trimestre";
            } else if(per == 3) {
                periodo = "Cuarto Trimestre";
            }
            periodo += " " + anio;
        }
        else if(periodicidad.equals("S")) {
            // Months 0–5 give 0 and 6–11 give 1, so mes 6 (July) gives "Segundo Semestre".
            final int per = mes / 6;

            if(per == 0) {
                periodo = "Primer Semestre";
            } else if(per == 1) {
                periodo = "Segundo Semestre";
            }

            periodo += " " + anio;
        }
        else if(periodicidad.equals("O")) {
            periodo = dia + "/" + (mes + 1) + "/" + anio;
        }
        else if(periodicidad.equals("A")) {
            periodo = "Encuesta anual " + anio;
        }

        return periodo;
    }
}
