/*
 * Holds the shared Latin charset, the standard ISO-8859-1 one.
 */
package gt.gob.sib2.scainetapiutil.charset;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CharsetLanguage {

    public static final Charset LATIN = StandardCharsets.ISO_8859_1;
}
