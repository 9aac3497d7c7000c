package gt.gob.sib2.scainetapijavafx.javafx.form.base;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.facade.tabs.TabsScrollFacade;
import gt.gob.sib2.scainetapijavafx.formulario.FormComponentsGeneric;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.IUpdatePath;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TitledPane;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

/**
 * Componente que implementa el componente Accordion con paneles individuales.
 *
 */
public class AccordionPanelLayout extends AnchorPane {


    /**
     * Inner VBox of each line's content, keyed by line id. Delete and addElementWithoutDelete look
     * up content through this map rather than through the pane.
     */
    private FormComponentsGeneric<String, VBox> titledPaneMap;
    private List<Node> elements;
    private VBox accordion;
    private FormConfig formConfig;
    private String labelTitle;
    private FormComponentsGeneric<String, TitledPane> componentsTitledPane;
    /**
     * Holds only lines created by addLineRemove. It is the sole source for the position numbers in
     * their titles.
     */
    private FormComponentsGeneric<String, TitledPane> componentsTitledPaneRemove;
    private FormComponentsGeneric<String, Node> componentsElements;

    /**
     * Constructor. Utiliza la configuración por defecto.
     *
     * @param labelTitle Texto para mostrar el título del panel.
     */
    public AccordionPanelLayout(String labelTitle) {
        this(new FormConfig(), labelTitle);
    }

    /**
     * Constructor.
     *
     * @param formConfig Información de configuración general para el panel de
     * accordion.
     * @param labelTitle Texto para mostrar el título del panel.
     */
    public AccordionPanelLayout(FormConfig formConfig, String labelTitle) {
        this.formConfig = formConfig;
        elements = new ArrayList<>();
        this.labelTitle = labelTitle;
        titledPaneMap = new FormComponentsGeneric<>();
        componentsTitledPane = new FormComponentsGeneric<>();
        componentsTitledPaneRemove = new FormComponentsGeneric<>();
        componentsElements = new FormComponentsGeneric<>();
        accordion = new VBox();
        AnchorPaneUtils.setAll(accordion);
        super.getChildren().add(accordion);
    }

    /**
     * Agregar una nueva linea al panel. Agrega una etiqueta general para fines
     * explicativos.
     *
     * @return El identificador de la linea agregada.
     */
    public String addLine() {
        // 32 hex characters with the dashes stripped. The id keys every map in this class.
        String id = UUID.randomUUID().toString().replace("-", "");
        TitledPane titledPane = new TitledPane();
        HBox.setHgrow(titledPane, Priority.ALWAYS);
        titledPane.setExpanded(false);
        titledPane.setText(labelTitle + " "+id);
        titledPane.setContent(getContent(id, new Label("HOLA"), 0.0, 0.0, 0.0, 0.0));
        accordion.getChildren().addAll(titledPane);
        componentsTitledPane.addComponent(id, titledPane);
        return id;
    }

    public String addLine(String label) {
        // Default margin of 20 on every side around the line's content.
        return addLine(label, 20.0, 20.0, 20.0, 20.0);
    }

    public String addLine(String label, Double top, Double right, Double bottom, Double left) {
        String id = UUID.randomUUID().toString().replace("-", "");
        TitledPane titledPane = new TitledPane();
        // Vgrow lets the panes in the accordion VBox share extra vertical space.
        VBox.setVgrow(titledPane, Priority.ALWAYS);
        titledPane.setExpanded(false);
        titledPane.setText(label);
        titledPane.setContent(getContent(id, new Label("HOLA"), top, right, bottom, left));
        accordion.getChildren().addAll(titledPane);
        componentsTitledPane.addComponent(id, titledPane);
        return id;
    }

    /**
     * Agregar una nueva linea al panel.
     *
     * @param lblRemove Etiqueta para mostrar cuando se elimine el elemento.
     *
     * @return El identificador de la linea agregada.
     */
    public String addLineRemove(String lblRemove, boolean all) {
        // Uses an empty action, so deleting only removes the line and renumbers the others.
        return addLineRemove(lblRemove, all, () -> {
        });
    }

    public String addLineRemove(String lblRemove, boolean all, DialogConfirmForm.OnAction onAction) {
        String id = UUID.randomUUID().toString().replace("-", "");;
        TitledPane titledPane = new TitledPane();
        HBox.setHgrow(titledPane, Priority.ALWAYS);
        titledPane.setExpanded(false);
        // Temporary title; the renumbering loop below overwrites it.
        titledPane.setText(labelTitle + " "+id);
        titledPane.setContent(getContent(id, new Label("HOLA"), 0.0, 0.0, 0.0, 0.0));
        HBox eliminacion = new HBox();
        eliminacion.setSpacing(5.0);
        eliminacion.getChildren().add(titledPane);

        JFXButtonMenu buttonDelete = new JFXButtonMenu(FontAwesomeIcon.TRASH, Color.RED);
        buttonDelete.setWrapText(true);
        buttonDelete.setLineSpacing(0);
        buttonDelete.setPadding(new Insets(0, 20, 0, 20));
        buttonDelete.setStyle("-fx-font-size: 14px;");
        String finalId = id;
        buttonDelete.addListener(() -> {
            DialogConfirmForm dialog = new DialogConfirmForm();
            // Runs only when the user confirms; the second callback (cancel) does nothing. The
            // whole HBox is removed because the TitledPane sits inside it, not directly in the
            // accordion.
            dialog.show("¿Desea eliminar " + lblRemove + "?" + "\n\nLa información no podrá recuperarse.", () -> {
                accordion.getChildren().remove(eliminacion);
                VBox vBoxTitled = titledPaneMap.getComponent(finalId);
                if (vBoxTitled != null) {
                    // Every element added to this line sits in its inner VBox, so all of its
                    // children leave the list. The placeholder Label is never in the list.
                    elements.removeAll(vBoxTitled.getChildren());
                }
                componentsTitledPane.remove(finalId);
                componentsTitledPaneRemove.remove(finalId);
                // Renumera los títulos y rutas de las lineas restantes
                Integer conteo = 0;
                for (String key : componentsTitledPaneRemove.getComponents().keySet()) {
                    setTextTitledPane(key, labelTitle + " " + (conteo + 1));
                    Node node = componentsElements.getComponent(key);
                    if (node instanceof IUpdatePath) {
                        IUpdatePath path = (IUpdatePath) node;
                        path.setPath(labelTitle + " " + (conteo + 1));
                    }
                    conteo++;
                }
                if(onAction != null) {
                    onAction.action();
                }
            }, () -> {
            });
        });
        eliminacion.getChildren().add(buttonDelete);
        accordion.getChildren().addAll(eliminacion);
        componentsTitledPane.addComponent(id, titledPane);
        componentsTitledPaneRemove.addComponent(id, titledPane);
        Integer conteo = 0;
        // Renames every removable line, including the one just added, so the id-based title set
        // above is always replaced by its position number.
        for (String key : componentsTitledPaneRemove.getComponents().keySet()) {
            setTextTitledPane(key, labelTitle + " " + (conteo + 1));
            conteo++;
        }
        return id;
    }

    /**
     * Default variant with all set to true.
     */
    public String addLineRemove(String lblRemove) {
        return this.addLineRemove(lblRemove, true);
    }

    /**
     * Agrega el componente Node como hijo del accordion.
     *
     * @param id Identificador del accordion para agregar el componente.
     * @param node COmponente a asignar como hijo.
     */
    public void addElement(String id, Node node) {
        TitledPane pane = componentsTitledPane.getComponent(id);
        if (pane != null) {
            Node content = pane.getContent();
            // The content is the AnchorPane from getContent, whose first child is its VBox, or
            // that VBox itself once an element has been added.
            if (content instanceof VBox || ((AnchorPane) content).getChildren().isEmpty() == false) {
                VBox vBox = content instanceof VBox ? (VBox) content : (VBox) ((AnchorPane) content).getChildren().get(0);
                if (vBox != null && vBox.getChildren().isEmpty() == false) {
                    elements.removeAll(vBox.getChildren());
                    vBox.getChildren().clear();
                }
                if (vBox != null) {
                    vBox.getChildren().add(node);
                    // Replaces the AnchorPane wrapper built by getContent with its inner VBox, so
                    // the pane shows the VBox directly from then on.
                    pane.setContent(vBox);
                    elements.add(node);
                    componentsElements.addComponent(id, node);
                }
            }
        }
    }
    
    public void addElementWithoutDelete(String id, Node node) {
        VBox vBox = titledPaneMap.getComponent(id);
        TitledPane pane = componentsTitledPane.getComponent(id);
        
        // Clears only when the single child is a Label, which is the placeholder from getContent.
        // Other nodes are kept and the new node is appended after them.
        if (vBox != null && vBox.getChildren().isEmpty() == false && vBox.getChildren().size() == 1) {
            Node nodeLabel = vBox.getChildren().get(0);
            if(nodeLabel instanceof Label) {
                vBox.getChildren().clear();
            } 
        }
        
        // Both the pane and its VBox must be registered under this id; otherwise the call has no
        // effect.
        if(pane != null && vBox != null) {
            vBox.getChildren().add(node);
            pane.setContent(vBox);
            elements.add(node);
            componentsElements.addComponent(id, node);
        }
    }
    

    /**
     * Obtiene la cantidad actual de elementos en el componente AccordionPanel.
     *
     * @return Valor entero que indica la cantidad de elementos internos.
     */
    public int getCount() {
        return elements.size();
    }

    /**
     * Comprueba si el componente accordionPanel contiene elementos.
     *
     * @return True si el componente no contiene elementos. False en otro caso.
     */
    public boolean isEmpty() {
        return this.getCount() == 0;
    }

    /**
     * Obtiene el listado de elementos del componente.
     *
     * @return Listado de elementos contenidos.
     */
    public List<Node> getElements() {
        // Returns the live list, so changes made by callers alter getCount and save.
        return this.elements;
    }

    /**
     * Realiza la acción de verificar si el componente se encuentra visible o
     * no. Si no está visible, se realiza la limpieza.
     *
     * @param visible Valor booleano que indica si el componente esta visible o
     * no.
     */
    public void setVisiblePanel(boolean visible) {
        // Passing true leaves the content unchanged.
        if (!visible) {
            clear();
        }
    }

    /**
     * Limpia los elementos contenidos por este componente
     */
    public void clear() {
        // After this, ids returned earlier no longer resolve in componentsTitledPane, so
        // setTextTitledPane, setQuitBorder and addElement do nothing for them.
        this.elements.clear();
        this.accordion.getChildren().clear();
        this.componentsTitledPane.clear();
        this.componentsTitledPaneRemove.clear();
    }

    /**
     * Genera el listado de datos a guardar de cada elemento contenido.
     *
     * @return Listado de datos de los elementos.
     */
    public List<PathBean> save() {
        List<PathBean> paths = new ArrayList<>();
        // Order follows the order in which elements were added. Nested accordions and list panels
        // contribute all their entries. Node types not listed here add nothing.
        for (Node node : elements) {
            if (node instanceof FormPanelLayout) {
                FormPanelLayout panel = (FormPanelLayout) node;
                paths.add(panel.save());
            } else if (node instanceof TabsScrollFacade) {
                TabsScrollFacade panel = (TabsScrollFacade) node;
                paths.add(panel.save());
            } else if (node instanceof AccordionPanelLayout) {
                AccordionPanelLayout panel = (AccordionPanelLayout) node;
                paths.addAll(panel.save());
            } else if (node instanceof FormListPanelLayout) {
                FormListPanelLayout panel = (FormListPanelLayout) node;
                paths.addAll(panel.save());
            }
        }
        return paths;
    }

    /**
     * Modifica el texto a mostrar para la linea indicada.
     *
     * @param id Identificador de la linea a actualizar.
     * @param text Texto nuevo a asignar.
     */
    protected void setTextTitledPane(String id, String text) {
        TitledPane node = componentsTitledPane.getComponent(id);
        if (node != null) {
            node.setText(text);
        }
    }

    /**
     * Modifica el panel seleccionado en el accordion. Funciona cuando el panel
     * contiene un formuario o tabs.
     *
     * @param node Elemento que va a asignado para mostrar.
     */
    public void setSelectedTitled(Node node) {
        // Only expands the pane; it never collapses an open one.
        String id = componentsElements.findIdByValue(node);
        TitledPane titledPane = componentsTitledPane.getComponent(id);
        if (titledPane != null) {
            if (titledPane.isExpanded() == false) {
                titledPane.setExpanded(true);
            }
        }
    }

    /**
     * Verifica si se ha indicado modificación en cualquiera de sus elementos no
     * ha guardar.
     *
     * @return True si se detecta modificación en el contenido. False en otro
     * caso.
     */
    public boolean isModify() {
        boolean modify = false;
        // Only forms and tab facades are checked; nested accordions and list panels are not.
        for (Node node : elements) {
            if (node instanceof FormPanelLayout) {
                FormPanelLayout form = (FormPanelLayout) node;
                // Because of short-circuit evaluation, no further isModify calls are made once one
                // element reports a change.
                modify = modify || form.isModify();
            } else if (node instanceof TabsScrollFacade) {
                TabsScrollFacade form = (TabsScrollFacade) node;
                modify = modify || form.isModify();
            }
        }
        return modify;
    }

    /**
     * Modifica la configuración a utilizar por el panel de accordion.
     *
     * @param formConfig Configuración a aplicar.
     */
    public void setFormConfig(FormConfig formConfig) {
        this.formConfig = formConfig;
    }

    /**
     * Genera un nuevo contenido para agregar al panel, separando su contenedor
     * interno.
     *
     * @param id Identificador del Node contendio.
     * @param node Node a agregar como hijo.
     *
     * @return Anchorpanel con la configuración de anclaje.
     */
    private AnchorPane getContent(String id, Node node, Double top, Double right, Double bottom, Double left) {
        AnchorPane anchorPane = new AnchorPane();
        VBox vBox = new VBox(node);
        vBox.setFillWidth(true);
        AnchorPaneUtils.setAll(vBox, top, left, right, bottom);
        anchorPane.getChildren().add(vBox);
        // The wrapper's preferred width follows the inner VBox.
        anchorPane.prefWidthProperty().bind(vBox.prefWidthProperty());
        // Registers the VBox under the line id before the pane exists; later lookups depend on
        // this entry.
        titledPaneMap.addComponent(id, vBox);
        return anchorPane;
    }

    /**
     * Quita el borde del TitledPane del accordion.
     *
     * @param id Identificador del TitledPane a modificar
     */
    public void setQuitBorder(String id) {
        TitledPane node = componentsTitledPane.getComponent(id);
        if (node != null) {
            node.setStyle("-fx-box-border: transparent;");
        }
    }

    /**
     * Carga los valores iniciales de los componentes. Más que todo de los
     * formularios cargados al inicio. Esto evitando que marque modificación
     * cuando se cargan los datos iniciales.
     */
    public void setValuesInicialSave() {
        // Applied to forms and tab facades only, so that loading initial data does not count as a
        // modification.
        for (Node node : elements) {
            if (node instanceof FormPanelLayout) {
                FormPanelLayout form = (FormPanelLayout) node;
                form.setValuesInicialSave();
            } else if (node instanceof TabsScrollFacade) {
                TabsScrollFacade form = (TabsScrollFacade) node;
                form.setValuesInicialSave();
            }
        }

    }

}
