/*
 * Builds one form panel for a single legal-entity beneficiary and converts it to and from a nested
 * JSON object. The constructor sets up the path label and the location fields that start disabled,
 * then calls the base init(). Country and department selections, wired in personalizacionLovDto,
 * switch dependent fields on or off, reload municipalities and set which registration fields are
 * required. validaciones checks the NIT when the jurisdiction is GT. getJSON assembles place,
 * company data and beneficiary objects through the factories, and onEdit reads the same key
 * structure back into the fields as initial values.
 */
package gt.gob.sib2.feic.form.feic.aseguradoras.individual.juridica;

import gt.gob.sib2.feic.factory.formularios.aseguradoras.PersonaJuridicaBeneficiarioAseguradoraFactory;
import gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MunicipiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicGeneralFactory;
import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.listeners.OnEdit;
import gt.gob.sib2.scainetapiutil.data.LovDTO;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.validate.NitValidate;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;

import javafx.scene.Node;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

    /**
     * Shared by both department listeners to reload the municipality list for whichever department
     * was chosen.
     */
    private MunicipiosFactory municipiosFactory;
    /**
     * Position number shown in this panel's path label, supplied by the list that creates the
     * panel.
     */
    private Integer cantidad;
    private FormConfig formConfig;

    /**
     * cantidad only feeds the path label, so 3 yields "Beneficiario jurídico 3"; pathBeanParent
     * links this panel under the list's path.
     */
    public TemplateFields(Integer cantidad, PathBean pathBeanParent) {
        this.cantidad = cantidad;
        this.municipiosFactory = new MunicipiosFactory();
        formConfig = new FormConfig();
        // The department, municipality and zone fields start disabled and are only changed later
        // by the selection listeners registered in personalizacionLovDto.
        formConfig.getDisableInitFields().addAll(Arrays.asList(BeneficiarioJuridico.Fields.DEPARTAMENTO_LUGAR,
                BeneficiarioJuridico.Fields.MUNICIPIO_LUGAR,
                BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION,
                BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION,
                BeneficiarioJuridico.Fields.ZONA_DIRECCION
        ));
        PathBean pathBean = new PathBean();
        pathBean.setPath("Beneficiario jurídico " + cantidad);
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        formConfig.setPathForm(pathBean);
        // The configuration, including the disabled fields and the path, is handed to the base
        // class before init() is called.
        super.setFormConfig(formConfig);
        super.init();

    }

    @Override
    protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
        // Dependent fields are only enabled/required when the selected country is Guatemala
        if (id.equals(BeneficiarioJuridico.Fields.PAIS_DIRECCION)) {
            // Both address sub-fields depend on the address country; the department and zone get
            // the same selection and "GT" code.
            node.addListener((LovDTO value) -> {
                super.setDisableWithNull(BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION, value, "GT");
                super.setDisableWithNull(BeneficiarioJuridico.Fields.ZONA_DIRECCION, value, "GT");
            });
        } else if (id.equals(BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION)) {
            // A cleared department (null) disables the municipality, and the municipality options
            // are reloaded from municipiosFactory for the selected department.
            node.addListener((LovDTO value) -> {
                super.setDisableWithNull(BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION, value == null);
                super.setValues(BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION, municipiosFactory, value);
            });
        } else if (id.equals(BeneficiarioJuridico.Fields.PAIS_LUGAR)) {
            // Only the place department depends on the place country; the place form has no zone
            // field.
            node.addListener((LovDTO value) -> {
                super.setDisableWithNull(BeneficiarioJuridico.Fields.DEPARTAMENTO_LUGAR, value, "GT");
            });
        } else if (id.equals(BeneficiarioJuridico.Fields.DEPARTAMENTO_LUGAR)) {
            // Mirrors the address department listener for the place fields, using the same
            // municipality factory.
            node.addListener((LovDTO value) -> {
                super.setDisableWithNull(BeneficiarioJuridico.Fields.MUNICIPIO_LUGAR, value == null);
                super.setValues(BeneficiarioJuridico.Fields.MUNICIPIO_LUGAR, municipiosFactory, value);
            });
        } else if (id.equals(BeneficiarioJuridico.Fields.PAIS_JURISDICCION)) {
            // The NIT and the three patent fields have their required state tied to the
            // jurisdiction country and the "GT" code.
            node.addListener((LovDTO value) -> {
                super.setRequerid(BeneficiarioJuridico.Fields.NIT, value, "GT");
                super.setRequerid(BeneficiarioJuridico.Fields.NUMERO_PATENTE, value, "GT");
                super.setRequerid(BeneficiarioJuridico.Fields.FOLIO_PATENTE, value, "GT");
                super.setRequerid(BeneficiarioJuridico.Fields.LIBRO_PATENTE, value, "GT");
            });
        }
    }

    @Override
    protected Formulario getFormulario() {
        return PersonaJuridicaBeneficiarioAseguradoraFactory.getFields();
    }

    /**
     * Adds an error to the shared validation result instead of throwing, so the caller collects
     * messages from every panel.
     */
    @Override
    protected void validaciones(PathBean validar) {
        String paisJurisdiccion = super.getString(BeneficiarioJuridico.Fields.PAIS_JURISDICCION);
        String nit = super.getString(BeneficiarioJuridico.Fields.NIT);
        // The NIT format is checked only when both values are present and the jurisdiction is
        // exactly "GT"; a blank NIT or any other country passes here.
        if (nit != null && paisJurisdiccion != null && paisJurisdiccion.equals("GT") && !NitValidate.isValid(nit)) {
            // The field's node is attached to the message so the error can be tied to the NIT
            // input.
            Node node = super.findComponentForm(BeneficiarioJuridico.Fields.NIT);
            validar.addMensaje(BeneficiarioJuridico.Fields.NIT, "El NIT es incorrecto", node);
        }
    }

    /**
     * Reads every field, nests the address place and zone into the company data, wraps that in the
     * funds-provider object, and finally wraps it in the beneficiary object typed "PJ".
     */
    public JSONObjectBean getJSON() {
        String paisLugar = super.getString(BeneficiarioJuridico.Fields.PAIS_LUGAR);
        String departamentoLugar = super.getString(BeneficiarioJuridico.Fields.DEPARTAMENTO_LUGAR);
        String municipioLugar = super.getString(BeneficiarioJuridico.Fields.MUNICIPIO_LUGAR);
        Date fechaLugar = super.getDate(BeneficiarioJuridico.Fields.FECHA);
        String nombreRazonSocial = super.getString(BeneficiarioJuridico.Fields.RAZON_SOCIAL);
        String nombreComercial = super.getString(BeneficiarioJuridico.Fields.NOMBRE_COMERCIAL);
        String paisJurisdiccion = super.getString(BeneficiarioJuridico.Fields.PAIS_JURISDICCION);
        String nit = super.getString(BeneficiarioJuridico.Fields.NIT);
        String numeroPatente = super.getString(BeneficiarioJuridico.Fields.NUMERO_PATENTE);
        String folioPatente = super.getString(BeneficiarioJuridico.Fields.FOLIO_PATENTE);
        String libroPatente = super.getString(BeneficiarioJuridico.Fields.LIBRO_PATENTE);
        String direccion = super.getString(BeneficiarioJuridico.Fields.DIRECCION_SOCIAL);
        String relacion = super.getString(BeneficiarioJuridico.Fields.RELACION_CLIENTE);
        String nombreCliente = super.getString(BeneficiarioJuridico.Fields.NOMBRE_CLIENTE);
        String numeroPoliza = super.getString(BeneficiarioJuridico.Fields.NUMERO_POLIZA);
        String pais = super.getString(BeneficiarioJuridico.Fields.PAIS_DIRECCION);
        String departamento = super.getString(BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION);
        String municipio = super.getString(BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION);
        BigInteger zona = super.getBigInteger(BeneficiarioJuridico.Fields.ZONA_DIRECCION);
        // Two separate place objects are built: one from the place and date fields, and one for
        // the company's registered address.
        JSONObjectBean lugar = FeicFactory.getLugar(paisLugar, departamentoLugar, municipioLugar);
        JSONObjectBean lugarDireccion = FeicFactory.getLugar(pais, departamento, municipio);
        JSONObjectBean datosEmpresa = FeicGeneralFactory.getDatosEmpresa(nombreComercial, paisJurisdiccion, nit,
                numeroPatente, folioPatente, libroPatente, direccion, lugarDireccion, zona);
        JSONObjectBean proveeFondos = FeicGeneralFactory.getJuridicaProveeFondos(nombreRazonSocial, datosEmpresa);
        // The fourth argument is passed as null for every legal-entity beneficiary.
        JSONObjectBean object = FeicGeneralFactory.getBeneficiarioFeicJuridico(
                "PJ",
                lugar,
                fechaLugar,
                null,
                relacion,
                proveeFondos,
                nombreCliente,
                numeroPoliza);
        return object;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        data.getString("tipoBeneficiario");
        JSONObjectBean lugar = data.getJSONObject("lugar");
        Date fecha = data.getDate("fecha");
        String relacion = data.getString("relacion");

        JSONObjectBean datosBeneficiarioPJ = data.getJSONObject("datosBeneficiarioPJ");
        String nombreCliente = data.getString("nombreCliente");
        String numeroPoliza = data.getString("numeroPoliza");

        String nombreRazonSocial = datosBeneficiarioPJ.getString("nombreRazonSocial");

        JSONObjectBean datosPersonasJuridicas = datosBeneficiarioPJ.getJSONObject("datosPersonaJuridicaProveeFondos");

        String paisLugar = lugar.getString("pais");
        String departamentoLugar = lugar.getString("departamento");
        String municipioLugar = lugar.getString("municipio");

        String nombreComercial = datosPersonasJuridicas.getString("nombreComercial");
        String paisJurisdiccion = datosPersonasJuridicas.getString("paisJurisdiccionConstitucion");
        String nit = datosPersonasJuridicas.getString("nit");
        String numeroPatente = datosPersonasJuridicas.getString("numeroPatente");
        String folioPatente = datosPersonasJuridicas.getString("folioPatente");
        String libroPatente = datosPersonasJuridicas.getString("libroPatente");
        String direccion = datosPersonasJuridicas.getString("direccion");
        JSONObjectBean lugarDireccion = datosPersonasJuridicas.getJSONObject("lugar");
        String paisDireccion = lugarDireccion.getString("pais");
        String departamentoDireccion = lugarDireccion.getString("departamento");
        String municipioDireccion = lugarDireccion.getString("municipio");
        BigInteger zona = datosPersonasJuridicas.getBigInteger("zona");

        // The place fields are filled country first, then department, then municipality, the same
        // order in which their dependencies are declared.
        super.setStringInitial(BeneficiarioJuridico.Fields.PAIS_LUGAR, paisLugar);
        super.setStringInitial(BeneficiarioJuridico.Fields.DEPARTAMENTO_LUGAR, departamentoLugar);
        super.setStringInitial(BeneficiarioJuridico.Fields.MUNICIPIO_LUGAR, municipioLugar);

        super.setDateInitial(BeneficiarioJuridico.Fields.FECHA, fecha);
        super.setStringInitial(BeneficiarioJuridico.Fields.RAZON_SOCIAL, nombreRazonSocial);
        super.setStringInitial(BeneficiarioJuridico.Fields.NOMBRE_COMERCIAL, nombreComercial);
        super.setStringInitial(BeneficiarioJuridico.Fields.PAIS_JURISDICCION, paisJurisdiccion);

        super.setStringInitial(BeneficiarioJuridico.Fields.NIT, nit);
        super.setStringInitial(BeneficiarioJuridico.Fields.NUMERO_PATENTE, numeroPatente);
        super.setStringInitial(BeneficiarioJuridico.Fields.FOLIO_PATENTE, folioPatente);
        super.setStringInitial(BeneficiarioJuridico.Fields.LIBRO_PATENTE, libroPatente);
        super.setStringInitial(BeneficiarioJuridico.Fields.DIRECCION_SOCIAL, direccion);
        super.setStringInitial(BeneficiarioJuridico.Fields.RELACION_CLIENTE, relacion);
        super.setStringInitial(BeneficiarioJuridico.Fields.NOMBRE_CLIENTE, nombreCliente);
        super.setStringInitial(BeneficiarioJuridico.Fields.NUMERO_POLIZA, numeroPoliza);
        // The address country, department and municipality come from the nested company lugar, not
        // from the top-level lugar read above.
        super.setStringInitial(BeneficiarioJuridico.Fields.PAIS_DIRECCION, paisDireccion);
        super.setStringInitial(BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION, departamentoDireccion);
        super.setStringInitial(BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION, municipioDireccion);
        super.setBigIntegerInitial(BeneficiarioJuridico.Fields.ZONA_DIRECCION, zona);

    }

    /**
     * Uses only the client name field; for example "Ana" becomes " Ana" with a leading space, and
     * a null name returns "Sin información FJ".
     */
    public String getNombreCompleto() {
        String nombreCliente = super.getString(BeneficiarioJuridico.Fields.NOMBRE_CLIENTE);
        String nombreCompleto = "";
        nombreCompleto += (nombreCliente != null ? " " + nombreCliente : "");
        if (nombreCompleto.isEmpty()) {
            nombreCompleto = "Sin información FJ";
        }
        return nombreCompleto;
    }
}
