/*
 * Builds one signer's data-entry panel: it declares which fields start disabled or hidden, wires
 * listeners so each selection enables, fills or reveals dependent fields, and creates the
 * sub-panels for nationalities, phones and the three PEP lists. The constructor fills a FormConfig
 * and only then calls init(), because the hooks the base layout calls (getFormulario, getPanel,
 * personalizacionLovDto, personalizacionButton) read that configuration and the municipality
 * factory. Afterwards validaciones checks required sub-panels, getJSON gathers fields and
 * sub-panel arrays into a nested JSON object, and onEdit runs the reverse, pushing a stored object
 * back into fields and sub-panels.
 */
package gt.gob.sib2.feic.form.feic.individual.productoservicio.firmantes.list;

import gt.gob.sib2.feic.factory.formularios.feicindividual.productos.FirmantesFactory;
import gt.gob.sib2.feic.form.feic.asociadopep.TemplatePrincipalAsociadoPep;
import gt.gob.sib2.feic.form.feic.datospep.TemplatePrincipalDatosPep;
import gt.gob.sib2.feic.form.feic.familiarpep.TemplatePrincipalFamiliarPep;
import gt.gob.sib2.feic.form.feic.general.nacionalidades.TemplatePrincipalNacionalidades;
import gt.gob.sib2.feic.form.feic.general.telefonos.TemplatePrincipalTelefonos;
import gt.gob.sib2.feic.utils.Commons;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MunicipiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.json.FeicFactory;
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

public class TemplateFields extends FormPanelLayout implements OnEdit<JSONObjectBean> {

	/**
	 * Shared by the three department listeners to load the municipality list for whichever
	 * department was picked; one instance serves birth, residence and start-of-relationship
	 * places.
	 */
	private MunicipiosFactory municipiosFactory;
	/**
	 * Only read in the constructor, where it becomes part of the panel's path label.
	 */
	private Integer cantidad;
	/**
	 * Kept as a field because getPanel hands its path to every child panel, so each sub-panel
	 * hangs off this signer's path node.
	 */
	private FormConfig formConfig;

	/**
	 * The order of steps matters: the config and factory must be set before init(), since init is
	 * what lets the base class call the overridden hooks below, and those read formConfig and
	 * municipiosFactory.
	 */
	public TemplateFields(PathBean pathParent, final Integer cantidad) {
		this.cantidad = cantidad;
		
		formConfig = new FormConfig();
		// The path node links this panel to its parent and labels it with the signer's number, so
		// cantidad 2 yields the label "Firmante 2".
		final PathBean pathBean = new PathBean();
		pathBean.setParent(pathParent);
		pathBean.setNode(this);
		pathBean.setPath("Firmante " + cantidad);
		
		// Every dependent field starts disabled and is only enabled later by a listener in
		// personalizacionLovDto; a field added here without a matching listener would stay
		// disabled for good.
		formConfig.getDisableInitFields().addAll(
				Arrays.asList(
						Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.DEPARTAMENTO_LUGAR,
						Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.MUNICIPIO_LUGAR,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DEPARTAMENTO_NACIMIENTO,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.MUNICIPIO_NACIMIENTO,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DEPARTAMENTO_DIRECCION,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.MUNICIPIO_DIRECCION,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.ZONA_DIRECCION,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.NUMERO_ID,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PAIS_PASAPORTE,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.CONDICION_MIGRATORIA,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.OTRA_CONDICION_MIGRATORIA
					)
				);
		
		// The PEP add buttons start hidden and are shown by the PEP, FAMILIAR_PEP and ASOCIADO_PEP
		// listeners when the answer is "S".
		formConfig.getNoVisiblesInitFields().addAll(
				Arrays.asList(
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.BOTON_ADD_FAMILIAR_PEP,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.BOTON_ADD_ASOCIADO_PEP,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.BOTON_ADD_DATOS_PEP
				)
				);
		
		// The three PEP panels start as hidden lines; they are revealed together with their add
		// buttons by the same listeners.
		formConfig.getNoVisiblesInitLines().addAll(
				Arrays.asList(
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_FAMILIAR_PEP,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_ASOCIADO_PEP,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_DATOS_PEP
					)
				);
		
		formConfig.setPathForm(pathBean);
		// Handed to the base class before init() so the disabled and hidden lists are already in
		// place when the form is built.
		super.setFormConfig(formConfig);

		// Created before init() so any listener registered during init finds a non-null factory
		// when it fires.
		municipiosFactory = new MunicipiosFactory();
		
		super.init();
	}

	/**
	 * Field layout comes from the shared firmante definition, so the ids used throughout this
	 * class must exist in that Formulario.
	 */
	@Override
	protected Formulario getFormulario() {
		return FirmantesFactory.getFieldsCliente();
	}

	/**
	 * Maps a panel id from the field layout to the sub-panel that fills it; every child receives
	 * this signer's path so messages and navigation point inside this signer. Any other id returns
	 * null.
	 */
	@Override
	protected FormPanelLayout getPanel(Integer correlativo) {
		FormPanelLayout panel = null;
		
		if(correlativo.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_FAMILIAR_PEP)) {
			panel = new TemplatePrincipalFamiliarPep(
					formConfig.getPathForm()
					);
		} else if(correlativo.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_ASOCIADO_PEP)) {
			panel = new TemplatePrincipalAsociadoPep(
					formConfig.getPathForm()
					);
		} else if(correlativo.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_DATOS_PEP)) {
			panel = new TemplatePrincipalDatosPep(
					formConfig.getPathForm()
					);
		} else if(correlativo.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_TELEFONO_CELULAR)) {
			panel = new TemplatePrincipalTelefonos(
					formConfig.getPathForm()
					);
		} else if(correlativo.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_NACIONALIDADES)) {
			panel = new TemplatePrincipalNacionalidades(
					formConfig.getPathForm()
					);
		}
		
		return panel;
	}

	/**
	 * Registers one listener per selection field, forming country to department to municipality
	 * cascades for three places plus the PEP, migration and document toggles; ids not listed get
	 * no listener.
	 */
	@Override
	protected void personalizacionLovDto(Integer id, OnAddListener<LovDTO> node) {
		
		// The country choice is passed with "GT" to the base helper, which decides from that
		// comparison whether the department field is enabled or cleared.
		if(id.equals(Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.PAIS_LUGAR)) {
			node.addListener(
					(value)->{
						super.setDisableWithNull(
								Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.DEPARTAMENTO_LUGAR, 
								value, 
								"GT"
								);
					});
		} else if(id.equals(Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.DEPARTAMENTO_LUGAR)) {
			// A department selection enables the municipality only when a value is present, then
			// reloads the municipality options from municipiosFactory keyed by that department;
			// clearing the department (null) disables the municipality again.
			node.addListener(
					(value)->{
						super.setDisableWithNull(
								Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.MUNICIPIO_LUGAR, 
								value==null
								);
						super.setValues(
								Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.MUNICIPIO_LUGAR, 
								municipiosFactory, 
								value
								);
					});
		} else if(id.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PAIS_NACIMIENTO)) {
			// Birth country drives two fields: the department through setDisableWithNull and the
			// migration condition through setDisableWithNullEquals, both compared against "GT" but
			// through different base helpers.
			node.addListener(
					(value)->{
						super.setDisableWithNull(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DEPARTAMENTO_NACIMIENTO, 
								value, 
								"GT"
								);
						super.setDisableWithNullEquals(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.CONDICION_MIGRATORIA, 
								value, 
								"GT"
								);
					});
		} else if(id.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DEPARTAMENTO_NACIMIENTO)) {
			// Same cascade as the start-of-relationship place, applied to the birth department and
			// municipality.
			node.addListener(
					(value)->{
						super.setDisableWithNull(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.MUNICIPIO_NACIMIENTO, 
								value==null
								);
						super.setValues(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.MUNICIPIO_NACIMIENTO, 
								municipiosFactory, 
								value
								);
					});
		} else if(id.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PAIS_DIRECCION)) {
			// Residence country toggles the department and the zone against "GT"; the municipality
			// is not touched here and only follows the department listener below.
			node.addListener(
					(value)->{
						super.setDisableWithNull(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DEPARTAMENTO_DIRECCION, 
								value, 
								"GT"
								);
						super.setDisableWithNull(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.ZONA_DIRECCION, 
								value, 
								"GT"
								);
					});
		} else if(id.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DEPARTAMENTO_DIRECCION)) {
			// Residence department enables and reloads the residence municipality, matching the
			// other two place cascades.
			node.addListener(
					(value)->{
						super.setDisableWithNull(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.MUNICIPIO_DIRECCION, 
								value==null
								);
						super.setValues(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.MUNICIPIO_DIRECCION, 
								municipiosFactory, 
								value
								);
					});
		} else if(id.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PEP)) {
			// Answering "S" reveals both the PEP data panel and its add button; any other value,
			// including null, is passed on to the base helpers with the same "S" comparison.
			node.addListener(
					(value)->{
						super.setShowLine(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_DATOS_PEP, 
								value, 
								"S"
								);
						super.setShowComponent(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.BOTON_ADD_DATOS_PEP, 
								value, 
								"S"
								);
					});
		} else if(id.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.FAMILIAR_PEP)) {
			// Same show/hide pair as the PEP flag, applied to the relative-PEP panel and button.
			node.addListener(
					(value)->{
						super.setShowLine(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_FAMILIAR_PEP, 
								value, 
								"S"
								);
						super.setShowComponent(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.BOTON_ADD_FAMILIAR_PEP, 
								value, 
								"S"
								);
					});
		} else if(id.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.ASOCIADO_PEP)) {
			// Same show/hide pair, applied to the associate-PEP panel and button.
			node.addListener(
					(value)->{
						super.setShowLine(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_ASOCIADO_PEP, 
								value, 
								"S"
								);
						super.setShowComponent(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.BOTON_ADD_ASOCIADO_PEP, 
								value, 
								"S"
								);
					});
		} else if(id.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.CONDICION_MIGRATORIA)) {
			// The "other migration condition" field is toggled by comparing the chosen condition
			// with "8".
			node.addListener(
					(value)->{
						super.setDisableWithNull(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.OTRA_CONDICION_MIGRATORIA, 
								value, 
								"8"
								);
					});
		} else if(id.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DOCTO_ID)) {
			// Any non-null document type enables the number field, while the passport-country
			// field is toggled by comparing the type with "P".
			node.addListener(
					(value)->{
						super.setDisableWithNull(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.NUMERO_ID, 
								value==null
								);
						super.setDisableWithNull(
								Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PAIS_PASAPORTE, 
								value, 
								"P"
								);
					});
		}
		
	}

	/**
	 * Each add button finds its sub-panel by class and panel id and appends a new entry; the id
	 * here must match the one getPanel used to create that class, or the lookup will not find the
	 * panel built there.
	 */
	@Override
	protected void personalizacionButton(Integer id, OnAddAction node) {
		
		if(id.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.BOTON_ADD_FAMILIAR_PEP)) {
			node.addListener(
					()->{
						final TemplatePrincipalFamiliarPep familiarPepApp = 
								super.findPanelTemplate(
										TemplatePrincipalFamiliarPep.class,
										Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_FAMILIAR_PEP
										);
						familiarPepApp.add();
					});
		} else if(id.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.BOTON_ADD_ASOCIADO_PEP)) {
			node.addListener(
					()->{
						final TemplatePrincipalAsociadoPep asociadoPepApp = 
								super.findPanelTemplate(
										TemplatePrincipalAsociadoPep.class,
										Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_ASOCIADO_PEP
										);
						asociadoPepApp.add();
					});
		} else if(id.equals(Commons.Ids.Feic.Individual.Firmante.FieldsCliente.BOTON_ADD_DATOS_PEP)) {
			node.addListener(
					()->{
						final TemplatePrincipalDatosPep datosPepApp = 
								super.findPanelTemplate(
										TemplatePrincipalDatosPep.class,
										Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_DATOS_PEP
										);
						datosPepApp.add();
					});
		}
		
	}

	/**
	 * Records error messages in schemas rather than throwing; nationalities and phones are always
	 * required, the three PEP lists only when their flag is "S".
	 */
	@Override
	protected void validaciones(PathBean schemas) {
		
		final TemplatePrincipalNacionalidades nacionalidadesForm = super.findPanelTemplate(
				TemplatePrincipalNacionalidades.class,
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_NACIONALIDADES
				);
		// Empty nationality list: the message is attached to the nationalities panel itself.
		if(nacionalidadesForm.isEmpty()) {
			schemas.addMensaje(
					Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_NACIONALIDADES,
					"Indicar al menos una nacionalidad",
					nacionalidadesForm
					);
		}
		
		final TemplatePrincipalTelefonos telefonosForm = super.findPanelTemplate(
				TemplatePrincipalTelefonos.class,
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_TELEFONO_CELULAR
				);
		if(telefonosForm.isEmpty()) {
			schemas.addMensaje(
					Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_TELEFONO_CELULAR,
					"Indicar al menos un número telefónico",
					telefonosForm
					);
		}
		
		// The null check comes first because getString may return null for an unanswered field,
		// and calling equals on null would throw.
		final String familiarPep = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.FAMILIAR_PEP
				);
		if(familiarPep!=null && familiarPep.equals("S")) {
			final TemplatePrincipalFamiliarPep familiarPepApp = 
					super.findPanelTemplate(
							TemplatePrincipalFamiliarPep.class,
							Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_FAMILIAR_PEP
							);
			// The message is attached to the yes/no field rather than the panel, so the error
			// points at the answer that made the list mandatory. Example: FAMILIAR_PEP = "S" with
			// no rows gives "Ingrese al menos un pariente PEP" on that field; FAMILIAR_PEP = null
			// skips the check.
			if(familiarPepApp.isEmpty()) {
				final Node node = super.findComponentForm(
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.FAMILIAR_PEP
						);
		        schemas.addMensaje(
		        		Commons.Ids.Feic.Individual.Firmante.FieldsCliente.FAMILIAR_PEP,
		        		"Ingrese al menos un pariente PEP",
		        		node
		        		);
			}
		}
		
		final String asociadoPep = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.ASOCIADO_PEP
				);
		// Same rule as the relative check, for associates.
		if(asociadoPep!=null && asociadoPep.equals("S")) {
			final TemplatePrincipalAsociadoPep asociadoPepApp = 
					super.findPanelTemplate(
							TemplatePrincipalAsociadoPep.class,
							Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_ASOCIADO_PEP
							);
			if(asociadoPepApp.isEmpty()) {
				final Node node = super.findComponentForm(
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.ASOCIADO_PEP
						);
		        schemas.addMensaje(
		        		Commons.Ids.Feic.Individual.Firmante.FieldsCliente.ASOCIADO_PEP,
		        		"Ingrese al menos un asociado PEP",
		        		node
		        		);
			}
		}
		
		final String pep = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PEP
				);
		// Same rule for the signer's own PEP data; a value other than "S" leaves the list
		// unchecked even if it has rows.
		if(pep!=null && pep.equals("S")) {
			final TemplatePrincipalDatosPep datosPep = super.findPanelTemplate(
					TemplatePrincipalDatosPep.class,
					Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_DATOS_PEP
					);
			if(datosPep.isEmpty()) {
				final Node node = super.findComponentForm(
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PEP
						);
		        schemas.addMensaje(
		        		Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PEP,
		        		"Ingrese al menos un dato PEP",
		        		node
		        		);
			}
		}
		
	}

	/**
	 * Reads every field, then every sub-panel's array, combines the three places into place
	 * objects, builds the personal-data object and wraps it with the relationship data. Fields
	 * that are disabled or blank are still read and passed on as whatever the base getters return.
	 */
	public JSONObjectBean getJSON() {
		
		// These four values describe where and when the relationship started and go into the outer
		// object, not into the personal data.
		final String paisInicioRelacion = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.PAIS_LUGAR
				);
		final String departamentoInicioRelacion = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.DEPARTAMENTO_LUGAR
				);
		final String municipioInicioRelacion = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.MUNICIPIO_LUGAR
				);
		final Date fechaInicioRelacion = super.getDate(
				Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.FECHA_LUGAR
				);
		final String primerNombre = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PRIMER_NOMBRE
				);
		final String segundoNombre = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.SEGUNDO_NOMBRE
				);
		final String otrosNombres = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.OTROS_NOMBRES
				);
		final String primerApellido = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PRIMER_APELLIDO
				);
		final String segundoApellido = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.SEGUNDO_APELLIDO
				);
		final String apellidoCasada = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.APELLIDO_CASADA
				);
		final String tipoDocumentoIdentificacion = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DOCTO_ID
				);
		final String numeroDocumentoIdentificacion = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.NUMERO_ID
				);
		final String emisionPasaporte = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PAIS_PASAPORTE
				);
		final String nit = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.NIT
				);
		final String sexo = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.SEXO
				);
		final Date fechaNacimiento = super.getDate(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.FECHA_NACIMIENTO
				);
		final String paisNacimiento = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PAIS_NACIMIENTO
				);
		final String departamentoNacimiento = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DEPARTAMENTO_NACIMIENTO
				);
		final String municipioNacimiento = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.MUNICIPIO_NACIMIENTO
				);
		final String condicionMigratoria = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.CONDICION_MIGRATORIA
				);
		final String otraCondicionMigratoria = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.OTRA_CONDICION_MIGRATORIA
				);
		final String estadoCivil = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.ESTADO_CIVIL
				);
		final String profesionOficio = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PROFESION_OFICIO
				);
		final String email = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.CORREO_ELECTRONICO
				);
		final String direccionResidencia = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DIRECCION
				);
		final String paisResidencia = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PAIS_DIRECCION
				);
		final String departamentoResidencia = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DEPARTAMENTO_DIRECCION
				);
		final String municipioResidencia = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.MUNICIPIO_DIRECCION
				);
		// Zone is read as a BigInteger, unlike the other text fields, and is restored with
		// setBigIntegerInitial in onEdit.
		final BigInteger zonaResidencia = super.getBigInteger(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.ZONA_DIRECCION
				);
		final String cargoRelacion = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.RELACION_CLIENTE
				);
		final String pep = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PEP
				);
		final String parientePep = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.FAMILIAR_PEP
				);
		final String asociadoPep = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.ASOCIADO_PEP
				);
		final String cpe = super.getString(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.CPE
				);
		
		// Sub-panel arrays are collected even when a PEP flag is not "S", so hidden lists still
		// contribute whatever rows they hold.
		final TemplatePrincipalNacionalidades nacionalidadesForm = super.findPanelTemplate(
				TemplatePrincipalNacionalidades.class,
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_NACIONALIDADES
				);
		
		final JSONArrayBean nacionalidades = nacionalidadesForm.getJSON(); 
		
		final TemplatePrincipalTelefonos telefonosForm = super.findPanelTemplate(
				TemplatePrincipalTelefonos.class,
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_TELEFONO_CELULAR
				);
		
		final JSONArrayBean telefonos = telefonosForm.getJSON(); 
		
		final TemplatePrincipalFamiliarPep familiarPepApp = 
				super.findPanelTemplate(
						TemplatePrincipalFamiliarPep.class,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_FAMILIAR_PEP
						);
		final JSONArrayBean datosParientePep = familiarPepApp.getJSON(); 
		
		final TemplatePrincipalAsociadoPep asociadoPepApp = 
				super.findPanelTemplate(
						TemplatePrincipalAsociadoPep.class,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_ASOCIADO_PEP
						);
		final JSONArrayBean datosAsociadoPep = asociadoPepApp.getJSON(); 
		
		final TemplatePrincipalDatosPep datosPepApp = 
				super.findPanelTemplate(
						TemplatePrincipalDatosPep.class,
						Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_DATOS_PEP
						);
		final JSONArrayBean datosPep = datosPepApp.getJSON(); 
		
		// Each place is built from its own country, department and municipality triple, mirroring
		// the three cascades wired in personalizacionLovDto.
		final JSONObjectBean lugarInicioRelacion = FeicFactory.getLugar(
				paisInicioRelacion, 
				departamentoInicioRelacion, 
				municipioInicioRelacion
				); 
		
		final JSONObjectBean lugarNacimiento = FeicFactory.getLugar(
				paisNacimiento, 
				departamentoNacimiento, 
				municipioNacimiento
				); 
		
		final JSONObjectBean lugarResidencia = FeicFactory.getLugar(
				paisResidencia, 
				departamentoResidencia, 
				municipioResidencia
				); 
		
		// Arguments are positional and many neighbours are Strings, so swapping two of them still
		// compiles but writes values under the wrong keys; keep this order aligned with the
		// factory's parameter list.
		final JSONObjectBean cliente = FeicFactory.getDatosPersonalesCpe(
				primerApellido, 
				segundoApellido, 
				apellidoCasada, 
				primerNombre, 
				segundoNombre, 
				otrosNombres, 
				fechaNacimiento, 
				nacionalidades, 
				lugarNacimiento, 
				condicionMigratoria, 
				otraCondicionMigratoria, 
				sexo, 
				estadoCivil, 
				profesionOficio, 
				tipoDocumentoIdentificacion, 
				numeroDocumentoIdentificacion, 
				emisionPasaporte, 
				nit, 
				telefonos, 
				email, 
				direccionResidencia, 
				lugarResidencia, 
				zonaResidencia, 
				pep, 
				datosPep, 
				parientePep, 
				datosParientePep, 
				asociadoPep, 
				datosAsociadoPep,
				cpe
				);
		
		// Wraps the start place, date and relationship around the personal-data object to form the
		// signer record.
		final JSONObjectBean camposMinimos = FeicFactory.getCamposMinimosFirmante(
				lugarInicioRelacion, 
				fechaInicioRelacion, 
				cargoRelacion, 
				cliente
				); 
		
		JSONObjectBean json = new JSONObjectBean();
		
		// The keys of the built record are copied into a fresh object, which is what the caller
		// receives.
		json.setKeysJSONObject(camposMinimos);
		
		return json;
	}

	/**
	 * Restores a stored signer record, the reverse of getJSON: it expects top-level lugar, fecha,
	 * relacion and firmante, with nacimiento and residencia nested inside firmante, and fills
	 * fields then sub-panels.
	 */
	@Override
	public void onEdit(final JSONObjectBean data) {
		
		final JSONObjectBean lugar = data.getJSONObject("lugar");
		final Date fecha = data.getDate("fecha");
		final String relacion = data.getString("relacion");
		
		// Most personal values live one level down, under firmante; only place, date and
		// relationship sit at the top.
		final JSONObjectBean firmante = data.getJSONObject("firmante");
		
		final String primerApellido = firmante.getString("primerApellido");
		final String segundoApellido = firmante.getString("segundoApellido");
		final String apellidoCasada = firmante.getString("apellidoCasada");
		final String primerNombre = firmante.getString("primerNombre");
		final String segundoNombre = firmante.getString("segundoNombre");
		final String otrosNombres = firmante.getString("otrosNombres");
		final Date fechaNacimiento = firmante.getDate("fechaNacimiento");
		final JSONArrayBean nacionalidades = firmante.getJSONArray("nacionalidades");
		final JSONObjectBean nacimiento = firmante.getJSONObject("nacimiento");
		final String condicionMigratoria = firmante.getString("condicionMigratoria");
		final String otraCondicionMigratoria = firmante.getString("otraCondicionMigratoria");
		final String sexo = firmante.getString("sexo");
		final String estadoCivil = firmante.getString("estadoCivil");
		final String profesionOficio = firmante.getString("profesionOficio");
		final String tipoDocumentoIdentificacion = firmante.getString("tipoDocumentoIdentificacion");
		final String numeroDocumentoIdentificacion = firmante.getString("numeroDocumentoIdentificacion");
		final String emisionPasaporte = firmante.getString("emisionPasaporte");
		final String nit = firmante.getString("nit");
		final JSONArrayBean telefonos = firmante.getJSONArray("telefonos");
		final String email = firmante.getString("email");
		final String direccionResidencia = firmante.getString("direccionResidencia");
		// Zone is read from the key "zona", the only key here whose name differs from its local
		// variable.
		final BigInteger zonaResidencia = firmante.getBigInteger("zona");
		final JSONObjectBean residencia = firmante.getJSONObject("residencia");
		final String pep = firmante.getString("pep");
		final JSONArrayBean datosPep = firmante.getJSONArray("datosPep");
		final String parientePep = firmante.getString("parientePep");
		final JSONArrayBean datosParientePep = firmante.getJSONArray("datosParientePep");
		final String asociadoPep = firmante.getString("asociadoPep");
		final JSONArrayBean datosAsociadoPep = firmante.getJSONArray("datosAsociadoPep");
		final String cpe = firmante.getString("cpe");
		
		// The three place objects are dereferenced without checks, so each is expected to be
		// present in the stored data.
		final String paisLugar = lugar.getString("pais");
		final String departamentoLugar = lugar.getString("departamento");
		final String municipioLugar = lugar.getString("municipio");
		
		final String paisNacimiento = nacimiento.getString("pais");
		final String departamentoNacimiento = nacimiento.getString("departamento");
		final String municipioNacimiento = nacimiento.getString("municipio");
		
		final String paisResidencia = residencia.getString("pais");
		final String departamentoResidencia = residencia.getString("departamento");
		final String municipioResidencia = residencia.getString("municipio");
		
		// Each place is restored country first, then department, then municipality, the same order
		// as the listener cascade.
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.PAIS_LUGAR, 
				paisLugar
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.DEPARTAMENTO_LUGAR, 
				departamentoLugar
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.MUNICIPIO_LUGAR, 
				municipioLugar
				);
		super.setDateInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsGeneral.FECHA_LUGAR, 
				fecha
				);
		
		// The relationship value goes into the RELACION_CLIENTE field, the same field getJSON
		// reads as cargoRelacion.
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.RELACION_CLIENTE, 
				relacion
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PRIMER_APELLIDO, 
				primerApellido
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.SEGUNDO_APELLIDO, 
				segundoApellido
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.APELLIDO_CASADA, 
				apellidoCasada
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PRIMER_NOMBRE, 
				primerNombre
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.SEGUNDO_NOMBRE, 
				segundoNombre
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.OTROS_NOMBRES, 
				otrosNombres
				);
		super.setDateInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.FECHA_NACIMIENTO, 
				fechaNacimiento
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PAIS_NACIMIENTO, 
				paisNacimiento
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DEPARTAMENTO_NACIMIENTO, 
				departamentoNacimiento
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.MUNICIPIO_NACIMIENTO, 
				municipioNacimiento
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.CONDICION_MIGRATORIA, 
				condicionMigratoria
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.OTRA_CONDICION_MIGRATORIA, 
				otraCondicionMigratoria
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.SEXO, 
				sexo
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.ESTADO_CIVIL, 
				estadoCivil
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PROFESION_OFICIO, 
				profesionOficio
				);
		// Document type is restored before its number and passport country, the fields its
		// listener toggles.
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DOCTO_ID, 
				tipoDocumentoIdentificacion
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.NUMERO_ID, 
				numeroDocumentoIdentificacion
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PAIS_PASAPORTE, 
				emisionPasaporte
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.NIT, 
				nit
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.CORREO_ELECTRONICO, 
				email
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DIRECCION, 
				direccionResidencia
				);
		super.setBigIntegerInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.ZONA_DIRECCION, 
				zonaResidencia
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PAIS_DIRECCION, 
				paisResidencia
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.DEPARTAMENTO_DIRECCION, 
				departamentoResidencia
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.MUNICIPIO_DIRECCION, 
				municipioResidencia
				);
		// The three PEP flags are restored before the sub-panels below are filled with their
		// lists.
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PEP, 
				pep
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.FAMILIAR_PEP, 
				parientePep
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.ASOCIADO_PEP,
				asociadoPep
				);
		super.setStringInitial(
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.CPE,
				cpe
				);
		
		// Sub-panels are looked up by the same class and id pairs used in getJSON and
		// validaciones.
		final TemplatePrincipalNacionalidades nacionalidadesForm = super.findPanelTemplate(
				TemplatePrincipalNacionalidades.class,
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_NACIONALIDADES
				);
		
		final TemplatePrincipalTelefonos telefonosForm = super.findPanelTemplate(
				TemplatePrincipalTelefonos.class,
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_TELEFONO_CELULAR
				);
		
		final TemplatePrincipalFamiliarPep familiarPepApp = super.findPanelTemplate(
				TemplatePrincipalFamiliarPep.class,
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_FAMILIAR_PEP
				);
		
		final TemplatePrincipalAsociadoPep asociadoPepApp = super.findPanelTemplate(
				TemplatePrincipalAsociadoPep.class,
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_ASOCIADO_PEP
				);
		
		final TemplatePrincipalDatosPep datosPepApp = super.findPanelTemplate(
				TemplatePrincipalDatosPep.class,
				Commons.Ids.Feic.Individual.Firmante.FieldsCliente.PANEL_DATOS_PEP
				);
		
		// Each sub-panel restores its own rows from the matching array taken from firmante.
		nacionalidadesForm.onEdit(nacionalidades);
		telefonosForm.onEdit(telefonos);		
		familiarPepApp.onEdit(datosParientePep);
		asociadoPepApp.onEdit(datosAsociadoPep);
		datosPepApp.onEdit(datosPep);
	}
	
}
