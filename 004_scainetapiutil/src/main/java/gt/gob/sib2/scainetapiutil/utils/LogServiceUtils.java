/*
 * Holds two log sinks in static fields shared by every caller in the JVM, which the application
 * sets through the setters. Each log overload forwards to its own sink: the one-argument form to
 * the API service, the three-argument form to the activity service. Each does nothing while its
 * sink is still unset.
 */
package gt.gob.sib2.scainetapiutil.utils;

import gt.gob.sib2.scainetapiutil.services.ILogApiService;
import gt.gob.sib2.scainetapiutil.services.ILogService;

public class LogServiceUtils {

    private static ILogApiService logApiService;

    private static ILogService logService;


    public static void setLogApiService(ILogApiService logService) {
        logApiService = logService;
    }

    public static void setLogService(ILogService logService) {
        LogServiceUtils.logService = logService;
    }

    public static void log(String log){
        if(logApiService != null) {
            logApiService.guardar(log);
        }
    }

    public static void log(Integer actividad, String usr, String trace){
        if(logService != null) {
            logService.guardar(actividad, usr, trace);
        }
    }
}
