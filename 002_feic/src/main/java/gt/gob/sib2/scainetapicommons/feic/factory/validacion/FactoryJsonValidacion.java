/*
 * Builds the FEIC validators from one shared set of lookup factories. The constructor fetches
 * twenty-nine entity factories once and keeps them in private fields. getValidacionIndividual and
 * getValidacionJuridico then pass different subsets of those same references into a new validator
 * on each call. getValidacionGeneral wraps one validator of each kind into the object that chooses
 * between them. JsonValidacionGeneral does not create its own validators, so callers must build
 * the individual and juridical validators first and then hand both to getValidacionGeneral.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.validacion;

import gt.gob.sib2.scainetapicommons.feic.factory.entity.CondicionMigratoriaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.CondicionNacionalidadFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.DepartamentosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.EstablecimientoInformacionDatosJuridicaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.EstablecimientoInformacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.EstadoCivilFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ModificacionDocumentoFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ModificacionEscrituraFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MonedasFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MotivoAsociacionPepFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.MunicipiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.OrigenRiquezaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PaisesFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ParentescosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PlazoNombramientoFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PreguntaBooleanFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.PreguntaBooleanNaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ProductoServicioPropiedadFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.ProductosServiciosUtilizacionFondosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.SexoFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoActuacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoEntidadPrincipalFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoEntidadSecundariaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoPersonaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposDocumentosIdentificacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposIngresosPropiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposOtrasFuentesIngresoIndividualFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposPersonasBeneficiariosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposPersonasUtilizacionFondosFactory;
import gt.gob.sib2.scainetapiutil.listeners.factory.EntityFactory;
import gt.gob.sib2.scainetapiutil.listeners.factory.EntityParentFactory;

public class FactoryJsonValidacion {

	/**
	 * Each of these fields is set only in the constructor and is never reassigned. As a result,
	 * every validator this object builds receives the same factory references rather than fresh
	 * lookups.
	 */
	private PaisesFactory paisesFactory;
	private DepartamentosFactory departamentosFactory;
	private MunicipiosFactory municipiosFactory;
	private TipoEntidadPrincipalFactory tipoEntidadPrincipalFactory;
	private TipoEntidadSecundariaFactory tipoEntidadSecundariaFactory;
	private PreguntaBooleanFactory preguntaBooleanFactory;
	private CondicionMigratoriaFactory condicionMigratoriaFactory;
	private EstadoCivilFactory estadoCivilFactory;
	private SexoFactory sexoFactory;
	private OrigenRiquezaFactory origenRiquezaFactory;
	private TiposDocumentosIdentificacionFactory tiposDocumentosIdentificacionFactory;
	private ModificacionEscrituraFactory modificacionEscrituraFactory;
	private PlazoNombramientoFactory plazoNombramientoFactory;
	private PreguntaBooleanNaFactory preguntaBooleanNaFactory;
	private ModificacionDocumentoFactory modificacionDocumentoFactory;
	private ParentescosFactory parentescosFactory;
	private CondicionNacionalidadFactory condicionNacionalidadFactory;
	private MotivoAsociacionPepFactory motivoAsociacionPepFactory;
	private EstablecimientoInformacionFactory establecimientoInformacionFactory;
	private TiposIngresosPropiosFactory tiposIngresosPropiosFactory;
	private MonedasFactory monedasFactory;
	private ProductoServicioPropiedadFactory productoServicioPropiedadFactory;
	private ProductosServiciosUtilizacionFondosFactory productosServiciosUtilizacionFondosFactory;
	private TiposPersonasUtilizacionFondosFactory tiposPersonasUtilizacionFondosFactory;
	private TipoActuacionFactory tipoActuacionFactory;
	private TiposPersonasBeneficiariosFactory tiposPersonasBeneficiariosFactory;
	private EstablecimientoInformacionDatosJuridicaFactory establecimientoInformacionDatosJuridicaFactory;
	private TipoPersonaFactory tipoPersonaFactory;
	private TiposOtrasFuentesIngresoIndividualFactory tiposOtrasFuentesIngresoIndividualFactory;
	
	/**
	 * All lookups happen eagerly, so creating this object pays the whole lookup cost once, and the
	 * getters below only allocate validators. No returned factory is checked here; each value from
	 * get is stored exactly as returned and is first used when a validator runs.
	 */
	public FactoryJsonValidacion() {
		EntityFactory entityFactory = EntityFactory.getInstance();
		// Two registries are used. Only municipiosFactory and tipoEntidadSecundariaFactory are
		// taken from EntityParentFactory; the other twenty-seven come from EntityFactory. A
		// factory must be requested from the registry it is registered in, so moving a line
		// between the two changes where it is looked up.
		EntityParentFactory entityParentFactory = EntityParentFactory.getInstance();
		
		this.paisesFactory = entityFactory.get(PaisesFactory.class);
		this.departamentosFactory = entityFactory.get(DepartamentosFactory.class);
		// This is one of the two lookups that go through entityParentFactory rather than
		// entityFactory.
		this.municipiosFactory = entityParentFactory.get(MunicipiosFactory.class);
		this.tipoEntidadPrincipalFactory = entityFactory.get(TipoEntidadPrincipalFactory.class);
		// This is the second and last lookup through entityParentFactory; all remaining fields
		// come from entityFactory.
		this.tipoEntidadSecundariaFactory = entityParentFactory.get(TipoEntidadSecundariaFactory.class);
		this.preguntaBooleanFactory = entityFactory.get(PreguntaBooleanFactory.class);
		this.condicionMigratoriaFactory = entityFactory.get(CondicionMigratoriaFactory.class);
		this.estadoCivilFactory = entityFactory.get(EstadoCivilFactory.class);
		this.sexoFactory = entityFactory.get(SexoFactory.class);
		this.origenRiquezaFactory = entityFactory.get(OrigenRiquezaFactory.class);
		this.tiposDocumentosIdentificacionFactory = entityFactory.get(TiposDocumentosIdentificacionFactory.class);
		this.modificacionEscrituraFactory = entityFactory.get(ModificacionEscrituraFactory.class);
		this.plazoNombramientoFactory = entityFactory.get(PlazoNombramientoFactory.class);
		this.preguntaBooleanNaFactory = entityFactory.get(PreguntaBooleanNaFactory.class);
		this.modificacionDocumentoFactory = entityFactory.get(ModificacionDocumentoFactory.class);
		this.parentescosFactory = entityFactory.get(ParentescosFactory.class);
		this.condicionNacionalidadFactory = entityFactory.get(CondicionNacionalidadFactory.class);
		this.motivoAsociacionPepFactory = entityFactory.get(MotivoAsociacionPepFactory.class);
		this.establecimientoInformacionFactory = entityFactory.get(EstablecimientoInformacionFactory.class);
		this.tiposIngresosPropiosFactory = entityFactory.get(TiposIngresosPropiosFactory.class);
		this.monedasFactory = entityFactory.get(MonedasFactory.class);
		this.productoServicioPropiedadFactory = entityFactory.get(ProductoServicioPropiedadFactory.class);
		this.productosServiciosUtilizacionFondosFactory = entityFactory.get(ProductosServiciosUtilizacionFondosFactory.class);
		this.tiposPersonasUtilizacionFondosFactory = entityFactory.get(TiposPersonasUtilizacionFondosFactory.class);
		this.tipoActuacionFactory = entityFactory.get(TipoActuacionFactory.class);
		this.tiposPersonasBeneficiariosFactory = entityFactory.get(TiposPersonasBeneficiariosFactory.class);
		this.establecimientoInformacionDatosJuridicaFactory = entityFactory.get(EstablecimientoInformacionDatosJuridicaFactory.class);
		this.tipoPersonaFactory = entityFactory.get(TipoPersonaFactory.class);
		this.tiposOtrasFuentesIngresoIndividualFactory = entityFactory.get(TiposOtrasFuentesIngresoIndividualFactory.class);
	}
	
	/**
	 * Each call returns a new individual validator that shares this object's factories. It
	 * receives twenty-seven of the fields, which is all of them except
	 * establecimientoInformacionDatosJuridicaFactory and tipoPersonaFactory. Those two are passed
	 * only to the juridical validator.
	 */
	public JsonValidacionIndividual getValidacionIndividual() {
		// The arguments are positional and must follow the JsonValidacionIndividual constructor's
		// parameter order. Adding or removing a factory therefore means editing this list and that
		// constructor together, in the same position.
		JsonValidacionIndividual jsonValidacionIndividual = new JsonValidacionIndividual(paisesFactory,
				departamentosFactory,municipiosFactory,tipoEntidadPrincipalFactory, tipoEntidadSecundariaFactory, preguntaBooleanFactory,
				condicionMigratoriaFactory, estadoCivilFactory, sexoFactory, origenRiquezaFactory, tiposDocumentosIdentificacionFactory,
				modificacionEscrituraFactory, plazoNombramientoFactory, preguntaBooleanNaFactory, modificacionDocumentoFactory, parentescosFactory, 
				condicionNacionalidadFactory, motivoAsociacionPepFactory, establecimientoInformacionFactory, 
				tiposIngresosPropiosFactory, monedasFactory, productoServicioPropiedadFactory,
				productosServiciosUtilizacionFondosFactory, tiposPersonasUtilizacionFondosFactory, 
				tipoActuacionFactory, tiposPersonasBeneficiariosFactory,tiposOtrasFuentesIngresoIndividualFactory);
		
		return jsonValidacionIndividual;
	}
	
	/**
	 * Each call returns a new juridical validator built from twenty-six factories. Compared with
	 * the individual list, it adds establecimientoInformacionDatosJuridicaFactory and
	 * tipoPersonaFactory, and it leaves out tipoActuacionFactory,
	 * tiposPersonasBeneficiariosFactory and tiposOtrasFuentesIngresoIndividualFactory.
	 */
	public JsonValidacionJuridico getValidacionJuridico() {
		// The order must match the JsonValidacionJuridico constructor. Note that
		// establecimientoInformacionDatosJuridicaFactory sits right after
		// establecimientoInformacionFactory, which shifts every later argument by one position
		// compared with the individual list.
		JsonValidacionJuridico jsonValidacionJuridico = new JsonValidacionJuridico(paisesFactory,
				departamentosFactory,municipiosFactory,tipoEntidadPrincipalFactory, tipoEntidadSecundariaFactory, preguntaBooleanFactory,
				condicionMigratoriaFactory, estadoCivilFactory, sexoFactory, origenRiquezaFactory, tiposDocumentosIdentificacionFactory,
				modificacionEscrituraFactory, plazoNombramientoFactory, preguntaBooleanNaFactory, modificacionDocumentoFactory, parentescosFactory, 
				condicionNacionalidadFactory, motivoAsociacionPepFactory, establecimientoInformacionFactory, 
				establecimientoInformacionDatosJuridicaFactory, tiposIngresosPropiosFactory, monedasFactory, productoServicioPropiedadFactory,
				productosServiciosUtilizacionFondosFactory, tiposPersonasUtilizacionFondosFactory, tipoPersonaFactory);
		
		return jsonValidacionJuridico;
	}
	
	/**
	 * Only wraps the two given validators, and nothing is checked for null here. A null argument
	 * fails only when JsonValidacionGeneral.validar routes a document to that validator, so an
	 * instance built with one null validator still handles documents of the other kind.
	 */
	public JsonValidacionGeneral getValidacionGeneral(JsonValidacionIndividual jsonValidacionIndividual,JsonValidacionJuridico jsonValidacionJuridico) {
		JsonValidacionGeneral  jsonValidacionGeneral = new JsonValidacionGeneral (jsonValidacionIndividual,jsonValidacionJuridico);
		return jsonValidacionGeneral;
	}
	
}
