/*
 * Builds a form for choosing background and font colors of PDF sections for the currently selected
 * persona obligada. init resolves the selected persona through the two persona DAOs. For each of
 * eight sections it loads two color rows by section key and lays out a label, two color pickers,
 * and reset and default buttons. Each picker change saves its color row at once and pushes the
 * value on a per-picker stack that the reset button pops. Listeners keep the two pickers of a row
 * informed of each other's color. The constructor only stores dependencies, so init must be called
 * to fill the form.
 */
package gt.gob.sib2.feic.welcome.controllers;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.entity.ColoresScaiappBean;
import gt.gob.sib2.feic.entity.PersonaObligadaBean;
import gt.gob.sib2.feic.entity.PersonaObligadaSeleccionadaBean;
import gt.gob.sib2.feic.services.ColoresScaiappDao;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.feic.services.PersonaObligadaSeleccionadaDao;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.ContenidoPaneBean;
import gt.gob.sib2.scainetapijavafx.field.ColorPickerBackgroundCustom;
import gt.gob.sib2.scainetapijavafx.field.ColorPickerForecolorCustom;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.GridPaneBase;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.system.IStage;
import gt.gob.sib2.scainetapijavafx.utils.ListGridUtils;
import gt.gob.sib2.scainetapiutil.data.Pair;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnValueChange;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicReference;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;

public class ChosseColorReportForm extends VBox {
    /**
     * Supplies the owner stage passed to each color picker.
     */
    private IStage iStage;
    private ColoresScaiappDao coloresScaiappDao;
    private PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao;
    private PersonaObligadaDao personaObligadaDao;

    public ChosseColorReportForm(IStage iStage, ColoresScaiappDao coloresScaiappDao, PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao, PersonaObligadaDao personaObligadaDao) {
        super.setAlignment(Pos.TOP_CENTER);
        AnchorPaneUtils.setAll(this);
        this.iStage = iStage;
        this.coloresScaiappDao = coloresScaiappDao;
        this.personaObligadaSeleccionadaDao = personaObligadaSeleccionadaDao;
        this.personaObligadaDao = personaObligadaDao;
    }

    public void init() {
        // Clearing first lets init be called again without duplicating the title and section rows.
        super.getChildren().clear();
        //Content
        VBox content = new VBox();
        AnchorPane contentPane = new AnchorPane(content);
        AnchorPaneUtils.setAll(content);
        super.getChildren().add(contentPane);
        //Titulo
        Label lblTitulo = new Label("Personalización de colores para PDF's generados");
        lblTitulo.setStyle("-fx-font-size: 18px; -fx-font-weight: bold;");
        lblTitulo.setAlignment(Pos.CENTER);
        AnchorPane tituloPane = new AnchorPane(lblTitulo);
        AnchorPaneUtils.setAll(lblTitulo);
        VBox.setMargin(tituloPane, new Insets(20));
        content.getChildren().add(tituloPane);
        // A four-column grid added with no children, placed between the title and the section
        // rows.
        GridPaneBase line = new GridPaneBase();
        line.setPadding(new Insets(2));
        line.addConstraint(4);
        super.getChildren().add(line);
        
        // The selection is read by the fixed Commons id; its persona obligada id then drives every
        // color lookup in the loop.
        PersonaObligadaSeleccionadaBean personaObligadaSeleccionadaBean
                = personaObligadaSeleccionadaDao.getById(Commons.PersonaObligadaSeleccionada.ID);
        PersonaObligadaBean personaObligadaBean = personaObligadaDao.getById(personaObligadaSeleccionadaBean.getPersonaObligada());
        // PDF sections: title -> (background key, font key)
        Map<String, Pair<String, String>> seccionesPdf = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so rows appear as listed here; the S015/S016
        // section therefore shows third even though its keys are numbered last.
        seccionesPdf.put("Sección primaria", new Pair("S001", "S002"));
        seccionesPdf.put("Subsección primaria", new Pair("S003", "S004"));
        seccionesPdf.put("Subsección secundaria", new Pair("S015", "S016"));
        seccionesPdf.put("Sección interna", new Pair("S005", "S006"));
        seccionesPdf.put("Subsección interna", new Pair("S007", "S008"));
        seccionesPdf.put("Item primario", new Pair("S009", "S010"));
        seccionesPdf.put("Subitem primario", new Pair("S011", "S012"));
        seccionesPdf.put("Subitem secundario", new Pair("S013", "S014"));
        String tituloKey, fondoKey, letraKey;
        for (Map.Entry<String, Pair<String, String>> seccionPdf : seccionesPdf.entrySet()) {
            tituloKey = seccionPdf.getKey();
            fondoKey = seccionPdf.getValue().getKey();
            letraKey = seccionPdf.getValue().getValue();
            // Each section key must have a stored row for this persona, because getColor is called
            // on both results without a null check.
            ColoresScaiappBean colorTituloFondo = coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligadaBean.getId(), fondoKey);
            ColoresScaiappBean colorTituloLetra = coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligadaBean.getId(), letraKey);
            GridPaneBase line2 = new GridPaneBase();
            line2.setPadding(new Insets(2));
            line2.addConstraint(8);
            super.getChildren().add(line2);
            ContenidoPaneBean<Label, AnchorPane> panelDescripcion = ListGridUtils.getLabel(line2, tituloKey, 20, 8, 0, 0);
            // History of background colors, used by the reset button
            Stack<String> colorPrevioFondo = new Stack();
            // The stack starts with the stored color, which may be null or empty, and each saved
            // pick is pushed on top.
            colorPrevioFondo.add(colorTituloFondo.getColor());
            // Reset falls back to this initially stored color when the stack holds too few
            // entries.
            AtomicReference<String> colorInicialFondo = new AtomicReference<>(colorTituloFondo.getColor());
            // On each selection the bean is updated and saved at once, then the saved value is
            // pushed, so after a pick the stack top matches the current choice.
            ContenidoPaneBean<ColorPickerBackgroundCustom, AnchorPane> panelColorPickerFondo = ListGridUtils.getColorPickerBackground(line2, iStage.getStage(), "Seleccione un color para el fondo", colorTituloFondo.getColor(), 0.0, 15, 8, 0, 20, (colorSeleccionado) -> {
                colorTituloFondo.setColor(colorSeleccionado);
                coloresScaiappDao.save(colorTituloFondo);
                colorPrevioFondo.add(colorTituloFondo.getColor());
            });
            // For a null or empty stored color, the picker starts from the row's default color
            // instead.
            if (colorTituloFondo.getColor() == null || colorTituloFondo.getColor().isEmpty()) {
                panelColorPickerFondo.getContent().setValueInitial(colorTituloFondo.getColorDefault());
            }
            // Reset: drop the current color and restore the previous one
            ContenidoPaneBean<JFXButtonMenu, AnchorPane> panelButtonResetFondo = ListGridUtils.getButton(line2, FontAwesomeIcon.REFRESH, 5, 0, 35, () -> {
                // The first pop discards the current color on top, and the second takes the one
                // before it. For example, a stack [stored, A, B] pops B, then A, and sets A,
                // leaving [stored]. With one or no entries the result is null and
                // colorInicialFondo is used.
                String colorPrevio = !colorPrevioFondo.isEmpty() ? colorPrevioFondo.pop() : null;
                colorPrevio = !colorPrevioFondo.isEmpty() ? colorPrevioFondo.pop() : null;
                panelColorPickerFondo.getContent().setValue(colorPrevio != null ? colorPrevio : colorInicialFondo.get());
            });
            // Sets the row's colorDefault value, not the initially stored color.
            ContenidoPaneBean<JFXButtonMenu, AnchorPane> panelButtonFactoryFondo = ListGridUtils.getButton(line2, FontAwesomeIcon.HISTORY, 5, 0, 40, () -> {
                panelColorPickerFondo.getContent().setValue(colorTituloFondo.getColorDefault());
            });
            // The font color side repeats the background logic with its own stack and fallback, so
            // the two histories never mix.
            Stack<String> colorPrevioLetra = new Stack();
            colorPrevioLetra.add(colorTituloLetra.getColor());
            AtomicReference<String> colorInicialLetra = new AtomicReference<>(colorTituloLetra.getColor());
            ContenidoPaneBean<ColorPickerForecolorCustom, AnchorPane> panelColorPickerLetra = ListGridUtils.getColorPickerForecolor(line2, iStage.getStage(), "Seleccione un color para la letra", colorTituloLetra.getColor(), 0.0, 15, 8, 0, 55, (colorSeleccionado) -> {
                colorTituloLetra.setColor(colorSeleccionado);
                coloresScaiappDao.save(colorTituloLetra);
                colorPrevioLetra.add(colorTituloLetra.getColor());
            });
            if (colorTituloLetra.getColor() == null || colorTituloLetra.getColor().isEmpty()) {
                panelColorPickerLetra.getContent().setValueInitial(colorTituloLetra.getColorDefault());
            }
            // Same double pop as the background reset, applied to the font history.
            ContenidoPaneBean<JFXButtonMenu, AnchorPane> panelButtonResetLetra = ListGridUtils.getButton(line2, FontAwesomeIcon.REFRESH, 5, 0, 70, () -> {
                String colorPrevio = !colorPrevioLetra.isEmpty() ? colorPrevioLetra.pop() : null;
                colorPrevio = !colorPrevioLetra.isEmpty() ? colorPrevioLetra.pop() : null;
                panelColorPickerLetra.getContent().setValue(colorPrevio != null ? colorPrevio : colorInicialLetra.get());
            });
            ContenidoPaneBean<JFXButtonMenu, AnchorPane> panelButtonFactoryLetra = ListGridUtils.getButton(line2, FontAwesomeIcon.HISTORY, 5, 0, 75, () -> {
                panelColorPickerLetra.getContent().setValue(colorTituloLetra.getColorDefault());
            });
            // Keep both pickers aware of each other's color
            panelColorPickerFondo.getContent().addListener((OnValueChange<String>) (colorFondo) -> {
                // Each listener forwards a new value only to the other picker of the same row.
                panelColorPickerLetra.getContent().setValueBackground(colorFondo);
            });
            panelColorPickerLetra.getContent().addListener((OnValueChange<String>) (colorLetra) -> {
                panelColorPickerFondo.getContent().setValueForecolor(colorLetra);
            });
            // Auto setting color
            panelColorPickerLetra.getContent().setValueBackground(panelColorPickerFondo.getContent().getValue());
            // The listeners cover later changes; these two calls sync the pickers' starting values
            // once.
            panelColorPickerFondo.getContent().setValueForecolor(panelColorPickerLetra.getContent().getValue());
            //Add labels, color pickers and buttons
            line2.getChildren().add(panelDescripcion.getPane());
            line2.getChildren().add(panelColorPickerFondo.getPane());
            line2.getChildren().add(panelButtonResetFondo.getPane());
            line2.getChildren().add(panelButtonFactoryFondo.getPane());
            line2.getChildren().add(panelColorPickerLetra.getPane());
            line2.getChildren().add(panelButtonResetLetra.getPane());
            line2.getChildren().add(panelButtonFactoryLetra.getPane());
        }
    }
}
