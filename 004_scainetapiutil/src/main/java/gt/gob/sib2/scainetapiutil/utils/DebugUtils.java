/*
 * Sends messages and exception traces either to LogServiceUtils.log or to a daily log file in a
 * log directory relative to the working directory. The debug methods turn the stack trace into
 * text and log it as "title: text". The infoFile and errorFile methods tag entries INFO or ERROR
 * and reach setMsgFile, either directly or through setMsgException. When showException is true,
 * the trace is also printed to standard error and written below the title line; otherwise only the
 * title line is written.
 */
package gt.gob.sib2.scainetapiutil.utils;

import gt.gob.sib2.scainetapiutil.files.DirectoryNameUtils;
import gt.gob.sib2.scainetapiutil.files.WriteFileSecuencial;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DebugUtils {

    /**
     * getMessage() may be null, which then shows up as the text null in the title.
     */
    public static void debug(Exception exception){
        debug(exception.getMessage(), exception);
    }

    public static void debug(String title, Exception exception){
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        exception.printStackTrace(pw);
        // Prints to standard error as well as to the captured copy that gets logged.
        exception.printStackTrace();
        String error = sw.toString();
        message(title, error);
    }

    public static void debug(String error){
        debug(error, error);
    }

    public static void debug(String title, String error){
        message(title, error);
    }

    private static void message(String title, String error){
        LogServiceUtils.log(title + ": " + error);
    }

    /**
     * The message is passed as the title with showError false, so it is written once rather than
     * twice.
     */
    public static void infoFile(String error){
        setMsgFile("INFO", error, error, false);
    }

    public static void infoFile(String title, Exception exception, Boolean showException){
        setMsgException("INFO", title, exception, showException);
    }

    public static void infoFile(String title, String error){
        setMsgFile("INFO", title, error, true);
    }

    public static void errorFile(String title, Exception exception, Boolean showException) {
        setMsgException("ERROR", title, exception, showException);
    }
    public static void errorFile(String title, Throwable exception, Boolean showException) {
        setMsgException("ERROR", title, exception, showException);
    }

    public static void errorFile(String title, Exception exception){
        setMsgException("ERROR", title, exception, true);
    }
    public static void errorFile(String title, Throwable exception){
        setMsgException("ERROR", title, exception, true);
    }

    /**
     * showException must not be null, because unboxing a null Boolean throws NullPointerException.
     */
    public static void setMsgException(String type, String title, Throwable exception, Boolean showException){
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        exception.printStackTrace(pw);
        if (showException) {
            exception.printStackTrace();
        }
        String error = sw.toString();
        setMsgFile(type, title, error, showException);
    }

    public static void errorFile(String error){
        setMsgFile("ERROR", error, error, false);
    }

    public static void errorFile(String title, String error){
        setMsgFile("ERROR", title, error,true);
    }

    /**
     * The file name is log_ plus the dd-MM-yyyy date, passed through DirectoryNameUtils.getName,
     * so there is one file per day. Each call writes a timestamped title line and, when showError
     * is true, the body. If the directory cannot be created, the message is dropped after a
     * console notice.
     */
    private static void setMsgFile(String type, String title, String error, Boolean showError){
        String fecha = DateUtils.getFormatDate(new Date(), "dd-MM-yyyy");
        String name;
        File contenido = new File("log");
        if (!contenido.exists()) {
            if (!contenido.mkdirs()) {
                System.out.println("No se pudo crear la carpeta para LOG");
            }
        }
        // Checked again because mkdirs may have failed.
        if (contenido.exists()) {
            name = "log_"+fecha;
            name = DirectoryNameUtils.getName(name);
            File logFile = new File(contenido, name+".log");
            String fechaHora = DateUtils.getFormatDate(new Date(), "dd/MM/yyyy HH:mm:ss");
            List<String> mensajes = new ArrayList<String>();
            mensajes.add(fechaHora+"("+type+"): "+title);
            if(showError) {
                mensajes.add(error);
            }
            WriteFileSecuencial writeFileSecuencial = new WriteFileSecuencial(logFile,mensajes);
            writeFileSecuencial.write(true);
        }
    }
}
