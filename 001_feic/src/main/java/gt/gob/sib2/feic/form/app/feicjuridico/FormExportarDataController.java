/*
 * Builds the data tab screen for the selected obligated person, with one tab for backing up FEIC
 * records and three for importing them from a backup list, an editable PDF or a JSON file. init()
 * is the entry point: it empties the tabs, reads the selected person once, and hands that same
 * person to each form's init before adding the forms as scrollable tabs. Each form receives the
 * part of the constructor's stage, cipher and DAOs that its own constructor takes.
 */
package gt.gob.sib2.feic.form.app.feicjuridico;

import gt.gob.sib2.feic.beans.FeicSelect;
import gt.gob.sib2.feic.entity.PersonaObligadaSeleccionadaBean;
import gt.gob.sib2.feic.form.app.feicindividual.ImportFeicJSONForm;
import gt.gob.sib2.feic.form.app.feicindividual.ImportFeicPDFEditableForm;
import gt.gob.sib2.feic.services.FeicDao;
import gt.gob.sib2.feic.services.PersonaObligadaSeleccionadaDao;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapijavafx.facade.tabs.TabsScrollFacade;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.system.IStage;
import gt.gob.sib2.scainetapiutil.security.EncryptCipher;

import java.util.List;
import java.util.stream.Collectors;

public class FormExportarDataController extends TabsScrollFacade {

    private IStage iStage;

    private EncryptCipher encryptCipher;

    private FeicDao feicDao;

    private PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao;

    public FormExportarDataController(IStage iStage, EncryptCipher encryptCipher, FeicDao feicDao, PersonaObligadaSeleccionadaDao personaObligadaSeleccionadaDao) {
        super(true);
        this.iStage = iStage;
        this.encryptCipher = encryptCipher;
        this.feicDao = feicDao;
        this.personaObligadaSeleccionadaDao = personaObligadaSeleccionadaDao;
    }

    public void init() {
        // Existing tabs are removed first, so a repeated init() rebuilds the four tabs rather than
        // adding a second set.
        super.clear();

        // The selection is stored under a single fixed ID, so this reads the current selection
        // whichever screen set it.
        PersonaObligadaSeleccionadaBean seleccionadaBean = personaObligadaSeleccionadaDao.getById(Commons.PersonaObligadaSeleccionada.ID);

        List<FeicBean> list = feicDao.findAllByPersonaObligadaAndVisible( seleccionadaBean.getPersonaObligada(), true);

        List<FeicSelect> listado = list.stream().map((item) -> new FeicSelect(item, false, true)).collect(Collectors.toList());

        ListExportFeicForm listExportar = new ListExportFeicForm(feicDao, this.encryptCipher);

        listExportar.init(seleccionadaBean.getPersonaObligada());

        ListImportFeicForm listImportar = new ListImportFeicForm(iStage, feicDao, personaObligadaSeleccionadaDao, encryptCipher);

        listImportar.init(seleccionadaBean.getPersonaObligada());

        ImportFeicPDFEditableForm importFeicPDFEditable = new ImportFeicPDFEditableForm(iStage, feicDao, personaObligadaSeleccionadaDao, encryptCipher);

        importFeicPDFEditable.init(seleccionadaBean.getPersonaObligada());

        ImportFeicJSONForm importFeicJSON = new ImportFeicJSONForm(iStage, feicDao, encryptCipher);

        importFeicJSON.init(seleccionadaBean.getPersonaObligada());

        // Only the two list forms are anchored to the pane edges, with three anchors at zero and
        // the fourth left unset. The PDF and JSON import forms keep their default layout.
        AnchorPaneUtils.setAll(listExportar, 0d, 0d, 0d, null);
        AnchorPaneUtils.setAll(listImportar, 0d, 0d, 0d, null);

        // Tab order follows the call order: backup, backup import, editable PDF import, JSON
        // import.
        super.addScrollPane(Commons.Ids.Feic.Juridico.Data.EXPORTAR_DATA, "Backup de información", listExportar);
        super.addScrollPane(Commons.Ids.Feic.Juridico.Data.IMPORTAR_DATA, "Importar backup de información", listImportar);
        super.addScrollPane(Commons.Ids.Feic.Juridico.Data.IMPORTAR_DATA_PDF_EDITABLE, "Importar PDF editable", importFeicPDFEditable);
        super.addScrollPane(Commons.Ids.Feic.Juridico.Data.IMPORTAR_DATA_JSON_ANTERIORES, "Importar JSON", importFeicJSON);
    }
}
