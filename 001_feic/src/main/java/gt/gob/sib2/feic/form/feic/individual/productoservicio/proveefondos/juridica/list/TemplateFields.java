/*
 * Builds one numbered form panel for a legal entity that provides funds. The constructor sets the
 * panel's path and the address fields that start disabled. Listeners on three list fields then
 * enable, require or fill other fields from the chosen values. validaciones checks the NIT when
 * jurisdiction is "GT". getJSON and onEdit convert between the fields and a nested JSON object in
 * opposite directions.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.proveefondos.juridica.list;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.PersonaJuridicaProveeFondosFactory;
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

import javafx.scene.Node;

import static gt.gob.sib2.feic.utils.Commons.Ids.Feic.Individual.ProveeFondosIndividual.ProveeJuridica.Fields.*;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

    /**
     * Source of municipality options, passed to setValues each time the selected department
     * changes.
     */
    private MunicipiosFactory municipiosFactory;

    /**
     * Sequence number used only in the path label; for example, 3 gives "Persona Jurídica 3".
     */
    private Integer cantidad;

    private FormConfig formConfig;

    public TemplateFields(Integer cantidad, PathBean pathBeanParent) {
        this.cantidad = cantidad;
        municipiosFactory = new MunicipiosFactory();
        formConfig = new FormConfig();
        // Department, municipality and zone start disabled, so they stay unusable until the
        // listeners below react to a chosen country and department.
        formConfig.getDisableInitFields().addAll(Arrays.asList(
            DEPARTAMENTO_DIRECCION,
            MUNICIPIO_DIRECCION,
            ZONA_DIRECCION
        ));
        PathBean pathBean = new PathBean();
        pathBean.setPath("Persona Jurídica " + cantidad);
        pathBean.setNode(this);
        pathBean.setParent(pathBeanParent);
        // The path and disabled list are stored in formConfig and handed to the base layout before
        // init() is called, so they are in place when it initialises.
        formConfig.setPathForm(pathBean);
        super.setFormConfig(formConfig);
        super.init();
    }

    @Override
    protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
        // Only these three field ids get listeners; every other list field keeps the base
        // behaviour. Address country drives department and zone, department drives municipality,
        // and jurisdiction country drives which registration fields are required.
        if(id.equals(PAIS_DIRECCION)){
            node.addListener(dato -> {
                LovDTO value = dato;
                // Department and zone are toggled by comparing the chosen country with "GT", and a
                // null selection is handled by setDisableWithNull.
                super.setDisableWithNull(DEPARTAMENTO_DIRECCION, value, "GT");
                super.setDisableWithNull(ZONA_DIRECCION, value, "GT");
            });
        }else if(id.equals(DEPARTAMENTO_DIRECCION)){
            node.addListener(dato -> {
                LovDTO value = dato;
                // Municipality is disabled while no department is chosen, and its options are
                // reloaded from municipiosFactory for the new department.
                super.setDisableWithNull(MUNICIPIO_DIRECCION, value == null);
                super.setValues(MUNICIPIO_DIRECCION, this.municipiosFactory, value);
            });
        }else if(id.equals(PAIS_JURISDICCION)){
            node.addListener(dato -> {
                LovDTO value = dato;
                // NIT and the three patent fields become required or not depending on whether the
                // jurisdiction country matches "GT".
                super.setRequerid(NIT, value, "GT");
                super.setRequerid(NUMERO_PATENTE, value, "GT");
                super.setRequerid(FOLIO_PATENTE, value, "GT");
                super.setRequerid(LIBRO_PATENTE, value, "GT");
            });
        }
    }

    @Override
    protected Formulario getFormulario() {
        return PersonaJuridicaProveeFondosFactory.getFields();
    }

    @Override
    protected void validaciones(PathBean validar) {
        String paisJurisdiccion = super.getString(PAIS_JURISDICCION);
        String nit = super.getString(NIT);
        // The NIT check runs only when both values are present and the jurisdiction is exactly
        // "GT". A null value or any other country skips it. A failure attaches the message to the
        // NIT field's node so the form can point at it.
        if(nit != null && paisJurisdiccion != null && paisJurisdiccion.equals("GT")) {
            if(!NitValidate.isValid(nit)) {
                Node node = super.findComponentForm(NIT);
                validar.addMensaje(NIT, "El NIT es incorrecto", node);
            }

        }
    }

    /**
     * Reads the current field values and wraps country, department and municipality into a place
     * object. That object is nested with the company data, and the result is wrapped under the
     * business name. Zone is read as a BigInteger, while every other field is read as a String.
     */
    public JSONObjectBean getJSON() {
        String nombreRazonSocial = super.getString(RAZON_SOCIAL);

        String nombreComercial = super.getString(NOMBRE_COMERCIAL);
        String paisJurisdiccion = super.getString(PAIS_JURISDICCION);

        String nit = super.getString(NIT);
        String numeroPatente = super.getString(NUMERO_PATENTE);
        String folioPatente = super.getString(FOLIO_PATENTE);
        String libroPatente = super.getString(LIBRO_PATENTE);

        String direccion = super.getString(DIRECCION_SOCIAL);
        String pais = super.getString(PAIS_DIRECCION);
        String departamento = super.getString(DEPARTAMENTO_DIRECCION);
        String municipio = super.getString(MUNICIPIO_DIRECCION);
        BigInteger zona = super.getBigInteger(ZONA_DIRECCION);

        JSONObjectBean lugar = FeicFactory.getLugar(
            pais,
            departamento,
            municipio
        );

        JSONObjectBean datosPersonaJuridicaProveeFondos = FeicGeneralFactory.getDatosEmpresa(
            nombreComercial,
            paisJurisdiccion,
            nit,
            numeroPatente,
            folioPatente,
            libroPatente,
            direccion,
            lugar,
            zona
        );

        JSONObjectBean object = FeicGeneralFactory.getJuridicaProveeFondos(
            nombreRazonSocial,
            datosPersonaJuridicaProveeFondos
        );
        return object;
    }

    @Override
    public void onEdit(JSONObjectBean data) {
        // Expects nombreRazonSocial at the top level and datosPersonaJuridicaProveeFondos beneath
        // it, which in turn holds a lugar object with country, department and municipality.
        String nombreRazonSocial = data.getString("nombreRazonSocial");

        JSONObjectBean datosPersonasJuridicas = data.getJSONObject("datosPersonaJuridicaProveeFondos");

        String nombreComercial = datosPersonasJuridicas.getString("nombreComercial");
        String nit = datosPersonasJuridicas.getString("nit");
        // Jurisdiction comes from key paisJurisdiccionConstitucion. Zone is read from the company
        // object, not from lugar.
        String paisJurisdiccion = datosPersonasJuridicas.getString("paisJurisdiccionConstitucion");
        String numeroPatente = datosPersonasJuridicas.getString("numeroPatente");
        String folioPatente = datosPersonasJuridicas.getString("folioPatente");
        String libroPatente = datosPersonasJuridicas.getString("libroPatente");
        String direccion = datosPersonasJuridicas.getString("direccion");

        JSONObjectBean lugar = datosPersonasJuridicas.getJSONObject("lugar");
        String pais = lugar.getString("pais");
        String departamento = lugar.getString("departamento");
        String municipio = lugar.getString("municipio");
        BigInteger zona = datosPersonasJuridicas.getBigInteger("zona");

        // Each value is set as the field's initial value, covering the same fields that getJSON
        // reads back.
        super.setStringInitial(RAZON_SOCIAL, nombreRazonSocial);
        super.setStringInitial(NOMBRE_COMERCIAL, nombreComercial);
        super.setStringInitial(PAIS_JURISDICCION, paisJurisdiccion);
        super.setStringInitial(NIT, nit);
        super.setStringInitial(NUMERO_PATENTE, numeroPatente);
        super.setStringInitial(FOLIO_PATENTE, folioPatente);
        super.setStringInitial(LIBRO_PATENTE, libroPatente);
        super.setStringInitial(DIRECCION_SOCIAL, direccion);
        super.setStringInitial(PAIS_DIRECCION, pais);
        super.setStringInitial(DEPARTAMENTO_DIRECCION, departamento);
        super.setStringInitial(MUNICIPIO_DIRECCION, municipio);
        super.setBigIntegerInitial(ZONA_DIRECCION, zona);
    }
}
