/*
 * Lists the FEIC records stored for one persona obligada as rows of a grid, each row showing date,
 * type, name and status, plus four action buttons. The constructor only stores the DAOs and
 * helpers and builds two report JSON converters from the shared catalog factories. init must then
 * be called with the persona obligada id to load the visible records and build one row per record.
 * Each button acts on its row's FeicBean through the DAOs. Edit opens the juridical or individual
 * form, first archiving a finalized record into a copy; JSON and PDF export write files into a
 * folder chosen by type; delete removes the record and its row.
 */
package gt.gob.sib2.feic.form.app.feicjuridico;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIcon;

import gt.gob.sib2.feic.entity.ColoresScaiappBean;
import gt.gob.sib2.feic.entity.PersonaObligadaBean;
import gt.gob.sib2.feic.entity.PersonaObligadaSeleccionadaBean;
import gt.gob.sib2.feic.form.general.INavigateForm;
import gt.gob.sib2.feic.init.IniciarCarpetaFeicConfig;
import gt.gob.sib2.feic.services.ColoresScaiappDao;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.feic.services.PersonaObligadaDao;
import gt.gob.sib2.feic.services.PersonaObligadaSeleccionadaDao;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.feic.welcome.controllers.ListViewGeneralController;
import gt.gob.sib2.feic.welcome.controllers.TipoPersonaObligadaUtil;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapicommons.feic.factory.beans.FeicBeanFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.CondicionMigratoriaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.CondicionNacionalidadFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.DepartamentosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.EstablecimientoInformacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.EstadoCivilFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ModificacionDocumentoFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ModificacionEscrituraFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MonedasFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MotivoAsociacionPepFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MunicipiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.OrigenRiquezaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PaisesFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ParentescosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PlazoNombramientoFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PreguntaBooleanFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PreguntaBooleanNaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ProductoServicioPropiedadFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ProductosServiciosUtilizacionFondosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.SexoFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoActuacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoEntidadPrincipalFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoEntidadSecundariaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposDocumentosIdentificacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposIngresosPropiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposOtrasFuentesIngresoIndividualFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposPersonasUtilizacionFondosFactory;
import gt.gob.sib2.scainetapicommons.feic.reports.JsonReportIndividual;
import gt.gob.sib2.scainetapicommons.feic.reports.JsonReportJuridico;
import gt.gob.sib2.scainetapijavafx.beans.ContenidoPaneBean;
import gt.gob.sib2.scainetapijavafx.components.DialogConfirmForm;
import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.listeners.Navigate;
import gt.gob.sib2.scainetapijavafx.listeners.OnVisiblePanelForm;
import gt.gob.sib2.scainetapijavafx.tooltips.TooltipsUtils;
import gt.gob.sib2.scainetapijavafx.utils.ListGridUtils;
import gt.gob.sib2.scainetapiutil.files.DirectoryNameUtils;
import gt.gob.sib2.scainetapiutil.files.FileOpenUtils;
import gt.gob.sib2.scainetapiutil.files.WriteFileSecuencial;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.report.JasperReportJsonGenerate;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;
import gt.gob.sib2.scainetapiutil.utils.BytesUtils;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;
import gt.gob.sib2.scainetapiutil.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;

/**
 * Extends the generic list view typed on FeicBean, which owns the row list, the row removal used
 * by delete and the grid that init fills.
 */
public class ListFiecJuridicoController extends ListViewGeneralController<FeicBean> {

    private Navigate navigate;
    private OnVisiblePanelForm onVisiblePanelForm;
    /**
     * Opens the juridical or individual FEIC form from the edit button, both for the original
     * record and after a copy is made.
     */
    private INavigateForm navigateForm;

    /**
     * Loads the visible records in init, and saves, copies and deletes records from the row
     * buttons.
     */
    private FeicDao feicDao;
    /**
     * Read two ways: getById on the edit path, with the selected persona obligada's id, and
     * findById on the PDF path, with the id given to init.
     */
    private PersonaObligadaDao personaObligadaDao;
    /**
     * Looked up by the fixed id Commons.PersonaObligadaSeleccionada.ID; the record it returns
     * supplies the owner id for copies made on edit.
     */
    private PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao;
    /**
     * Supplies the report colors, one query per section code for the persona obligada given to
     * init.
     */
    private ColoresScaiappDao coloresScaiappDao;

    /**
     * Turns a juridical record's stored content into the JSON that the juridical report template
     * reads, given the activity type.
     */
    private JsonReportJuridico jsonReportJuridico;
    /**
     * Same role as the juridical converter, for records of type "I" and the individual template.
     */
    private JsonReportIndividual jsonReportIndividual;
    private EncryptCipher encryptCipher;

    /**
     * Supplies the activity type that is passed to both converters on every PDF export.
     */
    private TipoPersonaObligadaUtil tipoPersonaObligadaUtil;

    /**
     * Takes every collaborator from the caller. The catalog factories are not kept as fields; they
     * are only handed to the two report converters, so both converters share the same factory
     * instances.
     */
    public ListFiecJuridicoController(
            Navigate navigate,
            OnVisiblePanelForm onVisiblePanelForm,
            INavigateForm navigateForm,
            FeicDao feicDao,
            PersonaObligadaDao personaObligadaDao,
            PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao,
            ColoresScaiappDao coloresScaiappDao,
            PaisesFactory paisesFactory,
            DepartamentosFactory departamentosFactory,
            MunicipiosFactory municipiosFactory,
            TipoEntidadPrincipalFactory tipoEntidadPrincipalFactory,
            TipoEntidadSecundariaFactory tipoEntidadSecundariaFactory,
            PreguntaBooleanFactory preguntaBooleanFactory,
            CondicionMigratoriaFactory condicionMigratoriaFactory,
            EstadoCivilFactory estadoCivilFactory,
            SexoFactory sexoFactory,
            OrigenRiquezaFactory origenRiquezaFactory,
            TiposDocumentosIdentificacionFactory tiposDocumentosIdentificacionFactory,
            ModificacionEscrituraFactory modificacionEscrituraFactory,
            PlazoNombramientoFactory plazoNombramientoFactory,
            PreguntaBooleanNaFactory preguntaBooleanNaFactory,
            ModificacionDocumentoFactory modificacionDocumentoFactory,
            ParentescosFactory parentescosFactory,
            CondicionNacionalidadFactory condicionNacionalidadFactory,
            MotivoAsociacionPepFactory motivoAsociacionPepFactory,
            EstablecimientoInformacionFactory establecimientoInformacionFactory,
            TiposIngresosPropiosFactory tiposIngresosPropiosFactory,
            MonedasFactory monedasFactory,
            ProductoServicioPropiedadFactory productoServicioPropiedadFactory,
            ProductosServiciosUtilizacionFondosFactory productosServiciosUtilizacionFondosFactory,
            TiposPersonasUtilizacionFondosFactory tiposPersonasUtilizacionFondosFactory,
            TipoActuacionFactory tipoActuacionFactory,
            TiposOtrasFuentesIngresoIndividualFactory tiposOtrasFuentesIngresoIndividualFactory,
            EncryptCipher encryptCipher,
            TipoPersonaObligadaUtil tipoPersonaObligadaUtil
    ) {
        // The super call must come first in Java, so the base view receives its heading text
        // before any field is set.
        super("Buscar FEIC");
        AnchorPaneUtils.setAll(this);
        this.navigate = navigate;
        this.navigateForm = navigateForm;
        this.onVisiblePanelForm = onVisiblePanelForm;
        this.feicDao = feicDao;
        this.personaObligadaDao = personaObligadaDao;
        this.personaObligadaSeleccionadaDao = personaObligadaSeleccionadaDao;
        this.coloresScaiappDao = coloresScaiappDao;
        this.encryptCipher = encryptCipher;
        this.tipoPersonaObligadaUtil = tipoPersonaObligadaUtil;
        // The juridical converter receives 24 factories, from paisesFactory through
        // tiposPersonasUtilizacionFondosFactory, in the order its constructor expects.
        this.jsonReportJuridico = new JsonReportJuridico(
                paisesFactory,
                departamentosFactory,
                municipiosFactory,
                tipoEntidadPrincipalFactory,
                tipoEntidadSecundariaFactory,
                preguntaBooleanFactory,
                condicionMigratoriaFactory,
                estadoCivilFactory,
                sexoFactory,
                origenRiquezaFactory,
                tiposDocumentosIdentificacionFactory,
                modificacionEscrituraFactory,
                plazoNombramientoFactory,
                preguntaBooleanNaFactory,
                modificacionDocumentoFactory,
                parentescosFactory,
                condicionNacionalidadFactory,
                motivoAsociacionPepFactory,
                establecimientoInformacionFactory,
                tiposIngresosPropiosFactory,
                monedasFactory,
                productoServicioPropiedadFactory,
                productosServiciosUtilizacionFondosFactory,
                tiposPersonasUtilizacionFondosFactory
        );

        // The individual converter receives the same 24 factories in the same order, plus
        // tipoActuacionFactory and tiposOtrasFuentesIngresoIndividualFactory at the end, 26 in
        // all.
        this.jsonReportIndividual = new JsonReportIndividual(
                paisesFactory,
                departamentosFactory,
                municipiosFactory,
                tipoEntidadPrincipalFactory,
                tipoEntidadSecundariaFactory,
                preguntaBooleanFactory,
                condicionMigratoriaFactory,
                estadoCivilFactory,
                sexoFactory,
                origenRiquezaFactory,
                tiposDocumentosIdentificacionFactory,
                modificacionEscrituraFactory,
                plazoNombramientoFactory,
                preguntaBooleanNaFactory,
                modificacionDocumentoFactory,
                parentescosFactory,
                condicionNacionalidadFactory,
                motivoAsociacionPepFactory,
                establecimientoInformacionFactory,
                tiposIngresosPropiosFactory,
                monedasFactory,
                productoServicioPropiedadFactory,
                productosServiciosUtilizacionFondosFactory,
                tiposPersonasUtilizacionFondosFactory,
                tipoActuacionFactory,
                tiposOtrasFuentesIngresoIndividualFactory
        );
    }

    /**
     * Builds the grid for one persona obligada. Only records flagged visible are fetched. They go
     * to the base init together with a per-item key array that holds just the name, and a row
     * callback that receives the row index, the record and the row pane. The same personaObligada
     * value is captured later by the PDF button for the persona lookup and the color queries.
     */
    public void init(Integer personaObligada) {
        List<FeicBean> data = this.feicDao.findAllByPersonaObligadaAndVisible(personaObligada, true);
        super.init(data, item -> new Object[]{item.getName()}, (index, item, line) -> {
            String estado = "";
            String infoEstado = "";
            String colorButton = "";
            // The flags are tested in the order terminado, confirmado, finalizado, each counting
            // as false when null, so the first true flag wins. For example, terminado null,
            // confirmado true and finalizado true gives Finalizado with alert-info, and all three
            // null gives En Proceso. The style class tints the status label and the gradient
            // colors the edit button.
            if (item.getTerminado() != null && item.getTerminado()) {
                estado = "Archivado";
                infoEstado = "alert-gray";
                colorButton = "linear-gradient(to bottom, #fdcae1 0px, #fdcae1 100%)";
            } else {
                if (item.getConfirmado() != null && item.getConfirmado()) {
                    estado = "Finalizado";
                    infoEstado = "alert-info";
                    colorButton = "linear-gradient(to bottom, #d9edf7 0px, #b9def0 100%)";
                } else {
                    if (item.getFinalizado() != null && item.getFinalizado()) {
                        estado = "Validado";
                        infoEstado = "alert-success";
                        colorButton = "linear-gradient(to bottom, #dff0d8 0px, #c8e5bc 100%)";
                    } else {
                        estado = "En Proceso";
                        infoEstado = "alert-warning";
                        colorButton = "linear-gradient(to bottom, #fcf8e3 0px, #f8efc0 100%)";
                    }
                }
            }

            // A null date shows "Sin fecha" instead of calling the formatter.
            ContenidoPaneBean<Label, AnchorPane> paneFechaFeic = ListGridUtils.getLabel(line,
                    item.getFecha() != null ? DateUtils.getFormatDate(item.getFecha(), "dd/MM/yyyy") : "Sin fecha",
                    10, 4, 0, 0);

            // The type code is compared case-sensitively: "I" and "J" map to their labels, any
            // other non-null code such as "j" shows "Feic Inválido", and null shows "FEIC sin
            // identificar".
            ContenidoPaneBean<Label, AnchorPane> paneTipoFeic = ListGridUtils.getLabel(line,
                    item.getTipo() != null ? (item.getTipo().equals("I") ? "Individual" : (item.getTipo().equals("J") ? "Jurídico" : "Feic Inválido")) : "FEIC sin identificar",
                    10, 4, 0, 10);

            // A null name falls back to a fixed placeholder so the label is never empty.
            ContenidoPaneBean<Label, AnchorPane> paneNombreFeic = ListGridUtils.getLabel(line,
                    item.getName() != null ? item.getName() : "Sin nombre de referencia",
                    30, 4, 0, 20);

            // The edit button's background is the gradient chosen from the status flags, so its
            // color always matches the status label of the same row.
            ContenidoPaneBean<JFXButtonMenu, AnchorPane> paneEditar = ListGridUtils.getButton(line,
                    FontAwesomeIcon.EDIT, Color.BLACK, colorButton, 0, 5, 0, 50,
                    () -> {

                        // The stored content is parsed once, before any branch. The same parsed
                        // object is handed to the form on every path, including after a copy is
                        // made.
                        JSONObjectBean feicEdit = new JSONObjectBean(item.getContent());
                        // feicEditar is the row's own object, not a copy, so setNuevo(false) also
                        // changes the record held in the list.
                        FeicBean feicEditar = item;
                        feicEditar.setNuevo(false);
                        // The owner of any copy is the persona obligada stored under the fixed
                        // selection id, not necessarily the one passed to init.
                        PersonaObligadaSeleccionadaBean seleccionadaBean = this.personaObligadaSeleccionadaDao.getById(Commons.PersonaObligadaSeleccionada.ID);
                        PersonaObligadaBean personaObligadaBean = this.personaObligadaDao.getById(seleccionadaBean.getPersonaObligada());
                        // Only codes "J" and "I" are handled; a null or other code makes the edit
                        // button do nothing.
                        if (feicEditar.getTipo() != null && feicEditar.getTipo().equals("J")) {
                            // Boolean.TRUE.equals counts null as false, so the copy dialog appears
                            // only when both confirmado and finalizado are true; any other record
                            // opens the form directly.
                            if (Boolean.TRUE.equals(item.getConfirmado()) && Boolean.TRUE.equals(item.getFinalizado())) {
                                DialogConfirmForm dialog = new DialogConfirmForm();
                                dialog.show("¿Desea editar este FEIC finalizado?\n\nEste FEIC se archivará y se creará una copia.",
                                        () -> {
                                            // Because the edit button is disabled when confirmado
                                            // and terminado are both true, reaching this point
                                            // means terminado is not true. The factory is called
                                            // before the flags below change, so it still receives
                                            // the record unarchived.
                                            FeicBean feicNuevo = FeicBeanFactory.getCreateFeicBean(personaObligadaBean.getId(), item, FeicBeanFactory.getIdentificador(), false, false, true, true);
                                            // The original stays visible but is marked terminado.
                                            // The next time the grid is built, it shows Archivado
                                            // and its edit button is disabled, since confirmado
                                            // and terminado are then both true.
                                            item.setVisible(true);
                                            item.setTerminado(true);
                                            //Paso como termiando y visible
                                            this.feicDao.save(item);

                                            //Persisto el nuevo FEIC
                                            this.feicDao.save(feicNuevo);

                                            //Muestro el formulario para que proceda a editarlo.
                                            feicNuevo.setNuevo(false);
                                            // Runs after both saves, so this call is not part of
                                            // what was stored. The form still receives feicEditar,
                                            // which is item itself, not feicNuevo.
                                            item.setShared(feicNuevo, false);
                                            navigateForm.showFeicJuridicoForm(feicEditar, feicEdit);
                                        }, () -> {

                                        });
                            } else {
                                // A juridical record that is not both confirmed and finalized
                                // opens for editing in place, without a copy.
                                navigateForm.showFeicJuridicoForm(feicEditar, feicEdit);
                            }
                        } else if (feicEditar.getTipo() != null && feicEditar.getTipo().equals("I")) {
                            // Same copy-or-edit rule as the juridical branch, ending in the
                            // individual form instead.
                            if (Boolean.TRUE.equals(item.getConfirmado()) && Boolean.TRUE.equals(item.getFinalizado())) {
                                DialogConfirmForm dialog = new DialogConfirmForm();
                                dialog.show("¿Desea editar este FEIC finalizado?\n\nEste FEIC se archivará y se creará una copia.",
                                        () -> {
                                            // Same sequence as the juridical branch: build the
                                            // copy first, archive the original, save both, then
                                            // open the form.
                                            FeicBean feicNuevo = FeicBeanFactory.getCreateFeicBean(personaObligadaBean.getId(), item, FeicBeanFactory.getIdentificador(), false, false, true, true);
                                            item.setVisible(true);
                                            item.setTerminado(true);
                                            //Paso como termiando y visible
                                            this.feicDao.save(item);

                                            //Persisto el nuevo FEIC
                                            this.feicDao.save(feicNuevo);

                                            //Muestro el formulario para que proceda a editarlo.
                                            feicNuevo.setNuevo(false);
                                            item.setShared(feicNuevo, false);
                                            navigateForm.showFeicIndividualForm(feicEditar, feicEdit);
                                        }, () -> {

                                        });
                            } else {
                                // An individual record that is not both confirmed and finalized
                                // opens in place, without a copy.
                                navigateForm.showFeicIndividualForm(feicEditar, feicEdit);
                            }
                        }
                    });

            ContenidoPaneBean<Label, AnchorPane> paneEstado = ListGridUtils.getLabel(line, estado, 10, 4, 0, 55);

            ContenidoPaneBean<JFXButtonMenu, AnchorPane> paneDescargarJSON = ListGridUtils.getButton(line,
                    FontAwesomeIcon.DOWNLOAD, Color.WHITE, "#07449Bbd", 0, 5, 0, 65,
                    () -> {
                        // Starts from the general folder and replaces it only for "J" or "I", so a
                        // record of any other type or with a null type is exported to the general
                        // folder.
                        File contenido = IniciarCarpetaFeicConfig.getCreateFolderDate(IniciarCarpetaFeicConfig.DIRECTORY_FEIC_GENERAL);
                        if (item.getTipo() != null) {
                            if (item.getTipo().equals("J")) {
                                contenido = IniciarCarpetaFeicConfig.getCreateFolderDate(IniciarCarpetaFeicConfig.DIRECTORY_FEIC_JURIDICO);
                            } else if (item.getTipo().equals("I")) {
                                contenido = IniciarCarpetaFeicConfig.getCreateFolderDate(IniciarCarpetaFeicConfig.DIRECTORY_FEIC_INDIVIDUAL);
                            }
                        }
                        // When the folder is missing, the click writes nothing and opens nothing.
                        if (contenido.exists()) {
                            // The file name comes only from the record name. Unlike the PDF name,
                            // it gets no unique suffix and no length cap.
                            String name = DirectoryNameUtils.getName(item.getName());
                            File feicJson = new File(contenido, name + ".json");
                            String feicJsonString = item.getContent();

                            // The whole stored content is written as a single entry, unchanged; it
                            // is not passed through the report converters.
                            WriteFileSecuencial escritor = new WriteFileSecuencial(feicJson, Arrays.asList(feicJsonString));
                            escritor.write(false);
                            // The containing folder is opened, not the file itself.
                            FileOpenUtils.open(contenido);
                        }
                    });

            ContenidoPaneBean<JFXButtonMenu, AnchorPane> paneDescargarPDF = ListGridUtils.getButton(line,
                    FontAwesomeIcon.FILE_PDF_ALT, Color.WHITE, "#07449Bbd", 0, 5, 0, 70,
                    () -> {
                        // These defaults are replaced only for "J" or "I". A record with any other
                        // non-null type is therefore rendered with the juridical template and an
                        // empty JSON object.
                        String pathJasper = "/reports/rts/juridico/feic-juridico.jasper";
                        String pathSubreport = "/reports/rts/juridico";
                        String content = "{}";
                        // Read on every click, so a change in the activity type applies to the
                        // next export without rebuilding the grid.
                        Integer tipoActividad = this.tipoPersonaObligadaUtil.getTipoActividad();
                        // With a null type, the whole PDF path is skipped and the click has no
                        // effect.
                        if (item.getTipo() != null) {
                            // The folder is chosen by the same rule as the JSON export, and the
                            // PDF is later written there.
                            File contenido = IniciarCarpetaFeicConfig.getCreateFolderDate(IniciarCarpetaFeicConfig.DIRECTORY_FEIC_GENERAL);
                            if (item.getTipo() != null) {
                                if (item.getTipo().equals("J")) {
                                    contenido = IniciarCarpetaFeicConfig.getCreateFolderDate(IniciarCarpetaFeicConfig.DIRECTORY_FEIC_JURIDICO);
                                } else if (item.getTipo().equals("I")) {
                                    contenido = IniciarCarpetaFeicConfig.getCreateFolderDate(IniciarCarpetaFeicConfig.DIRECTORY_FEIC_INDIVIDUAL);
                                }
                            }
                            if (item.getTipo().equals("J")) {
                                pathJasper = "/reports/rts/juridico/feic-juridico.jasper";
                                pathSubreport = "/reports/rts/juridico";
                                content = this.jsonReportJuridico.getJson(item.getContent(), tipoActividad);
                            } else if (item.getTipo().equals("I")) {
                                pathJasper = "/reports/rts/individual/feic-individual.jasper";
                                pathSubreport = "/reports/rts/individual";
                                content = this.jsonReportIndividual.getJson(item.getContent(), tipoActividad);
                            }
                            // Uses the id given to init, not the selected persona obligada used on
                            // edit. An absent record becomes null and is handled below.
                            PersonaObligadaBean personaObligadaBean = this.personaObligadaDao.findById(personaObligada).orElse(null);

                            // The converted JSON string is turned into bytes so that it can serve
                            // as the report's data source stream.
                            InputStream json = new ByteArrayInputStream(BytesUtils.fromString(content));

                            JasperReportJsonGenerate jsonGenerate = null;
                            // The compiled template is loaded as a stream from the chosen path.
                            // PATH_SUBREPORT then tells the report in which folder to find its
                            // subreports.
                            InputStream jasperJuridico = FileUtils.getFilePath(pathJasper);
                            jsonGenerate = new JasperReportJsonGenerate(jasperJuridico, json);
                            jsonGenerate.addParameter("PATH_SUBREPORT", pathSubreport);

                            // The name and logo parameters are added only when the persona
                            // obligada was found, and the logo only when its image bytes are
                            // present.
                            if (personaObligadaBean != null) {
                                jsonGenerate.addParameter("NOMBRE_PO", personaObligadaBean.getNombre());
                                if (personaObligadaBean.getImagen() != null) {
                                    jsonGenerate.addParameter("LOGO_PO", new ByteArrayInputStream(personaObligadaBean.getImagen()));
                                }
                            }


                            // Sixteen section codes, S001 to S016, are each queried separately for
                            // the same persona obligada on every PDF click.
                            ColoresScaiappBean colorSeccionPrimariaFondo = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S001");
                            ColoresScaiappBean colorSeccionPrimariaLetra = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S002");
                            ColoresScaiappBean colorSubseccionPrimariaFondo = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S003");
                            ColoresScaiappBean colorSubseccionPrimariaLetra = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S004");

                            ColoresScaiappBean colorSeccionInternaFondo = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S005");
                            ColoresScaiappBean colorSeccionInternaLetra = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S006");
                            ColoresScaiappBean colorSubseccionInternaFondo = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S007");
                            ColoresScaiappBean colorSubseccionInternaLetra = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S008");

                            ColoresScaiappBean colorItemPrimarioFondo = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S009");
                            ColoresScaiappBean colorItemPrimarioLetra = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S010");
                            ColoresScaiappBean colorSubitemPrimarioFondo = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S011");
                            ColoresScaiappBean colorSubitemPrimarioLetra = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S012");

                            ColoresScaiappBean colorSubitemSecundarioFondo = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S013");
                            ColoresScaiappBean colorSubitemSecundarioLetra = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S014");

                            ColoresScaiappBean colorSubseccionSecundariaFondo = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S015");
                            ColoresScaiappBean colorSubseccionSecundariaLetra = this.coloresScaiappDao.findByPersonaObligadaAndSeccion(personaObligada, "S016");

                            //Fondos
                            jsonGenerate.addStyleBackground("fondo_gray", colorSubitemSecundarioFondo.getColor());
                            // Each report style name receives its background from one of the
                            // looked-up beans, matched by the variable it was stored in.
                            jsonGenerate.addStyleBackground("fondo_subseccion", colorSubseccionPrimariaFondo.getColor());
                            jsonGenerate.addStyleBackground("fondo_seccion", colorSeccionPrimariaFondo.getColor());
                            // fondo_gold and fondo_super both take the S015 background, and below
                            // both take the S016 text color, so the two styles render alike.
                            jsonGenerate.addStyleBackground("fondo_gold", colorSubseccionSecundariaFondo.getColor());
                            jsonGenerate.addStyleBackground("fondo_super", colorSubseccionSecundariaFondo.getColor());

                            jsonGenerate.addStyleBackground("fondo_item", colorItemPrimarioFondo.getColor());
                            jsonGenerate.addStyleBackground("fondo_subitem", colorSubitemPrimarioFondo.getColor());
                            jsonGenerate.addStyleBackground("fondo_interno", colorSeccionInternaFondo.getColor());
                            jsonGenerate.addStyleBackground("fondo_subinterno", colorSubseccionInternaFondo.getColor());

                            //Letras
                            jsonGenerate.addStyleForecolor("fondo_gray", colorSubitemSecundarioLetra.getColor());
                            // Each style's text color uses the code right after its background
                            // code. For example, fondo_seccion takes background S001 and text
                            // S002, and fondo_gray takes S013 and S014.
                            jsonGenerate.addStyleForecolor("fondo_subseccion", colorSubseccionPrimariaLetra.getColor());
                            jsonGenerate.addStyleForecolor("fondo_seccion", colorSeccionPrimariaLetra.getColor());
                            jsonGenerate.addStyleForecolor("fondo_gold", colorSubseccionSecundariaLetra.getColor());
                            jsonGenerate.addStyleForecolor("fondo_super", colorSubseccionSecundariaLetra.getColor());

                            jsonGenerate.addStyleForecolor("fondo_item", colorItemPrimarioLetra.getColor());
                            jsonGenerate.addStyleForecolor("fondo_subitem", colorSubitemPrimarioLetra.getColor());
                            jsonGenerate.addStyleForecolor("fondo_interno", colorSeccionInternaLetra.getColor());
                            jsonGenerate.addStyleForecolor("fondo_subinterno", colorSubseccionInternaLetra.getColor());

                            // Only report execution and file writing are guarded. A failure there
                            // is logged, and neither a file nor the folder is opened. Errors in
                            // the earlier steps are not caught here.
                            try {
                                jsonGenerate.execute();
                                byte[] reporte = jsonGenerate.getBytes();

                                if (contenido.exists()) {
                                    String name = DirectoryNameUtils.getName(item.getName());
                                    // Names are capped at 50 characters. For example, a
                                    // 60-character name keeps its first 50, then gains "-", 32 hex
                                    // characters and ".pdf", 87 characters in all.
                                    name = name.length() > 50 ? name.substring(0, 50) : name;
                                    // UUID.toString gives 36 characters, including 4 hyphens;
                                    // removing the hyphens leaves 32 hex characters, so repeated
                                    // exports of the same record get distinct file names.
                                    String uuid = UUID.randomUUID().toString().replace("-", "");
                                    name = name + "-" + uuid + ".pdf";
                                    File feicPdf = new File(contenido, name);
                                    // The report bytes are written to the file's absolute path,
                                    // and then the folder is opened.
                                    FileUtils.setData(feicPdf.getAbsolutePath(), reporte);
                                    FileOpenUtils.open(contenido);
                                }
                            } catch (Exception e) {
                                DebugUtils.errorFile("Error al generar PDF", e);
                            }
                        }
                    });

            ContenidoPaneBean<JFXButtonMenu, AnchorPane> paneEliminarFeic = ListGridUtils.getButton(line,
                    FontAwesomeIcon.TRASH, Color.RED, "#EED3D3", 0, 5, 0, 75,
                    () -> {
                        // Nothing is deleted until the dialog is accepted; the cancel callback
                        // does nothing.
                        DialogConfirmForm dialog = new DialogConfirmForm();
                        dialog.show("¿Desea eliminar este FEIC?",
                                () -> {
                                    // The stored record is deleted first. Then the row pane is
                                    // removed and the item is dropped from the base list, so the
                                    // view matches the store.
                                    this.feicDao.deleteById(item.getId());

                                    //Quito el panel
                                    super.remove(line);
                                    super.getList().remove(item);
                                }, () -> {

                                });
                    });

            // The panes are added in the same order as their last layout argument grows: 0, 10,
            // 20, 50, 55, 65, 70, 75.
            line.getChildren().add(paneFechaFeic.getPane());
            line.getChildren().add(paneTipoFeic.getPane());
            line.getChildren().add(paneNombreFeic.getPane());
            line.getChildren().add(paneEditar.getPane());
            line.getChildren().add(paneEstado.getPane());
            line.getChildren().add(paneDescargarJSON.getPane());
            line.getChildren().add(paneDescargarPDF.getPane());
            line.getChildren().add(paneEliminarFeic.getPane());

            TooltipsUtils.setTooltip(paneEditar.getContent(), "Continuar editando");
            TooltipsUtils.setTooltip(paneDescargarJSON.getContent(), "Descargar JSON");
            TooltipsUtils.setTooltip(paneDescargarPDF.getContent(), "Descargar PDF");
            TooltipsUtils.setTooltip(paneEliminarFeic.getContent(), "Eliminar FEIC");
            // The status style class chosen above (gray, info, success or warning) is applied to
            // the status label.
            paneEstado.getContent().getStyleClass().add(infoEstado);
            paneEstado.getContent().setAlignment(Pos.CENTER);

            // The type label always uses alert-blue, whatever the type.
            paneTipoFeic.getContent().getStyleClass().add("alert-blue");
            paneTipoFeic.getContent().setAlignment(Pos.CENTER);

            // Traced case by case: confirmado null or true leaves the JSON button enabled, and
            // confirmado false disables it.
            paneDescargarJSON.getContent().setDisable(!(item.getConfirmado() == null || (item.getConfirmado() && item.getConfirmado() != null)));
            // The edit button is disabled only when confirmado is true and terminado is true; a
            // null terminado counts as false.
            paneEditar.getContent().setDisable((item.getConfirmado() != null && item.getConfirmado() && (item.getTerminado() != null ? item.getTerminado() : false)));

            // Every row except the last omits its bottom border, so the next row's top border
            // closes it, and only the last row draws all four sides.
            if (index < data.size() - 1) {
                line.setStyle("-fx-border-style: solid solid none solid;");
            } else {
                line.setStyle("-fx-border-style: solid solid solid solid;");
            }
        });
    }
}
