/*
 * Form panel for one transactional product or service entry; the constructor accepts an entry
 * number and a parent path but does no setup with either.
 */
package gt.gob.sib2.feic.form.feic.individual.economicatransaccional.productoserviciotransaccional;

import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;

public class TemplateFields extends FormPanelLayout {
    private FormConfig formConfig;

    public TemplateFields(Integer correlativo, PathBean pathParent){
    }

}
