package gt.gob.sib2.scainetapiutil.props.java;

import java.io.File;

public class JavaUtils
{
    /**
     * Metodo para obtener el nombre del sistema operativo
     * 
     * @return
     */
    public static String getOsName()
    {
        // These getters fall back to "- - -" when the property is absent, so they never return
        // null.
        String sName = System.getProperty("os.name", "- - -");
        return sName;
    }

    /**
     * Metodo para obtener la arquitectura del sistema operativo
     * 
     * @return
     */
    public static String getOsArch()
    {
        String sArch = System.getProperty("os.arch", "- - -");
        return sArch;
    }

    /**
     * Separador de directorios en el sistema operativo.
     * 
     * @return
     */
    public static String getFileSeparator()
    {
        // separador de directorios
        String sSep = System.getProperty("file.separator", "- - -");
        return sSep;
    }

    /**
     * Separador de paths en el sistema operativo.
     * 
     * @return
     */
    public static String getPathSeparator()
    {
        // separador de paths
        String sSep = System.getProperty("path.separator", "- - -");
        return sSep;
    }

    /**
     * Metodo para obtener el home del usuario
     * 
     * @return
     */
    public static String getUserHome()
    {
        // home del usuario
        String sHm = System.getProperty("user.home", "- - -");
        return sHm;
    }

    /**
     * Metodo para obtener el nombre de usuario
     * 
     * @return
     */
    public static String getUserName()
    {
        // nombre de usuario
        String sHm = System.getProperty("user.name", "- - -");
        return sHm;
    }

    /**
     * Metodo para obtener el home java
     * 
     * @return
     */
    public static String getJavaHome()
    {
        // versión de Java
        System.getProperty("java.version", "- - -");
        // directorio de Java
        String sValor = System.getProperty("java.home", "- - -");
        // directorio temporal
        System.getProperty("java.io.tmpdir", "- - -");
        // directorio de Tomcat
        System.getProperty("catalina.home", "- - -");
        return sValor;
    }

    /**
     * Metodo para obtener la ruta lib/security del home de Java
     * @return
     */
    public static String getJavaLibSecurity()
    {
        String sFS = File.separator;
        // Unlike the getters above, this lookup passes no fallback value to getProperty.
        String sPath = System.getProperty("java.home") + sFS + "lib" + sFS + "security";
        return sPath;
    }

    /**
     * Metodo para determinar si el SO es windows
     * 
     * @return
     */
    public static boolean isWindows()
    {
        // Lowercasing makes the match case-insensitive; for example, "Windows 10" contains "win".
        // The "- - -" fallback matches none of the OS checks, so all of them return false.
        String sOS = getOsName().toLowerCase();
        // windows
        return (sOS.indexOf("win") >= 0);
    }

    /**
     * Determina si es Mac
     * 
     * @return
     */
    public static boolean isMac()
    {
        String sOS = getOsName().toLowerCase();
        // Mac
        return (sOS.indexOf("mac") >= 0);
    }

    /**
     * Determina si es Unix
     * 
     * @return
     */
    public static boolean isUnix()
    {
        // These are substring tests; "nux" matches names such as "linux".
        String sOS = getOsName().toLowerCase();
        // linux o unix
        return (sOS.indexOf("nix") >= 0 || sOS.indexOf("nux") >= 0 || sOS.indexOf("aix") >= 0);
    }
}
