/*
 * Builds a scrollable panel that lists validation messages in nested accordions, following the
 * tree of PathBean objects. validate starts one agregarMensajes pass per top-level path. That pass
 * calls itself for each child and hands down the accordion and line id that the child's rows
 * should attach to. existenMensajes decides whether a path with no messages of its own still needs
 * an accordion because a descendant has some. Each message row has a button that walks the
 * message's node path to select tabs and accordion panels, focus the field and scroll to it.
 */
package gt.gob.sib2.scainetapijavafx.components;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.scainetapijavafx.beans.MessageNodo;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.facade.tabs.TabsScrollFacade;
import gt.gob.sib2.scainetapijavafx.field.IFieldCustom;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.AccordionPanelLayout;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.scrollpane.ScrollPaneUtils;

import java.util.List;

import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;

public class SaveSmsValidate {

    /**
     * <p>Method to return the ScrollPane showing the validation messages.</p>
     * @param pathBean path de los nodos con sus mensajes.
     * @param onAction accion a ejecutar al cerrar.
     * @return {@link ScrollPane} retorna un scroll pane encima del acordeon.
     */
    public ScrollPane validate(List<PathBean> pathBean, DialogConfirmForm.OnAction onAction) {
        // Holds the close button first, then one accordion or bare row per top-level path, in list
        // order.
        VBox contenido = new VBox();
        JFXButtonMenu btnClose = new JFXButtonMenu(FontAwesomeIcon.CLOSE, Color.DARKBLUE);
        // The close button only calls the caller's onAction; hiding or removing the panel is left
        // to that callback.
        btnClose.addListener(() -> {
            onAction.action();
        });
        contenido.getChildren().add(btnClose);
        boolean show = false;
        for (PathBean path : pathBean) {
            // agregarMensajes is called before the OR, so every path is rendered even once show is
            // already true.
            Boolean visible = agregarMensajes(contenido, path, null, null);
            show = show || visible;
        }
        ScrollPane scrollPane = ScrollPaneUtils.generate(contenido);
        // The panel is always built but stays hidden when no path at any depth has a message; for
        // example, two top-level paths with empty message maps give show false.
        scrollPane.setVisible(show);
        return scrollPane;
    }

    /**
     * <p>Metodo recursivo para agregar todos lo mensajes con sus paths respectivos.</p>
     * @param contenido propiedad de VBox para almacenar todos los mensajes.
     * @param pathBean hijo de mensajes para la generacion del arbol.
     * @param accordionpadre para agregar los hijos del padre.
     * @param idpadre id del padre generado en el padre para agregar los hijos.
     * @return {@link Boolean} para mostrar debe de tener mensajes
     */
    private Boolean agregarMensajes(VBox contenido, PathBean pathBean, AccordionPanelLayout accordionpadre, String idpadre) {
        Boolean visible = false;
        AccordionPanelLayout accordion = null;
        String id = null;
        // Only this branch needs a non-null path. A template path gets an accordion only when it
        // or a descendant has messages. Any other path, including an ignored one, is handled by
        // the last branch.
        if (pathBean.getPath() != null && !pathBean.isTemplate()
                && (!pathBean.getMensajes().isEmpty() || existenMensajes(pathBean))
                && !pathBean.isIgnored()) {
            accordion = new AccordionPanelLayout(pathBean.getPath());
            AnchorPaneUtils.setAll(accordion, 0d, 0d, 0d, 0d);
            // The returned id names the line under which this path's message rows and child
            // accordions are attached.
            id = accordion.addLine(pathBean.getPath());
            accordion.setQuitBorder(id);
            AnchorPane contentAccordion = new AnchorPane(accordion);
            // Top-level accordions go into contenido; nested ones go under the parent's line id.
            if (accordionpadre == null) {
                contenido.getChildren().add(contentAccordion);
            } else {
                accordionpadre.addElementWithoutDelete(idpadre, contentAccordion);
            }
        } else if (pathBean.isTemplate() && existenMensajes(pathBean)
                && !pathBean.isIgnored()) {
            accordion = new AccordionPanelLayout(pathBean.getPath());
            // Unlike the non-template case, this accordion gets no bottom anchor.
            AnchorPaneUtils.setAll(accordion, 0d, 0d, 0d, null);
            id = accordion.addLine(pathBean.getPath(), 0d, 0d, 0d, 0d);
            accordion.setQuitBorder(id);
            AnchorPane contentAccordion = new AnchorPane(accordion);
            if (accordionpadre == null) {
                contenido.getChildren().add(contentAccordion);
            } else {
                accordionpadre.addElementWithoutDelete(idpadre, contentAccordion);
            }
        } else {
            // Reuses the parent's accordion and id, so this path's rows and children appear flat
            // inside the parent; at the root both are null and rows go straight into contenido.
            accordion = accordionpadre;
            id = idpadre;
        }
        // Starts from this path's own messages only; the children's results are OR'd in after the
        // loop.
        visible = !pathBean.getMensajes().isEmpty();
        // getMensajes is a map of lists; each MessageNodo becomes one row.
        for (List<MessageNodo> mensajes : pathBean.getMensajes().values()) {
            for (MessageNodo mensaje : mensajes) {
                VBox contenidoLinea = new VBox();
                HBox lineLabel = new HBox();
                // The fixed width plus the growing StackPane lets the TextFlow wrap the text while
                // the button stays to its right.
                lineLabel.setPrefWidth(200);
                TextFlow textFlow = new TextFlow();
                Text text = new Text(mensaje.getMessage());
                textFlow.getChildren().add(text);
                StackPane contentText = new StackPane(textFlow);
                HBox.setHgrow(contentText, Priority.ALWAYS);
                lineLabel.getChildren().add(contentText);
                JFXButtonMenu btnIR = new JFXButtonMenu(FontAwesomeIcon.ARROW_CIRCLE_ALT_UP, Color.DARKBLUE);
                btnIR.addListener(() -> {
                    // Walks the path in list order, and each node updates the state below. For
                    // example, with [tabs T, form F, field X]: T sets tabs and scrollPrincipal; F
                    // is selected in T, becomes form, and becomes formScroll if T reports it as an
                    // existing tab; X gets focus, and T and then scrollPrincipal scroll to it.
                    List<Node> nodePath = mensaje.getPath();
                    TabsScrollFacade tabs = null;
                    TabsScrollFacade scrollPrincipal = null;
                    FormPanelLayout form = null;
                    FormPanelLayout formScroll = null;
                    AccordionPanelLayout list = null;
                    for (Node node : nodePath) {
                        if (node instanceof TabsScrollFacade) {
                            tabs = (TabsScrollFacade) node;
                            // Clearing form lets it be captured again as the first FormPanelLayout
                            // after this latest tabs.
                            form = null;
                        }
                        // scrollPrincipal keeps the first TabsScrollFacade in the path, which
                        // drives the outer scroll; tabs keeps the most recent one.
                        if (node instanceof TabsScrollFacade && scrollPrincipal == null) {
                            scrollPrincipal = (TabsScrollFacade) node;
                        }
                        if (node instanceof AccordionPanelLayout) {
                            list = (AccordionPanelLayout) node;
                        }
                        // Every FormPanelLayout after a tabs is selected, but formScroll keeps
                        // only the first one the tabs knows as a tab.
                        if (tabs != null && node instanceof FormPanelLayout) {
                            tabs.setSelectedTab(node);
                        }
                        if (tabs != null && node instanceof FormPanelLayout && formScroll == null &&
                                tabs.isExistTab(node)) {
                            tabs.setSelectedTab(node);
                            formScroll = (FormPanelLayout) node;
                        }

                        // Once an accordion has been seen, later forms, accordions and tabs are
                        // each selected as the open titled panel in the most recent accordion.
                        if (list != null && node instanceof FormPanelLayout) {
                            list.setSelectedTitled(node);
                        }
                        if (list != null && node instanceof AccordionPanelLayout) {
                            list.setSelectedTitled(node);
                        }
                        if (list != null && node instanceof TabsScrollFacade) {
                            list.setSelectedTitled(node);
                        }
                        if (tabs != null && node instanceof FormPanelLayout && form == null) {
                            form = (FormPanelLayout) node;
                        }
                        if (list != null && node instanceof FormPanelLayout && form == null) {
                            form = (FormPanelLayout) node;
                        }
                        if (node instanceof IFieldCustom) {
                            IFieldCustom field = (IFieldCustom) node;
                            field.requestFocus();
                        }
                        // Runs for every node once tabs is known, so the last call scrolls to the
                        // path's final node.
                        if (tabs != null) {
                            tabs.setScrollPosition(form, node);
                        }
                        if (tabs != null && scrollPrincipal != null && formScroll != null) {
                            /*
                             * Desplaza el scroll principal hasta el nodo,
                             * usando los limites del form y del nodo en tabs.
                             */
                            ScrollPane scrollPane = scrollPrincipal.getScroll(formScroll);
                            Bounds contentBounds = tabs.getContentBounds(form);
                            Bounds nodeBounds = tabs.getNodeBounds(node);
                            scrollPrincipal.setScrollPosition(scrollPane, contentBounds, nodeBounds);
                        }
                    }
                });
                lineLabel.getChildren().add(new AnchorPane(btnIR));
                contenidoLinea.getChildren().add(lineLabel);
                // Without an accordion, the row goes directly into the top-level VBox.
                if (accordion == null) {
                    contenido.getChildren().add(lineLabel);
                } else {
                    accordion.addElementWithoutDelete(id, contenidoLinea);
                }
            }
        }
        for (PathBean path : pathBean.getPaths()) {
            // Passes this level's accordion and id down, so child accordions nest under this
            // path's line.
            boolean visi = agregarMensajes(contenido, path, accordion, id);
            visible = visi || visible;
        }
        return visible;
    }

    /**
     * <p>Metodo recursivo para verificar si existen mensajes en el path o en sus hijos.</p>
     * @param pathBean hijo de mensajes para la generacion del arbol.
     * @return {@link Boolean} existe mensajes para mostrar.
     */
    public boolean existenMensajes(PathBean pathBean) {
        // True when this path or any descendant has messages; every child is visited, with no
        // early exit.
        boolean existenMensajes = !pathBean.getMensajes().isEmpty();
        for (PathBean path : pathBean.getPaths()) {
            boolean existenPath = existenMensajes(path);
            existenMensajes = existenMensajes || existenPath;
        }
        return existenMensajes;
    }

}
