/*
 * Accordion list container for transactional product or service entries, created with an empty
 * title; the parent path passed in is not stored or used.
 */
package gt.gob.sib2.feic.form.feic.individual.economicatransaccional.productoserviciotransaccional;

import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.AccordionPanelLayout;

public class TemplateList extends AccordionPanelLayout {
    private FormConfig formConfig;

    public TemplateList(PathBean pathParent){
        super("");
    }
}
