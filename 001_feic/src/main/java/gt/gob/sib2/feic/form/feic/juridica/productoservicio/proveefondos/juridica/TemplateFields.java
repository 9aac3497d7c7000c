/*
 * Builds and reads the form for one legal-entity fund provider, numbered by the cantidad passed
 * in. personalizacionLovDto wires the field rules: the address country toggles department and
 * zone, the department drives the municipality list, and the jurisdiction country recomputes which
 * registration fields are required. validaciones checks the NIT, and getJSON nests the field
 * values into a company object wrapped with the razón social. onEdit reads that same nested shape
 * back into the fields. The entidadRequerid flag is set from outside through setEntidadEnformacion
 * and is read by setRequeridDatosRegistro.
 */
package gt.gob.sib2.feic.form.feic.juridica.productoservicio.proveefondos.juridica;

import gt.gob.sib2.feic.factory.formularios.feicjuridico.productoservicio.PersonaJuridicaProveeFondosFactory;
import gt.gob.sib2.feic.form.feic.flujo.IEntidadFormacion;
import gt.gob.sib2.feic.utils.Commons.Ids.Feic.Juridico.ProveeFondosJuridica.ProveeJuridica;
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

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean>, IEntidadFormacion {

	// LOS FACTORY
	private MunicipiosFactory municipiosFactory;

	// LOS CAMPOS
	private Integer cantidad;
	private FormConfig formConfig;
	/**
	 * Whether the registration data is required for this entity; it is set only through
	 * setEntidadEnformacion and combined with the jurisdiction in setRequeridDatosRegistro.
	 */
	private Boolean entidadRequerid;

	public TemplateFields(Integer cantidad, PathBean pathBeanParent) {

		// CANTIDAD
		this.cantidad = cantidad;

		// FACTORY
		this.municipiosFactory = new MunicipiosFactory();

		// CONFIGURACIONES INICIALES DEL PANEL
		this.formConfig = new FormConfig();
		// Department, municipality and zone start disabled; they are toggled later by the
		// address-country and department listeners.
		this.formConfig.getDisableInitFields().addAll(Arrays.asList(ProveeJuridica.Fields.DEPARTAMENTO_DIRECCION, ProveeJuridica.Fields.MUNICIPIO_DIRECCION,
				ProveeJuridica.Fields.ZONA_DIRECCION));
		PathBean pathBean = new PathBean();
		// The entry number shows in the path, so cantidad 2 gives "Persona Jurídica 2".
		pathBean.setPath("Persona Jurídica " + cantidad);
		pathBean.setNode(this);
		pathBean.setParent(pathBeanParent);
		this.formConfig.setPathForm(pathBean);
		super.setFormConfig(this.formConfig);
		super.init();
	}

	///////////////
	// FIELDS
	///////////////

	/////////// LOVDTO
	protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {

		// ID
		if (id.equals(ProveeJuridica.Fields.PAIS_DIRECCION)) {
			node.addListener(value -> {
				// Department and zone are toggled from the chosen country compared with "GT"; the
				// municipality is left to the department listener.
				super.setDisableWithNull(ProveeJuridica.Fields.DEPARTAMENTO_DIRECCION, value, "GT");
				super.setDisableWithNull(ProveeJuridica.Fields.ZONA_DIRECCION, value, "GT");
			});
		}

		// ID
		else if (id.equals(ProveeJuridica.Fields.DEPARTAMENTO_DIRECCION)) {
			node.addListener(value -> {
				// The municipality is disabled when the department is null, and its options are
				// reloaded through municipiosFactory for the chosen value.
				super.setDisableWithNull(ProveeJuridica.Fields.MUNICIPIO_DIRECCION, value == null);
				super.setValues(ProveeJuridica.Fields.MUNICIPIO_DIRECCION, municipiosFactory, value);
			});
		}

		// ID
		else if (id.equals(ProveeJuridica.Fields.PAIS_JURISDICCION)) {
			node.addListener(value -> {
				// Each change of jurisdiction country recomputes which registration fields are
				// required.
				setRequeridDatosRegistro();
			});
		}

	}

	////////////////
	// SE DEFINE EL FORMULARIO QUE SE VA A UTILIZAR
	////////////////
	protected Formulario getFormulario() {
		return PersonaJuridicaProveeFondosFactory.getFields();
	}

	/////////////////
	// SE CREAN LAS VALIDACIONES
	////////////////
	protected void validaciones(PathBean validar) {
		String paisJurisdiccion = super.getString(ProveeJuridica.Fields.PAIS_JURISDICCION);
		String nit = super.getString(ProveeJuridica.Fields.NIT);
		// The NIT is checked only when a NIT is entered and the jurisdiction is "GT"; a null NIT,
		// a null jurisdiction or any other country skips the check.
		if (nit != null && paisJurisdiccion != null && paisJurisdiccion.equals("GT")) {
			if (!NitValidate.isValid(nit)) {
				Node node = super.findComponentForm(ProveeJuridica.Fields.NIT);
				// The message is tied to the NIT field id and to its component found on the form.
				validar.addMensaje(ProveeJuridica.Fields.NIT, "El NIT es incorrecto", node);
			}
		}
	}

	/////////////////////
	// OBTENCION DEL JSON
	/////////////////////
	public JSONObjectBean getJSON() {

		// RAZON SOCIAL
		String nombreRazonSocial = super.getString(ProveeJuridica.Fields.RAZON_SOCIAL);

		// PROVEE FONDOS JURIDICO
		String nombreComercial = super.getString(ProveeJuridica.Fields.NOMBRE_COMERCIAL);
		String paisJurisdiccion = super.getString(ProveeJuridica.Fields.PAIS_JURISDICCION);
		String nit = super.getString(ProveeJuridica.Fields.NIT);
		String numeroPatente = super.getString(ProveeJuridica.Fields.NUMERO_PATENTE);
		String folioPatente = super.getString(ProveeJuridica.Fields.FOLIO_PATENTE);
		String libroPatente = super.getString(ProveeJuridica.Fields.LIBRO_PATENTE);
		String direccion = super.getString(ProveeJuridica.Fields.DIRECCION_SOCIAL);
		String pais = super.getString(ProveeJuridica.Fields.PAIS_DIRECCION);
		String departamento = super.getString(ProveeJuridica.Fields.DEPARTAMENTO_DIRECCION);
		String municipio = super.getString(ProveeJuridica.Fields.MUNICIPIO_DIRECCION);
		BigInteger zona = super.getBigInteger(ProveeJuridica.Fields.ZONA_DIRECCION);

		// LUGAR
		JSONObjectBean lugar = FeicFactory.getLugar(pais, departamento, municipio);

		// EMPRESA
		JSONObjectBean datosPersonaJuridicaProveeFondos = FeicGeneralFactory.getDatosEmpresa(nombreComercial, paisJurisdiccion, nit, numeroPatente, folioPatente, libroPatente, direccion,
				lugar, zona);

		// JURIDICA PROVEE FONDOS
		JSONObjectBean object = FeicGeneralFactory.getJuridicaProveeFondos(nombreRazonSocial, datosPersonaJuridicaProveeFondos);

		return object;
	}

	/////////////////
	// MODO EDICION
	/////////////////////
	@Override
	public void onEdit(JSONObjectBean data) {

		// RAZON SOCIAL
		String nombreRazonSocial = data.getString("nombreRazonSocial");

		// PROVEE FONDOS JURIDICO
		JSONObjectBean datosPersonasJuridicas = data.getJSONObject("datosPersonaJuridicaProveeFondos");
		// These reads assume datosPersonaJuridicaProveeFondos is present; if getJSONObject returns
		// null here, the calls throw NullPointerException.
		String nombreComercial = datosPersonasJuridicas.getString("nombreComercial");
		String nit = datosPersonasJuridicas.getString("nit");
		String paisJurisdiccion = datosPersonasJuridicas.getString("paisJurisdiccionConstitucion");
		String numeroPatente = datosPersonasJuridicas.getString("numeroPatente");
		String folioPatente = datosPersonasJuridicas.getString("folioPatente");
		String libroPatente = datosPersonasJuridicas.getString("libroPatente");
		String direccion = datosPersonasJuridicas.getString("direccion");

		// LUGAR
		JSONObjectBean lugar = datosPersonasJuridicas.getJSONObject("lugar");
		// Only country, department and municipality come from lugar; zona is read from the company
		// object, mirroring how getJSON passes it.
		String pais = lugar.getString("pais");
		String departamento = lugar.getString("departamento");
		String municipio = lugar.getString("municipio");
		BigInteger zona = datosPersonasJuridicas.getBigInteger("zona");

		// DATOS DE TRANSMISION
		super.setStringInitial(ProveeJuridica.Fields.RAZON_SOCIAL, nombreRazonSocial);
		super.setStringInitial(ProveeJuridica.Fields.NOMBRE_COMERCIAL, nombreComercial);
		super.setStringInitial(ProveeJuridica.Fields.NIT, nit);
		super.setStringInitial(ProveeJuridica.Fields.PAIS_JURISDICCION, paisJurisdiccion);
		super.setStringInitial(ProveeJuridica.Fields.NUMERO_PATENTE, numeroPatente);
		super.setStringInitial(ProveeJuridica.Fields.FOLIO_PATENTE, folioPatente);
		super.setStringInitial(ProveeJuridica.Fields.LIBRO_PATENTE, libroPatente);
		super.setStringInitial(ProveeJuridica.Fields.DIRECCION_SOCIAL, direccion);
		// Country, department and municipality are set in that order, the same order in which
		// their listeners make each field depend on the one before.
		super.setStringInitial(ProveeJuridica.Fields.PAIS_DIRECCION, pais);
		super.setStringInitial(ProveeJuridica.Fields.DEPARTAMENTO_DIRECCION, departamento);
		super.setStringInitial(ProveeJuridica.Fields.MUNICIPIO_DIRECCION, municipio);
		super.setBigIntegerInitial(ProveeJuridica.Fields.ZONA_DIRECCION, zona);

	}

	/////////////////////
	// ENTIDAD CON LOS DATOS DE FORMACION REQUERIDOS
	//////////////////////
	@Override
	public void setEntidadEnformacion(Boolean requerid) {
		// Only stores the flag; required fields change when setRequeridDatosRegistro runs next.
		this.entidadRequerid = requerid;
	}

	// REQUERIMIENTO DE LOS CAMPOS
	public void setRequeridDatosRegistro() {

		// PAIS DE LA JURISDICCION
		String paisJurisdiccion = super.getString(ProveeJuridica.Fields.PAIS_JURISDICCION);
		// A null jurisdiction counts as not national.
		Boolean paisNacional = paisJurisdiccion != null && paisJurisdiccion.equals("GT");

		// ENTIDAD REQUERIDA
		Boolean entidadObligatoria = entidadRequerid;

		// SE CAMBIA LA REQUERIDA DE LOS CAMPOS
		super.setRequerid(ProveeJuridica.Fields.NIT, paisNacional && entidadObligatoria);
		// As with the NIT above, the patent number, folio and book are required only when the
		// jurisdiction is "GT" and the entity flag is true. For example, "GT" with true makes all
		// four required, while any other country, or false, makes none required.
		super.setRequerid(ProveeJuridica.Fields.NUMERO_PATENTE, paisNacional && entidadObligatoria);
		super.setRequerid(ProveeJuridica.Fields.FOLIO_PATENTE, paisNacional && entidadObligatoria);
		super.setRequerid(ProveeJuridica.Fields.LIBRO_PATENTE, paisNacional && entidadObligatoria);
	}

}
