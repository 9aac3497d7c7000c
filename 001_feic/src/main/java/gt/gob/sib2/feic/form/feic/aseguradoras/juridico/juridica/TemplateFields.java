/*
 * Builds one form panel for a legal-entity beneficiary and converts between its fields and a
 * nested JSON object. The constructor sets the configuration and breadcrumb path, then calls init,
 * which builds the fields from the Formulario returned by getFormulario. Listeners attached in
 * personalizacionLovDto chain the country, department and municipality selectors and switch
 * required fields according to the jurisdiction country, and validaciones checks the NIT when that
 * country is "GT". getJSON reads every field and nests the values into place, company and
 * beneficiary objects; onEdit walks the same nesting in reverse to load initial values.
 * getNombreCompleto supplies the label that TemplateList joins into its summary.
 */
package gt.gob.sib2.feic.form.feic.aseguradoras.juridico.juridica;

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

/**
 * Implements OnEdit so that a saved beneficiary object can be loaded back. onEdit fills fields
 * that only exist after the constructor has run init.
 */
public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

    /**
     * Shared by both department listeners to load the municipality options for the selected
     * department.
     */
    private MunicipiosFactory municipiosFactory;
    /**
     * Ordinal shown in this panel's path label, for example 3 gives "Beneficiario jurídico 3"; it
     * is only read in the constructor.
     */
    private Integer cantidad;
    private FormConfig formConfig;

    public TemplateFields(Integer cantidad, PathBean pathBeanParent) {
        this.cantidad = cantidad;
        municipiosFactory = new MunicipiosFactory();

        formConfig = new FormConfig();
        // These five fields start disabled and are only switched later by the country and
        // department listeners in personalizacionLovDto, so each dependent selector waits for its
        // parent value.
        formConfig.getDisableInitFields().addAll(
                Arrays.asList(
                        BeneficiarioJuridico.Fields.DEPARTAMENTO_LUGAR,
                        BeneficiarioJuridico.Fields.MUNICIPIO_LUGAR,
                        BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION,
                        BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION,
                        BeneficiarioJuridico.Fields.ZONA_DIRECCION
                )
        );

        // The path entry labels this panel with its number and links it under the parent path
        // passed in by the list.
        PathBean pathBean = new PathBean();
        pathBean.setPath("Beneficiario jurídico " + cantidad);
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);

        formConfig.setPathForm(pathBean);

        // The configuration, including the disabled list and the path, is handed over before init
        // so it is in place when the fields are built.
        super.setFormConfig(formConfig);

        super.init();
    }

    /**
     * Called for each list-of-values field id; only the five ids below get listeners, and every
     * other id is left unchanged.
     */
    @Override
    protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
        // The address country drives both the department and the zone fields through a comparison
        // with "GT", so both fields follow the same country rule.
        if (id.equals(BeneficiarioJuridico.Fields.PAIS_DIRECCION)) {
            node.addListener(value -> {
                super.setDisableWithNull(BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION, value, "GT");
                super.setDisableWithNull(BeneficiarioJuridico.Fields.ZONA_DIRECCION, value, "GT");
            });
        } else if (id.equals(BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION)) {
            // Choosing an address department disables the municipality while the value is null and
            // reloads its options for that department. Clearing the department therefore also
            // locks the municipality.
            node.addListener(value -> {
                super.setDisableWithNull(BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION, value == null);
                super.setValues(BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION, municipiosFactory, value);
            });
        } else if (id.equals(BeneficiarioJuridico.Fields.PAIS_LUGAR)) {
            // The constitution-place country only governs the department, and the department in
            // turn governs the municipality below.
            node.addListener(value -> {
                super.setDisableWithNull(BeneficiarioJuridico.Fields.DEPARTAMENTO_LUGAR, value, "GT");
            });
        } else if (id.equals(BeneficiarioJuridico.Fields.DEPARTAMENTO_LUGAR)) {
            node.addListener(value -> {
                super.setDisableWithNull(BeneficiarioJuridico.Fields.MUNICIPIO_LUGAR, value == null);
                super.setValues(BeneficiarioJuridico.Fields.MUNICIPIO_LUGAR, municipiosFactory, value);
            });
        } else if (id.equals(BeneficiarioJuridico.Fields.PAIS_JURISDICCION)) {
            // The jurisdiction country switches the required flag on the NIT and all three patent
            // fields together, each compared against "GT".
            node.addListener(value -> {
                super.setRequerid(BeneficiarioJuridico.Fields.NIT, value, "GT");
                super.setRequerid(BeneficiarioJuridico.Fields.NUMERO_PATENTE, value, "GT");
                super.setRequerid(BeneficiarioJuridico.Fields.FOLIO_PATENTE, value, "GT");
                super.setRequerid(BeneficiarioJuridico.Fields.LIBRO_PATENTE, value, "GT");
            });
        }
    }

    /**
     * Field definitions come from the factory, and init uses them to build the panel.
     */
    @Override
    protected Formulario getFormulario() {
        return PersonaJuridicaBeneficiarioAseguradoraFactory.getFields();
    }

    /**
     * Adds an error message to the given path only for an invalid NIT.
     */
    @Override
    protected void validaciones(PathBean validar) {
        String paisJurisdiccion = super.getString(BeneficiarioJuridico.Fields.PAIS_JURISDICCION);

        String nit = super.getString(BeneficiarioJuridico.Fields.NIT);

        // The check runs only when both values are present and the jurisdiction is exactly "GT".
        // For example, jurisdiction "SV" or a null NIT skips it, and the comparison is
        // case-sensitive, so "gt" also skips it.
        if (nit != null && paisJurisdiccion != null && paisJurisdiccion.equals("GT") && !NitValidate.isValid(nit)) {

            // The field's node is passed with the message so the error can be tied to that input.
            Node node = super.findComponentForm(BeneficiarioJuridico.Fields.NIT);

            validar.addMensaje(BeneficiarioJuridico.Fields.NIT,
                    "El NIT es incorrecto",
                    node);
        }
    }

    /**
     * Reads every field, then builds the nested object from the inside out: two place objects, the
     * company data, the provee-fondos wrapper and finally the beneficiary object.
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

        // The constitution place ends up at the top level of the result, under the key that onEdit
        // reads as "lugar".
        JSONObjectBean lugar = FeicFactory.getLugar(paisLugar, departamentoLugar, municipioLugar);
        // The address place is nested inside the company data, together with the zone.
        JSONObjectBean lugarDireccion = FeicFactory.getLugar(pais, departamento, municipio);

        JSONObjectBean datosEmpresa = FeicGeneralFactory.getDatosEmpresa(
                nombreComercial, paisJurisdiccion,
                nit, numeroPatente, folioPatente,
                libroPatente, direccion, lugarDireccion, zona
        );

        // The razón social sits beside the company data in this wrapper, which onEdit reads back
        // as "datosBeneficiarioPJ".
        JSONObjectBean proveeFondos = FeicGeneralFactory.getJuridicaProveeFondos(nombreRazonSocial, datosEmpresa);

        // Type tag "PJ" is the value stored under "tipoBeneficiario".
        JSONObjectBean object = FeicGeneralFactory.getBeneficiarioFeicJuridico(
                "PJ",
                lugar, fechaLugar,
                null, relacion,
                proveeFondos, nombreCliente, numeroPoliza);

        return object;
    }

    /**
     * Expects the shape that getJSON produces. The nested objects "lugar", "datosBeneficiarioPJ",
     * "datosPersonaJuridicaProveeFondos" and the inner "lugar" are dereferenced directly, so the
     * input must contain each of them.
     */
    @Override
    public void onEdit(JSONObjectBean data) {
        /**
         * "tipoBeneficiario" : "PJ",
         * "lugar" : JSONObjectBean,
         * "fecha" : Date,
         * "relacion" : "",
         * "datosBeneficiarioPJ" : JSONObjectBean,
         * "nombreCliente" : "",
         * "numeroPoliza" : ""
         **/

        data.getString("tipoBeneficiario");
        JSONObjectBean lugar = data.getJSONObject("lugar");
        Date fecha = data.getDate("fecha");
        String relacion = data.getString("relacion");
        JSONObjectBean datosBeneficiarioPJ = data.getJSONObject("datosBeneficiarioPJ");
        String nombreCliente = data.getString("nombreCliente");
        String numeroPoliza = data.getString("numeroPoliza");

        /**
         * "nombreRazonSocial" : "",
         * "datosPersonaJuridicaProveeFondos" : JSONObjectBean
         **/
        String nombreRazonSocial = datosBeneficiarioPJ.getString("nombreRazonSocial");
        // The company data holds the trade name, jurisdiction, NIT, patent fields, address,
        // address place and zone.
        JSONObjectBean datosPersonasJuridicas = datosBeneficiarioPJ.getJSONObject("datosPersonaJuridicaProveeFondos");

        /**
         * "pais" : "",
         * "departamento" : "",
         * "municipio" : ""
         **/
        String paisLugar = lugar.getString("pais");
        String departamentoLugar = lugar.getString("departamento");
        String municipioLugar = lugar.getString("municipio");

        /**
         * "nombreComercial" : "",
         * "paisJurisdiccionConstitucion" : "",
         * "nit" : "",
         * "numeroPatente" : "",
         * "folioPatente" : "",
         * "libroPatente" : "",
         * "direccion" : "",
         * "lugar" : JSONObjectBean,
         * "zona" : BigInteger
         **/
        String nombreComercial = datosPersonasJuridicas.getString("nombreComercial");
        String paisJurisdiccion = datosPersonasJuridicas.getString("paisJurisdiccionConstitucion");
        String nit = datosPersonasJuridicas.getString("nit");
        String numeroPatente = datosPersonasJuridicas.getString("numeroPatente");
        String folioPatente = datosPersonasJuridicas.getString("folioPatente");
        String libroPatente = datosPersonasJuridicas.getString("libroPatente");
        String direccion = datosPersonasJuridicas.getString("direccion");
        JSONObjectBean lugarDireccion = datosPersonasJuridicas.getJSONObject("lugar");

        /**
         * "pais" : "",
         * "departamento" : "",
         * "municipio" : ""
         **/
        String paisDireccion = lugarDireccion.getString("pais");
        String departamentoDireccion = lugarDireccion.getString("departamento");
        String municipioDireccion = lugarDireccion.getString("municipio");
        BigInteger zona = datosPersonasJuridicas.getBigInteger("zona");

        // Initial-value setters load each field in the same pairing that getJSON reads, so a round
        // trip maps every key back to its own field.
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
        super.setStringInitial(BeneficiarioJuridico.Fields.PAIS_DIRECCION, paisDireccion);
        super.setStringInitial(BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION, departamentoDireccion);
        super.setStringInitial(BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION, municipioDireccion);
        super.setBigIntegerInitial(BeneficiarioJuridico.Fields.ZONA_DIRECCION, zona);
    }

    /**
     * Prefixes the client name with a space. For example, "ACME" gives " ACME", an empty name
     * gives " " (not empty, so no fallback), and null gives "Sin información FJ".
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
