/*
 * Cuts out and extracts XML elements with plain string searches, matching only the exact forms
 * <tag>, </tag> and <tag/>, so elements with attributes are not found. contarHijos counts elements
 * and toInt and toBD turn element text into numbers.
 */
package gt.gob.sib2.scainetapiutil.utils;

import java.math.BigDecimal;

public class XMLUtils {

    /**
     * Removes from the first opening tag through the first closing tag; the + 3 covers "</" and
     * ">", so "x<a>1</a>y" becomes "xy".
     */
    public static String excluir(String xml, String tag) {
        if (xml.indexOf("<" + tag + ">") == -1) {
            return xml;
        }
        return xml.substring(0, xml.indexOf("<" + tag + ">")) + xml.substring(xml.indexOf("</" + tag + ">") + tag.length() + 3);
    }

    /**
     * Drops any fraction without rounding, so "12.9" gives 12; empty text gives null.
     */
    public static Integer toInt(String contenido) {
        if (contenido.isEmpty()) {
            return null;
        }
        if (contenido.contains(".")) {
            contenido = contenido.substring(0, contenido.indexOf("."));
        }

        return Integer.parseInt(contenido);

    }

    /**
     * Truncates to two decimals, then drops a .00 fraction: "3.14159" gives 3.14, "5.001" gives 5,
     * but "5.0" stays 5.0.
     */
    public static BigDecimal toBD(String contenido) {
        if (contenido.isEmpty()) {
            return null;
        }

        if (contenido.contains(".") && contenido.length() > contenido.indexOf(".") + 3) {
            contenido = contenido.substring(0, contenido.indexOf(".") + 3);
        }
        
        if (contenido.contains(".00")) {
            contenido = contenido.substring(0, contenido.indexOf("."));
        }

        return new BigDecimal(contenido);
    }

    /**
     * "a.b" returns the content of the first b inside the first a; a missing level yields "".
     */
    public static String subXML(String xml, String tag) {

        String xmlInterno = xml;
        for (String tagInterno : tag.split("\\.")) {
            xmlInterno = subXML(xmlInterno, tagInterno, 0);
        }
        return xmlInterno;
    }

    /**
     * Skips n elements (0-based), each passed at its closing or self-closing tag, whichever comes
     * first; an empty <tag/> before the next opening tag gives "".
     */
    public static String subXML(String xml, String tag, int n) {

        int inicio = 0;
        for (int i = 0; i < n; i++) {
            int cierre = xml.indexOf("</" + tag + ">", inicio);
            int inicio2 = xml.indexOf("<" + tag + "/>", inicio);
            if (inicio2 != -1 && (cierre == -1 || inicio2 < cierre)) {
                cierre = inicio2;
            }
            if (cierre == -1) {
                return "";
            }
            inicio = cierre + 1;
        }
        int indexInicio = xml.indexOf("<" + tag + ">", inicio);
        if (indexInicio == -1) {
            return "";
        }
        indexInicio = indexInicio + tag.length() + 2;
        int indexInicio2 = xml.indexOf("<" + tag + "/>", inicio);
        if (indexInicio2 != -1 && indexInicio2 < indexInicio) {
            return "";
        }
        xml = xml.substring(indexInicio);

        int indexFin = xml.indexOf("</" + tag + ">");
        if (indexFin != -1) {
            xml = xml.substring(0, indexFin);
        } else {
            xml = "";
        }
        return xml;
    }

    /**
     * Counts every <tag>, nested ones included: "<i>1</i><i>2</i>" splits into three pieces,
     * giving 2.
     */
    public static int contarHijos(String xml, String tag) {
        return xml.split("<" + tag + ">", -1).length - 1;
    }
}
