/*
 * Builds one entry of a JavaFX list form for an individual person who provides funds: name,
 * identity document, NIT, birth data, residence and three yes/no PEP questions, each with a nested
 * list panel. The constructor sets which fields start disabled or hidden and the breadcrumb path,
 * then hands the config to the base layout's init. Listeners registered in personalizacionLovDto
 * and personalizacionButton turn fields and PEP panels on and off and add rows to the panels.
 * validaciones collects error messages into a PathBean, getJSON turns the form plus the three
 * nested panels into one JSON object, and onEdit reads that same structure back into the fields
 * and panels.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.proveefondos.individual.list;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.PersonaIndividualProveeFondosFactory;
import gt.gob.sib2.feic.form.feic.asociadopep.TemplatePrincipalAsociadoPep;
import gt.gob.sib2.feic.form.feic.datospep.TemplatePrincipalDatosPep;
import gt.gob.sib2.feic.form.feic.familiarpep.TemplatePrincipalFamiliarPep;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MunicipiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicGeneralFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddAction;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.validate.DpiValidate;
import gt.gob.sib2.scainetapiutil.validate.NitValidate;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;

import javafx.scene.Node;

/**
 * Field ids are all Integer constants under
 * Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields; the same id names the
 * field in the config lists, the listeners, the getters and setters, and the nested panels.
 */
public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

    /**
     * Created once in the constructor and reused by the department listener each time the
     * municipality list has to be reloaded.
     */
    private MunicipiosFactory municipiosFactory;
    /**
     * Only read in the constructor, where it numbers the breadcrumb label for this entry.
     */
    private Integer cantidad;
    /**
     * Kept after init because getPanel reads its PathBean to give each nested PEP panel this form
     * as its parent.
     */
    private FormConfig formConfig;

    /**
     * All config lists and the path are filled before setFormConfig and init are called, so init
     * is handed the finished configuration.
     */
    public TemplateFields(Integer cantidad, PathBean pathBeanParent) {
        this.cantidad = cantidad;

        municipiosFactory = new MunicipiosFactory();

        formConfig = new FormConfig();

        // The document number, passport issuer, department, municipality and zone start disabled;
        // the listeners in personalizacionLovDto enable them once a document type, a country or a
        // department is picked.
        formConfig.getDisableInitFields().addAll(Arrays.asList(
                Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NUMERO_ID,
                Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.EMISION_PASAPORTE,
                Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DEPARTAMENTO_DIRECCION,
                Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.MUNICIPIO_DIRECCION,
                Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.ZONA_DIRECCION)
        );

        // The three add buttons stay hidden until their PEP question is answered "S".
        formConfig.getNoVisiblesInitFields().addAll(Arrays.asList(
                Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.BOTON_ADD_FAMILIAR_PEP,
                Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.BOTON_ADD_ASOCIADO_PEP,
                Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.BOTON_ADD_DATOS_PEP)
        );

        // The PEP panels are hidden as whole lines, not as single components, and setShowLine
        // reveals them from the same listeners that show the buttons.
        formConfig.getNoVisiblesInitLines().addAll(Arrays.asList(
                Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_FAMILIAR_PEP,
                Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_ASOCIADO_PEP,
                Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_DATOS_PEP)
        );

        // The label is the text plus the counter, so cantidad 3 gives "Persona Individual 3"; the
        // node is this form and the parent is the enclosing path passed in.
        PathBean pathBean = new PathBean();
        pathBean.setPath("Persona Individual " + cantidad);
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);

        formConfig.setPathForm(pathBean);

        super.setFormConfig(formConfig);
        super.init();

    }

    /**
     * The field definitions come from the factory, so the ids used throughout this class must
     * match those it defines.
     */
    protected Formulario getFormulario() {
        return PersonaIndividualProveeFondosFactory.getFields();
    }

    /**
     * Errors are not thrown; each one is added to the given PathBean with the field id, a message
     * and the node it refers to, and an empty PathBean after the call means the form passed these
     * checks.
     */
    protected void validaciones(PathBean validar) {
        final String doctoId = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DOCTO_ID);
        // Only the exact code "D" counts as a DPI; a null or any other document type skips both
        // the DPI and the NIT check below.
        final Boolean esDpi = doctoId != null && doctoId.equals("D");

        if (esDpi) {
            final String dpi = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NUMERO_ID);
            // An empty number field comes back null here and is not reported by this check.
            if (dpi != null) {
                if (!DpiValidate.isValid(String.valueOf(dpi))) {
                    Node node = super.findComponentForm(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NUMERO_ID);
                    validar.addMensaje(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NUMERO_ID, "El DPI es incorrecto", node);
                }
            }
        }

        // The NIT is validated under the same DPI condition, so with any other document type a
        // wrong NIT is not caught by this method.
        if (esDpi) {
            final String nit = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NIT);
            if (nit != null) {
                if (!NitValidate.isValid(nit)) {
                    Node node = super.findComponentForm(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NIT);
                    validar.addMensaje(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NIT, "El NIT es incorrecto", node);
                }
            }

        }

        // Answering "S" to the relative question requires at least one row in the relative panel;
        // a null answer or any value other than "S" skips the check.
        final String familiarPep = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.FAMILIAR_PEP);
        if (familiarPep != null && familiarPep.equals("S")) {
            TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_FAMILIAR_PEP);
            // The message is keyed to the question's field id but carries the panel as its node.
            if (familiarPepApp.isEmpty()) {
                validar.addMensaje(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.FAMILIAR_PEP, "Ingrese al menos un pariente PEP", familiarPepApp);
            }
        }

        // Same rule as for relatives, applied to the associate question and its panel.
        final String asociadoPep = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.ASOCIADO_PEP);
        if (asociadoPep != null && asociadoPep.equals("S")) {
            TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_ASOCIADO_PEP);
            if (asociadoPepApp.isEmpty()) {
                validar.addMensaje(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.ASOCIADO_PEP, "Ingrese al menos un asociado PEP", asociadoPepApp);
            }
        }

        // Same rule for the PEP question itself and the panel holding the PEP data.
        final String pep = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PEP);
        if (pep != null && pep.equals("S")) {
            final TemplatePrincipalDatosPep datosPep = findPanelTemplate(TemplatePrincipalDatosPep.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_DATOS_PEP);
            if (datosPep.isEmpty()) {
                validar.addMensaje(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PEP, "Ingrese al menos un dato PEP", datosPep);
            }
        }

    }

    /**
     * The base panel is built first and is kept for every correlativo except the three PEP panel
     * ids, which are replaced by their nested templates rooted at this form's path.
     * findPanelTemplate elsewhere looks these up by class and id, so the classes here must match
     * those lookups.
     */
    @Override
    protected Node getPanel(Integer correlativo) {
        Node panel = super.getPanel(correlativo);

        if (correlativo.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_FAMILIAR_PEP)) {
            panel = new TemplatePrincipalFamiliarPep(formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_ASOCIADO_PEP)) {
            panel = new TemplatePrincipalAsociadoPep(formConfig.getPathForm());
        } else if (correlativo.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_DATOS_PEP)) {
            panel = new TemplatePrincipalDatosPep(formConfig.getPathForm());
        }

        return panel;
    }

    /**
     * Called with each list field id and its listener hook; only the ids matched below get a
     * listener, any other id is left unchanged.
     */
    protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
        if (id.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DOCTO_ID)) {
            // The number field stays disabled while no document type is chosen, and the passport
            // issuer is switched by comparing the chosen type with "P".
            node.addListener(value -> {
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NUMERO_ID, value == null);
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.EMISION_PASAPORTE, value, "P");
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PAIS_DIRECCION)) {
            //Cuando seleccione guatemala, habilitar departamento y zona, sino deshabilitarlos
            node.addListener(value -> {

                super.setDisableWithNull(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DEPARTAMENTO_DIRECCION, value, "GT");
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.ZONA_DIRECCION, value, "GT");
            });

        } else if (id.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DEPARTAMENTO_DIRECCION)) {
            //Sin departamento deshabilita municipio; luego carga los municipios que correspondan a ese departamento.
            node.addListener(value -> {
                // The municipality field is first disabled or enabled from the department's null
                // state, then its options are reloaded through the municipality factory for the
                // new department value.
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.MUNICIPIO_DIRECCION, value == null);
                super.setValues(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.MUNICIPIO_DIRECCION, municipiosFactory, value);
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PEP)) {
            // Shows the PEP data panel and its add button together from the same "S" comparison
            // that validaciones uses.
            node.addListener(value -> {

                super.setShowLine(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_DATOS_PEP, value, "S");
                super.setShowComponent(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.BOTON_ADD_DATOS_PEP, value, "S");

            });

        } else if (id.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.FAMILIAR_PEP)) {
            // Same pairing for the relatives panel and its add button.
            node.addListener(value -> {

                super.setShowLine(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_FAMILIAR_PEP, value, "S");
                super.setShowComponent(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.BOTON_ADD_FAMILIAR_PEP, value, "S");

            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.ASOCIADO_PEP)) {
            // Same pairing for the associates panel and its add button.
            node.addListener(value -> {

                super.setShowLine(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_ASOCIADO_PEP, value, "S");
                super.setShowComponent(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.BOTON_ADD_ASOCIADO_PEP, value, "S");

            });
        }
    }

    /**
     * Each add button looks up its panel by class and id at click time and calls add on it; ids
     * other than the three buttons get no action.
     */
    protected void personalizacionButton(Integer id, OnAddAction node) {
        if (id.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.BOTON_ADD_FAMILIAR_PEP)) {
            node.addListener(() -> {
                TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_FAMILIAR_PEP);
                familiarPepApp.add();
            });

        } else if (id.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.BOTON_ADD_ASOCIADO_PEP)) {
            node.addListener(() -> {
                TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_ASOCIADO_PEP);
                asociadoPepApp.add();
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.BOTON_ADD_DATOS_PEP)) {
            node.addListener(() -> {
                TemplatePrincipalDatosPep datosPepApp = findPanelTemplate(TemplatePrincipalDatosPep.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_DATOS_PEP);
                datosPepApp.add();
            });
        }
    }

    /**
     * Reads every field through the base getters, collects the three panels' arrays and passes
     * everything to the general factory in one call.
     */
    public JSONObjectBean getJSON() {

        final String primerNombre = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PRIMER_NOMBRE);
        final String segundoNombre = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.SEGUNDO_NOMBRE);
        final String otrosNombres = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.OTROS_NOMBRES);
        final String primerApellido = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PRIMER_APELLIDO);
        final String segundoApellido = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.SEGUNDO_APELLIDO);
        final String apellidoCasada = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.APELLIDO_CASADA);

        final String tipoDocumentoIdentificacion = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DOCTO_ID);
        final String numeroDocumentoIdentificacion = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NUMERO_ID);
        final String emisionPasaporte = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.EMISION_PASAPORTE);
        final String nit = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NIT);
        final String sexo = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.SEXO);
        final Date fechaNacimiento = super.getDate(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.FECHA_NACIMIENTO);

        final String direccionResidencia = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DIRECCION);
        final String paisResidencia = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PAIS_DIRECCION);
        final String departamentoResidencia = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DEPARTAMENTO_DIRECCION);
        final String municipioResidencia = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.MUNICIPIO_DIRECCION);
        // The zone is read as a BigInteger and kept outside the residence object, which only holds
        // country, department and municipality.
        final BigInteger zonaResidencia = super.getBigInteger(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.ZONA_DIRECCION);

        final String pep = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PEP);
        final String parientePep = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.FAMILIAR_PEP);
        final String asociadoPep = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.ASOCIADO_PEP);

        // All three panels are read even when their question is not "S", so a panel's array goes
        // into the result whatever the answer.
        TemplatePrincipalFamiliarPep familiarPepForm = findPanelTemplate(TemplatePrincipalFamiliarPep.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_FAMILIAR_PEP);
        TemplatePrincipalAsociadoPep asociadoPepForm = findPanelTemplate(TemplatePrincipalAsociadoPep.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_ASOCIADO_PEP);
        TemplatePrincipalDatosPep datosPepForm = findPanelTemplate(TemplatePrincipalDatosPep.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_DATOS_PEP);

        final JSONArrayBean datosParientePep = familiarPepForm.getJSON();
        final JSONArrayBean datosAsociadoPep = asociadoPepForm.getJSON();
        final JSONArrayBean datosPep = datosPepForm.getJSON();

        // Country, department and municipality are combined into one nested place object by
        // FeicFactory.getLugar.
        final JSONObjectBean residencia = FeicFactory.getLugar(paisResidencia, departamentoResidencia, municipioResidencia);

        // Many arguments share the String type, so the argument order has to match the factory's
        // parameter order exactly; a swap would not fail to compile.
        final JSONObjectBean object = FeicGeneralFactory.getDatosPersonalesProveefondos(primerNombre, segundoNombre, otrosNombres, primerApellido, segundoApellido, apellidoCasada,
                tipoDocumentoIdentificacion, numeroDocumentoIdentificacion, emisionPasaporte, nit, sexo, fechaNacimiento, direccionResidencia, residencia, zonaResidencia, pep, datosPep,
                parientePep, datosParientePep, asociadoPep, datosAsociadoPep);

        return object;
    }

    /**
     * Reverse of getJSON: reads the keys of the produced object, such as "residencia" for the
     * place object and "zona" for the zone, and writes them back as initial field values.
     */
    @Override
    public void onEdit(JSONObjectBean data) {
        final String primerNombre = data.getString("primerNombre");
        final String segundoNombre = data.getString("segundoNombre");
        final String otrosNombres = data.getString("otrosNombres");
        final String primerApellido = data.getString("primerApellido");

        final String segundoApellido = data.getString("segundoApellido");
        final String apellidoCasada = data.getString("apellidoCasada");
        final String tipoDocumentoIdentificacion = data.getString("tipoDocumentoIdentificacion");
        final String numeroDocumentoIdentificacion = data.getString("numeroDocumentoIdentificacion");
        final String emisionPasaporte = data.getString("emisionPasaporte");
        final String nit = data.getString("nit");
        final String sexo = data.getString("sexo");
        final Date fechaNacimiento = data.getDate("fechaNacimiento");
        final String direccionResidencia = data.getString("direccionResidencia");
        // lugarResidencia is used below without a null check, so data must carry a "residencia"
        // object.
        final JSONObjectBean lugarResidencia = data.getJSONObject("residencia");
        final BigInteger zonaResidencia = data.getBigInteger("zona");

        final String pep = data.getString("pep");
        final JSONArrayBean datosPep = data.getJSONArray("datosPep");
        final String parientePep = data.getString("parientePep");
        final JSONArrayBean datosParientePep = data.getJSONArray("datosParientePep");
        final String asociadoPep = data.getString("asociadoPep");
        // Relatives and associates come back from the "datosParientePep" and "datosAsociadoPep"
        // arrays, each handed to its own panel at the end.
        final JSONArrayBean datosAsociadosPep = data.getJSONArray("datosAsociadoPep");

        // The place object carries its parts under the keys "pais", "departamento" and
        // "municipio".
        final String paisResidencia = lugarResidencia.getString("pais");
        final String departamentoResidencia = lugarResidencia.getString("departamento");
        final String municipioResidencia = lugarResidencia.getString("municipio");

        // The fields are filled in dependency order: document type before its number and issuer,
        // country before department before municipality, matching the chains the listeners in
        // personalizacionLovDto manage.
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PRIMER_NOMBRE, primerNombre);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.SEGUNDO_NOMBRE, segundoNombre);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.OTROS_NOMBRES, otrosNombres);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PRIMER_APELLIDO, primerApellido);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.SEGUNDO_APELLIDO, segundoApellido);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.APELLIDO_CASADA, apellidoCasada);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DOCTO_ID, tipoDocumentoIdentificacion);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NUMERO_ID, numeroDocumentoIdentificacion);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.EMISION_PASAPORTE, emisionPasaporte);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NIT, nit);
        super.setDateInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.FECHA_NACIMIENTO, fechaNacimiento);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.SEXO, sexo);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DIRECCION, direccionResidencia);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PAIS_DIRECCION, paisResidencia);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DEPARTAMENTO_DIRECCION, departamentoResidencia);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.MUNICIPIO_DIRECCION, municipioResidencia);
        // The zone uses the BigInteger setter, matching the getter used for it in getJSON.
        super.setBigIntegerInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.ZONA_DIRECCION, zonaResidencia);
        // The three PEP answers are set before the nested panels receive their data.
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PEP, pep);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.FAMILIAR_PEP, parientePep);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.ASOCIADO_PEP, asociadoPep);

        // Each panel is fetched by class and id and given its array through its own onEdit.
        TemplatePrincipalFamiliarPep familiarPepForm = findPanelTemplate(TemplatePrincipalFamiliarPep.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_FAMILIAR_PEP);
        familiarPepForm.onEdit(datosParientePep);

        TemplatePrincipalAsociadoPep asociadoPepForm = findPanelTemplate(TemplatePrincipalAsociadoPep.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_ASOCIADO_PEP);
        asociadoPepForm.onEdit(datosAsociadosPep);

        TemplatePrincipalDatosPep datosPepForm = findPanelTemplate(TemplatePrincipalDatosPep.class, Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PANEL_DATOS_PEP);
        datosPepForm.onEdit(datosPep);
    }
}
