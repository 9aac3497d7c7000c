/*
 * Holds environment settings in static fields shared by the whole JVM, written through the setters
 * and read anywhere through the getters. Production, replica and log start false and avatar starts
 * true, while date, version, url and key stay null until set.
 */
package gt.gob.sib2.scainetapiutil.utils;

import java.util.Date;

public class ProduccionUtils {

    private static Boolean produccion = false;

    private static Boolean replica = false;

    private static Date fecha;

    private static String version;

    private static String url;

    private static Boolean avatar = true;

    /**
     * LoggerUtils checks this flag before each info message, so every such message stays silent
     * until it is set to true.
     */
    private static Boolean log = false;

    private static String key;

    public static Boolean getProduccion() {
        return produccion;
    }

    public static void setProduccion(Boolean produccion) {
        ProduccionUtils.produccion = produccion;
    }

    public static Date getFecha() {
        return fecha;
    }

    public static void setFecha(Date fecha) {
        ProduccionUtils.fecha = fecha;
    }

    public static void setVersion(final String version){
        ProduccionUtils.version = version;
    }

    public static String getVersion(){
        return version;
    }

    public static void setUrl(final String url){
        ProduccionUtils.url = url;
    }

    public static String getUrl(){
        return url;
    }

    public static void setAvatar(final Boolean avatar){ProduccionUtils.avatar = avatar; }

    public static Boolean getAvatar(){return avatar;}

    public static Boolean getReplica() {
        return replica;
    }

    public static void setReplica(Boolean replica) {
        ProduccionUtils.replica = replica;
    }

    public static Boolean getLog() {
        return log;
    }

    public static void setLog(Boolean log) {
        ProduccionUtils.log = log;
    }

    public static String getKey() {
        return key;
    }

    public static void setKey(String key) {
        ProduccionUtils.key = key;
    }
}
