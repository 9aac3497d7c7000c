/*
 * Edits one legal-entity beneficiary whose field definitions come from
 * PersonaJuridicaBeneficiarioFactory.getFields. Selection listeners keep the place and address
 * fields consistent, and validaciones checks the NIT. A country selection enables or disables the
 * department and zone fields, a department selection drives the matching municipality field, and
 * the jurisdiction country decides which registration fields are required. getJSON reads every
 * field and assembles a nested beneficiary object of type "PJ". onEdit walks a nested object of
 * the shape it expects and loads each value as the field's initial value.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.beneficiarios.juridica;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.PersonaJuridicaBeneficiarioFactory;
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
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.listeners.formulario.OnAddListener;
import gt.gob.sib2.scainetapiutil.validate.NitValidate;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;

import javafx.scene.Node;

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {
    /**
     * Shared by both municipality fields; the two department listeners pass it to setValues to
     * fill the municipality choices.
     */
    private MunicipiosFactory municipiosFactory;
    /**
     * Entry number shown in this panel's path label.
     */
    private Integer cantidad;
    private FormConfig formConfig;

    public TemplateFields(Integer cantidad, PathBean parent) {
        this.cantidad = cantidad;
        this.municipiosFactory = new MunicipiosFactory();
        this.formConfig = new FormConfig();
        // The department, municipality and zone fields start disabled for both place and address.
        // The country and department listeners below are what switch them.
        this.formConfig.getDisableInitFields().addAll(Arrays.asList(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.DEPARTAMENTO_LUGAR
						, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.MUNICIPIO_LUGAR
						, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION
						, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION
						, Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.ZONA_DIRECCION)
        );
        PathBean pathForm = new PathBean();
        // With cantidad 3 the path reads "Beneficiario jurídico 3".
        pathForm.setPath("Beneficiario jurídico " + cantidad);
        pathForm.setNode(this);
        pathForm.setParent(parent);
        this.formConfig.setPathForm(pathForm);

        // The config, including the disabled-field list and the path, is assigned before
        // super.init is called, because init runs against it.
        super.setFormConfig(formConfig);
        super.init();
    }

    /*
  	* Personalizacion de los LovDTO
  	* */
    protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> lov) {
        // Each branch attaches a listener to one selection field chosen by id; ids with no branch
        // get no listener. The selected LovDTO may be null, which the department branches test
        // for.
        if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.PAIS_DIRECCION)) {
            lov.addListener((LovDTO lovDTO) -> {
                // The chosen address country is passed along with the code "GT", the same code
                // validaciones tests, so the address department and zone fields follow whether
                // that country is selected. The address municipality is left to the department
                // listener.
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION, lovDTO, "GT");

                super.setDisableWithNull(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.ZONA_DIRECCION, lovDTO, "GT");
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION)) {
            lov.addListener((LovDTO lovDTO) -> {
                // A cleared department passes true and a chosen one passes false, so the
                // municipality field tracks whether a department is present.
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION, (lovDTO == null) ? true : false);

                // The municipality choices are reloaded from municipiosFactory for the department
                // just chosen.
                super.setValues(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION, municipiosFactory, lovDTO);
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.PAIS_LUGAR)) {
            lov.addListener((LovDTO lovDTO) -> {
				// Unlike the address branch, the place country governs only its department field,
				// because the place has no zone field.
				super.setDisableWithNull(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.DEPARTAMENTO_LUGAR, lovDTO, "GT");
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.DEPARTAMENTO_LUGAR)) {
            lov.addListener((LovDTO lovDTO) -> {
                // Same rule as the address department: a null selection passes true and any other
                // passes false. The place municipality choices are then reloaded from the shared
                // factory.
                super.setDisableWithNull(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.MUNICIPIO_LUGAR, (lovDTO == null) ? true : false);

                super.setValues(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.MUNICIPIO_LUGAR, municipiosFactory, lovDTO);
            });
        } else if (id.equals(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.PAIS_JURISDICCION)) {
            lov.addListener((LovDTO lovDTO) -> {
				// Each of the four registration fields (NIT, patent number, folio and book)
				// receives the selected jurisdiction country together with the code "GT", so
				// whether they are required follows that selection.
				super.setRequerid(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.NIT, lovDTO, "GT");
				
				super.setRequerid(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.NUMERO_PATENTE, lovDTO, "GT");
				
				super.setRequerid(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.FOLIO_PATENTE, lovDTO, "GT");
				
				super.setRequerid(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.LIBRO_PATENTE, lovDTO, "GT");
            });
        }
    }

    /**
     * The field definitions for this panel come from the factory rather than being built here.
     */
    protected Formulario getFormulario() {
        return PersonaJuridicaBeneficiarioFactory.getFields();
    }

    /**
     * Adds an error for the NIT field only when a NIT is present, the jurisdiction is exactly
     * "GT", and NitValidate rejects the value. A NIT with any other jurisdiction is never checked,
     * and a missing NIT adds nothing even with "GT". The message carries the field's node so the
     * error is tied to that component.
     */
    protected void validaciones(PathBean path) {
        String paisJurisdiccion = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.PAIS_JURISDICCION);
        String nit = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.NIT);

        if (nit != null) {
            // The null check comes first, so a cleared jurisdiction does not throw on equals.
            if (paisJurisdiccion != null && paisJurisdiccion.equals("GT")) {
                if (!NitValidate.isValid(nit)) {

                    Node node = super.findComponentForm(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.NIT);

                    path.addMensaje(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.NIT, "El NIT es incorrecto", node);
                }
            }

        }
    }

    /**
     * Reads every field and then nests the values. Two place objects are built from the place and
     * address triples. Company data holds the address place and the zone. A funds-provider object
     * wraps the legal name with that company data, and the beneficiary object wraps all of it.
     */
    public JSONObjectBean getJSON() {
        var paisLugar = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.PAIS_LUGAR);
        var departamentoLugar = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.DEPARTAMENTO_LUGAR);
        var municipioLugar = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.MUNICIPIO_LUGAR);
        var fechaLugar = super.getDate(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.FECHA);
        var nombreRazonSocial = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.RAZON_SOCIAL);
        var nombreComercial = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.NOMBRE_COMERCIAL);
        var paisJurisdiccion = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.PAIS_JURISDICCION);
        var nit = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.NIT);
        var numeroPatente = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.NUMERO_PATENTE);
        var folioPatente = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.FOLIO_PATENTE);
        var libroPatente = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.LIBRO_PATENTE);
        var direccion = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.DIRECCION_SOCIAL);
        var relacion = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.RELACION_CLIENTE);
        var pais = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.PAIS_DIRECCION);
        var departamento = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION);
        var municipio = super.getString(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION);
        var zona = super.getBigInteger(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.ZONA_DIRECCION);

        // The same getLugar builder serves both the place fields and the address fields; only the
        // address place is nested inside the company data.
        JSONObjectBean lugar = FeicFactory.getLugar(paisLugar, departamentoLugar, municipioLugar);
        JSONObjectBean lugarDireccion = FeicFactory.getLugar(pais, departamento, municipio);
        JSONObjectBean datosEmpresa = FeicGeneralFactory.getDatosEmpresa(nombreComercial, paisJurisdiccion, nit, numeroPatente,
				folioPatente, libroPatente, direccion, lugarDireccion, zona);
        JSONObjectBean proveeFondos = FeicGeneralFactory.getJuridicaProveeFondos(nombreRazonSocial, datosEmpresa);
        // The fixed type "PJ" matches the datosBeneficiarioPJ key that onEdit reads, and three
        // arguments are left null by this panel.
        JSONObjectBean beneficiario = FeicGeneralFactory.getBeneficiarioFeicJuridico("PJ", lugar, fechaLugar, null, relacion, proveeFondos, null, null);

        return beneficiario;
    }
    
    /**
     * Expects a nested layout. The top level holds lugar, fecha, relacion and datosBeneficiarioPJ.
     * datosBeneficiarioPJ holds nombreRazonSocial and datosPersonaJuridicaProveeFondos, which in
     * turn holds the company fields, its own lugar and zona. Every value is read before any field
     * is set.
     */
    @Override
	public void onEdit(JSONObjectBean json) {
		json.getString("tipoBeneficiario");
		JSONObjectBean lugar = json.getJSONObject("lugar");
		Date fecha = json.getDate("fecha");
		String relacion = json.getString("relacion");
		JSONObjectBean datosBeneficiarioPJ = json.getJSONObject("datosBeneficiarioPJ");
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
		
		// Values are loaded through the Initial setters, the counterparts of the getters used in
		// getJSON. For each place, the country, department and municipality are set in that order,
		// parent before child.
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.PAIS_LUGAR, paisLugar);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.DEPARTAMENTO_LUGAR, departamentoLugar);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.MUNICIPIO_LUGAR, municipioLugar);
		super.setDateInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.FECHA, fecha);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.RAZON_SOCIAL, nombreRazonSocial);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.NOMBRE_COMERCIAL, nombreComercial);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.PAIS_JURISDICCION, paisJurisdiccion);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.NIT, nit);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.NUMERO_PATENTE, numeroPatente);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.FOLIO_PATENTE, folioPatente);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.LIBRO_PATENTE, libroPatente);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.DIRECCION_SOCIAL, direccion);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.RELACION_CLIENTE, relacion);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.PAIS_DIRECCION, paisDireccion);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.DEPARTAMENTO_DIRECCION, departamentoDireccion);
		super.setStringInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.MUNICIPIO_DIRECCION, municipioDireccion);
		// The zone is restored as a BigInteger, matching how getJSON reads it.
		super.setBigIntegerInitial(Commons.Ids.Feic.Juridico.BeneficiariosJuridicos.BeneficiarioJuridico.Fields.ZONA_DIRECCION, zona);
	}
}
