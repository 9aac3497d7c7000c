/*
 * Builds a JavaFX form from a Formulario's ordered Columna list, then reads, writes, validates and
 * shows or hides the controls it built. init walks the columns and opens a GridPaneBase inside the
 * content VBox each time a column starts a new line. It places labels and controls through shared
 * position counters and registers every node by column id in several FormComponents registries.
 * The later accessors look nodes up by id and branch on the stored TipoColumna. save gathers
 * missing-value and date errors into the FormConfig's PathBean and appends the results of visible
 * child panels.
 */
package gt.gob.sib2.scainetapijavafx.javafx.form.base;

import gt.gob.sib2.scainetapijavafx.beans.ButtonPaneBean;
import gt.gob.sib2.scainetapijavafx.beans.LabelPaneBean;
import gt.gob.sib2.scainetapijavafx.beans.LabelRequeridPaneBean;
import gt.gob.sib2.scainetapijavafx.beans.MarginBean;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.beans.SpanBean;
import gt.gob.sib2.scainetapijavafx.facade.tabs.TabsScrollFacade;
import gt.gob.sib2.scainetapijavafx.field.CheckBoxCustom;
import gt.gob.sib2.scainetapijavafx.field.CheckComboBoxCustom;
import gt.gob.sib2.scainetapijavafx.field.ComboBoxCustom;
import gt.gob.sib2.scainetapijavafx.field.DatePickerCustom;
import gt.gob.sib2.scainetapijavafx.field.IFieldCustom;
import gt.gob.sib2.scainetapijavafx.field.IFieldLength;
import gt.gob.sib2.scainetapijavafx.field.IFieldModify;
import gt.gob.sib2.scainetapijavafx.field.IFieldValueInitial;
import gt.gob.sib2.scainetapijavafx.field.RadioButtonCustom;
import gt.gob.sib2.scainetapijavafx.field.TextAreaCustom;
import gt.gob.sib2.scainetapijavafx.field.TextFieldCustom;
import gt.gob.sib2.scainetapijavafx.formulario.Columna;
import gt.gob.sib2.scainetapijavafx.formulario.FormComponents;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.formulario.IUpdatePath;
import gt.gob.sib2.scainetapijavafx.formulario.TipoButton;
import gt.gob.sib2.scainetapijavafx.formulario.TipoColumna;
import gt.gob.sib2.scainetapijavafx.formulario.TipoDate;
import gt.gob.sib2.scainetapijavafx.formulario.TipoLovDto;
import gt.gob.sib2.scainetapijavafx.formulario.TipoPanel;
import gt.gob.sib2.scainetapijavafx.formulario.TipoRadioButton;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.tooltips.TooltipsUtils;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.data.LovDTOList;
import gt.gob.sib2.scainetapiutil.data.StringList;
import gt.gob.sib2.scainetapiutil.items.ItemsMapList;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.listeners.general.IItems;
import gt.gob.sib2.scainetapiutil.listeners.general.IValues;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;
import gt.gob.sib2.scainetapiutil.values.ValuesDTOFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javafx.beans.value.ChangeListener;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Control;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

/**
 * Paneles
 *
 */
@SuppressWarnings({"java:S1192", "java:S1820"})
public abstract class FormPanelLayout extends AnchorPane implements IUpdatePath {

    /**
     * Valores
     */
    private FormComponents components;
    /**
     * Elementos del formualario
     */
    private FormComponents formElements;
    /**
     * Panel Uno a Uno
     */
    private FormComponents elementsOneToOne;
    /**
     * Panel Uno a Muchos
     */
    private FormComponents elementsOneToMany;
    /**
     * Panel Template
     */
    private FormComponents elementsTemplate;
    /**
     * Paneles
     */
    private FormComponents elementsPanelLabels;
    /**
     * Labels
     */
    private FormComponents elementsLabels;
    /**
     * Labels requeridos
     */
    private FormComponents elementsLabelsRequerids;
    /**
     * tooltips
     */
    private FormComponents elementsTooltips;
    /**
     * Panes
     */
    private FormComponents elementsPanelsLine;
    /**
     * Formulario
     */
    private Formulario formulario;

    // Maps the id of each column that opened a grid line to the ids of every column placed on that
    // line, the opener included. setShowLine uses it to clear and hide a whole line's fields
    // through the first column's id. Panel columns never open an entry, so looking one up by a
    // panel id finds no list.
    private ItemsMapList<Integer, Integer> itemsLines;
    /**
     * Correlativo
     */
    private Long correlativo;
    /**
     * Configuracion del Formulario
     */
    private FormConfig formConfig;
    /**
     * Contenido del Panel
     */
    private VBox content;

    /**
     * Constructor
     */
    public FormPanelLayout() {
        // Delegates with a fresh FormConfig, so showLabelField, the initial hidden and disabled
        // lists and the PathBean come from FormConfig's own defaults.
        this(new FormConfig());
    }

    /**
     * Constructor
     *
     * @param formConfig formConfig
     */
    public FormPanelLayout(FormConfig formConfig) {
        // This pane keeps a single child, the content VBox. Every grid line and every panel built
        // by init is appended to content in column order, never directly to this node.
        AnchorPaneUtils.setAll(this);
        // Each registry maps a column id to a node. components gets every built field, button and
        // panel. formElements gets only input fields and ONETOONE panels, and it is the map the
        // value, enable and visibility helpers read. The other registries keep label panes, label
        // texts, required markers, help buttons and line containers apart, so each can be changed
        // without touching the field.
        this.components = new FormComponents();
        this.formElements = new FormComponents();
        this.elementsOneToOne = new FormComponents();
        this.elementsOneToMany = new FormComponents();
        this.elementsTemplate = new FormComponents();
        this.elementsPanelLabels = new FormComponents();
        this.elementsLabels = new FormComponents();
        this.elementsLabelsRequerids = new FormComponents();
        this.elementsPanelsLine = new FormComponents();
        this.elementsTooltips = new FormComponents();
        this.itemsLines = new ItemsMapList<>();
        this.formConfig = formConfig;
        // fillWidth makes every grid line and panel stretch across the full width of the VBox
        // instead of keeping its preferred width.
        this.content = new VBox();
        this.content.setFillWidth(true);
        AnchorPaneUtils.setAll(this.content);
        super.getChildren().add(this.content);
    }

    /**
     * Iniciar los paneles
     */
    protected void init() {
        // getFormulario returns null in this class. A subclass has to return a Formulario before
        // init runs, or the loop below fails on getColumnas.
        formulario = getFormulario();
        GridPaneBase form = null;
        // These four counters locate the next cell in the current grid. They are AtomicIntegers so
        // the same mutable objects can be passed to GridPaneBase's offset methods and then read
        // back with get() to place the next label or field. All four go back to zero whenever a
        // column opens a new line.
        AtomicInteger rowIndex = new AtomicInteger(0);
        AtomicInteger columnIndex = new AtomicInteger(0);
        AtomicInteger rowDesplazamiento = new AtomicInteger(0);
        AtomicInteger columnDesplazamiento = new AtomicInteger(0);
        boolean newRow = true;
        Integer lineId = null;
        // Column order decides placement: a column only lands in a grid if an earlier column
        // opened one. A non-panel column before the first new-line column, or after a panel column
        // that started a new line, sees form null and is skipped entirely.
        for (Columna columna : formulario.getColumnas()) {
            if ((columna.getTipoColumna().equals(TipoColumna.DECIMALFIELD)
                    || columna.getTipoColumna().equals(TipoColumna.TEXTAREA)
                    || columna.getTipoColumna().equals(TipoColumna.ALFANUMERICO_SIGNOS)
                    || columna.getTipoColumna().equals(TipoColumna.ALFANUMERICO)
                    || columna.getTipoColumna().equals(TipoColumna.ALFABETICO)
                    || columna.getTipoColumna().equals(TipoColumna.EMAIL)
                    || columna.getTipoColumna().equals(TipoColumna.NIT)
                    || columna.getTipoColumna().equals(TipoColumna.INTEGERFIELD)) && columna.getLongitud() == null) {
                // Text, numeric, NIT and email columns without a longitud only print a console
                // warning naming the id, the class and the label. The field is still built, just
                // without a maximum length.
                System.out.println("FALTA LONGITUD(" + columna.getId() + "): " + this.getClass().getName() + ": " + columna.getLabel());
            }
            // A non-panel column marked as a new line opens a fresh GridPaneBase under content and
            // applies its own margin to that grid. Its id becomes the line id for itemsLines, and
            // the grid is registered under the same id in elementsPanelsLine. That lets
            // setShowLine and setMarginLine reach the whole line through the id of its first
            // column.
            if (columna.getNuevaLinea().getValue() && !columna.getTipoColumna().equals(TipoColumna.PANEL)) {
                form = new GridPaneBase();
                content.getChildren().add(form);
                if (columna.getMargin() != null) {
                    MarginBean margin = columna.getMargin();
                    VBox.setMargin(form, margin.getInsets());
                }
                lineId = columna.getId();
                itemsLines.addList(columna.getId());
                rowIndex.set(0);
                columnIndex.set(0);
                rowDesplazamiento.set(0);
                columnDesplazamiento.set(0);
                elementsPanelsLine.addComponent(columna.getId(), form);
            } else if (columna.getNuevaLinea().getValue() && columna.getTipoColumna().equals(TipoColumna.PANEL)) {
                form = null;
            }
            if (form != null) {
                // Every column inside an open grid is added to the current line's list, whatever
                // its type, so hiding the line later also clears and hides it. A PANEL column
                // without nuevaLinea also reaches this point but matches none of the branches
                // below, so nothing is built for it.
                itemsLines.addValue(lineId, columna.getId());
                // Titles reserve 3 vertical units and subtitles 2 in setDesplazamientosVertical,
                // while the offset call after each is given 4. The pane, the label and the help
                // button are registered separately, so text, visibility and tooltip can each be
                // changed on their own.
                if (columna.getTipoColumna().equals(TipoColumna.TITULO)) {
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), 3, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    LabelPaneBean<HBox> panel = form.getPanelTitle(columna.getLabel(), columna.getColSpan(), rowIndex.get(), columnIndex.get());
                    form.getChildren().add(panel.getPane());
                    elementsPanelLabels.addComponent(columna.getId(), panel.getPane());
                    elementsLabels.addComponent(columna.getId(), panel.getLabel());
                    elementsTooltips.addComponent(columna.getId(), panel.getButtonHelp());
                    form.setDesplazamientoTitle(columna.getColSpan(), 4, rowDesplazamiento, columnDesplazamiento);
                } else if (columna.getTipoColumna().equals(TipoColumna.SUBTITULO)) {
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), 2, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    LabelPaneBean<HBox> panel = form.getPanelSubTitle(columna.getLabel(), columna.getColSpan(), rowIndex.get(), columnIndex.get());
                    form.getChildren().add(panel.getPane());
                    elementsPanelLabels.addComponent(columna.getId(), panel.getPane());
                    elementsLabels.addComponent(columna.getId(), panel.getLabel());
                    elementsTooltips.addComponent(columna.getId(), panel.getButtonHelp());
                    form.setDesplazamientoSubTitle(columna.getColSpan(), 4, rowDesplazamiento, columnDesplazamiento);
                } else if (columna.getTipoColumna().equals(TipoColumna.LABEL)) {
                    // Plain labels and buttons use 4 units in both the vertical and the label
                    // offset calls.
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), 4, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    LabelPaneBean<HBox> panel = form.getPanelLabel(columna.getLabel(), columna.getColSpan(), rowIndex.get(), columnIndex.get());
                    form.getChildren().add(panel.getPane());
                    elementsPanelLabels.addComponent(columna.getId(), panel.getPane());
                    elementsLabels.addComponent(columna.getId(), panel.getLabel());
                    elementsTooltips.addComponent(columna.getId(), panel.getButtonHelp());
                    form.setDesplazamientoLabel(columna.getColSpan(), 4, rowDesplazamiento, columnDesplazamiento);
                } else if (columna.getTipoColumna().equals(TipoColumna.BUTTON)) {
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), 4, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    // Only FONT_AWESOME buttons are built; any other TipoButton still advances the
                    // grid position but adds no node. The button goes into components, not
                    // formElements, so findComponent and setShowComponent reach it, but values,
                    // validation and setDisable never do.
                    if (columna.getTipoButton().equals(TipoButton.FONT_AWESOME)) {
                        ButtonPaneBean<AnchorPane> panel = form.getPanelButton(columna.getLabel(), columna.getFontAwesomeIcon(), columna.getColor(),
                                columna.getColSpan(), rowIndex.get(), columnIndex.get(), columna.getAlignItem());
                        form.getChildren().add(panel.getPane());
                        personalizacionButton(columna.getId(), panel.getButton());
                        this.components.addComponent(columna.getId(), panel.getButton());
                    }
                    form.setDesplazamientoLabel(columna.getColSpan(),4, rowDesplazamiento, columnDesplazamiento);
                } else if (columna.getTipoColumna().equals(TipoColumna.LABEL_FIELD)) {
                    // rowSpanLabel is the number of grid rows the label occupies: 2 unless the
                    // column supplies a RowSpan. A LABEL_FIELD column builds only the label with
                    // its required marker, so nothing enters formElements for it.
                    SpanBean rowSpanBean = columna.getRowSpan();
                    int rowSpanLabel = 2;
                    if (rowSpanBean != null) {
                        rowSpanLabel = rowSpanBean.getSpan();
                    }
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), rowSpanLabel, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    LabelRequeridPaneBean<HBox> panel = form.getPanelHBoxLabelField(columna.getLabel(), columna.getRequerido(), rowSpanLabel, columna.getColSpan(), rowIndex.get(), columnIndex.get());
                    form.getChildren().add(panel.getPane());
                    elementsPanelLabels.addComponent(columna.getId(), panel.getPane());
                    elementsLabels.addComponent(columna.getId(), panel.getLabel());
                    elementsLabelsRequerids.addComponent(columna.getId(), panel.getLabelRequerid());
                    elementsTooltips.addComponent(columna.getId(), panel.getButtonHelp());
                    form.setDesplazamientoLabel(columna.getColSpan(), rowSpanLabel, rowDesplazamiento, columnDesplazamiento);
                } else if (columna.getTipoColumna().equals(TipoColumna.TEXTFIELD)) {
                    // The row span is resolved the same way for every text, number, date, combo
                    // and radio column below. Example: with no RowSpan, the label takes rows 0 and
                    // 1 of the current position and the field starts at row 2, with a vertical
                    // offset of 2 + 4 = 6. With a RowSpan of 3 the field starts at row 3 and the
                    // offset is 7.
                    SpanBean rowSpanBean = columna.getRowSpan();
                    int rowSpanLabel = 2;
                    if (rowSpanBean != null) {
                        rowSpanLabel = rowSpanBean.getSpan();
                    }
                    int desplazamientoVertical = rowSpanLabel + 4;
                    // Without labels the field alone is positioned, with an offset of 4.
                    // showLabelField is read from formConfig while building, so a later
                    // setFormConfig does not rebuild lines that already exist.
                    if (!formConfig.getShowLabelField()) {
                        desplazamientoVertical = 4;
                    }
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), desplazamientoVertical, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    if (formConfig.getShowLabelField()) {
                        // In the labelled layout, the label pane carries the required marker and
                        // the help button, which setRequerid and setTooltipFields find again by
                        // the column id.
                        LabelRequeridPaneBean<HBox> panelLabel = form.getPanelHBoxLabelField(columna.getLabel(), columna.getRequerido(), rowSpanLabel, columna.getColSpan(), rowIndex.get(), columnIndex.get());
                        form.getChildren().add(panelLabel.getPane());
                        elementsPanelLabels.addComponent(columna.getId(), panelLabel.getPane());
                        elementsLabels.addComponent(columna.getId(), panelLabel.getLabel());
                        elementsLabelsRequerids.addComponent(columna.getId(), panelLabel.getLabelRequerid());
                        elementsTooltips.addComponent(columna.getId(), panelLabel.getButtonHelp());
                        // getPanelField is given two callbacks. The first builds and configures
                        // the control; the second registers the node it is given under the column
                        // id in components and formElements. setData stores the Columna on the
                        // field, which later lets getValue and setValue tell the column type from
                        // the node alone. The personalizacion hook runs last, so a subclass sees a
                        // fully configured field.
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get() + rowSpanLabel, columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                // maxLength comes from longitud.getData(). With no longitud no
                                // limit is set here, which is the case the warning at the top of
                                // the loop reports.
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFieldsWithLabels(columna.getColSpan(),4, rowSpanLabel, rowDesplazamiento, columnDesplazamiento);
                    } else {
                        // Same construction as the labelled branch, but the field starts at the
                        // current row itself and only the field offset is applied.
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get(), columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFields(columna.getColSpan(),4, rowDesplazamiento, columnDesplazamiento);
                    }
                } else if (columna.getTipoColumna().equals(TipoColumna.INTEGERFIELD)) {
                    SpanBean rowSpanBean = columna.getRowSpan();
                    int rowSpanLabel = 2;
                    if (rowSpanBean != null) {
                        rowSpanLabel = rowSpanBean.getSpan();
                    }
                    int desplazamientoVertical = rowSpanLabel + 4;
                    if (!formConfig.getShowLabelField()) {
                        desplazamientoVertical = 4;
                    }
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), desplazamientoVertical, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    if (formConfig.getShowLabelField()) {
                        LabelRequeridPaneBean<HBox> panelLabel = form.getPanelHBoxLabelField(columna.getLabel(), columna.getRequerido(), rowSpanLabel, columna.getColSpan(), rowIndex.get(), columnIndex.get());
                        form.getChildren().add(panelLabel.getPane());
                        elementsPanelLabels.addComponent(columna.getId(), panelLabel.getPane());
                        elementsLabels.addComponent(columna.getId(), panelLabel.getLabel());
                        elementsLabelsRequerids.addComponent(columna.getId(), panelLabel.getLabelRequerid());
                        elementsTooltips.addComponent(columna.getId(), panelLabel.getButtonHelp());
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get() + rowSpanLabel, columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            // getValue later reads this field as a BigInteger parsed from its
                            // text, and only when the field's isIntegerValue accepts that text.
                            field.setIntegerField();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFieldsWithLabels(columna.getColSpan(), 4, rowSpanLabel, rowDesplazamiento, columnDesplazamiento);
                    } else {
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get(), columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            field.setIntegerField();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFields(columna.getColSpan(),4, rowDesplazamiento, columnDesplazamiento);
                    }
                } else if (columna.getTipoColumna().equals(TipoColumna.NIT)) {
                    SpanBean rowSpanBean = columna.getRowSpan();
                    int rowSpanLabel = 2;
                    if (rowSpanBean != null) {
                        rowSpanLabel = rowSpanBean.getSpan();
                    }
                    int desplazamientoVertical = rowSpanLabel + 4;
                    if (!formConfig.getShowLabelField()) {
                        desplazamientoVertical = 4;
                    }
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), desplazamientoVertical, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    if (formConfig.getShowLabelField()) {
                        LabelRequeridPaneBean<HBox> panelLabel = form.getPanelHBoxLabelField(columna.getLabel(), columna.getRequerido(), rowSpanLabel, columna.getColSpan(), rowIndex.get(), columnIndex.get());
                        form.getChildren().add(panelLabel.getPane());
                        elementsPanelLabels.addComponent(columna.getId(), panelLabel.getPane());
                        elementsLabels.addComponent(columna.getId(), panelLabel.getLabel());
                        elementsLabelsRequerids.addComponent(columna.getId(), panelLabel.getLabelRequerid());
                        elementsTooltips.addComponent(columna.getId(), panelLabel.getButtonHelp());
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get() + rowSpanLabel, columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            field.setNitField();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFieldsWithLabels(columna.getColSpan(), 4, rowSpanLabel, rowDesplazamiento, columnDesplazamiento);
                    } else {
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get(), columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            field.setNitField();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFields(columna.getColSpan(),4, rowDesplazamiento, columnDesplazamiento);
                    }
                } else if (columna.getTipoColumna().equals(TipoColumna.EMAIL)) {
                    SpanBean rowSpanBean = columna.getRowSpan();
                    int rowSpanLabel = 2;
                    if (rowSpanBean != null) {
                        rowSpanLabel = rowSpanBean.getSpan();
                    }
                    int desplazamientoVertical = rowSpanLabel + 4;
                    if (!formConfig.getShowLabelField()) {
                        desplazamientoVertical = 4;
                    }
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), desplazamientoVertical, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    if (formConfig.getShowLabelField()) {
                        LabelRequeridPaneBean<HBox> panelLabel = form.getPanelHBoxLabelField(columna.getLabel(), columna.getRequerido(), rowSpanLabel, columna.getColSpan(), rowIndex.get(), columnIndex.get());
                        form.getChildren().add(panelLabel.getPane());
                        elementsPanelLabels.addComponent(columna.getId(), panelLabel.getPane());
                        elementsLabels.addComponent(columna.getId(), panelLabel.getLabel());
                        elementsLabelsRequerids.addComponent(columna.getId(), panelLabel.getLabelRequerid());
                        elementsTooltips.addComponent(columna.getId(), panelLabel.getButtonHelp());
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get() + rowSpanLabel, columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            field.setEmailField();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFieldsWithLabels(columna.getColSpan(), 4, rowSpanLabel, rowDesplazamiento, columnDesplazamiento);
                    } else {
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get(), columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            field.setEmailField();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFields(columna.getColSpan(),4, rowDesplazamiento, columnDesplazamiento);
                    }
                } else if (columna.getTipoColumna().equals(TipoColumna.ALFANUMERICO)) {
                    SpanBean rowSpanBean = columna.getRowSpan();
                    int rowSpanLabel = 2;
                    if (rowSpanBean != null) {
                        rowSpanLabel = rowSpanBean.getSpan();
                    }
                    int desplazamientoVertical = rowSpanLabel + 4;
                    if (!formConfig.getShowLabelField()) {
                        desplazamientoVertical = 4;
                    }
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), desplazamientoVertical, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    if (formConfig.getShowLabelField()) {
                        LabelRequeridPaneBean<HBox> panelLabel = form.getPanelHBoxLabelField(columna.getLabel(), columna.getRequerido(), rowSpanLabel, columna.getColSpan(), rowIndex.get(), columnIndex.get());
                        form.getChildren().add(panelLabel.getPane());
                        elementsPanelLabels.addComponent(columna.getId(), panelLabel.getPane());
                        elementsLabels.addComponent(columna.getId(), panelLabel.getLabel());
                        elementsLabelsRequerids.addComponent(columna.getId(), panelLabel.getLabelRequerid());
                        elementsTooltips.addComponent(columna.getId(), panelLabel.getButtonHelp());
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get() + rowSpanLabel, columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            field.setAlphanumeric();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFieldsWithLabels(columna.getColSpan(), 4, rowSpanLabel, rowDesplazamiento, columnDesplazamiento);
                    } else {
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get(), columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            field.setAlphanumeric();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFields(columna.getColSpan(),  4, rowDesplazamiento, columnDesplazamiento);
                    }
                } else if (columna.getTipoColumna().equals(TipoColumna.ALFANUMERICO_SIGNOS)) {
                    SpanBean rowSpanBean = columna.getRowSpan();
                    int rowSpanLabel = 2;
                    if (rowSpanBean != null) {
                        rowSpanLabel = rowSpanBean.getSpan();
                    }
                    int desplazamientoVertical = rowSpanLabel + 4;
                    if (!formConfig.getShowLabelField()) {
                        desplazamientoVertical = 4;
                    }
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), desplazamientoVertical, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    if (formConfig.getShowLabelField()) {
                        LabelRequeridPaneBean<HBox> panelLabel = form.getPanelHBoxLabelField(columna.getLabel(), columna.getRequerido(), rowSpanLabel, columna.getColSpan(), rowIndex.get(), columnIndex.get());
                        form.getChildren().add(panelLabel.getPane());
                        elementsPanelLabels.addComponent(columna.getId(), panelLabel.getPane());
                        elementsLabels.addComponent(columna.getId(), panelLabel.getLabel());
                        elementsLabelsRequerids.addComponent(columna.getId(), panelLabel.getLabelRequerid());
                        elementsTooltips.addComponent(columna.getId(), panelLabel.getButtonHelp());
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get() + rowSpanLabel, columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            field.setAlphanumericSignos();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFieldsWithLabels(columna.getColSpan(), 4, rowSpanLabel, rowDesplazamiento, columnDesplazamiento);
                    } else {
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get(), columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            field.setAlphanumericSignos();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFields(columna.getColSpan(),  4, rowDesplazamiento, columnDesplazamiento);
                    }
                } else if (columna.getTipoColumna().equals(TipoColumna.ALFABETICO)) {
                    SpanBean rowSpanBean = columna.getRowSpan();
                    int rowSpanLabel = 2;
                    if (rowSpanBean != null) {
                        rowSpanLabel = rowSpanBean.getSpan();
                    }
                    int desplazamientoVertical = rowSpanLabel + 4;
                    if (!formConfig.getShowLabelField()) {
                        desplazamientoVertical = 4;
                    }
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), desplazamientoVertical, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    if (formConfig.getShowLabelField()) {
                        LabelRequeridPaneBean<HBox> panelLabel = form.getPanelHBoxLabelField(columna.getLabel(), columna.getRequerido(), rowSpanLabel, columna.getColSpan(), rowIndex.get(), columnIndex.get());
                        form.getChildren().add(panelLabel.getPane());
                        elementsPanelLabels.addComponent(columna.getId(), panelLabel.getPane());
                        elementsLabels.addComponent(columna.getId(), panelLabel.getLabel());
                        elementsLabelsRequerids.addComponent(columna.getId(), panelLabel.getLabelRequerid());
                        elementsTooltips.addComponent(columna.getId(), panelLabel.getButtonHelp());
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get() + rowSpanLabel, columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            field.setAlphabetic();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFieldsWithLabels(columna.getColSpan(), 4, rowSpanLabel, rowDesplazamiento, columnDesplazamiento);
                    } else {
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get(), columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            field.setAlphabetic();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFields(columna.getColSpan(), 4, rowDesplazamiento, columnDesplazamiento);
                    }
                } else if (columna.getTipoColumna().equals(TipoColumna.DECIMALFIELD)) {
                    SpanBean rowSpanBean = columna.getRowSpan();
                    int rowSpanLabel = 2;
                    if (rowSpanBean != null) {
                        rowSpanLabel = rowSpanBean.getSpan();
                    }
                    int desplazamientoVertical = rowSpanLabel + 4;
                    if (!formConfig.getShowLabelField()) {
                        desplazamientoVertical = 4;
                    }
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), desplazamientoVertical, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    if (formConfig.getShowLabelField()) {
                        LabelRequeridPaneBean<HBox> panelLabel = form.getPanelHBoxLabelField(columna.getLabel(), columna.getRequerido(), rowSpanLabel, columna.getColSpan(), rowIndex.get(), columnIndex.get());
                        form.getChildren().add(panelLabel.getPane());
                        elementsPanelLabels.addComponent(columna.getId(), panelLabel.getPane());
                        elementsLabels.addComponent(columna.getId(), panelLabel.getLabel());
                        elementsLabelsRequerids.addComponent(columna.getId(), panelLabel.getLabelRequerid());
                        elementsTooltips.addComponent(columna.getId(), panelLabel.getButtonHelp());
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get() + rowSpanLabel, columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            field.setFloatField();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFieldsWithLabels(columna.getColSpan(), 4, rowSpanLabel, rowDesplazamiento, columnDesplazamiento);
                    } else {
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get(), columnIndex.get(), () -> {
                            TextFieldCustom<Columna> field = new TextFieldCustom<>();
                            field.setFloatField();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFields(columna.getColSpan(), 4, rowDesplazamiento, columnDesplazamiento);
                    }
                } else if (columna.getTipoColumna().equals(TipoColumna.DATEFIELD)) {
                    SpanBean rowSpanBean = columna.getRowSpan();
                    int rowSpanLabel = 2;
                    if (rowSpanBean != null) {
                        rowSpanLabel = rowSpanBean.getSpan();
                    }
                    int desplazamientoVertical = rowSpanLabel + 4;
                    if (!formConfig.getShowLabelField()) {
                        desplazamientoVertical = 4;
                    }
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), desplazamientoVertical, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    if (formConfig.getShowLabelField()) {
                        LabelRequeridPaneBean<HBox> panelLabel = form.getPanelHBoxLabelField(columna.getLabel(), columna.getRequerido(), rowSpanLabel, columna.getColSpan(), rowIndex.get(), columnIndex.get());
                        form.getChildren().add(panelLabel.getPane());
                        elementsPanelLabels.addComponent(columna.getId(), panelLabel.getPane());
                        elementsLabels.addComponent(columna.getId(), panelLabel.getLabel());
                        elementsLabelsRequerids.addComponent(columna.getId(), panelLabel.getLabelRequerid());
                        elementsTooltips.addComponent(columna.getId(), panelLabel.getButtonHelp());
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get() + rowSpanLabel, columnIndex.get(), () -> {
                            DatePickerCustom<Columna> field = new DatePickerCustom<>();
                            field.setData(columna);
                            personalizacionLocalDate(columna.getId(), field);
                            if (columna.getTipoDate() != null && columna.getTipoDate().equals(TipoDate.MAX_CURRENT_DATE)) {
                                field.setMaxValue(LocalDate.now());
                            }
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFieldsWithLabels(columna.getColSpan(), 4, rowSpanLabel, rowDesplazamiento, columnDesplazamiento);
                    } else {
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get(), columnIndex.get(), () -> {
                            DatePickerCustom<Columna> field = new DatePickerCustom<>();
                            field.setData(columna);
                            personalizacionLocalDate(columna.getId(), field);
                            if (columna.getTipoDate() != null && columna.getTipoDate().equals(TipoDate.MAX_CURRENT_DATE)) {
                                field.setMaxValue(LocalDate.now());
                            }
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFields(columna.getColSpan(), 4, rowDesplazamiento, columnDesplazamiento);
                    }
                } else if (columna.getTipoColumna().equals(TipoColumna.COMBOBOX)) {
                    SpanBean rowSpanBean = columna.getRowSpan();
                    int rowSpanLabel = 2;
                    if (rowSpanBean != null) {
                        rowSpanLabel = rowSpanBean.getSpan();
                    }
                    int desplazamientoVertical = rowSpanLabel + 4;
                    if (!formConfig.getShowLabelField()) {
                        desplazamientoVertical = 4;
                    }
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), desplazamientoVertical, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    if (formConfig.getShowLabelField()) {
                        LabelRequeridPaneBean<HBox> panelLabel = form.getPanelHBoxLabelField(columna.getLabel(), columna.getRequerido(), rowSpanLabel, columna.getColSpan(), rowIndex.get(), columnIndex.get());
                        form.getChildren().add(panelLabel.getPane());
                        elementsPanelLabels.addComponent(columna.getId(), panelLabel.getPane());
                        elementsLabels.addComponent(columna.getId(), panelLabel.getLabel());
                        elementsLabelsRequerids.addComponent(columna.getId(), panelLabel.getLabelRequerid());
                        elementsTooltips.addComponent(columna.getId(), panelLabel.getButtonHelp());
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get() + rowSpanLabel, columnIndex.get(), () -> {
                            ComboBoxCustom<LovDTO, Columna> field = new ComboBoxCustom<>();
                            // Items are filled here only for TipoLovDto ENTITY, from
                            // ValuesDTOFactory keyed by the column's valuesLovDto; a null result
                            // leaves the combo without items. Combos of other kinds start empty
                            // and can receive items later through setValues.
                            if (columna.getTipoLovDto().equals(TipoLovDto.ENTITY)) {
                                List<LovDTO> values = ValuesDTOFactory.getValue(columna.getValuesLovDto());
                                if (values != null) {
                                    field.setItems(values);
                                }
                            }
                            field.valueProperty().addListener((ChangeListener<? super LovDTO>) (observable, oldValue, newValue) -> {

                            });
                            field.setData(columna);
                            personalizacionLovDto(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFieldsWithLabels(columna.getColSpan(),4, rowDesplazamiento, columnDesplazamiento);
                    } else {
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get(), columnIndex.get(), () -> {
                            ComboBoxCustom<LovDTO, Columna> field = new ComboBoxCustom<>();
                            if (columna.getTipoLovDto().equals(TipoLovDto.ENTITY)) {
                                List<LovDTO> values = ValuesDTOFactory.getValue(columna.getValuesLovDto());
                                if (values != null) {
                                    // FXCollections.observableList wraps the same List rather than
                                    // copying it, so this combo's items are backed by the list
                                    // ValuesDTOFactory returned.
                                    field.setItems(FXCollections.observableList(values));
                                }
                            }
                            field.valueProperty().addListener((ChangeListener<? super LovDTO>) (observable, oldValue, newValue) -> {

                            });
                            field.setData(columna);
                            personalizacionLovDto(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFields(columna.getColSpan(),4, rowDesplazamiento, columnDesplazamiento);
                    }
                } else if (columna.getTipoColumna().equals(TipoColumna.COMBOBOX_MULTISELECT)) {
                    SpanBean rowSpanBean = columna.getRowSpan();
                    int rowSpanLabel = 2;
                    if (rowSpanBean != null) {
                        rowSpanLabel = rowSpanBean.getSpan();
                    }
                    int desplazamientoVertical = rowSpanLabel + 4;
                    if (!formConfig.getShowLabelField()) {
                        desplazamientoVertical = 4;
                    }
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), desplazamientoVertical, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    if (formConfig.getShowLabelField()) {
                        LabelRequeridPaneBean<HBox> panelLabel = form.getPanelHBoxLabelField(columna.getLabel(), columna.getRequerido(), rowSpanLabel, columna.getColSpan(), rowIndex.get(), columnIndex.get());
                        form.getChildren().add(panelLabel.getPane());
                        elementsPanelLabels.addComponent(columna.getId(), panelLabel.getPane());
                        elementsLabels.addComponent(columna.getId(), panelLabel.getLabel());
                        elementsLabelsRequerids.addComponent(columna.getId(), panelLabel.getLabelRequerid());
                        elementsTooltips.addComponent(columna.getId(), panelLabel.getButtonHelp());
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get() + rowSpanLabel, columnIndex.get(), () -> {
                            // The check-combo receives its items at construction in a new
                            // observable list, so the ValuesDTOFactory values are copied into it
                            // rather than shared.
                            ObservableList<LovDTO> list = FXCollections.observableArrayList();
                            if (columna.getTipoLovDto().equals(TipoLovDto.ENTITY)) {
                                List<LovDTO> values = ValuesDTOFactory.getValue(columna.getValuesLovDto());
                                if (values != null) {
                                    list.addAll(values);
                                }
                            }
                            CheckComboBoxCustom<LovDTO, Columna> field = new CheckComboBoxCustom<>(list);
                            field.setData(columna);
                            personalizacionListLovDto(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFieldsWithLabels(columna.getColSpan(), 4, rowDesplazamiento, columnDesplazamiento);
                    } else {
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get(), columnIndex.get(), () -> {
                            ObservableList<LovDTO> list = FXCollections.observableArrayList();
                            if (columna.getTipoLovDto().equals(TipoLovDto.ENTITY)) {
                                List<LovDTO> values = ValuesDTOFactory.getValue(columna.getValuesLovDto());
                                if (values != null) {
                                    list.addAll(values);
                                }
                            }
                            CheckComboBoxCustom<LovDTO, Columna> field = new CheckComboBoxCustom<>(list);
                            field.setData(columna);
                            personalizacionListLovDto(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFields(columna.getColSpan(), 4, rowDesplazamiento, columnDesplazamiento);
                    }
                } else if (columna.getTipoColumna().equals(TipoColumna.RADIOBUTTON)) {
                    SpanBean rowSpanBean = columna.getRowSpan();
                    int rowSpanLabel = 2;
                    if (rowSpanBean != null) {
                        rowSpanLabel = rowSpanBean.getSpan();
                    }
                    int desplazamientoVertical = rowSpanLabel + 4;
                    if (!formConfig.getShowLabelField()) {
                        desplazamientoVertical = 4;
                    }
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), desplazamientoVertical, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    if (formConfig.getShowLabelField()) {
                        LabelRequeridPaneBean<HBox> panelLabel = form.getPanelHBoxLabelField(columna.getLabel(), columna.getRequerido(), rowSpanLabel, columna.getColSpan(), rowIndex.get(), columnIndex.get());
                        form.getChildren().add(panelLabel.getPane());
                        elementsPanelLabels.addComponent(columna.getId(), panelLabel.getPane());
                        elementsLabels.addComponent(columna.getId(), panelLabel.getLabel());
                        elementsLabelsRequerids.addComponent(columna.getId(), panelLabel.getLabelRequerid());
                        elementsTooltips.addComponent(columna.getId(), panelLabel.getButtonHelp());
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get() + rowSpanLabel, columnIndex.get(), () -> {
                            RadioButtonCustom<LovDTO, Columna> field = new RadioButtonCustom<>();
                            if (columna.getTipoLovDto().equals(TipoLovDto.ENTITY)) {
                                List<LovDTO> values = ValuesDTOFactory.getValue(columna.getValuesLovDto());
                                if (values != null) {
                                    field.setItems(values);
                                }
                            }
                            field.addListener((value) -> {
                            });
                            // Orientation follows TipoRadioButton; a column with neither VERTICAL
                            // nor HORIZONTAL keeps the control's own default layout. Radio buttons
                            // use the same LovDTO personalization hook as combo boxes.
                            if (columna.getTipoRadioButton().equals(TipoRadioButton.VERTICAL)) {
                                field.setVertical();
                            } else if (columna.getTipoRadioButton().equals(TipoRadioButton.HORIZONTAL)) {
                                field.setHorizontal();
                            }
                            field.setData(columna);
                            personalizacionLovDto(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFieldsWithLabels(columna.getColSpan(), 4, rowDesplazamiento, columnDesplazamiento);
                    } else {
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get(), columnIndex.get(), () -> {
                            RadioButtonCustom<LovDTO, Columna> field = new RadioButtonCustom<>();
                            if (columna.getTipoLovDto().equals(TipoLovDto.ENTITY)) {
                                List<LovDTO> values = ValuesDTOFactory.getValue(columna.getValuesLovDto());
                                if (values != null) {
                                    field.setItems(values);
                                }
                            }
                            field.addListener((value) -> {
                            });
                            if (columna.getTipoRadioButton().equals(TipoRadioButton.VERTICAL)) {
                                field.setVertical();
                            } else if (columna.getTipoRadioButton().equals(TipoRadioButton.HORIZONTAL)) {
                                field.setHorizontal();
                            }
                            field.setData(columna);
                            personalizacionLovDto(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFields(columna.getColSpan(),4, rowDesplazamiento, columnDesplazamiento);
                    }
                } else if (columna.getTipoColumna().equals(TipoColumna.TEXTAREA)) {
                    // Text areas ignore RowSpan: the label always takes 2 rows and the field
                    // starts 2 rows below it. The vertical offset is 10 with a label and 8
                    // without, and the unlabelled branch passes 8 to setDesplazamientosFields
                    // where other fields pass 4.
                    int desplazamientoVertical = 10;
                    if (!formConfig.getShowLabelField()) {
                        desplazamientoVertical = 8;
                    }
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), desplazamientoVertical, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    if (formConfig.getShowLabelField()) {
                        LabelRequeridPaneBean<HBox> panelLabel = form.getPanelHBoxLabelField(columna.getLabel(), columna.getRequerido(), 2, columna.getColSpan(), rowIndex.get(), columnIndex.get());
                        form.getChildren().add(panelLabel.getPane());
                        elementsPanelLabels.addComponent(columna.getId(), panelLabel.getPane());
                        elementsLabels.addComponent(columna.getId(), panelLabel.getLabel());
                        elementsLabelsRequerids.addComponent(columna.getId(), panelLabel.getLabelRequerid());
                        elementsTooltips.addComponent(columna.getId(), panelLabel.getButtonHelp());
                        AnchorPane panelField = form.getPanelFieldTextArea(columna.getColSpan(), rowIndex.get() + 2, columnIndex.get(), () -> {
                            TextAreaCustom<Columna> field = new TextAreaCustom<>();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            field.setData(columna);
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFieldsWithLabels(columna.getColSpan(), 4, rowDesplazamiento, columnDesplazamiento);
                    } else {
                        AnchorPane panelField = form.getPanelFieldTextArea(columna.getColSpan(), rowIndex.get(), columnIndex.get(), () -> {
                            TextAreaCustom<Columna> field = new TextAreaCustom<>();
                            field.setData(columna);
                            if (columna.getLongitud() != null) {
                                field.setMaxLength(columna.getLongitud().getData());
                            }
                            field.setData(columna);
                            personalizacionString(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFields(columna.getColSpan(), 8, rowDesplazamiento, columnDesplazamiento);
                    }
                } else if (columna.getTipoColumna().equals(TipoColumna.CHECKBOX)) {
                    // Checkboxes reserve 6 vertical units with a label (its 2 rows plus 4) and 4
                    // without. The label is aligned left in its cell and the box right.
                    int desplazamientoVertical = 6;
                    if (!formConfig.getShowLabelField()) {
                        desplazamientoVertical = 4;
                    }
                    form.setDesplazamientosVertical(columna.getNuevaLinea().getValue(), desplazamientoVertical, rowIndex, rowDesplazamiento, columnIndex, columnDesplazamiento);
                    if (formConfig.getShowLabelField()) {
                        LabelRequeridPaneBean<HBox> panelLabel = form.getPanelHBoxLabelField(columna.getLabel(), columna.getRequerido(), 2, columna.getColSpan(), rowIndex.get(), columnIndex.get(), Pos.CENTER_LEFT);
                        form.getChildren().add(panelLabel.getPane());
                        elementsPanelLabels.addComponent(columna.getId(), panelLabel.getPane());
                        elementsLabels.addComponent(columna.getId(), panelLabel.getLabel());
                        elementsLabelsRequerids.addComponent(columna.getId(), panelLabel.getLabelRequerid());
                        elementsTooltips.addComponent(columna.getId(), panelLabel.getButtonHelp());
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get() + 2, columnIndex.get(), () -> {
                            CheckBoxCustom<Columna> field = new CheckBoxCustom<>();
                            field.setData(columna);
                            field.setAlignment(Pos.CENTER_RIGHT);
                            field.setData(columna);
                            personalizacionBoolean(columna.getId(), field);
                            // Clicking the label text flips the checkbox through setSelected, so
                            // listeners on the selected state react the same way they do to a
                            // click on the box.
                            panelLabel.getLabel().setOnMouseClicked((event) -> field.setSelected(!field.isSelected()));
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFieldsWithLabels(columna.getColSpan(), 4, rowDesplazamiento, columnDesplazamiento);
                    } else {
                        AnchorPane panelField = form.getPanelField(columna.getColSpan(), rowIndex.get(), columnIndex.get(), () -> {
                            CheckBoxCustom<Columna> field = new CheckBoxCustom<>();
                            field.setData(columna);
                            field.setData(columna);
                            personalizacionBoolean(columna.getId(), field);
                            return field;
                        }, (node) -> {
                            this.components.addComponent(columna.getId(), node);
                            this.formElements.addComponent(columna.getId(), node);
                        });
                        form.getChildren().add(panelField);
                        form.setDesplazamientosFields(columna.getColSpan(), 4, rowDesplazamiento, columnDesplazamiento);
                    }
                }
            } else if (columna.getTipoColumna().equals(TipoColumna.PANEL)) {
                // getPanel returns null in this class, so a panel column shows nothing unless a
                // subclass supplies a node for its id. A supplied panel grows to take spare
                // vertical space and is registered in components and in the registry for its
                // TipoPanel. Only ONETOONE panels also enter formElements, which puts them under
                // setVisible, setDisable and isEnabled by id.
                Node panel = getPanel(columna.getId());
                if (panel != null) {
                    content.getChildren().add(panel);
                    VBox.setVgrow(panel, Priority.ALWAYS);
                    components.addComponent(columna.getId(), panel);
                    if (columna.getTipoPanel().equals(TipoPanel.ONETOONE)) {
                        this.formElements.addComponent(columna.getId(), panel);
                        this.elementsOneToOne.addComponent(columna.getId(), panel);
                    } else if (columna.getTipoPanel().equals(TipoPanel.ONETOMANY)) {
                        this.elementsOneToMany.addComponent(columna.getId(), panel);
                    } else if (columna.getTipoPanel().equals(TipoPanel.TEMPLATE)) {
                        this.elementsTemplate.addComponent(columna.getId(), panel);
                    }
                    if (columna.getMargin() != null) {
                        MarginBean margin = columna.getMargin();
                        VBox.setMargin(panel, margin.getInsets());
                    }
                    // setPostPanel runs after the panel is attached, registered and given its
                    // margin, so an override can adjust it in place.
                    setPostPanel(columna.getId(), panel);
                }
                // The panel is registered as a line under its own id even when getPanel returned
                // null; findLine then yields null and setShowLine skips the visibility change.
                elementsPanelsLine.addComponent(columna.getId(), panel);
            }
        }
        // formInit applies FormConfig's initial hidden, disabled and hidden-line lists only now,
        // because they look nodes up in the registries the loop has just filled.
        formInit();
    }

    /**
     * Devuelve los elementos del panel
     *
     * @return devuelve los valores
     */
    public Map<Integer, Node> getComponents() {
        return this.components.getComponents();
    }

    /**
     * Devuelve los elementos del panel
     *
     * @return devuelve los valores
     */
    public Map<Integer, Node> getItemsForm() {
        // Holds only input fields and ONETOONE panels; buttons, labels and other panel types are
        // not in this map.
        return this.formElements.getComponents();
    }

    /**
     * Devuelve los elementos del panel uno a uno
     *
     * @return devuelve los valores
     */
    public Map<Integer, Node> getComponentsOneToOne() {
        // Filled by init only for panel columns whose TipoPanel is ONETOONE and for which getPanel
        // returned a node.
        return this.elementsOneToOne.getComponents();
    }

    /**
     * Devuelve los elementos del panel uno a muchos
     *
     * @return devuelve los valores
     */
    public Map<Integer, Node> getComponentsOneToMany() {
        // Filled by init for ONETOMANY panel columns; save, isModify and setValuesInicialSave look
        // these panels up by id.
        return this.elementsOneToMany.getComponents();
    }

    /**
     * Devuelve los elementos del panel tipo template
     *
     * @return devuelve los valores
     */
    public Map<Integer, Node> getComponentsTemplate() {
        // Filled by init for TEMPLATE panel columns; save, isModify and setValuesInicialSave look
        // these panels up by id.
        return this.elementsTemplate.getComponents();
    }

    /**
     * Guarda los datos actuales y retorna el PathBean
     *
     * @return path Bean
     */
    public PathBean save() {
        // save reuses the PathBean owned by formConfig: its messages and child paths are cleared
        // on every call. A PathBean returned by an earlier save is therefore the same object and
        // is emptied and refilled as well.
        PathBean pathBean = this.formConfig.getPathForm();
        pathBean.getMensajes().clear();
        pathBean.getPaths().clear();
        for (Columna columna : formulario.getColumnas()) {
            // Messages use the column's textoValidacionField when it is present, otherwise its
            // label.
            String label = columna.getTextoValidacionField() != null ? columna.getTextoValidacionField().getData() : columna.getLabel();
            // A required field is reported only while it is enabled and visible. An id missing
            // from formElements counts as neither, so it is never reported. requerido is read live
            // from the Columna, so changes made by setRequerid take effect on the next save.
            if (columna.getRequerido() && !columna.getTipoColumna().equals(TipoColumna.PANEL)) {
                boolean enable = isEnabled(columna.getId());
                boolean visible = isVisible(columna.getId());
                Object value = getValue(columna.getId());
                Node node = findComponentForm(columna.getId());
                if (enable && visible && value == null) {
                    pathBean.addMensaje(columna.getId(), label, node);
                }
            }
            // Every DATEFIELD with a non-null TipoDate is checked, not only MAX_CURRENT_DATE.
            // getValue with Date.class converts the picker's LocalDate, and the comparison is
            // against a new Date taken at save time.
            if (columna.getTipoColumna().equals(TipoColumna.DATEFIELD)) {
                if (columna.getTipoDate() != null) {
                    boolean enable = isEnabled(columna.getId());
                    boolean visible = isVisible(columna.getId());
                    Date value = getValue(Date.class, columna.getId());
                    Node node = findComponentForm(columna.getId());
                    if (enable && visible) {
                        if (DateUtils.isMayor(value, new Date())) {
                            pathBean.addMensaje(columna.getId(), "El campo(" + label + ") no puede superar la fecha actual", node);
                        }
                    }
                }
            }
        }
        // validaciones runs after the built-in checks and before child panels are saved, so a
        // subclass can add its own messages to the same PathBean.
        validaciones(pathBean);
        // Child panels are visited in a second pass. For ONETOMANY, typed lookups for a
        // FormListPanelLayout and an AccordionPanelLayout are both tried; for TEMPLATE, a
        // FormPanelLayout and a TabsScrollFacade. Each lookup that returns a visible panel adds
        // that panel's paths as children. ONETOONE panels are not visited.
        for (Columna columna : formulario.getColumnas()) {
            if (columna.getTipoColumna().equals(TipoColumna.PANEL)) {
                if (columna.getTipoPanel().equals(TipoPanel.ONETOMANY)) {
                    FormListPanelLayout panelList = this.findPanelOneToMany(FormListPanelLayout.class, columna.getId());
                    if (panelList != null) {
                        if (panelList.isVisible()) {
                            List<PathBean> paths = panelList.save();
                            pathBean.addChildren(paths.toArray(new PathBean[0]));
                        }
                    }
                    AccordionPanelLayout panelAccordion = this.findPanelOneToMany(AccordionPanelLayout.class, columna.getId());
                    if (panelAccordion != null) {
                        if (panelAccordion.isVisible()) {
                            List<PathBean> paths = panelAccordion.save();
                            pathBean.addChildren(paths.toArray(new PathBean[0]));
                        }
                    }
                } else if (columna.getTipoPanel().equals(TipoPanel.TEMPLATE)) {
                    FormPanelLayout panel = this.findPanelTemplate(FormPanelLayout.class, columna.getId());
                    if (panel != null) {
                        if (panel.isVisible()) {
                            PathBean path = panel.save();
                            pathBean.addChildren(path);
                        }
                    }
                    TabsScrollFacade tabsScrollFacade = this.findPanelTemplate(TabsScrollFacade.class, columna.getId());
                    if (tabsScrollFacade != null) {
                        if (tabsScrollFacade.isVisible()) {
                            PathBean path = tabsScrollFacade.save();
                            pathBean.addChildren(path);
                        }
                    }
                }
            }
        }
        // postSave runs after every child result has been appended, just before the shared
        // PathBean is returned.
        postSave();
        return pathBean;
    }

    /**
     * Buscar un componente
     *
     * @param type tipo
     * @param id Identificador
     * @param <E> Generico
     * @return Elemento Encontrado
     */
    protected <E extends Node> E findComponentForm(Class<E> type, Integer id) {
        return this.formElements.getComponent(type, id);
    }

    /**
     * Buscar un componente
     *
     * @param id Identificador
     * @return Elemento Encontrado
     */
    protected Node findComponentForm(Integer id) {
        // Searches formElements only, so buttons and panels other than ONETOONE are not found;
        // findComponent searches the wider components map.
        return this.formElements.getComponent(id);
    }

    /**
     * Buscar un componente
     *
     * @param id Identificador
     * @return Elemento Encontrado
     */
    protected Node findComponent(Integer id) {
        return this.components.getComponent(id);
    }

    /**
     * Buscar el panel del label
     *
     * @param id Identificador
     * @return Label Encontrado
     */
    protected Node findComponentPanelLabel(Integer id) {
        // Returns the HBox pane around a label, which is what setShowFieldAndLabel hides;
        // findLabel returns the Label inside it.
        return this.elementsPanelLabels.getComponent(id);
    }

    /**
     * Buscar un Panel
     *
     * @param id Identificador
     * @return Panel Encontrado
     */
    protected Node findLine(Integer id) {
        // Keys are either the id of the column that opened a grid line or a panel column's id; the
        // ids of other columns on a line find nothing.
        return this.elementsPanelsLine.getComponent(id);
    }

    /**
     * Buscar un por el Id
     *
     * @param id Identificador
     * @param type tipo
     * @return Component
     * @param <E> Generico
     */
    protected <E extends Node> E findPanelOneToMany(Class<E> type, Integer id) {
        return this.elementsOneToMany.getComponent(type, id);
    }

    /**
     * Buscar un por el Id
     *
     * @param id Identificador
     * @param type tipo
     * @return Component
     * @param <E> Generico
     */
    protected <E extends Node> E findPanelOneToOne(Class<E> type, Integer id) {
        return this.elementsOneToOne.getComponent(type, id);
    }

    /**
     * Buscar un por el Id
     *
     * @param id Identificador
     * @param type tipo
     * @return Component
     * @param <E> Generico
     */
    protected <E extends Node> E findPanelTemplate(Class<E> type, Integer id) {
        return this.elementsTemplate.getComponent(type, id);
    }

    /**
     * Establece el margen de una linea
     *
     * @param id Identificador
     * @param marginBean Margenes
     */
    protected void setMarginLine(Integer id, MarginBean marginBean) {
        // Sets the VBox margin of the whole line or panel; ids that do not name a line are
        // ignored.
        Node node = findLine(id);
        if (node != null) {
            VBox.setMargin(node, marginBean.getInsets());
        }
    }

    /**
     * Buscar un label
     *
     * @param id Identificador
     * @param <E> Generico de este componente
     * @return label
     */
    protected <E extends Label> E findLabel(Integer id) {
        // Yields null when the id has no registered label or the node is not a Label.
        Node node = this.elementsLabels.getComponent(id);
        if (node instanceof Label) {
            return (E) node;
        }
        return null;
    }

    /**
     * Buscar un tooltip
     *
     * @param id Identificador
     * @param <E> Generico de este componente
     * @return control del tooltip
     */
    protected <E extends Control> E findTooltip(Integer id) {
        // Yields null when the id has no registered help control or the node is not a Control.
        Node node = this.elementsTooltips.getComponent(id);
        if (node instanceof Control) {
            return (E) node;
        }
        return null;
    }

    /**
     * Verifica si el componente esta activado
     *
     * @param id Identificador
     * @return True or False
     */
    protected boolean isEnabled(Integer id) {
        // Node.isDisable reports only this node's own flag, not a disabled parent. Ids with no
        // form element count as not enabled.
        Node node = findComponentForm(id);
        return node != null && !node.isDisable();
    }

    /**
     * Verifica si el componente esta visible
     *
     * @param id Identificador
     * @return True or False
     */
    protected boolean isVisible(Integer id) {
        // Node.isVisible reports only this node's own flag, so a field inside a hidden grid reads
        // as visible unless it was hidden itself, as setShowLine does.
        Node node = findComponentForm(id);
        return node != null && node.isVisible();
    }

    /**
     * Verifica si se modifica el campo
     *
     * @param id Identificador
     * @return True or False
     */
    protected boolean isModify(Integer id) {
        // Fields that do not implement IFieldModify, and unknown ids, count as unmodified.
        Node node = findComponentForm(id);
        boolean modify = false;
        if (node instanceof IFieldModify) {
            IFieldModify field = (IFieldModify) node;
            modify = field.isModify();
        }
        return modify;
    }

    /**
     * Buscar un Objeto
     *
     * @param id Identificador
     * @return Objeto Encontrado
     */
    protected Object getValue(Integer id) {
        // The value comes from FormComponents.getData for the node. save uses it to decide whether
        // a required field is empty, and setValuesInicialSave uses it to snapshot current values.
        Object value = formElements.getData(id);
        return value;
    }

    /**
     * Buscar un String
     *
     * @param id Identificador
     * @return String Encontrado
     */
    protected String getString(Integer id) {
        // Text-like columns give their text, or null when it is empty. Combos and radios give the
        // selected LovDTO id and checkboxes "1" or "0"; other types give null.
        return getValue(String.class, id);
    }

    /**
     * Buscar un BigInteger
     *
     * @param id Identificador
     * @return BigInteger Encontrado
     */
    protected BigInteger getBigInteger(Integer id) {
        // Only INTEGERFIELD columns produce a value: text accepted by isIntegerValue, parsed into
        // a BigInteger.
        return getValue(BigInteger.class, id);
    }

    /**
     * Buscar un Boolean
     *
     * @param id Identificador
     * @return Boolean Encontrado
     */
    protected Boolean getBoolean(Integer id) {
        // Only CHECKBOX columns produce a value here; every other type gives null.
        return getValue(Boolean.class, id);
    }

    /**
     * Buscar un BigDecimal
     *
     * @param id Identificador
     * @return BigDecimal Encontrado
     */
    protected BigDecimal getLong(Integer id) {
        // Returns the same BigDecimal as getBigDecimal: only DECIMALFIELD text accepted by
        // isDecimalValue produces a value.
        return getValue(BigDecimal.class, id);
    }

    /**
     * Buscar un Date
     *
     * @param id Identificador
     * @return Date Encontrado
     */
    protected Date getDate(Integer id) {
        // A DATEFIELD's LocalDate is converted with DateUtils.convertToDate; other column types
        // give null.
        return getValue(Date.class, id);
    }

    /**
     * Buscar un StringList
     *
     * @param id Identificador
     * @return List<String> Encontrado
     */
    protected StringList getStringList(Integer id) {
        // Only COMBOBOX_MULTISELECT columns produce a list, holding the ids of the selected items
        // in the order getValues returns them.
        return getValue(StringList.class, id);
    }

    /**
     * Buscar un BigDecimal
     *
     * @param id Identificador
     * @return BigDecimal Encontrado
     */
    protected BigDecimal getBigDecimal(Integer id) {
        return getValue(BigDecimal.class, id);
    }

    /**
     * Buscar un Objeto LovDTO
     *
     * @param id Identificador
     * @return LovDTO Encontrado
     */
    protected LovDTO getLovDto(Integer id) {
        // COMBOBOX and RADIOBUTTON columns return the selected LovDTO itself; a multi-select needs
        // LovDTOList or StringList instead.
        return getValue(LovDTO.class, id);
    }

    /**
     * Buscar un Objeto
     *
     * @param <E> Generico
     * @param type Clase
     * @param id Identificador
     * @return Objeto Encontrado
     */
    private <E> E getValue(Class<E> type, Integer id) {
        // Dispatch uses the Columna stored on the field by setData, not the node's class. Each
        // branch's cast relies on init having built the matching control for that TipoColumna.
        // Nodes that are not IFieldCustom, such as ONETOONE panels, and unknown ids give null.
        Node node = formElements.getComponent(id);
        if (node instanceof IFieldCustom<?>) {
            IFieldCustom<Columna> fieldCustom = (IFieldCustom<Columna>) node;
            if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.TEXTFIELD)
                    || fieldCustom.getData().getTipoColumna().equals(TipoColumna.NIT)
                    || fieldCustom.getData().getTipoColumna().equals(TipoColumna.EMAIL)
                    || fieldCustom.getData().getTipoColumna().equals(TipoColumna.ALFABETICO)
                    || fieldCustom.getData().getTipoColumna().equals(TipoColumna.ALFANUMERICO)
                    || fieldCustom.getData().getTipoColumna().equals(TipoColumna.ALFANUMERICO_SIGNOS)) {
                TextFieldCustom field = (TextFieldCustom) node;
                String value = field.getText();
                // isInstance is false for a null text as well, so asking for anything but String,
                // or reading a field with no text, returns null. An empty string is also turned
                // into null.
                if (!type.isInstance(value)) {
                    return null;
                }
                return (E) (value != null && !value.isEmpty() ? value : null);
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.TEXTAREA)) {
                TextAreaCustom field = (TextAreaCustom) node;
                String value = field.getText();
                if (!type.isInstance(value)) {
                    return null;
                }
                return (E) (value != null && !value.isEmpty() ? value : null);
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.INTEGERFIELD)) {
                TextFieldCustom field = (TextFieldCustom) node;
                String value = field.getText();
                BigInteger vlong = null;
                // The text is parsed only when the field's isIntegerValue accepts it; a parse
                // failure is logged and gives null. The result is a BigInteger whichever type was
                // requested. Example: text "0042" gives 42.
                if ((value != null && !value.isEmpty()) && field.isIntegerValue()) {
                    try {
                        vlong = new BigInteger(value);
                    } catch (Exception e) {
                        vlong = null;
                        DebugUtils.errorFile("Get Integer Field", e);
                    }
                }
                return (E) (vlong != null ? vlong : null);
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.DECIMALFIELD)) {
                TextFieldCustom field = (TextFieldCustom) node;
                String value = field.getText();
                Number vlong = null;
                if ((value != null && !value.isEmpty())) {
                    try {
                        // The requested type picks the parser: Double and BigDecimal need
                        // isDecimalValue, Long needs isIntegerValue. Any other type, or a text the
                        // field rejects, gives null. Example: "12.50" with BigDecimal.class gives
                        // 12.50 at scale 2.
                        if (type.equals(Double.class) && field.isDecimalValue()) {
                            vlong = Double.parseDouble(value);
                        } else if (type.equals(Long.class) && field.isIntegerValue()) {
                            vlong = Long.parseLong(value);
                        } else if (type.equals(BigDecimal.class) && field.isDecimalValue()) {
                            vlong = new BigDecimal(value);
                        }
                    } catch (Exception e) {
                        vlong = null;
                        DebugUtils.errorFile("Get Decimal Field", e);
                    }
                }
                return (E) (vlong != null ? vlong : null);
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.COMBOBOX)) {
                ComboBoxCustom<LovDTO, Columna> field = (ComboBoxCustom<LovDTO, Columna>) node;
                E value = (E) field.getValue();
                // LovDTO.class returns the selection unchanged. String.class returns the selected
                // id, and Integer.class parses that id, logging and returning null when it is not
                // numeric; an id "07" gives 7. Any other type, or no selection, gives null.
                if (value == null || !type.equals(LovDTO.class)) {
                    if (value != null && type.equals(String.class)) {
                        LovDTO lovDto = field.getValue();
                        value = (E) String.valueOf(lovDto.getId());
                    } else if (value != null && type.equals(Integer.class)) {
                        LovDTO vValue = field.getValue();
                        Integer valor = null;
                        try {
                            if (vValue != null) {
                                valor = Integer.parseInt(String.valueOf(vValue.getId()));
                            }
                        } catch (Exception e) {
                            valor = null;
                            DebugUtils.errorFile("Get ComboBox Field", e);
                        }
                        return (E) (valor != null ? valor : null);
                    } else {
                        value = null;
                    }
                }
                return value;
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.COMBOBOX_MULTISELECT)) {
                CheckComboBoxCustom<LovDTO, Columna> field = (CheckComboBoxCustom<LovDTO, Columna>) node;
                E value = null;
                // LovDTOList wraps the selected items and StringList holds their ids; any other
                // type gives null.
                if (type.equals(LovDTOList.class)) {
                    List<LovDTO> values = field.getValues();
                    LovDTOList list = new LovDTOList();
                    list.setData(values);
                    value = (E) list;
                } else if (type.equals(StringList.class)) {
                    List<LovDTO> values = field.getValues();
                    List<String> valores = values.stream().map(lovDto -> lovDto.getId()).collect(Collectors.toList());
                    StringList list = new StringList();
                    list.setData(valores);
                    value = (E) list;
                }
                return value;
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.RADIOBUTTON)) {
                RadioButtonCustom<LovDTO, Columna> field = (RadioButtonCustom<LovDTO, Columna>) node;
                E value = (E) field.getValue();
                // Same conversions as the combo box: the LovDTO itself, its id as a String, or the
                // id parsed as an Integer.
                if (value == null || !type.equals(LovDTO.class)) {
                    if (value != null && type.equals(String.class)) {
                        LovDTO lovDto = field.getValue();
                        value = (E) String.valueOf(lovDto.getId());
                    } else if (value != null && type.equals(Integer.class)) {
                        LovDTO vValue = field.getValue();
                        Integer valor = null;
                        try {
                            if (vValue != null) {
                                valor = Integer.parseInt(String.valueOf(vValue.getId()));
                            }
                        } catch (Exception e) {
                            valor = null;
                            DebugUtils.errorFile("Get RadioButton Field", e);
                        }
                        return (E) (valor != null ? valor : null);
                    } else {
                        value = null;
                    }
                }
                return value;
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.DATEFIELD)) {
                DatePickerCustom field = (DatePickerCustom) node;
                // Asking for Date converts a LocalDate; asking for LocalDate returns the value
                // only when it is one; any other type gives null.
                E value = (E) field.getValueField();
                if (type.equals(LocalDate.class)) {
                    if (!(value instanceof LocalDate)) {
                        value = null;
                    }
                } else if (type.equals(Date.class)) {
                    if (value instanceof LocalDate) {
                        value = (E) DateUtils.convertToDate((LocalDate) value);
                    } else if (!(value instanceof Date)) {
                        value = null;
                    }
                } else {
                    value = null;
                }
                return value;
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.CHECKBOX)) {
                CheckBoxCustom field = (CheckBoxCustom) node;
                Boolean valueField = field.getValue();
                E value = null;
                // Boolean.class returns the box's value. String.class maps true to "1" and false
                // to "0", the encoding setValueInitial accepts back for checkboxes.
                if (type.equals(Boolean.class)) {
                    value = (E) valueField;
                } else if (type.equals(String.class)) {
                    if (valueField) {
                        value = (E) "1";
                    } else {
                        value = (E) "0";
                    }
                } else {
                    value = null;
                }
                return value;
            }
        }
        return null;
    }

    /**
     * Establece un String
     *
     * @param id Identificador
     * @param value Objeto
     */
    protected void setString(Integer id, String value) {
        // Each typed setter only narrows the argument type at compile time and then defers to
        // setValue. A column whose branch does not handle that class is cleared instead; setString
        // on an INTEGERFIELD, for example, leaves it empty.
        setValue(id, value);
    }

    /**
     * Establece un BigInteger
     *
     * @param id Identificador
     * @param value Objeto
     */
    protected void setBigInteger(Integer id, BigInteger value) {
        setValue(id, value);
    }

    /**
     * Establece un Boolean
     *
     * @param id Identificador
     * @param value Objeto
     */
    protected void setBoolean(Integer id, Boolean value) {
        setValue(id, value);
    }

    /**
     * Establece un BigDecimal
     *
     * @param id Identificador
     * @param value Objeto
     */
    protected void setBigDecimal(Integer id, BigDecimal value) {
        setValue(id, value);
    }

    /**
     * Establece un Date
     *
     * @param id Identificador
     * @param value Objeto
     */
    protected void setDate(Integer id, Date value) {
        setValue(id, value);
    }

    /**
     * Establece un List<String>
     *
     * @param id Identificador
     * @param value Objeto
     */
    protected void setStringList(Integer id, StringList value) {
        setValue(id, value);
    }

    /**
     * Establece un Objeto
     *
     * @param id Identificador
     * @param value Objeto
     */
    private void setValue(Integer id, Object value) {
        // Like getValue, this dispatches on the stored Columna type. A value of a class the branch
        // does not handle, null included, clears the field: empty text, no selection, a null date
        // or an unchecked box. setValueNull and the hide and disable helpers rely on this to wipe
        // fields. Nodes that are not IFieldCustom are left untouched.
        Node node = this.formElements.getComponent(id);
        if (node instanceof IFieldCustom<?>) {
            IFieldCustom<Columna> fieldCustom = (IFieldCustom<Columna>) node;
            if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.TEXTFIELD)
                    || fieldCustom.getData().getTipoColumna().equals(TipoColumna.NIT)
                    || fieldCustom.getData().getTipoColumna().equals(TipoColumna.EMAIL)
                    || fieldCustom.getData().getTipoColumna().equals(TipoColumna.ALFABETICO)
                    || fieldCustom.getData().getTipoColumna().equals(TipoColumna.ALFANUMERICO)
                    || fieldCustom.getData().getTipoColumna().equals(TipoColumna.ALFANUMERICO_SIGNOS)) {
                TextFieldCustom field = (TextFieldCustom) node;
                if (value instanceof String) {
                    field.setText(String.valueOf(value));
                } else {
                    field.setText("");
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.INTEGERFIELD)) {
                TextFieldCustom field = (TextFieldCustom) node;
                // An Integer is written through Integer.valueOf and a BigInteger with its
                // toString, so both display as plain digits.
                if (value instanceof Integer) {
                    field.setText(String.valueOf(Integer.valueOf(String.valueOf(value))));
                } else if (value instanceof BigInteger) {
                    field.setText(String.valueOf(String.valueOf(value)));
                } else {
                    field.setText("");
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.TEXTAREA)) {
                TextAreaCustom field = (TextAreaCustom) node;
                if (value instanceof String) {
                    field.setText(String.valueOf(value));
                } else {
                    field.setText("");
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.COMBOBOX)) {
                ComboBoxCustom<LovDTO, Columna> field = (ComboBoxCustom<LovDTO, Columna>) node;
                if (value instanceof LovDTO) {
                } else if (value instanceof String) {
                    // A String is matched against the current items by exact, case-sensitive id;
                    // when no item matches, the selection becomes null. Items therefore have to be
                    // loaded, for example with setValues, before the value is set. Example: "3"
                    // with items whose ids are 1, 2 and 3 selects the third.
                    LovDTO valor = null;
                    for (LovDTO lovDto : field.getItems()) {
                        if (lovDto.getId().equals(value)) {
                            valor = lovDto;
                            break;
                        }
                    }
                    field.setValue(valor);
                } else {
                    field.setValue(null);
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.RADIOBUTTON)) {
                RadioButtonCustom<LovDTO, Columna> field = (RadioButtonCustom<LovDTO, Columna>) node;
                if (value instanceof LovDTO) {
                } else if (value instanceof String) {
                    LovDTO valor = null;
                    for (LovDTO lovDto : field.getItems()) {
                        if (lovDto.getId().equals(value)) {
                            valor = lovDto;
                            break;
                        }
                    }
                    field.setValue(valor);
                } else {
                    field.setValue(null);
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.DATEFIELD)) {
                DatePickerCustom field = (DatePickerCustom) node;
                if (value instanceof Date) {
                    field.setValueField(DateUtils.convertToLocalDate((Date) value));
                } else if (value instanceof LocalDate) {
                    field.setValueField((LocalDate) value);
                } else {
                    field.setValueField(null);
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.DECIMALFIELD)) {
                TextFieldCustom field = (TextFieldCustom) node;
                // Double and BigDecimal are written with their toString: BigDecimal 1.50 shows as
                // "1.50", while Double 1e7 shows as "1.0E7".
                if (value instanceof Double) {
                    field.setText(String.valueOf(Double.valueOf(String.valueOf(value))));
                } else if (value instanceof BigDecimal) {
                    field.setText(String.valueOf(String.valueOf(value)));
                } else {
                    field.setText("");
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.COMBOBOX_MULTISELECT)) {
                CheckComboBoxCustom<LovDTO, Columna> field = (CheckComboBoxCustom<LovDTO, Columna>) node;
                // Each id in the StringList selects the first item with an equal id, in the list's
                // order. Ids with no matching item are dropped without notice, and a null or empty
                // list clears the selection.
                if (value instanceof StringList) {
                    StringList valuesStringList = (StringList) value;
                    if (valuesStringList.getData() != null && !valuesStringList.getData().isEmpty()) {
                        List<LovDTO> valores = new ArrayList<>();
                        for (String valueData : valuesStringList.getData()) {
                            for (LovDTO lovDto : field.getItems()) {
                                if (lovDto.getId().equals(valueData)) {
                                    valores.add(lovDto);
                                    break;
                                }
                            }
                        }
                        field.setValues(valores);
                    } else {
                        field.setValues(null);
                    }
                } else {
                    field.setValues(null);
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.CHECKBOX)) {
                CheckBoxCustom field = (CheckBoxCustom) node;
                if (value instanceof Boolean) {
                    // A null Boolean is not an instance of Boolean, so it reaches the else branch
                    // and unchecks the box.
                    field.setSelected((Boolean) value);
                } else {
                    field.setSelected(false);
                }
            }
        }
    }

    /**
     * Establece un String
     *
     * @param id Identificador
     * @param valueInitial Objeto
     */
    protected void setStringInitial(Integer id, String valueInitial) {
        // These initial setters route to setValueInitial, which records a reference value on
        // fields implementing IFieldValueInitial rather than going through setValue.
        setValueInitial(id, valueInitial);
    }

    /**
     * Establece un BigInteger
     *
     * @param id Identificador
     * @param valueInitial Objeto
     */
    protected void setBigIntegerInitial(Integer id, BigInteger valueInitial) {
        setValueInitial(id, valueInitial);
    }

    /**
     * Establece un Boolean
     *
     * @param id Identificador
     * @param valueInitial Objeto
     */
    protected void setBooleanInitial(Integer id, Boolean valueInitial) {
        setValueInitial(id, valueInitial);
    }

    /**
     * Establece un BigDecimal
     *
     * @param id Identificador
     * @param valueInitial Objeto
     */
    protected void setBigDecimalInitial(Integer id, BigDecimal valueInitial) {
        setValueInitial(id, valueInitial);
    }

    /**
     * Establece un Date
     *
     * @param id Identificador
     * @param valueInitial Objeto
     */
    protected void setDateInitial(Integer id, Date valueInitial) {
        setValueInitial(id, valueInitial);
    }

    /**
     * Establece un List<String>
     *
     * @param id Identificador
     * @param valueInitial Objeto
     */
    protected void setStringListInitial(Integer id, StringList valueInitial) {
        setValueInitial(id, valueInitial);
    }

    /**
     * Establece un Objeto
     *
     * @param id Identificador
     * @param value Objeto
     */
    private void setValueInitial(Integer id, Object value) {
        // Acts only when the node is both IFieldCustom and IFieldValueInitial. Text-like and
        // numeric columns record the value as a String, with "" for an unhandled class, mirroring
        // setValue. Combo, radio, date, multi-select and checkbox columns record typed values.
        Node node = this.formElements.getComponent(id);
        if (node instanceof IFieldCustom<?> && node instanceof IFieldValueInitial<?>) {
            IFieldCustom<Columna> fieldCustom = (IFieldCustom<Columna>) node;
            if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.TEXTFIELD)
                    || fieldCustom.getData().getTipoColumna().equals(TipoColumna.NIT)
                    || fieldCustom.getData().getTipoColumna().equals(TipoColumna.EMAIL)
                    || fieldCustom.getData().getTipoColumna().equals(TipoColumna.ALFABETICO)
                    || fieldCustom.getData().getTipoColumna().equals(TipoColumna.ALFANUMERICO)
                    || fieldCustom.getData().getTipoColumna().equals(TipoColumna.ALFANUMERICO_SIGNOS)) {
                IFieldValueInitial<String> field = (IFieldValueInitial<String>) node;
                if (value instanceof String) {
                    field.setValueInitial(String.valueOf(value));
                } else {
                    field.setValueInitial("");
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.INTEGERFIELD)) {
                IFieldValueInitial<String> field = (IFieldValueInitial<String>) node;
                if (value instanceof Integer) {
                    field.setValueInitial(String.valueOf(Integer.valueOf(String.valueOf(value))));
                } else if (value instanceof BigInteger) {
                    field.setValueInitial(String.valueOf(String.valueOf(value)));
                } else {
                    field.setValueInitial("");
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.TEXTAREA)) {
                IFieldValueInitial<String> field = (IFieldValueInitial<String>) node;
                if (value instanceof String) {
                    field.setValueInitial(String.valueOf(value));
                } else {
                    field.setValueInitial("");
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.COMBOBOX)) {
                ComboBoxCustom<LovDTO, Columna> field = (ComboBoxCustom<LovDTO, Columna>) node;
                IFieldValueInitial<LovDTO> fieldInitial = (IFieldValueInitial<LovDTO>) node;
                if (value instanceof LovDTO) {
                } else if (value instanceof String) {
                    LovDTO valor = null;
                    for (LovDTO lovDto : field.getItems()) {
                        if (lovDto.getId().equals(value)) {
                            valor = lovDto;
                            break;
                        }
                    }
                    // Combos and radios look the id up in their current items, so an initial value
                    // set before the items are loaded is recorded as null.
                    fieldInitial.setValueInitial(valor);
                } else {
                    fieldInitial.setValueInitial(null);
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.RADIOBUTTON)) {
                RadioButtonCustom<LovDTO, Columna> field = (RadioButtonCustom<LovDTO, Columna>) node;
                IFieldValueInitial<LovDTO> fieldInitial = (IFieldValueInitial<LovDTO>) node;
                if (value instanceof LovDTO) {
                } else if (value instanceof String) {
                    LovDTO valor = null;
                    for (LovDTO lovDto : field.getItems()) {
                        if (lovDto.getId().equals(value)) {
                            valor = lovDto;
                            break;
                        }
                    }
                    fieldInitial.setValueInitial(valor);
                } else {
                    fieldInitial.setValueInitial(null);
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.DATEFIELD)) {
                IFieldValueInitial<LocalDate> field = (IFieldValueInitial<LocalDate>) node;
                if (value instanceof Date) {
                    field.setValueInitial(DateUtils.convertToLocalDate((Date) value));
                } else if (value instanceof LocalDate) {
                    field.setValueInitial((LocalDate) value);
                } else {
                    field.setValueInitial(null);
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.DECIMALFIELD)) {
                IFieldValueInitial<String> field = (IFieldValueInitial<String>) node;
                if (value instanceof Double) {
                    field.setValueInitial(String.valueOf(Double.valueOf(String.valueOf(value))));
                } else if (value instanceof BigDecimal) {
                    field.setValueInitial(String.valueOf(String.valueOf(value)));
                } else {
                    field.setValueInitial("");
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.COMBOBOX_MULTISELECT)) {
                CheckComboBoxCustom<LovDTO, Columna> field = (CheckComboBoxCustom<LovDTO, Columna>) node;
                IFieldValueInitial<List<LovDTO>> fieldInitial = (IFieldValueInitial<List<LovDTO>>) node;
                if (value instanceof StringList) {
                    StringList valuesStringList = (StringList) value;
                    if (valuesStringList.getData() != null && !valuesStringList.getData().isEmpty()) {
                        List<LovDTO> valores = new ArrayList<>();
                        for (String valueData : valuesStringList.getData()) {
                            for (LovDTO lovDto : field.getItems()) {
                                if (lovDto.getId().equals(valueData)) {
                                    valores.add(lovDto);
                                    break;
                                }
                            }
                        }
                        fieldInitial.setValueInitial(valores);
                    } else {
                        fieldInitial.setValueInitial(null);
                    }
                } else if (value instanceof LovDTOList) {
                    LovDTOList lovDTOList = (LovDTOList) value;
                    if (lovDTOList.getData() != null && !lovDTOList.getData().isEmpty()) {
                        List<LovDTO> valores = new ArrayList<>();
                        for (LovDTO valueData : lovDTOList.getData()) {
                            for (LovDTO lovDto : field.getItems()) {
                                if (lovDto.getId().equals(valueData.getId())) {
                                    valores.add(lovDto);
                                    break;
                                }
                            }
                        }
                        fieldInitial.setValueInitial(valores);
                    } else {
                        fieldInitial.setValueInitial(null);
                    }
                } else {
                    fieldInitial.setValueInitial(null);
                }
            } else if (fieldCustom.getData().getTipoColumna().equals(TipoColumna.CHECKBOX)) {
                IFieldValueInitial<Boolean> field = (IFieldValueInitial<Boolean>) node;
                if (value instanceof Boolean) {
                    field.setValueInitial((Boolean) value);
                } else {
                    // A String initial value counts as checked only when it is exactly "1", the
                    // encoding getValue produces for String.class. Any other string records false;
                    // a value that is neither Boolean nor String records null.
                    if (value instanceof String) {
                        String valor = (String) value;
                        field.setValueInitial(valor != null && valor.equals("1"));
                    } else {
                        field.setValueInitial(null);
                    }
                }
            }
        }
    }

    /**
     * Agrega un nodo al contenedor
     *
     * @param node nodo
     */
    public void add(Node node) {
        // Appends after the lines and panels built by init. The node is not registered under any
        // id, so id lookups never find it.
        content.getChildren().add(node);
    }

    /**
     * Limpia todo el contenedor
     */
    public void clear() {
        // Removes every child of content, including the grids from init, but leaves all registries
        // untouched. Lookups by id still return the detached nodes, and save still reads their
        // values.
        content.getChildren().clear();
    }

    /**
     * Limpia todos los componentes
     */
    public void setEmptyForm() {
        // Non-panel columns are nulled through setValue. ONETOMANY and TEMPLATE panels that are
        // FormPanelLayout instances have their content removed; ONETOONE panels are left as they
        // are.
        for (Columna columna : formulario.getColumnas()) {
            if (!columna.getTipoColumna().equals(TipoColumna.PANEL)) {
                setValueNull(columna.getId());
            } else if (columna.getTipoColumna().equals(TipoColumna.PANEL)) {
                if (columna.getTipoPanel().equals(TipoPanel.ONETOMANY)) {
                    FormPanelLayout form = findPanelOneToMany(FormPanelLayout.class, columna.getId());
                    if (form != null) {
                        form.clear();
                    }
                } else if (columna.getTipoPanel().equals(TipoPanel.TEMPLATE)) {
                    FormPanelLayout form = findPanelTemplate(FormPanelLayout.class, columna.getId());
                    if (form != null) {
                        form.clear();
                    }
                }
            }
        }
    }

    /**
     * Obtiene los contenedores
     *
     * @return Contenidos
     */
    public ObservableList<Node> getElements() {
        // Returns content's live child list, so adding or removing through it changes the form on
        // screen.
        return content.getChildren();
    }

    /**
     * Limpia el contenedor cuando no es visible
     *
     * @param visible Visible
     */
    public void setVisiblePanel(boolean visible) {
        // Hiding clears the content; passing true rebuilds nothing, so the removed grids stay gone
        // unless something adds them back.
        if (!visible) {
            clear();
        }
    }

    /**
     * Establece la configuracion del formulario
     *
     * @param formConfig Configuracion
     */
    public void setFormConfig(FormConfig formConfig) {
        // Affects later save, setPath and getFormConfig calls and the initial lists of any later
        // formInit; layouts already built by init keep the config they were built with.
        this.formConfig = formConfig;
    }

    // ---------------- Actions ---------------- //
    /**
     *
     * @param id Identificador
     * @param text texto
     */
    public void setTextLabel(Integer id, String text) {
        // Changes the text of the Label registered for a title, subtitle, label or field label;
        // ids without one are ignored.
        Label label = findLabel(id);
        if (label != null) {
            label.setText(text);
        }
    }

    /**
     *
     * @param id Identificador
     * @param length Longitud maxima
     */
    public void setLengthField(Integer id, Integer length) {
        // Searches components, so any registered node is reached, but only IFieldLength nodes take
        // the new limit.
        Node node = findComponent(id);
        if (node instanceof IFieldLength) {
            IFieldLength fieldLength = (IFieldLength) node;
            fieldLength.setMaxLengthCustom(length);
        }
    }

    /**
     * Establece si se ven o no las lineas
     *
     * @param show show
     * @param ids Identificadores
     */
    public void setShowMultiLine(Boolean show, Integer... ids) {
        // Applies setShowLine to each id in turn, so every line hidden here also has its values
        // and nested panels cleared.
        for (Integer id : ids) {
            setShowLine(id, show);
        }
    }

    /**
     * Establece si se ve o no el componente cuando el lovDTO es igual al
     * validador
     *
     * @param id Identificador de la Linea
     * @param lovDTO LovDTO
     * @param validador ID Validador
     */
    public void setShowLine(Integer id, LovDTO lovDTO, String validador) {
        // Example: a lovDTO with id "si" and a validador of "SI" shows the line, since the ids
        // compare ignoring case; a null lovDTO hides it.
        setShowLine(id, lovDTO != null && lovDTO.getId().equalsIgnoreCase(validador));
    }

    /**
     * Establece si se ve o no el campo
     *
     * @param id Identificadores
     * @param show Muestra o Oculta
     */
    public void setShowLine(Integer id, Boolean show) {
        // Visibility and managed change together, so a hidden line also leaves the layout and the
        // VBox closes the gap. Hiding clears a nested panel of one of the three known types, and
        // for a grid line nulls each of its fields before hiding them, so hidden values do not
        // reach save. Showing the line again restores visibility only; cleared values stay
        // cleared.
        Node line = findLine(id);
        if (line != null) {
            line.setVisible(show);
            line.setManaged(show);
        }
        if (!show) {
            if (line instanceof AccordionPanelLayout) {
                AccordionPanelLayout list = (AccordionPanelLayout) line;
                list.clear();
            } else if (line instanceof FormPanelLayout) {
                FormPanelLayout form = (FormPanelLayout) line;
                form.clear();
            } else if (line instanceof TabsScrollFacade) {
                TabsScrollFacade form = (TabsScrollFacade) line;
                form.clear();
            }
        }
        // Only grid lines have a field list; for a panel id no list is found and both loops are
        // skipped.
        List<Integer> items = this.itemsLines.getList(id);
        if (id != null && items != null) {
            if (!show) { // Limpia la Informacion Si ya no se va a usar
                for (Integer ids : items) {
                    setValueNull(ids);
                }
            }
        }
        if (id != null && items != null) {
            for (Integer ids : items) {
                setVisible(ids, show);
            }
        }
    }

    /**
     * Establece si se ve o no el campo (Incluyendo el Label)
     *
     * @param id Identificador
     * @param show Muestra o Oculta
     */
    public void setShowFieldAndLabel(Integer id, Boolean show) {
        // Acts only when the id has a label pane, so fields built without labels are not touched
        // here. Unlike setShowComponent it leaves managed as it was, so the hidden label and field
        // keep their grid space.
        Node nodeLabel = findComponentPanelLabel(id);
        Node nodeField = findComponentForm(id);
        if (nodeLabel != null) {
            nodeLabel.setVisible(show);
            if (nodeField != null) {
                nodeField.setVisible(show);
            }
            if (!show) {
                setValue(id, null);
            }
        }
    }

    /**
     * Establece si se ve o no el componente cuando el lovDTO es igual al
     * validador
     *
     * @param id Identificador
     * @param lovDTO LovDTO
     * @param validador ID Validador
     */
    public void setShowComponent(Integer id, LovDTO lovDTO, String validador) {
        // Shown only when the selected id equals validador ignoring case; a null selection hides
        // the node and clears its value.
        boolean show = lovDTO != null && lovDTO.getId().equalsIgnoreCase(validador);
        setShowComponent(id, show);
    }

    /**
     * Establece si se ve o no el campo
     *
     * @param id Identificador
     * @param show Muestra o Oculta
     */
    public void setShowComponent(Integer id, Boolean show) {
        // Searches components, so buttons and any panel can be hidden too; the value reset that
        // follows only affects input fields.
        Node nodeField = findComponent(id);
        if (nodeField != null) {
            nodeField.setVisible(show);
            nodeField.setManaged(show);
            if (!show) {
                setValue(id, null);
            }
        }
    }

    /**
     * Establece si esta habilitado o no el campo
     *
     * @param id Identificador
     * @param disable Habilita o No
     */
    public void setDisable(Integer id, Boolean disable) {
        // Reaches only formElements nodes, so buttons and panels other than ONETOONE are not
        // disabled here.
        Node nodeField = findComponentForm(id);
        if (nodeField != null) {
            nodeField.setDisable(disable);
        }
    }

    /**
     * Establece si se ve o no el campo
     *
     * @param id Identificador
     * @param visible Muestra o Oculta
     */
    public void setVisible(Integer id, Boolean visible) {
        // Also changes managed, so the cell leaves the layout; unlike setShowComponent, the
        // field's value is kept.
        Node nodeField = findComponentForm(id);
        if (nodeField != null) {
            nodeField.setVisible(visible);
            nodeField.setManaged(visible);
        }
    }

    /**
     * Establece el valor a nulo del campo
     *
     * @param id Identificador
     */
    public void setValueNull(Integer id) {
        setValue(id, null);
    }

    /**
     * Establece si esta habilitado o no el campo y borra el valor cuando se
     * deshabilita
     *
     * @param id Identificador
     * @param disable Habilita o No
     */
    public void setDisableWithNull(Integer id, Boolean disable) {
        // Disabling wipes the value; enabling again leaves the field empty.
        setDisable(id, disable);
        if (disable) {
            setValue(id, null);
        }
    }

    /**
     * Establece si esta habilitado o no el campo y borra el valor cuando se
     * deshabilita
     *
     * @param id Identificador
     * @param enable Habilita o No
     */
    public void setEnableWithNull(Integer id, Boolean enable) {
        // Same as setDisableWithNull with the flag inverted: enable false disables the field and
        // clears it.
        setDisable(id, !enable);
        if (!enable) {
            setValue(id, null);
        }
    }

    /**
     * Establece si esta habilitado o no el campo y borra el valor cuando se
     * deshabilita
     *
     * @param id Identificador
     * @param lovDTO LovDTO
     * @param validador ID Validador
     */
    public void setDisableWithNull(Integer id, LovDTO lovDTO, String validador) {
        // The field stays enabled only when the selected id equals validador ignoring case. A null
        // selection or any other id disables and clears it; with validador "1", a selection "2"
        // disables.
        Boolean disable = lovDTO == null || !lovDTO.getId().equalsIgnoreCase(validador);
        setDisable(id, disable);
        if (disable) {
            setValue(id, null);
        }
    }

    /**
     * Deshabilita el campo y borra el valor cuando el lovDTO es nulo o igual al
     * validador
     *
     * @param id Identificador
     * @param lovDTO LovDTO
     * @param validador ID Validador
     */
    public void setDisableWithNullEquals(Integer id, LovDTO lovDTO, String validador) {
        // Inverse test of the previous method: a null selection or a matching id disables and
        // clears the field, and any other id enables it.
        Boolean disable = lovDTO == null || lovDTO.getId().equalsIgnoreCase(validador);
        setDisable(id, disable);
        if (disable) {
            setValue(id, null);
        }
    }

    /**
     * Establece los valores a un ComboBox con Referencia a un IValues
     *
     * @param <E> Generico
     * @param id Identificador
     * @param values IValues
     * @param key Identificador llave
     */
    public <E> void setValues(Integer id, IValues<E> values, String key) {
        // Items come from the IValues source for the key; a null key passes null to setItems. Only
        // nodes implementing IItems are affected.
        Node nodeField = findComponentForm(id);
        if (nodeField instanceof IItems) {
            IItems<E> items = (IItems<E>) nodeField;
            items.setItems(key != null ? values.getValues(key) : null);
        }
    }

    /**
     *
     * @param id Identificador
     * @param lovDTO LovDTO
     * @param validador Valida que el campo no sea requerido
     */
    public void setOpcional(Integer id, LovDTO lovDTO, String validador) {
        // Example: a selection whose id matches validador makes the field optional; any other id,
        // or no selection, makes it required.
        Boolean requerido = lovDTO != null && lovDTO.getId().equalsIgnoreCase(validador);
        setRequerid(id, !requerido);
    }

    /**
     *
     * @param id Identificador
     * @param lovDTO LovDTO
     * @param validador Valida que el campo sea requerido
     */
    public void setRequerid(Integer id, LovDTO lovDTO, String validador) {
        // Required only when the selection's id matches validador ignoring case; otherwise the
        // field becomes optional.
        Boolean requerido = lovDTO != null && lovDTO.getId().equalsIgnoreCase(validador);
        setRequerid(id, requerido);
    }

    /**
     *
     * @param id Identificador
     * @param opcional opcional
     */
    public void setOpcional(Integer id, Boolean opcional) {
        // Thin inverse of setRequerid, so the marker and the Columna flag change the same way.
        setRequerid(id, !opcional);
    }

    /**
     *
     * @param id Identificador
     * @param requerido Indica si el campo es requerido
     */
    public void setRequerid(Integer id, Boolean requerido) {
        // Shows or hides the required marker and writes the flag into the Columna, which save
        // reads on its next run. findColumna has to find a column for the id, since its result is
        // used without a null check.
        Label labelRequerid = this.elementsLabelsRequerids.getComponent(Label.class, id);
        Columna columna = this.formulario.findColumna(id);
        if (labelRequerid != null) {
            labelRequerid.setVisible(requerido);
        }
        columna.setRequerido(requerido);
    }

    /**
     * Establece los valores a un ComboBox con Referencia a un IValues
     *
     * @param <E> Generico
     * @param id Identificador
     * @param values IValues
     * @param key Identificador llave
     */
    public <E> void setValues(Integer id, IValues<E> values, LovDTO key) {
        Node nodeField = findComponentForm(id);
        if (nodeField instanceof IItems) {
            IItems<E> items = (IItems<E>) nodeField;
            items.setItems(key != null ? values.getValues(key.getId()) : null);
        }
    }

    // Called by init for each panel right after it is placed and registered; it does nothing here.
    public void setPostPanel(Integer id, Node panel) {

    }

    private void setDisableFieldsInitial() {
        // Each id listed by FormConfig is disabled and its value cleared.
        formConfig.getDisableInitFields().forEach((id) -> setDisableWithNull(id, true));
    }

    private void setNoVisibleFieldsInitial() {
        // Each id listed by FormConfig is hidden and unmanaged through setShowComponent, which
        // also clears its value.
        formConfig.getNoVisiblesInitFields().forEach((id) -> setShowComponent(id, false));
    }

    private void setNoVisibleLinesInitial() {
        // Each listed line is hidden through setShowLine, which also clears its fields and nested
        // panel content.
        formConfig.getNoVisiblesInitLines().forEach((id) -> setShowLine(id, false));
    }

    /**
     * Inicia la configuracion por defecto del formulario
     */
    private void formInit() {
        // Fields are hidden first, then disabled, then whole lines are hidden, then tooltips are
        // set. initial runs last, so subclass code there starts from the configured state and can
        // change it.
        setNoVisibleFieldsInitial();
        setDisableFieldsInitial();
        setNoVisibleLinesInitial();
        setTooltipFields();
        initial();
    }

    /**
     * Valida los campos requeridos
     *
     * @param validar PathBean
     */
    protected void validaciones(PathBean validar) {

    }

    /**
     * Devuelve el nodo componente
     *
     * @param correlativo Nro del Panel
     * @return Nodo
     */
    protected Node getPanel(Integer correlativo) {
        // Returning null means panel columns produce no node; a subclass returns the node for the
        // given panel column id.
        return null;
    }

    /**
     * Se establece el formulario
     *
     * @return Formulario
     */
    protected Formulario getFormulario() {
        // Returns null here, while init and every loop over columns dereference the result, so a
        // subclass has to return its Formulario.
        return null;
    }

    // The customization hooks receive each created field from inside init before it is placed; by
    // default they do nothing. This one serves both combo boxes and radio buttons.
    protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
    }

    // Receives every text, number, NIT, email and text area field after its length and mode are
    // set.
    protected void personalizacionString(Integer id, OnAddListener<String> node) {
    }

    protected void personalizacionLocalDate(Integer id, OnAddListener<LocalDate> node) {
    }

    protected void personalizacionBoolean(Integer id, OnAddListener<Boolean> node) {
    }

    protected void personalizacionListLovDto(Integer id, OnAddListener<List<LovDTO>> node) {
    }

    // Receives only FONT_AWESOME buttons, after they are added to their grid.
    protected void personalizacionButton(Integer id, OnAddAction node) {
    }

    // Runs at the end of formInit, after the initial hidden, disabled and tooltip settings.
    protected void initial() {

    }

    // Runs at the end of save, after child panels have added their paths.
    protected void postSave() {

    }

    public Long getCorrelativo() {
        return correlativo;
    }

    public FormConfig getFormConfig() {
        return formConfig;
    }

    // Single-method interface, so a lambda taking a Node can implement it.
    public interface OnNodeAppend {

        void setField(Node node);
    }

    // Single-method interface, so a lambda returning a Node can implement it.
    public interface OnPanelField {

        Node getField();
    }

    // Only columns with a tooltip and a registered help control are touched: the control is made
    // visible and given the column's tooltip text.
    public void setTooltipFields() {
        for (Columna columna : formulario.getColumnas()) {
            if (columna.getTooltip() != null) {
                Control control = findTooltip(columna.getId());
                if (control != null) {
                    control.setVisible(true);
                    TooltipsUtils.setTooltip(control, columna.getTooltip().getData());
                }
            }
        }
    }

    // Combines with OR: any visible field reporting a change, or any visible child panel of the
    // kinds save visits, makes the form modified. Hidden fields are ignored whatever their
    // IFieldModify says, and ONETOONE panels are not consulted.
    public boolean isModify() {
        boolean modify = false;
        for (Columna columna : formulario.getColumnas()) {
            if (!columna.getTipoColumna().equals(TipoColumna.PANEL)) {
                boolean visible = isVisible(columna.getId());
                boolean modifyField = this.isModify(columna.getId());
                if (visible) {
                    modify = modify || modifyField;
                }
            }
        }
        for (Columna columna : formulario.getColumnas()) {
            if (columna.getTipoColumna().equals(TipoColumna.PANEL)) {
                if (columna.getTipoPanel().equals(TipoPanel.ONETOMANY)) {
                    FormListPanelLayout panelList = this.findPanelOneToMany(FormListPanelLayout.class, columna.getId());
                    if (panelList != null) {
                        if (panelList.isVisible()) {
                            modify = modify || panelList.isModify();
                        }
                    }
                    AccordionPanelLayout panelAccordion = this.findPanelOneToMany(AccordionPanelLayout.class, columna.getId());
                    if (panelAccordion != null) {
                        if (panelAccordion.isVisible()) {
                            modify = modify || panelAccordion.isModify();
                        }
                    }
                } else if (columna.getTipoPanel().equals(TipoPanel.TEMPLATE)) {
                    FormPanelLayout panel = this.findPanelTemplate(FormPanelLayout.class, columna.getId());
                    if (panel != null) {
                        if (panel.isVisible()) {
                            modify = modify || panel.isModify();
                        }
                    }
                    TabsScrollFacade tabsScrollFacade = this.findPanelTemplate(TabsScrollFacade.class, columna.getId());
                    if (tabsScrollFacade != null) {
                        if (tabsScrollFacade.isVisible()) {
                            modify = modify || tabsScrollFacade.isModify();
                        }
                    }
                }
            }
        }
        return modify;
    }

    // Takes the current value of every non-panel field as its new initial value, then does the
    // same in visible child panels of the kinds save visits.
    public void setValuesInicialSave() {
        for (Columna columna : formulario.getColumnas()) {
            if (!columna.getTipoColumna().equals(TipoColumna.PANEL)) {
                Object value = getValue(columna.getId());
                if (value instanceof LovDTO) {
                    LovDTO lovDTO = (LovDTO) value;
                    // A LovDTO is reduced to its id so the combo and radio branches of
                    // setValueInitial can match it back against the field's items.
                    value = lovDTO.getId();
                }
                this.setValueInitial(columna.getId(), value);
            }
        }
        for (Columna columna : formulario.getColumnas()) {
            if (columna.getTipoColumna().equals(TipoColumna.PANEL)) {
                if (columna.getTipoPanel().equals(TipoPanel.ONETOMANY)) {
                    FormListPanelLayout panelList = this.findPanelOneToMany(FormListPanelLayout.class, columna.getId());
                    if (panelList != null) {
                        if (panelList.isVisible()) {
                            panelList.setValuesInicialSave();
                        }
                    }
                    AccordionPanelLayout panelAccordion = this.findPanelOneToMany(AccordionPanelLayout.class, columna.getId());
                    if (panelAccordion != null) {
                        if (panelAccordion.isVisible()) {
                            panelAccordion.setValuesInicialSave();
                        }
                    }
                } else if (columna.getTipoPanel().equals(TipoPanel.TEMPLATE)) {
                    FormPanelLayout panel = this.findPanelTemplate(FormPanelLayout.class, columna.getId());
                    if (panel != null) {
                        if (panel.isVisible()) {
                            panel.setValuesInicialSave();
                        }
                    }
                    TabsScrollFacade tabsScrollFacade = this.findPanelTemplate(TabsScrollFacade.class, columna.getId());
                    if (tabsScrollFacade != null) {
                        if (tabsScrollFacade.isVisible()) {
                            tabsScrollFacade.setValuesInicialSave();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setPath(String path) {
        // Writes into the PathBean that save fills and returns, so the path set here travels with
        // the validation messages.
        this.getFormConfig().getPathForm().setPath(path);
    }
}
