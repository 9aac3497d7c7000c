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
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;

public class MarkdownCustom extends ScrollPane {
    /**
     * Static, so every MarkdownCustom instance shares it; it is separate from
     * MarkdownSinScrollCustom's flag, so each class starts CSSFX once.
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
            // Gives a link node a hand cursor and a click handler that opens the link in the
            // system browser.
            public void setLink(Node node, String link, String toolTipText) {
                node.setCursor(Cursor.HAND);
                node.setOnMouseClicked(e -> {
                    try {
                        // Spaces and line breaks are stripped because the URI constructor rejects
                        // them unescaped; for example "docs/ma nual" becomes "docs/manual".
                        String linkNuevo=link.replace(" ","");
                        linkNuevo=linkNuevo.replace("\n","");
                        String encodeLink= URLEncoder.encode(linkNuevo, StandardCharsets.UTF_8);
                        String decodeLink= URLDecoder.decode(encodeLink, StandardCharsets.UTF_8);
                        // Throws if the desktop cannot browse or the text is not a valid URI; the
                        // catch below turns every such failure into a log entry.
                        Desktop.getDesktop().browse(new URI(decodeLink));
                    } catch (Exception ex) {
                        // Logged rather than rethrown, so a bad link does not propagate an
                        // exception out of the mouse handler.
                        DebugUtils.errorFile("Error al abrir navegador",ex);
                    }
                });
            }

            @Override
            public Node generateImage(String url) {
                // This special image URL embeds an interactive ColorPicker in the document where
                // an image would appear; every other URL goes to the default image loading.
                if (url.equals("node://colorpicker")) {
                    return new ColorPicker();
                } else {
                    return super.generateImage(url);
                }
            }
        };

        markdownView.getStylesheets().add("/markdown/style.css");

        // These 10-pixel anchors only work because the view is placed directly inside an
        // AnchorPane on the next line.
        AnchorPaneUtils.setAll(markdownView,(double)10,(double)10,(double)10,(double)10);
        // setContent discards whatever an earlier call rendered.
        super.setContent(new AnchorPane(markdownView));
        // Makes the content track the viewport width, so the document scrolls only vertically.
        super.setFitToWidth(true);
    }
}
