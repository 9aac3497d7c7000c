package gt.gob.sib2.scainetapiutil.xml;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.XfaForm;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;

public class ParsearXMLUtils {


    /**
     * Obtenemos el documento XML del formulario XFA del PDF, con base en InputStream
     */
    public static Document getDocument(InputStream inputFile) throws IOException {

        PdfReader reader = new PdfReader(inputFile);
        XfaForm xfa = reader.getAcroFields().getXfa();
        Document doc = xfa.getDomDocument();

        return doc;

    }


}
