/*
 * Builds the "Firmantes" template, laid out by FirmantesFactory.getTemplateListado() with field
 * labels hidden. getPanel supplies the signers' TemplateList for the LISTADO slot. add, clear,
 * getJSON and onEdit each find that list by the same id and delegate to it. This class wires no
 * button of its own, so add and onEdit are its ways of adding signers.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.firmantes;

import gt.gob.sib2.feic.factory.formularios.feicindividual.productos.FirmantesFactory;
import gt.gob.sib2.feic.form.feic.individual.productoservicio.firmantes.list.TemplateList;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

import javafx.scene.Node;

/**
 * <p>
 * Formulario de datos de firmantes
 * </p>
 */
public class TemplatePrincipalFirmante extends FormPanelLayout implements OnEdit<JSONArrayBean> {

    private FormConfig formConfig = new FormConfig();

    public TemplatePrincipalFirmante(final PathBean pathParent) {
	// Labels are turned off before the config reaches the base class and init.
	formConfig.setShowLabelField(false);

	final PathBean pathBean = new PathBean();
	pathBean.setTemplate(true);
	pathBean.setParent(pathParent);
	pathBean.setNode(this);
	pathBean.setPath("Firmantes");

	formConfig.setPathForm(pathBean);

	super.setFormConfig(formConfig);

	super.init();
    }

    @Override
    protected Node getPanel(final Integer correlativo) {
	Node formPanelLayout = null;

	if (correlativo.equals(Commons.Ids.Feic.Individual.Firmante.TemplateListado.LISTADO)) {
	    formPanelLayout = new TemplateList(formConfig.getPathForm());
	}

	// Null for any id other than LISTADO.
	return formPanelLayout;
    }

    /**
     * Agrega un formulario de firmante
     *
     */
    public void add() {
	final TemplateList list = findPanelOneToMany(TemplateList.class,
		Commons.Ids.Feic.Individual.Firmante.TemplateListado.LISTADO);
	list.add();
    }

    /**
     * Limpia la lista de firmantes
     *
     */
    public void clear() {
	final TemplateList list = findPanelOneToMany(TemplateList.class,
		Commons.Ids.Feic.Individual.Firmante.TemplateListado.LISTADO);
	// Delegates to the list's clear; the template holds no signer data of its own.
	list.clear();
    }

    @Override
    protected Formulario getFormulario() {
	return FirmantesFactory.getTemplateListado();
    }

    /**
     * Obtener datos de los firmantes
     *
     * @return JSONArrayBean
     */
    public JSONArrayBean getJSON() {
	final JSONArrayBean array = new JSONArrayBean();
	final TemplateList list = findPanelOneToMany(TemplateList.class,
		Commons.Ids.Feic.Individual.Firmante.TemplateListado.LISTADO);
	for (final JSONObjectBean object : list.getJSON()) {
	    array.addJSONObject(object);
	}
	// Returned even when empty, unlike the income-amounts template, which returns null when there
	// are no entries.
	return array;
    }

    /**
     * Empty override, so this template adds no checks of its own.
     */
    @Override
    protected void validaciones(final PathBean validar) {
    }

    /**
     * Edicion de datos de los firmantes
     *
     * @param data informacion de los firmantes
     */
    @Override
    public void onEdit(final JSONArrayBean data) {
	final TemplateList list = findPanelOneToMany(TemplateList.class,
		Commons.Ids.Feic.Individual.Firmante.TemplateListado.LISTADO);
	// Loading of stored signers is left entirely to the list.
	list.onEdit(data);
    }

}
