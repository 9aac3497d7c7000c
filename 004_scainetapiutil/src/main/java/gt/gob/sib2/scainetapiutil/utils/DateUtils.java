/*
 * Static helpers that convert between java.util.Date, java.sql types and java.time values, move
 * dates to day or month bounds, and compare, format, parse and add to dates. Every conversion
 * between Date and java.time goes through ZoneId.systemDefault(), so results depend on the JVM's
 * default time zone. Most methods return null or false when given null. The boundary and
 * comparison helpers are built on the convert methods, so a change to those conversions changes
 * them too. Month numbers taken or returned as int follow Calendar, where January is 0.
 */
package gt.gob.sib2.scainetapiutil.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.time.DateFormatUtils;

public class DateUtils {

    /**
     * Copies the millisecond instant into a plain Date; null stays null.
     */
    public static Date convertToDate(java.sql.Date date){
        Date fecha = null;
        if(date != null) {
            fecha = new Date(date.getTime());
        }
        return fecha;
    }

    /**
     * Only getTime() is copied, so any sub-millisecond nanos held by the Timestamp are lost.
     */
    public static Date convertToDate(Timestamp date) {
        Date fecha = null;
        if(date != null){
            fecha = new Date(date.getTime());
        }
        return fecha;
    }

    /**
     * The calendar day is the one seen in the default zone, so an instant near midnight can fall
     * on a different day than it would in another zone.
     */
    public static LocalDate convertToLocalDate(Date date){
        if(date != null){
            return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        }
        return null;
    }

    public static LocalDate convertToLocalDate(java.sql.Date date){
        LocalDate localDate = null;
        if(date != null){
            // The value goes through a plain Date because java.sql.Date.toInstant() throws
            // UnsupportedOperationException.
            Date fecha = convertToDate(date);
            localDate = fecha.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        }
        return localDate;
    }

    public static LocalDateTime convertToLocalDateTime(Date date){
        if(date != null){
            return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
        }
        return null;
    }

    public static LocalDateTime convertToLocalDateTime(Timestamp date){
        Date fecha = convertToDate(date);
        return fecha.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
    }


    /**
     * Returns midnight at the start of that day in the default zone.
     */
    public static Date convertToDate(LocalDate date){
        if(date != null){
            return Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
        }
        return null;
    }

    /**
     * The wall-clock time is read in the default zone.
     */
    public static Date convertToDate(LocalDateTime date){
        return Date.from(date.atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * Counts the years from fecha to now, and drops one when this year's month and day have not
     * yet reached those of fecha. Example: born 15 March 2000, today 10 March 2024 gives years 24,
     * months 0 and days -5, so the result is 23.
     */
    public static int calcularEdad(Date fecha) {
        // Convertimos la fecha a un objeto Calendar
        Calendar fechaActual = Calendar.getInstance();
        // Convertimos la fecha de nacimiento a un objeto Calendar
        Calendar fechaNacimiento = Calendar.getInstance();
        fechaNacimiento.setTime(fecha);
        // Calculamos la diferencia entre el año de la fecha actual y el año de la fecha de nacimiento
        int years = fechaActual.get(Calendar.YEAR) - fechaNacimiento.get(Calendar.YEAR);
        // Calculamos la diferencia entre el mes de la fecha actual y el mes de la fecha de nacimiento
        int months = fechaActual.get(Calendar.MONTH) - fechaNacimiento.get(Calendar.MONTH);
        // Calculamos la diferencia entre el día de la fecha actual y el día de la fecha de nacimiento
        int days = fechaActual.get(Calendar.DATE) - fechaNacimiento.get(Calendar.DATE);
        // Si la diferencia de meses es negativa, significa que aún no ha cumplido el cumpleaños
        // por lo que restamos 1 a la diferencia de años
        if (months < 0 || (months == 0 && days < 0)) {
            years--;
        }
        return years;
    }

    /**
     * Counts calendar-day boundaries in the default zone and ignores the time of day, so 23:59 on
     * one day to 00:01 the next gives 1. The result is negative when fin is before inicio, and -1
     * when either date is null.
     */
    public static long getDiferenceDays(Date inicio, Date fin){
        if(inicio != null && fin != null) {
            Calendar fechaInicio = Calendar.getInstance();
            Calendar fechaFin = Calendar.getInstance();
            fechaInicio.setTime(inicio);
            fechaFin.setTime(fin);
            long days = ChronoUnit.DAYS.between(convertToLocalDate(inicio), convertToLocalDate(fin));
            return days;
        }
        return -1;
    }

    /**
     * Round-trips through LocalDateTime so the time becomes 00:00:00.000 in the default zone; null
     * in gives null.
     */
    public static Date atStartOfDay(Date date){
        LocalDateTime localDateTime = convertToLocalDateTime(date);
        if(localDateTime != null) {
            LocalDateTime startOfDay = localDateTime.with(LocalTime.MIN);
            return convertToDate(startOfDay);
        }
        return null;
    }

    /**
     * LocalTime.MAX is 23:59:59.999999999, and the conversion back to Date keeps only
     * milliseconds, so the result ends at .999.
     */
    public static Date atEndOfDay(Date date){
        LocalDateTime localDateTime = convertToLocalDateTime(date);
        if(localDateTime != null) {
            LocalDateTime endOfDay = localDateTime.with(LocalTime.MAX);
            return convertToDate(endOfDay);
        }
        return null;
    }

    /**
     * Keeps the year and month and returns midnight of day 1.
     */
    public static Date atStartOfMonth(Date date){
        LocalDate localDate = convertToLocalDate(date);
        if(localDate != null) {
            LocalDate startOf = localDate.withDayOfMonth(1);
            return convertToDate(startOf);
        }
        return null;
    }

    /**
     * month is zero-based as in Calendar. The day is forced to 1 so that a current day such as 31
     * cannot push a 30-day month into the next one.
     */
    public static Date atStartOfMonth(int month, int year){
        Calendar fecha = Calendar.getInstance();
        fecha.set(Calendar.DATE, 1);
        fecha.set(Calendar.MONTH, month);
        fecha.set(Calendar.YEAR, year);
        return atStartOfMonth(fecha.getTime());
    }

    /**
     * Returns midnight at the start of the last day, not the end of it. For example, February 2024
     * gives 29 February at 00:00.
     */
    public static Date atEndOfMonth(Date date){
        LocalDate localDate = convertToLocalDate(date);
        if(localDate != null) {
            LocalDate startOf = localDate.withDayOfMonth(localDate.lengthOfMonth());
            return convertToDate(startOf);
        }
        return null;
    }

    public static Date atEndOfMonth(int month, int year){
        Calendar fecha = Calendar.getInstance();
        fecha.set(Calendar.DATE, 1);
        fecha.set(Calendar.MONTH, month);
        fecha.set(Calendar.YEAR, year);
        return atEndOfMonth(fecha.getTime());
    }

    public static String getFormatDate(Date date){
        return getFormatDate(date, "dd/MM/yyyy");
    }

    /**
     * Formats with commons-lang DateFormatUtils, using the default zone and locale.
     */
    public static String getFormatDate(Date date, String format){
        if(date != null) {
            return DateFormatUtils.format(date, format);
        }
        return null;
    }

    public static String getFormatDate(LocalDate date, String format){
        return getFormatDate(convertToDate(date), format);
    }

    /**
     * Parses fecha with formatIn and rewrites it with formatOut only when it does not already
     * parse strictly as formatOut. For example, "05/03/2024" with dd/MM/yyyy in and yyyy-MM-dd out
     * gives "2024-03-05". A string that already matches formatOut yields null, an empty string is
     * returned unchanged, and a parse failure prints the trace and yields null.
     */
    public static String getFormatDate(String fecha, String formatIn, String formatOut) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatIn);
        Date dateIn = null;
        try {
            boolean valid = isFormat(fecha, formatOut);
            if(!valid) {
                if(fecha != null && !fecha.isEmpty()) {
                    dateIn = formatter.parse(fecha);
                    fecha = getFormatDate(dateIn, formatOut);
                }
            } else {
                fecha = null;
            }
            return fecha;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Parses dd/MM/yyyy leniently, the SimpleDateFormat default, so out-of-range parts roll over:
     * 32/01/2024 becomes 1 February. Text that cannot be parsed yields null without any output.
     */
    public static Date getDate(String fecha) {
    	if(fecha != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            try
            {
                return (Date)formatter.parse(fecha);
            } catch (ParseException e) {
               return null;
            }
        }
        return null;
    }


    /**
     * Calendar.add carries into month and year, so 30 January plus 3 days is 2 February; negative
     * counts go back.
     */
    public static Date getAddDate(Date fecha, int addDays) {
        Calendar fechaNacimiento = Calendar.getInstance();
        fechaNacimiento.setTime(fecha);
        fechaNacimiento.add(Calendar.DATE, addDays);
        return fechaNacimiento.getTime();
    }

    /**
     * Adding months clamps the day to the target month's length, so 31 January plus 1 month is the
     * last day of February.
     */
    public static Date getAddMonth(Date fecha, int addMonth) {
        Calendar fechaNacimiento = Calendar.getInstance();
        fechaNacimiento.setTime(fecha);
        fechaNacimiento.add(Calendar.MONTH, addMonth);
        return fechaNacimiento.getTime();
    }

    /**
     * Goes through a Date at midnight in the default zone and back.
     */
    public static LocalDate getAddDate(LocalDate fecha, int addDays) {
        return convertToLocalDate(getAddDate(convertToDate(fecha), addDays));
    }

    /**
     * Same lenient parsing as getDate(String), but with any pattern, and a failure prints the
     * stack trace before returning null.
     */
    public static Date getDate(String fecha, String format) {
        if(fecha != null) {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            try
            {
                return (Date)formatter.parse(fecha);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * month is zero-based. Starting from today's midnight keeps hour through millisecond at zero
     * while day, month and year are replaced, and the lenient Calendar rolls invalid values over.
     */
    public static Date getDate(int day, int month, int year) {
        Calendar fecha = Calendar.getInstance();
        fecha.setTime(atStartOfDay(getHoy()));
        fecha.set(Calendar.DATE, day);
        fecha.set(Calendar.MONTH, month);
        fecha.set(Calendar.YEAR, year);
        return fecha.getTime();
    }

    public static LocalDate getLocalDate(String fecha, String format) {
        if(fecha != null) {
            return convertToLocalDate(getDate(fecha, format));
        }
        return null;
    }

    /* "dd/MM/yyyy" */
    public static String getFormatDate(LocalDate date){
        Date fecha = convertToDate(date);
        if(fecha != null) {
            return getFormatDate(fecha, "dd/MM/yyyy");
        }
        return null;
    }

    /* "dd/MM/yyyy HH:mm:ss" */
    public static String getFormatDate(LocalDateTime date){
        Date fecha = date != null ? convertToDate(date) : null;
        if(fecha != null) {
            return getFormatDate(fecha, "dd/MM/yyyy HH:mm:ss");
        }
        return null;
    }

    public static String getFormatTimestamp(Date date){
        return DateFormatUtils.format(date, "dd/MM/yyyy HH:mm");
    }

    public static String getFormatTime(Date date){
        return DateFormatUtils.format(date, "HH:mm");
    }
    
    public static Date getHoy() {
   	 	return new Date();
   }

    /**
     * Gives true only when inicio is strictly later than fin, compared by instant to the
     * millisecond; null on either side gives false.
     */
    public static boolean isMayor(Date inicio, Date fin){
        boolean respuesta = false;
        if(inicio != null && fin != null) {
            respuesta = inicio.after(fin);
        }
        return respuesta;
    }

    /**
     * Both days become midnight in the default zone, so this is a strict comparison by day.
     */
    public static boolean isMayor(LocalDate inicio, LocalDate fin){
        if(inicio != null && fin != null) {
            Date fInicio = convertToDate(inicio);
            Date fFin = convertToDate(fin);
            return isMayor(fInicio, fFin);
        }
        return false;
    }

    public static boolean isMenor(Date inicio, Date fin){
        boolean respuesta = false;
        if(inicio != null && fin != null) {
            respuesta = inicio.before(fin);
        }
        return respuesta;
    }

    public static boolean isMenor(LocalDate inicio, LocalDate fin){
        if(inicio != null && fin != null) {
            return inicio.isBefore(fin);
        }
        return false;
    }
    
    public static boolean isMenorOrEquals(LocalDate inicio, LocalDate fin){
      if(inicio != null && fin != null) {
          return inicio.isBefore(fin) || inicio.isEqual(fin);
      }
      return false;
    }

    /**
     * Compares exact instants, whereas isMayorOrEquals(Date, Date) compares calendar days only.
     */
    public static boolean isMenorOrEquals(Date inicio, Date fin){
        if(inicio != null && fin != null) {
            return isMenor(inicio, fin) || inicio.equals(fin);
        }
        return false;
    }

    public static boolean isMayorOrEquals(LocalDate inicio, LocalDate fin){
        if(inicio != null && fin != null) {
            return inicio.isAfter(fin) || inicio.isEqual(fin);
        }
        return false;
    }

    /**
     * Drops the time of day, so 10:00 and 08:00 on the same day count as equal here.
     */
    public static boolean isMayorOrEquals(Date inicio, Date fin){
        if(inicio != null && fin != null) {
            LocalDate vInicio = convertToLocalDate(inicio);
            LocalDate vFin = convertToLocalDate(fin);
            return isMayorOrEquals(vInicio, vFin);
        }
        return false;
    }

    public static boolean isBetween(LocalDate dato, LocalDate inicio, LocalDate fin){
        return isMayorOrEquals(dato, inicio) && isMenorOrEquals(dato, fin);
    }

    /**
     * Inclusive at both ends and compared by calendar day. A null in any argument gives false,
     * because the LocalDate comparisons return false on null.
     */
    public static boolean isBetween(Date dato, Date inicio, Date fin){
        return isMayorOrEquals(convertToLocalDate(dato), convertToLocalDate(inicio)) && isMenorOrEquals(convertToLocalDate(dato), convertToLocalDate(fin));
    }

    /**
     * Strict parsing rejects out-of-range fields such as month 13, so this tests valid values as
     * well as layout. A null date, or any other exception, also gives false.
     */
    public static boolean isFormat(String date, String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setLenient(false);
        try {
            sdf.parse(date);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Milliseconds from inicio to fin. A null side counts as the epoch (0), and the result is
     * negative when fin comes before inicio.
     */
    public static long getTimeRange(Date inicio, Date fin){
        long timeInicio = 0;
        long timeFin = 0;
        timeInicio = inicio != null ? inicio.getTime(): 0;
        timeFin = fin != null ? fin.getTime(): 0;
        return timeFin-timeInicio;
    }

    /**
     * Reads yyyy-MM-ddTHH:mm:ss as UTC whatever the default zone is; on failure it prints the
     * trace and returns null.
     */
    public static Date getDateUTCFormat(String dateFormat){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = sdf.parse(dateFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Integer getYear(Date fecha) {
    	if(fecha != null) {
	        // Convertimos la fecha a un objeto Calendar
	        Calendar fechaNacimiento = Calendar.getInstance();
	        fechaNacimiento.setTime(fecha);
	        int year = fechaNacimiento.get(Calendar.YEAR);
	        return year;
    	}
    	return null;
	}
    
    public static Integer getMonth(Date fecha) {
    	if(fecha != null) {
	        // Convertimos la fecha a un objeto Calendar
	        Calendar fechaNacimiento = Calendar.getInstance();
	        fechaNacimiento.setTime(fecha);
	        // Zero-based, with January as 0, matching atStartOfMonth(int, int).
	        int month = fechaNacimiento.get(Calendar.MONTH);
	        return month;
    	}
    	return null;
	}
    
    public static Integer getDayMonth(Date fecha) {
    	if(fecha != null) {
	        // Convertimos la fecha a un objeto Calendar
	        Calendar fechaNacimiento = Calendar.getInstance();
	        fechaNacimiento.setTime(fecha);
	        int month = fechaNacimiento.get(Calendar.DAY_OF_MONTH);
	        return month;
    	}
    	return null;
	}

    /**
     * Formats a millisecond duration as hours, minutes and seconds, leaving out leading zero
     * units. Example 3725000 ms: 3725 s, 62 min and 1 h give 1h, then minutes 62-60=2 gives 1h2m,
     * then seconds 3725%60=5 gives 1h2m5s. Zero or negative input returns 0h 0m 0s.
     */
    public static String getTimeString(long time){
        String tiempo = "0h 0m 0s";
        if(time > 0) {
            tiempo = "";
            //Variable para calcular el tiempo
            long segundos = 0;
            long minutos = 0;
            long horas = 0;
            // Convertir a segundos el tiempo en milisegundos
            segundos = time / 1000;
            // Calcular los minutos a partir de los segundos
            minutos = segundos / 60;
            // Calcular las horas a partir de los minutos
            horas = minutos / 60;
            if (horas > 0) {
                tiempo = horas + "h";
            }
            if (minutos > 0) {
                //Calcular los minutos que quedan sin las horas en minutos
                minutos -= (horas * 60);
                tiempo += minutos + "m";
            }
            if (segundos > 0) {
                //Calcular los segundos que quedan sin las horas en minutos y los minutos que quedan en segundos
                segundos %= 60;
                tiempo += segundos + "s";
            }
            // Reached only for 1 to 999 ms, where every unit is zero; 500 gives 500ms.
            if (tiempo.isEmpty()) {
                tiempo = time + "ms";
            }
        }
        return tiempo;
    }
}
