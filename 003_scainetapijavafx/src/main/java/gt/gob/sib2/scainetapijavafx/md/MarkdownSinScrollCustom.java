package gt.gob.sib2.scainetapijavafx.md;

import com.sandec.mdfx.MarkdownView;

import fr.brouillard.oss.cssfx.CSSFX;

import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;
import gt.gob.sib2.scainetapiutil.utils.FileUtils;

import java.awt.Desktop;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.control.ColorPicker;
import javafx.scene.layout.AnchorPane;

public class MarkdownSinScrollCustom extends AnchorPane
{
    /**
     * Shared by all instances of this class only; MarkdownCustom keeps its own flag.
     */
    private static boolean cssfxIniciado = false;

    public void setMarkdown(String markdownRelativePath) {
        // Iniciar el hot-refresh (opcional)
        if (!cssfxIniciado) {
            CSSFX.start();
            cssfxIniciado = true;
        }
        // Leer el archivo Markdown
        String mdfxTxt = FileUtils.getStringPath(markdownRelativePath);
        // Crear el MarkdownView
        MarkdownView markdownView = new MarkdownView(mdfxTxt){
            // On click, the link is stripped of spaces and newlines, turned into a URI and opened
            // in the system browser. Any failure is logged through DebugUtils.
            public void setLink(Node node, String link, String toolTipText) {
                node.setCursor(Cursor.HAND);
                node.setOnMouseClicked(e -> {
                    try {
                        String linkNuevo=link.replace(" ","");
                        linkNuevo=linkNuevo.replace("\n","");
                        String encodeLink= URLEncoder.encode(linkNuevo, StandardCharsets.UTF_8);
                        String decodeLink= URLDecoder.decode(encodeLink, StandardCharsets.UTF_8);
                        Desktop.getDesktop().browse(new URI(decodeLink));
                    } catch (Exception ex) {
                        DebugUtils.errorFile("Error al abrir navegador",ex);
                    }
                });
            }

            @Override
            public Node generateImage(String url) {
                // Returns a ColorPicker for this special URL and defers to the default image
                // loading otherwise.
                if (url.equals("node://colorpicker")) {
                    return new ColorPicker();
                } else {
                    return super.generateImage(url);
                }
            }
        };

        markdownView.getStylesheets().add("/markdown/style.css");

        // The anchors take effect because this class is itself the AnchorPane the view is added
        // to.
        AnchorPaneUtils.setAll(markdownView,(double)10,(double)10,(double)10,(double)10);
        // Existing children are not cleared, so each call adds a further MarkdownView alongside
        // any from earlier calls.
        super.getChildren().add(markdownView);
    }
}
