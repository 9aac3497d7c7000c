/*
 * Builds and runs the entry form for one individual beneficiary, with nested sub-panels for
 * nationalities, mobile phones and three PEP lists. The constructor fills a FormConfig with the
 * fields and lines that start disabled or hidden, links the form's PathBean under the parent path,
 * and only then calls init. getPanel supplies the sub-panels by panel id, and
 * personalizacionLovDto and personalizacionButton attach listeners that enable, fill or show
 * dependent fields and add PEP rows. validaciones checks the sub-panels and PEP flags, getJSON
 * reads every field and sub-panel into one beneficiary JSON object, and onEdit loads such an
 * object back into the fields and sub-panels.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.beneficiarios.list;

import gt.gob.sib2.feic.factory.formularios.feicindividual.productos.BeneficiariosFactory;
import gt.gob.sib2.feic.form.feic.asociadopep.TemplatePrincipalAsociadoPep;
import gt.gob.sib2.feic.form.feic.datospep.TemplatePrincipalDatosPep;
import gt.gob.sib2.feic.form.feic.familiarpep.TemplatePrincipalFamiliarPep;
import gt.gob.sib2.feic.form.feic.general.nacionalidades.TemplatePrincipalNacionalidades;
import gt.gob.sib2.feic.form.feic.general.telefonos.TemplatePrincipalTelefonos;
import gt.gob.sib2.feic.utils.Commons.Ids.Feic.Individual.Beneficiario.FieldsCliente;
import gt.gob.sib2.feic.utils.Commons.Ids.Feic.Individual.Beneficiario.FieldsGeneral;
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

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;

import javafx.scene.Node;

/**
 * Field values are read and written through the FormPanelLayout getters and setters keyed by the
 * FieldsGeneral and FieldsCliente ids. OnEdit lets a caller push an existing beneficiary JSON into
 * the form.
 */
public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean>{

    /**
     * One factory shared by the three department listeners to load the municipalities of the
     * department just picked. It is assigned in the constructor and read inside the lambdas only
     * when a listener runs.
     */
    private MunicipiosFactory municipiosFactory;

    /**
     * Created with the instance, so the constructor can fill it before handing it to the base
     * class. getPanel later reads its path so each sub-panel is placed under this form's PathBean.
     */
    private FormConfig formConfig = new FormConfig();

    /**
     * cantidad only labels this form in the path. For example, cantidad 3 gives the path
     * "Beneficiario individual 3", and a null cantidad gives "Beneficiario individual null"
     * through string concatenation.
     */
    public TemplateFields( PathBean pathParent, Integer cantidad ) {
        PathBean pathBean = new PathBean();
        pathBean.setParent(pathParent);
        pathBean.setNode(this);
        pathBean.setPath("Beneficiario individual " + cantidad);


        // These fields depend on another selection, such as country then department then
        // municipality, or document type then number. They start disabled, and the listeners in
        // personalizacionLovDto change their state once a value is picked.
        formConfig.getDisableInitFields().addAll(Arrays.asList(
            FieldsGeneral.DEPARTAMENTO_LUGAR, FieldsGeneral.MUNICIPIO_LUGAR,
            FieldsCliente.DEPARTAMENTO_NACIMIENTO, FieldsCliente.MUNICIPIO_NACIMIENTO,
            FieldsCliente.DEPARTAMENTO_DIRECCION, FieldsCliente.MUNICIPIO_DIRECCION, FieldsCliente.ZONA_DIRECCION,
            FieldsCliente.NUMERO_ID, FieldsCliente.PAIS_PASAPORTE, FieldsCliente.CONDICION_MIGRATORIA,
            FieldsCliente.OTRA_CONDICION_MIGRATORIA
        ));

        // The add buttons for the three PEP lists start hidden. The PEP, FAMILIAR_PEP and
        // ASOCIADO_PEP listeners show each one only for the value "S".
        formConfig.getNoVisiblesInitFields().addAll(Arrays.asList(
            FieldsCliente.BOTON_ADD_FAMILIAR_PEP, FieldsCliente.BOTON_ADD_ASOCIADO_PEP, FieldsCliente.BOTON_ADD_DATOS_PEP
        ));

        // Whole lines holding the PEP sub-panels start hidden and are toggled together with their
        // matching add button.
        formConfig.getNoVisiblesInitLines().addAll(Arrays.asList(
            FieldsCliente.PANEL_FAMILIAR_PEP, FieldsCliente.PANEL_ASOCIADO_PEP, FieldsCliente.PANEL_DATOS_PEP
        ));

        // The config, path included, must be complete before setFormConfig and init. getPanel
        // reads formConfig.getPathForm() while building the sub-panels.
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);

        // Assigned before super.init(), so the factory already exists if any listener registered
        // during init runs at that point.
        municipiosFactory = new MunicipiosFactory();
        super.init();
    }

    /**
     * Supplies the field layout for this form from BeneficiariosFactory.
     */
    protected Formulario getFormulario() {
        return BeneficiariosFactory.getFieldsCliente();
    }

    @Override
    protected FormPanelLayout getPanel( Integer correlativo ) {
        FormPanelLayout panel = null;

        if( correlativo.equals(FieldsCliente.PANEL_FAMILIAR_PEP) ) {
            panel = new TemplatePrincipalFamiliarPep( formConfig.getPathForm() );
        } else if( correlativo.equals(FieldsCliente.PANEL_ASOCIADO_PEP) ) {
            panel = new TemplatePrincipalAsociadoPep( formConfig.getPathForm() );
        } else if( correlativo.equals(FieldsCliente.PANEL_DATOS_PEP) ) {
            panel = new TemplatePrincipalDatosPep( formConfig.getPathForm() );
        } else if( correlativo.equals(FieldsCliente.PANEL_TELEFONO_CELULAR) ) {
            panel = new TemplatePrincipalTelefonos( formConfig.getPathForm() );
        } else if( correlativo.equals(FieldsCliente.PANEL_NACIONALIDADES) ) {
            panel = new TemplatePrincipalNacionalidades( formConfig.getPathForm() );
        }

        return panel;

    }

    /**
     * Attaches change listeners to list-of-values fields by id, and ids not matched here get no
     * listener. Country fields pass the chosen value with "GT" to setDisableWithNull, which
     * decides from them whether the department or zone field stays disabled. Department fields
     * enable the municipality once a value exists and reload its options.
     */
    protected void personalizacionLovDto( Integer id, OnAddListener<LovDTO> node ) {

        if( id.equals(FieldsGeneral.PAIS_LUGAR) ) {
            node.addListener((value) -> {

                // Only the department of the place field depends on the country here. The
                // municipality is handled by the department listener below.
                super.setDisableWithNull( FieldsGeneral.DEPARTAMENTO_LUGAR, value, "GT" );
            });
        } else if( id.equals(FieldsGeneral.DEPARTAMENTO_LUGAR) ) {
            node.addListener((value) -> {

                // A cleared department (null) disables the municipality. setValues then reloads
                // the municipality options from municipiosFactory for the new department value.
                super.setDisableWithNull( FieldsGeneral.MUNICIPIO_LUGAR, (value == null) );
                super.setValues( FieldsGeneral.MUNICIPIO_LUGAR, municipiosFactory, value );
            });
        } else if( id.equals(FieldsCliente.PAIS_NACIMIENTO) ) {
            node.addListener((value) -> {

                // The birth country drives two fields. The department uses setDisableWithNull with
                // "GT", while the migratory condition uses setDisableWithNullEquals with "GT", a
                // separate base-class rule for the same comparison value.
                super.setDisableWithNull( FieldsCliente.DEPARTAMENTO_NACIMIENTO, value, "GT" );
                super.setDisableWithNullEquals( FieldsCliente.CONDICION_MIGRATORIA, value, "GT" );
            });
        } else if( id.equals(FieldsCliente.DEPARTAMENTO_NACIMIENTO) ) {
            node.addListener((value) -> {

                super.setDisableWithNull(FieldsCliente.MUNICIPIO_NACIMIENTO, (value == null));
                super.setValues(FieldsCliente.MUNICIPIO_NACIMIENTO, municipiosFactory, value);
            });
        } else if( id.equals(FieldsCliente.PAIS_DIRECCION) ) {
            node.addListener((value) -> {

                // The residence country gates both the residence department and the zone with the
                // same "GT" comparison.
                super.setDisableWithNull( FieldsCliente.DEPARTAMENTO_DIRECCION, value, "GT" );
                super.setDisableWithNull( FieldsCliente.ZONA_DIRECCION, value, "GT" );
            });
        } else if( id.equals(FieldsCliente.DEPARTAMENTO_DIRECCION) ) {
            node.addListener((value) -> {

                super.setDisableWithNull(FieldsCliente.MUNICIPIO_DIRECCION, (value == null));
                super.setValues(FieldsCliente.MUNICIPIO_DIRECCION, municipiosFactory, value);
            });
        } else if( id.equals(FieldsCliente.PEP) ) {
            node.addListener((value) -> {

                // The value "S" shows both the PEP data panel line and its add button. Any other
                // value is passed through unchanged for the base class to evaluate.
                super.setShowLine( FieldsCliente.PANEL_DATOS_PEP, value, "S" );
                super.setShowComponent( FieldsCliente.BOTON_ADD_DATOS_PEP, value, "S" );
            });
        } else if( id.equals(FieldsCliente.FAMILIAR_PEP) ) {
            node.addListener((value) -> {

                super.setShowLine( FieldsCliente.PANEL_FAMILIAR_PEP, value, "S" );
                super.setShowComponent( FieldsCliente.BOTON_ADD_FAMILIAR_PEP, value, "S" );
            });
        } else if( id.equals(FieldsCliente.ASOCIADO_PEP) ) {
            node.addListener((value) -> {

                super.setShowLine( FieldsCliente.PANEL_ASOCIADO_PEP, value, "S" );
                super.setShowComponent( FieldsCliente.BOTON_ADD_ASOCIADO_PEP, value, "S" );
            });
        } else if( id.equals(FieldsCliente.CONDICION_MIGRATORIA) ) {
            node.addListener((value) -> {

                // The "other migratory condition" field's state is set by comparing the selected
                // condition with the code "8".
                super.setDisableWithNull( FieldsCliente.OTRA_CONDICION_MIGRATORIA, value, "8" );
            });
        } else if( id.equals(FieldsCliente.DOCTO_ID) ) {
            node.addListener((value) -> {

                // Any selected document type enables the number field. The passport-country field
                // is additionally compared with the code "P".
                super.setDisableWithNull( FieldsCliente.NUMERO_ID, (value == null) );
                super.setDisableWithNull( FieldsCliente.PAIS_PASAPORTE, value, "P" );
            });
        }

    }

    /**
     * Wires each PEP add button to the add method of its matching sub-panel. The panel is looked
     * up when the button is pressed, not when the listener is registered.
     */
    protected void personalizacionButton( Integer id, OnAddAction node ) {

        if( id.equals(FieldsCliente.BOTON_ADD_FAMILIAR_PEP) ) {
            node.addListener( () -> {
                // findPanelTemplate returns the sub-panel built by getPanel for
                // PANEL_FAMILIAR_PEP, cast to the requested template class.
                TemplatePrincipalFamiliarPep familiarPepApp = super.findPanelTemplate(TemplatePrincipalFamiliarPep.class, FieldsCliente.PANEL_FAMILIAR_PEP);
                familiarPepApp.add();
            });
        } else if( id.equals(FieldsCliente.BOTON_ADD_ASOCIADO_PEP) ) {
            node.addListener( () -> {
                TemplatePrincipalAsociadoPep asociadoPepApp = super.findPanelTemplate(TemplatePrincipalAsociadoPep.class, FieldsCliente.PANEL_ASOCIADO_PEP);
                asociadoPepApp.add();
            });
        } else if( id.equals(FieldsCliente.BOTON_ADD_DATOS_PEP) ) {
            node.addListener( () -> {
                TemplatePrincipalDatosPep datosPepApp = super.findPanelTemplate(TemplatePrincipalDatosPep.class, FieldsCliente.PANEL_DATOS_PEP);
                datosPepApp.add();
            });
        }

    }

    /**
     * Adds a message to validar for each rule that fails. Every check runs, so several messages
     * can be collected in a single pass.
     */
    protected void validaciones( PathBean validar ) {
        TemplatePrincipalNacionalidades nacionalidadesForm = super.findPanelTemplate(TemplatePrincipalNacionalidades.class, FieldsCliente.PANEL_NACIONALIDADES);
        if( nacionalidadesForm.isEmpty() ) {
            // Nationalities and phones are required regardless of other answers. Their messages
            // point at the sub-panel itself.
            validar.addMensaje(FieldsCliente.PANEL_NACIONALIDADES, "Indicar al menos una nacionalidad", nacionalidadesForm);
        }

        TemplatePrincipalTelefonos telefonosForm = super.findPanelTemplate(TemplatePrincipalTelefonos.class, FieldsCliente.PANEL_TELEFONO_CELULAR);
        if( telefonosForm.isEmpty() ) {
            validar.addMensaje(FieldsCliente.PANEL_TELEFONO_CELULAR, "Indicar al menos un número telefónico", telefonosForm);
        }

        // The null check comes first because an unanswered flag is read as null. Only "S" requires
        // at least one row in the relative PEP list.
        String familiarPep = super.getString( FieldsCliente.FAMILIAR_PEP );
        if( familiarPep != null && familiarPep.equals("S") ) {
            TemplatePrincipalFamiliarPep familiarPepApp = super.findPanelTemplate(TemplatePrincipalFamiliarPep.class, FieldsCliente.PANEL_FAMILIAR_PEP);

            if( familiarPepApp.isEmpty() ) {
                // For the three PEP lists the message is tied to the yes/no field rather than the
                // list panel. This is so the user is sent back to the answer that made the list
                // required.
                Node node = super.findComponentForm(FieldsCliente.FAMILIAR_PEP);
                validar.addMensaje(FieldsCliente.FAMILIAR_PEP, "Ingrese al menos un pariente PEP", node);
            }
        }

        String asociadoPep = super.getString( FieldsCliente.ASOCIADO_PEP );
        if( asociadoPep != null && asociadoPep.equals("S") ) {
            TemplatePrincipalAsociadoPep asociadoPepApp = super.findPanelTemplate(TemplatePrincipalAsociadoPep.class, FieldsCliente.PANEL_ASOCIADO_PEP);

            if( asociadoPepApp.isEmpty() ) {
                Node node = super.findComponentForm(FieldsCliente.ASOCIADO_PEP);
                validar.addMensaje(FieldsCliente.ASOCIADO_PEP, "Ingrese al menos un asociado PEP", node);
            }
        }

        String pep = super.getString(FieldsCliente.PEP);
        if( pep != null && pep.equals("S") ) {
            TemplatePrincipalDatosPep datosPep = super.findPanelTemplate(TemplatePrincipalDatosPep.class, FieldsCliente.PANEL_DATOS_PEP);

            if( datosPep.isEmpty() ) {
                Node node = super.findComponentForm(FieldsCliente.PEP);
                validar.addMensaje(FieldsCliente.PEP, "Ingrese al menos un dato PEP", node);
            }
        }
    }

    /**
     * Builds the beneficiary JSON from the current field values and sub-panel lists. Each of the
     * three place groups, start of relationship, birth and residence, is combined by
     * FeicFactory.getLugar from its country, department and municipality.
     */
    public JSONObjectBean getJSON() {
        String paisInicioRelacion = super.getString( FieldsGeneral.PAIS_LUGAR );
        String departamentoInicioRelacion = super.getString( FieldsGeneral.DEPARTAMENTO_LUGAR );
        String municipioInicioRelacion = super.getString( FieldsGeneral.MUNICIPIO_LUGAR );
        // The date of the place field becomes the relationship start date passed to
        // getBeneficiarioFeicIndividual.
        Date fechaInicioRelacion = super.getDate( FieldsGeneral.FECHA_LUGAR );

        String primerNombre = super.getString( FieldsCliente.PRIMER_NOMBRE );
        String segundoNombre = super.getString( FieldsCliente.SEGUNDO_NOMBRE );
        String otrosNombres = super.getString( FieldsCliente.OTROS_NOMBRES );
        String primerApellido = super.getString( FieldsCliente.PRIMER_APELLIDO );
        String segundoApellido = super.getString( FieldsCliente.SEGUNDO_APELLIDO );
        String apellidoCasada = super.getString( FieldsCliente.APELLIDO_CASADA );
        String tipoDocumentoIdentificacion = super.getString( FieldsCliente.DOCTO_ID );
        String numeroDocumentoIdentificacion = super.getString( FieldsCliente.NUMERO_ID );
        String emisionPasaporte = super.getString( FieldsCliente.PAIS_PASAPORTE );
        String nit = super.getString( FieldsCliente.NIT );
        String sexo = super.getString( FieldsCliente.SEXO );
        Date fechaNacimiento = super.getDate( FieldsCliente.FECHA_NACIMIENTO );
        String paisNacimiento = super.getString( FieldsCliente.PAIS_NACIMIENTO );
        String departamentoNacimiento = super.getString( FieldsCliente.DEPARTAMENTO_NACIMIENTO );
        String municipioNacimiento = super.getString( FieldsCliente.MUNICIPIO_NACIMIENTO );
        String condicionMigratoria = super.getString( FieldsCliente.CONDICION_MIGRATORIA );
        String otraCondicionMigratoria = super.getString( FieldsCliente.OTRA_CONDICION_MIGRATORIA );
        String estadoCivil = super.getString( FieldsCliente.ESTADO_CIVIL );
        String profesionOficio = super.getString( FieldsCliente.PROFESION_OFICIO );
        String email = super.getString( FieldsCliente.CORREO_ELECTRONICO );
        String direccionResidencia = super.getString( FieldsCliente.DIRECCION );
        String paisResidencia = super.getString( FieldsCliente.PAIS_DIRECCION );
        String departamentoResidencia = super.getString( FieldsCliente.DEPARTAMENTO_DIRECCION );
        String municipioResidencia = super.getString( FieldsCliente.MUNICIPIO_DIRECCION );
        BigInteger zonaResidencia = super.getBigInteger( FieldsCliente.ZONA_DIRECCION );

        String relacion = super.getString( FieldsCliente.RELACION_CLIENTE );

        String pep = super.getString( FieldsCliente.PEP );
        String parientePep = super.getString( FieldsCliente.FAMILIAR_PEP );
        String asociadoPep = super.getString( FieldsCliente.ASOCIADO_PEP );
        String cpe = super.getString( FieldsCliente.CPE );

        // Every sub-panel's JSON array is read here, including the three PEP lists. These are
        // included even when their flag is not "S".
        TemplatePrincipalNacionalidades nacionalidadesForm = super.findPanelTemplate(TemplatePrincipalNacionalidades.class, FieldsCliente.PANEL_NACIONALIDADES);
        JSONArrayBean nacionalidades = nacionalidadesForm.getJSON();

        TemplatePrincipalTelefonos telefonosForm = super.findPanelTemplate(TemplatePrincipalTelefonos.class, FieldsCliente.PANEL_TELEFONO_CELULAR);
        JSONArrayBean telefonos = telefonosForm.getJSON();

        TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class, FieldsCliente.PANEL_FAMILIAR_PEP);
        JSONArrayBean datosParientePep = familiarPepApp.getJSON();

        TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class, FieldsCliente.PANEL_ASOCIADO_PEP);
        JSONArrayBean datosAsociadoPep = asociadoPepApp.getJSON();

        TemplatePrincipalDatosPep datosPepApp = findPanelTemplate(TemplatePrincipalDatosPep.class, FieldsCliente.PANEL_DATOS_PEP);
        JSONArrayBean datosPep = datosPepApp.getJSON();

        JSONObjectBean lugarInicioRelacion = FeicFactory.getLugar(paisInicioRelacion, departamentoInicioRelacion, municipioInicioRelacion);
        JSONObjectBean lugarNacimiento = FeicFactory.getLugar(paisNacimiento, departamentoNacimiento, municipioNacimiento);
        JSONObjectBean lugarResidencia = FeicFactory.getLugar(paisResidencia, departamentoResidencia, municipioResidencia);

        // The argument order must match FeicFactory.getDatosPersonalesCpe exactly, since many
        // parameters are Strings and a swap would compile without error.
        JSONObjectBean cliente = FeicFactory.getDatosPersonalesCpe(primerApellido, segundoApellido, apellidoCasada, primerNombre, segundoNombre, otrosNombres, fechaNacimiento, nacionalidades, lugarNacimiento, condicionMigratoria, otraCondicionMigratoria, sexo, estadoCivil, profesionOficio, tipoDocumentoIdentificacion, numeroDocumentoIdentificacion, emisionPasaporte, nit, telefonos, email, direccionResidencia, lugarResidencia, zonaResidencia, pep, datosPep, parientePep, datosParientePep, asociadoPep, datosAsociadoPep, cpe);
        // The beneficiary type is passed as the literal "PI", matching the "datosBeneficiarioPI"
        // key that onEdit reads. The last three arguments are passed as null.
        JSONObjectBean beneficiario = FeicGeneralFactory.getBeneficiarioFeicIndividual("PI", lugarInicioRelacion, fechaInicioRelacion, cliente, relacion, null, null, null);

        // The keys of the factory result are set on a new JSONObjectBean, and that new object is
        // what the caller receives.
        JSONObjectBean json = new JSONObjectBean();
        json.setKeysJSONObject(beneficiario);
        return json;
    }

    @Override
    public void onEdit( JSONObjectBean data ) {
        JSONObjectBean lugar = data.getJSONObject("lugar");
        Date fecha = data.getDate("fecha");

        String relacion = data.getString("relacion");
        JSONObjectBean beneficiario = data.getJSONObject("datosBeneficiarioPI");
        String primerApellido = beneficiario.getString("primerApellido");
        String segundoApellido = beneficiario.getString("segundoApellido");
        String apellidoCasada = beneficiario.getString("apellidoCasada");
        String primerNombre = beneficiario.getString("primerNombre");
        String segundoNombre = beneficiario.getString("segundoNombre");
        String otrosNombres = beneficiario.getString("otrosNombres");
        Date fechaNacimiento = beneficiario.getDate("fechaNacimiento");
        JSONArrayBean nacionalidades = beneficiario.getJSONArray("nacionalidades");
        JSONObjectBean nacimiento = beneficiario.getJSONObject("nacimiento");
        String condicionMigratoria = beneficiario.getString("condicionMigratoria");
        String otraCondicionMigratoria = beneficiario.getString("otraCondicionMigratoria");
        String sexo = beneficiario.getString("sexo");
        String estadoCivil = beneficiario.getString("estadoCivil");
        String profesionOficio = beneficiario.getString("profesionOficio");

        String tipoDocumentoIdentificacion = beneficiario.getString("tipoDocumentoIdentificacion");
        String numeroDocumentoIdentificacion = beneficiario.getString("numeroDocumentoIdentificacion");
        String emisionPasaporte = beneficiario.getString("emisionPasaporte");
        String nit = beneficiario.getString("nit");

        JSONArrayBean telefonos = beneficiario.getJSONArray("telefonos");
        String email = beneficiario.getString("email");

        String direccionResidencia = beneficiario.getString("direccionResidencia");
        // The zone is stored under the key "zona", not "zonaResidencia", inside the beneficiary
        // object.
        BigInteger zonaResidencia = beneficiario.getBigInteger("zona");
        JSONObjectBean residencia = beneficiario.getJSONObject("residencia");

        String pep = beneficiario.getString("pep");
        JSONArrayBean datosPep = beneficiario.getJSONArray("datosPep");

        String parientePep = beneficiario.getString("parientePep");
        JSONArrayBean datosParientePep = beneficiario.getJSONArray("datosParientePep");

        String asociadoPep = beneficiario.getString("asociadoPep");
        JSONArrayBean datosAsociadoPep = beneficiario.getJSONArray("datosAsociadoPep");

        String cpe = beneficiario.getString("cpe");

        String paisLugar = lugar.getString("pais");
        String departamentoLugar = lugar.getString("departamento");
        String municipioLugar = lugar.getString("municipio");

        String paisNacimiento = nacimiento.getString("pais");
        String departamentoNacimiento = nacimiento.getString("departamento");
        String municipioNacimiento = nacimiento.getString("municipio");

        String paisResidencia = residencia.getString("pais");
        String departamentoResidencia = residencia.getString("departamento");
        String municipioResidencia = residencia.getString("municipio");

        // Values are written through the initial setters, in country, department, municipality
        // order, the same order as the listener chain in personalizacionLovDto.
        super.setStringInitial( FieldsGeneral.PAIS_LUGAR, paisLugar );
        super.setStringInitial( FieldsGeneral.DEPARTAMENTO_LUGAR, departamentoLugar );
        super.setStringInitial( FieldsGeneral.MUNICIPIO_LUGAR, municipioLugar );
        super.setDateInitial( FieldsGeneral.FECHA_LUGAR, fecha );

        super.setStringInitial( FieldsCliente.RELACION_CLIENTE, relacion );
        super.setStringInitial( FieldsCliente.PRIMER_APELLIDO, primerApellido );
        super.setStringInitial( FieldsCliente.SEGUNDO_APELLIDO, segundoApellido );
        super.setStringInitial( FieldsCliente.APELLIDO_CASADA, apellidoCasada );
        super.setStringInitial( FieldsCliente.PRIMER_NOMBRE, primerNombre );
        super.setStringInitial( FieldsCliente.SEGUNDO_NOMBRE, segundoNombre );
        super.setStringInitial( FieldsCliente.OTROS_NOMBRES, otrosNombres );
        super.setDateInitial( FieldsCliente.FECHA_NACIMIENTO, fechaNacimiento );
        super.setStringInitial( FieldsCliente.PAIS_NACIMIENTO, paisNacimiento );
        super.setStringInitial( FieldsCliente.DEPARTAMENTO_NACIMIENTO, departamentoNacimiento );
        super.setStringInitial( FieldsCliente.MUNICIPIO_NACIMIENTO, municipioNacimiento );
        super.setStringInitial( FieldsCliente.CONDICION_MIGRATORIA, condicionMigratoria );
        super.setStringInitial( FieldsCliente.OTRA_CONDICION_MIGRATORIA, otraCondicionMigratoria );
        super.setStringInitial( FieldsCliente.SEXO, sexo );
        super.setStringInitial( FieldsCliente.ESTADO_CIVIL, estadoCivil );
        super.setStringInitial( FieldsCliente.PROFESION_OFICIO, profesionOficio );
        super.setStringInitial( FieldsCliente.DOCTO_ID, tipoDocumentoIdentificacion );
        super.setStringInitial( FieldsCliente.NUMERO_ID, numeroDocumentoIdentificacion );
        super.setStringInitial( FieldsCliente.PAIS_PASAPORTE, emisionPasaporte );
        super.setStringInitial( FieldsCliente.NIT, nit );
        super.setStringInitial( FieldsCliente.CORREO_ELECTRONICO, email );
        super.setStringInitial( FieldsCliente.DIRECCION, direccionResidencia );
        // Zone goes through the BigInteger setter, matching getBigInteger in getJSON.
        super.setBigIntegerInitial( FieldsCliente.ZONA_DIRECCION, zonaResidencia );
        super.setStringInitial( FieldsCliente.PAIS_DIRECCION, paisResidencia );
        super.setStringInitial( FieldsCliente.DEPARTAMENTO_DIRECCION, departamentoResidencia );
        super.setStringInitial( FieldsCliente.MUNICIPIO_DIRECCION, municipioResidencia );
        super.setStringInitial( FieldsCliente.PEP, pep );
        super.setStringInitial( FieldsCliente.FAMILIAR_PEP, parientePep );
        super.setStringInitial( FieldsCliente.ASOCIADO_PEP, asociadoPep );
        super.setStringInitial( FieldsCliente.CPE, cpe );

        // Sub-panels are looked up after the scalar fields are set. Each then receives its own
        // JSON array through its onEdit.
        TemplatePrincipalNacionalidades nacionalidadesForm = super.findPanelTemplate(TemplatePrincipalNacionalidades.class, FieldsCliente.PANEL_NACIONALIDADES);
        TemplatePrincipalTelefonos telefonosForm = super.findPanelTemplate(TemplatePrincipalTelefonos.class, FieldsCliente.PANEL_TELEFONO_CELULAR);

        TemplatePrincipalFamiliarPep familiarPepApp = findPanelTemplate(TemplatePrincipalFamiliarPep.class, FieldsCliente.PANEL_FAMILIAR_PEP);
        TemplatePrincipalAsociadoPep asociadoPepApp = findPanelTemplate(TemplatePrincipalAsociadoPep.class, FieldsCliente.PANEL_ASOCIADO_PEP);
        TemplatePrincipalDatosPep datosPepApp = findPanelTemplate(TemplatePrincipalDatosPep.class, FieldsCliente.PANEL_DATOS_PEP);

        nacionalidadesForm.onEdit( nacionalidades );
        telefonosForm.onEdit( telefonos );

        // All three PEP lists are loaded whatever the stored pep, parientePep and asociadoPep
        // flags say. This mirrors getJSON, which always writes all three.
        familiarPepApp.onEdit( datosParientePep );
        asociadoPepApp.onEdit( datosAsociadoPep );
        datosPepApp.onEdit( datosPep );
    }

}
