/*
 * Top-level form panel for transactional products or services; the constructor takes a parent path
 * but configures nothing, so formConfig is never assigned.
 */
package gt.gob.sib2.feic.form.feic.individual.economicatransaccional.productoserviciotransaccional;

import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;

public class TemplatePrincipalProductoTransaccional extends FormPanelLayout {

    private FormConfig formConfig;

    public TemplatePrincipalProductoTransaccional(PathBean pathParent){
    }

}
