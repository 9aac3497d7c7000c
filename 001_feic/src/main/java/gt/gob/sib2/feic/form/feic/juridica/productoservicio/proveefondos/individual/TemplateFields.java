/*
 * Builds and runs the JavaFX form panel for one individual person who provides funds, numbered by
 * `cantidad`, with three nested PEP sub-panels (family members, associates and the person's own
 * PEP data). The constructor sets which fields start disabled or hidden, gives the panel a
 * `PathBean` under the parent's path, and then calls `init`. The `LovDTO` listeners enable,
 * require, or show fields and sub-panels as selections change. `validaciones` checks document
 * numbers and that each PEP flag set to "S" has at least one entry. `getJSON` and `onEdit` move
 * the same fields, plus the three sub-panel arrays, out of and into the form.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.proveefondos.individual;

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

import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.*;

/**
 * Form panel for one individual fund provider; it also takes saved data back in through `OnEdit`.
 */
public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {
    /**
     * Source passed to `setValues` to reload the municipio choices whenever the departamento
     * selection changes.
     */
    private MunicipiosFactory municipiosFactory;
    /**
     * Ordinal of this person among the providers; it is used only to label this panel's path, for
     * example "Persona Individual 2" when it is 2.
     */
    private Integer cantidad;
    /**
     * Holds the initial disabled and hidden sets and this panel's path. `getPanel` passes that
     * path on so each PEP sub-panel hangs under this one.
     */
    private FormConfig formConfig;

    /**
     * Fills the configuration before `super.init()`, so the disabled and hidden lists and the path
     * are already set when the base layout initialises.
     */
    public TemplateFields(Integer cantidad, PathBean pathBeanParent) {
        this.cantidad = cantidad;
        municipiosFactory = new MunicipiosFactory();
        this.formConfig = new FormConfig();
        // These fields stay disabled until a selection enables them. `NUMERO_ID` waits for a
        // document type, `EMISION_PASAPORTE` for "P", departamento and zona for country "GT", and
        // municipio for a departamento.
        this.formConfig.getDisableInitFields().addAll(Arrays.asList(
                NUMERO_ID
                ,EMISION_PASAPORTE
                ,DEPARTAMENTO_DIRECCION
                ,MUNICIPIO_DIRECCION
                ,ZONA_DIRECCION
        ));
        // The add buttons start hidden. Each is shown by the listener on its PEP flag when that
        // flag is "S".
        this.formConfig.getNoVisiblesInitFields()
                .addAll(Arrays.asList(
                        BOTON_ADD_FAMILIAR_PEP,
                        BOTON_ADD_ASOCIADO_PEP,
                        BOTON_ADD_DATOS_PEP)
                );
        // The three PEP sub-panel lines also start hidden. They are revealed together with their
        // buttons.
        this.formConfig.getNoVisiblesInitLines()
                .addAll(Arrays.asList(
                        PANEL_FAMILIAR_PEP,
                        PANEL_ASOCIADO_PEP,
                        PANEL_DATOS_PEP)
                );
        // Path node for this panel: it names this panel, points to this panel, and links to the
        // caller's path.
        PathBean pathBean = new PathBean();
        pathBean.setPath("Persona Individual "+cantidad);
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        this.formConfig.setPathForm(pathBean);
        super.setFormConfig(this.formConfig);
        super.init();
    }

    /**
     * Supplies the field definitions for this panel from the individual-provider factory.
     */
    protected Formulario getFormulario(){
        return PersonaIndividualProveeFondosFactory.getFields();
    }

    /**
     * Adds messages to `validar` instead of throwing. Each message carries the node or sub-panel
     * it refers to, so the error can be tied to that component.
     */
    protected void validaciones(PathBean validar){
        String doctoId = super.getString(DOCTO_ID);
        // Document type "D" marks a DPI. Any other type, or no type, skips both number checks
        // below.
        Boolean esDPI = doctoId!=null && doctoId.equals("D");
        if (esDPI){
            String dpi = super.getString(NUMERO_ID);
            // A null number is not checked here; only a filled DPI that fails `DpiValidate` gets a
            // message.
            if (dpi!=null && !DpiValidate.isValid(dpi)){
                Node node = super.findComponentForm(NUMERO_ID);
                validar.addMensaje(NUMERO_ID, "El DPI es incorrecto",node);
            }
        }
        // The NIT is checked only when the document is a DPI. This matches the listener that makes
        // NIT required only for "D".
        if (esDPI){
            String nit = super.getString(NIT);
            if (nit!=null && !NitValidate.isValid(nit)){
                Node node = super.findComponentForm(NIT);
                validar.addMensaje(NIT, "El NIT es incorrecto",node);
            }
        }

        // When the family-PEP flag is "S", the family sub-panel must hold at least one entry; with
        // "N" or null the sub-panel is ignored.
        String familiarPep = super.getString(FAMILIAR_PEP);
        if(familiarPep!=null && familiarPep.equals("S")){
            TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class,PANEL_FAMILIAR_PEP);
            if (familiarPepApp.isEmpty()){
                validar.addMensaje(FAMILIAR_PEP, "Ingrese al menos un pariente PEP",familiarPepApp);
            }
        }
        // The same rule applies to associates: flag "S" with an empty associate sub-panel adds a
        // message.
        String asociadoPep = super.getString(ASOCIADO_PEP);
        if(asociadoPep!=null && asociadoPep.equals("S")){
            TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class,PANEL_ASOCIADO_PEP);
            if (asociadoPepApp.isEmpty()){
                validar.addMensaje(ASOCIADO_PEP, "Ingrese al menos un asociado PEP",asociadoPepApp);
            }
        }
        // The same rule applies to the person's own PEP data, anchored to the `PEP` field.
        String pep = super.getString(PEP);
        if(pep!=null && pep.equals("S")){
            TemplatePrincipalDatosPep datosPep = findPanelTemplate(TemplatePrincipalDatosPep.class,PANEL_DATOS_PEP);
            if (datosPep.isEmpty()){
                validar.addMensaje(PEP, "Ingrese al menos un dato PEP",datosPep);
            }
        }
    }

    /**
     * Starts from the base panel for `correlativo` and replaces it only for the three PEP panel
     * ids. Each replacement is given this form's path as its parent; any other id keeps the base
     * result.
     */
    @Override
    protected Node getPanel(Integer correlativo){
        Node panel = super.getPanel(correlativo);
        if (correlativo.equals(PANEL_FAMILIAR_PEP)){
            panel = new TemplatePrincipalFamiliarPep(formConfig.getPathForm());
        }else if (correlativo.equals(PANEL_ASOCIADO_PEP)){
            panel = new TemplatePrincipalAsociadoPep(formConfig.getPathForm());
        }else if (correlativo.equals(PANEL_DATOS_PEP)){
            panel = new TemplatePrincipalDatosPep(formConfig.getPathForm());
        }
        return panel;
    }

    /**
     * Attaches a change listener to the selection field whose id is `id`. Ids with no branch here
     * get no listener.
     */
    protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
        if(id.equals(DOCTO_ID)){
            // A document-type change enables the number field only when a type is chosen. It ties
            // passport issuance to "P" and makes NIT required only for DPI "D".
            node.addListener(value -> {
                super.setDisableWithNull(NUMERO_ID, value==null);
                super.setDisableWithNull(EMISION_PASAPORTE, value, "P");
                super.setRequerid(NIT, value, "D");
            });
        }
        else if(id.equals(PAIS_DIRECCION)){
            // Listener on the country selection, which is compared with "GT".
            node.addListener(value -> {
                // Departamento y zona solo aplican para Guatemala
                super.setDisableWithNull(DEPARTAMENTO_DIRECCION, value, "GT");
                super.setDisableWithNull(ZONA_DIRECCION, value, "GT");
            });
        }
        else if(id.equals(DEPARTAMENTO_DIRECCION)){
            // A departamento change enables municipio only when a departamento is chosen, then
            // reloads the municipio choices for that value.
            node.addListener(value -> {
                super.setDisableWithNull(MUNICIPIO_DIRECCION, value==null);
                super.setValues(MUNICIPIO_DIRECCION,municipiosFactory, value);
            });
        }
        else if(id.equals(PEP)){
            // PEP flag "S" shows both the PEP-data panel line and its add button; another value
            // passes the same test with a different result.
            node.addListener(value -> {
                super.setShowLine(PANEL_DATOS_PEP,value,"S");
                super.setShowComponent(BOTON_ADD_DATOS_PEP, value, "S");
            });
        }
        else if(id.equals(FAMILIAR_PEP)){
            // The family-PEP flag controls the visibility of the family panel and its add button.
            node.addListener(value -> {
                super.setShowLine(PANEL_FAMILIAR_PEP,value,"S");
                super.setShowComponent(BOTON_ADD_FAMILIAR_PEP, value, "S");
            });
        }
        else if(id.equals(ASOCIADO_PEP)){
            // The associate-PEP flag controls the visibility of the associate panel and its add
            // button.
            node.addListener(value -> {
                super.setShowLine(PANEL_ASOCIADO_PEP,value,"S");
                super.setShowComponent(BOTON_ADD_ASOCIADO_PEP, value, "S");
            });
        }
    }

    /**
     * Wires each add button to its matching sub-panel. A click looks the panel up again by class
     * and id, then asks it to add an entry.
     */
    protected void personalizacionButton(Integer id, OnAddAction node){
        if(id.equals(BOTON_ADD_FAMILIAR_PEP)){
            node.addListener(() -> {
                TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class,PANEL_FAMILIAR_PEP);
                familiarPepApp.add();
            });
        }
        else if(id.equals(BOTON_ADD_ASOCIADO_PEP)){
            node.addListener(() -> {
                TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class,PANEL_ASOCIADO_PEP);
                asociadoPepApp.add();
            });
        }
        else if(id.equals(BOTON_ADD_DATOS_PEP)){
            node.addListener(() -> {
                TemplatePrincipalDatosPep datosPepApp = findPanelTemplate(TemplatePrincipalDatosPep.class,PANEL_DATOS_PEP);
                datosPepApp.add();
            });
        }
    }

    /**
     * Reads every field and collects the three sub-panel arrays into one object for this person.
     * The arrays are read whatever the PEP flags say, so a flag of "N" still sends whatever the
     * sub-panel holds.
     */
    public JSONObjectBean getJSON(){
        String primerNombre = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PRIMER_NOMBRE);
        String segundoNombre = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.SEGUNDO_NOMBRE);
        String otrosNombres = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.OTROS_NOMBRES);
        String primerApellido = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PRIMER_APELLIDO);
        String segundoApellido = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.SEGUNDO_APELLIDO);
        String apellidoCasada = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.APELLIDO_CASADA);
        String tipoDocumentoIdentificacion = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DOCTO_ID);
        String numeroDocumentoIdentificacion = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NUMERO_ID);
        String emisionPasaporte = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.EMISION_PASAPORTE);
        String nit = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NIT);
        String sexo = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.SEXO);
        // The birth date is read as a `Date` and the zona as a `BigInteger`; all other values are
        // read as strings.
        Date fechaNacimiento = super.getDate(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.FECHA_NACIMIENTO);
        String direccionResidencia = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DIRECCION);
        String paisResidencia = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PAIS_DIRECCION);
        String departamentoResidencia = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DEPARTAMENTO_DIRECCION);
        String municipioResidencia = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.MUNICIPIO_DIRECCION);
        BigInteger zonaResidencia = super.getBigInteger(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.ZONA_DIRECCION);
        String pep = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PEP);
        String parientePep = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.FAMILIAR_PEP);
        String asociadoPep = super.getString(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.ASOCIADO_PEP);
        // The sub-panels are looked up by class and panel id. These must match the types
        // `getPanel` builds for those ids, or the lookups will not yield the expected templates.
        TemplatePrincipalFamiliarPep familiarPepForm = findPanelTemplate(TemplatePrincipalFamiliarPep.class,PANEL_FAMILIAR_PEP);
        TemplatePrincipalAsociadoPep asociadoPepForm = findPanelTemplate(TemplatePrincipalAsociadoPep.class,PANEL_ASOCIADO_PEP);
        TemplatePrincipalDatosPep datosPepForm = findPanelTemplate(TemplatePrincipalDatosPep.class,PANEL_DATOS_PEP);

        JSONArrayBean datosParientePep = familiarPepForm.getJSON();
        JSONArrayBean datosAsociadoPep = asociadoPepForm.getJSON();
        JSONArrayBean datosPep = datosPepForm.getJSON();

        // Country, departamento and municipio are wrapped into one place object, which `onEdit`
        // later reads back as "residencia" with keys "pais", "departamento" and "municipio".
        JSONObjectBean residencia = FeicFactory.getLugar(paisResidencia,departamentoResidencia,municipioResidencia);
        // The argument order here is what the factory expects. Adding or moving a field means
        // changing this call and the key reads in `onEdit` together.
        JSONObjectBean object =  FeicGeneralFactory.getDatosPersonalesProveefondos(primerNombre,segundoNombre,otrosNombres,
                                                                                    primerApellido,segundoApellido,apellidoCasada,
                                                                                    tipoDocumentoIdentificacion,numeroDocumentoIdentificacion,
                                                                                    emisionPasaporte,nit,sexo,fechaNacimiento,
                                                                                    direccionResidencia,residencia,zonaResidencia,
                                                                                    pep,datosPep,parientePep,datosParientePep,
                                                                                    asociadoPep,datosAsociadoPep);

    return  object ;
    }



    /**
     * Refills the form from a saved object. It is the reverse of `getJSON`: scalar fields go in
     * through the `...Initial` setters, and each array goes to its sub-panel.
     */
    @Override
    public void onEdit(JSONObjectBean data){
        String primerNombre = data.getString("primerNombre");
        String segundoNombre = data.getString("segundoNombre");
        String otrosNombres = data.getString("otrosNombres");
        String primerApellido = data.getString("primerApellido");
        String segundoApellido = data.getString("segundoApellido");
        String apellidoCasada = data.getString("apellidoCasada");
        String tipoDocumentoIdentificacion = data.getString("tipoDocumentoIdentificacion");
        String numeroDocumentoIdentificacion = data.getString("numeroDocumentoIdentificacion");
        String emisionPasaporte = data.getString("emisionPasaporte");
        String nit = data.getString("nit");
        String sexo = data.getString("sexo");
        Date fechaNacimiento = data.getDate("fechaNacimiento");
        String direccionResidencia = data.getString("direccionResidencia");
        // The residence arrives as a nested object, and its three parts are read from it below.
        JSONObjectBean lugarResidencia = data.getJSONObject("residencia");
        // The zona is read from the key "zona".
        BigInteger zonaResidencia = data.getBigInteger("zona");
        String pep = data.getString("pep");
        JSONArrayBean datosPep = data.getJSONArray("datosPep");
        String parientePep = data.getString("parientePep");
        JSONArrayBean datosParientePep = data.getJSONArray("datosParientePep");
        String asociadoPep = data.getString("asociadoPep");
        JSONArrayBean datosAsociadosPep = data.getJSONArray("datosAsociadoPep");

        // `lugarResidencia` is dereferenced directly; only the three place keys read below are
        // taken from it.
        String paisResidencia = lugarResidencia.getString("pais");
        String departamentoResidencia = lugarResidencia.getString("departamento");
        String municipioResidencia = lugarResidencia.getString("municipio");

        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PRIMER_NOMBRE,primerNombre);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.SEGUNDO_NOMBRE,segundoNombre);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.OTROS_NOMBRES,otrosNombres);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PRIMER_APELLIDO,primerApellido);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.SEGUNDO_APELLIDO,segundoApellido);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.APELLIDO_CASADA,apellidoCasada);
        // The document type is set before the number and passport fields, and country before
        // departamento and municipio. If setting a value fires its listener, the dependent fields
        // are then enabled before their own values arrive.
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DOCTO_ID, tipoDocumentoIdentificacion);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NUMERO_ID, numeroDocumentoIdentificacion);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.EMISION_PASAPORTE,emisionPasaporte);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.NIT,nit);
        super.setDateInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.FECHA_NACIMIENTO,fechaNacimiento);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.SEXO,sexo);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DIRECCION,direccionResidencia);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PAIS_DIRECCION,paisResidencia);
        // Departamento comes before municipio. The departamento listener reloads the municipio
        // choices, which must exist before the municipio value is matched.
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.DEPARTAMENTO_DIRECCION,departamentoResidencia);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.MUNICIPIO_DIRECCION,municipioResidencia);
        super.setBigIntegerInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.ZONA_DIRECCION,zonaResidencia);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.PEP,pep);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.FAMILIAR_PEP,parientePep);
        super.setStringInitial(Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeIndividual.Fields.ASOCIADO_PEP,asociadoPep);


        // Each sub-panel is loaded with its own array, in the same class and id pairing used by
        // `getJSON`.
        TemplatePrincipalFamiliarPep familiarPepForm = findPanelTemplate(TemplatePrincipalFamiliarPep.class,PANEL_FAMILIAR_PEP);
        familiarPepForm.onEdit(datosParientePep);
        TemplatePrincipalAsociadoPep asociadoPepForm = findPanelTemplate(TemplatePrincipalAsociadoPep.class,PANEL_ASOCIADO_PEP);
        asociadoPepForm.onEdit(datosAsociadosPep);
        TemplatePrincipalDatosPep datosPepForm = findPanelTemplate(TemplatePrincipalDatosPep.class,PANEL_DATOS_PEP);
        datosPepForm.onEdit(datosPep);
    }
}
