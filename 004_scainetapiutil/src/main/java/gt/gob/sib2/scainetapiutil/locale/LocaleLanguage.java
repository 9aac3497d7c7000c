/*
 * Holds one shared Locale constant for Spanish with country GT.
 */
package gt.gob.sib2.scainetapiutil.locale;

import java.util.Locale;

public class LocaleLanguage {
    public final static Locale GUATEMALA_ES = new Locale("es", "GT");
}
