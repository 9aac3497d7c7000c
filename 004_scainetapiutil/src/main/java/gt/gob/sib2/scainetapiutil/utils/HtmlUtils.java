/*
 * Returns the given JSON text unchanged as its HTML, with no conversion.
 */
package gt.gob.sib2.scainetapiutil.utils;

public class HtmlUtils {

    public static String getHtmlFromJson(String json) {
        return json;
    }
}
