/*
 * Creates one instance of each of the 32 imported factory classes, fills it, and registers it in
 * one of two shared registries. init fetches the EntityFactory and EntityParentFactory instances
 * and calls ServiceFactory.getInstance. Then, for each factory class, it constructs an instance,
 * calls setValues on it and adds it under its own Class object. Thirty factories go to
 * EntityFactory, and only MunicipiosFactory and TipoEntidadSecundariaFactory go to
 * EntityParentFactory. init returns nothing, so the registries are its only lasting effect, and
 * any lookup of these factories by class depends on init having run first.
 */
package gt.gob.sib2.scainetapicommons.feic.factory.init;

import gt.gob.sib2.scainetapicommons.feic.factory.entity.CondicionMigratoriaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.CondicionNacionalidadFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.DepartamentosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.EstablecimientoInformacionDatosJuridicaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.EstablecimientoInformacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.EstadoCivilFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.FuenteIngresoFactory;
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
import gt.gob.sib2.scainetapicommons.feic.factory.entity.SectorFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.SexoFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoActuacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoEntidadPrincipalFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoEntidadSecundariaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoIngresoIndividualFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TipoPersonaFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposDocumentosIdentificacionFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposIngresosPropiosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposOtrasFuentesIngresoIndividualFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposPersonasBeneficiariosFactory;
import gt.gob.sib2.scainetapicommons.feic.factory.entity.TiposPersonasUtilizacionFondosFactory;
import gt.gob.sib2.scainetapiutil.listeners.factory.EntityFactory;
import gt.gob.sib2.scainetapiutil.listeners.factory.EntityParentFactory;
import gt.gob.sib2.scainetapiutil.listeners.factory.ServiceFactory;

/**
 * Has no fields; all its work is in init, and every call to init builds new factory instances
 * instead of reusing earlier ones.
 */
public class FactoryDTOConfig {
    
    /**
     * Runs straight through with no branches or error handling, so an exception from any
     * constructor, setValues or add stops the sequence. In that case only the factories before the
     * failing step are registered.
     */
    public void init() {
        // Both registries are fetched once and reused for every add below, so every factory ends
        // up in one of the two objects returned by these getInstance calls.
        EntityFactory entityFactory = EntityFactory.getInstance();
        EntityParentFactory entityParentFactory = EntityParentFactory.getInstance();
        // called only to make sure the service factory instance exists
        ServiceFactory.getInstance();
        // Each block follows the same three steps: construct, call setValues, then add. setValues
        // runs before add so the instance is already populated when it is handed to the registry,
        // and a new factory should follow the same order.
        PaisesFactory paisesFactory = new PaisesFactory();
        paisesFactory.setValues();
        // The key passed to add is always the Class of the factory being added, for example
        // PaisesFactory.class for paisesFactory, and never some other class.
        entityFactory.add(PaisesFactory.class, paisesFactory);
        DepartamentosFactory departamentosFactory = new DepartamentosFactory();
        departamentosFactory.setValues();
        entityFactory.add(DepartamentosFactory.class, departamentosFactory);
        MunicipiosFactory municipiosFactory = new MunicipiosFactory();
        municipiosFactory.setValues();
        // Goes to entityParentFactory rather than entityFactory, one of only two factories here
        // that do. A factory must be added to the registry its users read from, so moving this
        // line to the other registry changes where it is found.
        entityParentFactory.add(MunicipiosFactory.class, municipiosFactory);
        TipoEntidadPrincipalFactory tipoEntidadPrincipalFactory = new TipoEntidadPrincipalFactory();
        tipoEntidadPrincipalFactory.setValues();
        entityFactory.add(TipoEntidadPrincipalFactory.class, tipoEntidadPrincipalFactory);
        TipoEntidadSecundariaFactory tipoEntidadSecundariaFactory = new TipoEntidadSecundariaFactory();
        tipoEntidadSecundariaFactory.setValues();
        // Paired by name with TipoEntidadPrincipalFactory above, but registered in
        // entityParentFactory, while the principal one goes to entityFactory.
        entityParentFactory.add(TipoEntidadSecundariaFactory.class, tipoEntidadSecundariaFactory);
        PreguntaBooleanFactory preguntaBooleanFactory = new PreguntaBooleanFactory();
        preguntaBooleanFactory.setValues();
        entityFactory.add(PreguntaBooleanFactory.class, preguntaBooleanFactory);
        CondicionMigratoriaFactory condicionMigratoriaFactory = new CondicionMigratoriaFactory();
        condicionMigratoriaFactory.setValues();
        entityFactory.add(CondicionMigratoriaFactory.class, condicionMigratoriaFactory);
        EstadoCivilFactory estadoCivilFactory= new EstadoCivilFactory();
        estadoCivilFactory.setValues();
        entityFactory.add(EstadoCivilFactory.class, estadoCivilFactory);
        SexoFactory sexoFactory= new SexoFactory();
        sexoFactory.setValues();
        entityFactory.add(SexoFactory.class, sexoFactory);
        OrigenRiquezaFactory origenRiquezaFactory= new OrigenRiquezaFactory();
        origenRiquezaFactory.setValues();
        entityFactory.add(OrigenRiquezaFactory.class, origenRiquezaFactory);
        TiposDocumentosIdentificacionFactory tiposDocumentosIdentificacionFactory= new TiposDocumentosIdentificacionFactory();
        tiposDocumentosIdentificacionFactory.setValues();
        entityFactory.add(TiposDocumentosIdentificacionFactory.class, tiposDocumentosIdentificacionFactory);
        ModificacionEscrituraFactory modificacionEscrituraFactory= new ModificacionEscrituraFactory();
        modificacionEscrituraFactory.setValues();
        entityFactory.add(ModificacionEscrituraFactory.class, modificacionEscrituraFactory);
        PlazoNombramientoFactory plazoNombramientoFactory= new PlazoNombramientoFactory();
        plazoNombramientoFactory.setValues();
        entityFactory.add(PlazoNombramientoFactory.class, plazoNombramientoFactory);
        PreguntaBooleanNaFactory preguntaBooleanNaFactory= new PreguntaBooleanNaFactory();
        preguntaBooleanNaFactory.setValues();
        // PreguntaBooleanNaFactory is a different class from PreguntaBooleanFactory, so the two
        // are added under distinct keys in entityFactory.
        entityFactory.add(PreguntaBooleanNaFactory.class, preguntaBooleanNaFactory);
        ModificacionDocumentoFactory modificacionDocumentoFactory= new ModificacionDocumentoFactory();
        modificacionDocumentoFactory.setValues();
        entityFactory.add(ModificacionDocumentoFactory.class, modificacionDocumentoFactory);
        ParentescosFactory parentescosFactory= new ParentescosFactory();
        parentescosFactory.setValues();
        entityFactory.add(ParentescosFactory.class, parentescosFactory);
        CondicionNacionalidadFactory condicionNacionalidadFactory= new CondicionNacionalidadFactory();
        condicionNacionalidadFactory.setValues();
        entityFactory.add(CondicionNacionalidadFactory.class, condicionNacionalidadFactory);
        MotivoAsociacionPepFactory motivoAsociacionPepFactory= new MotivoAsociacionPepFactory();
        motivoAsociacionPepFactory.setValues();
        entityFactory.add(MotivoAsociacionPepFactory.class, motivoAsociacionPepFactory);
        EstablecimientoInformacionFactory establecimientoInformacionFactory= new EstablecimientoInformacionFactory();
        establecimientoInformacionFactory.setValues();
        // EstablecimientoInformacionFactory and EstablecimientoInformacionDatosJuridicaFactory,
        // added further down, are separate classes and therefore separate keys in entityFactory.
        entityFactory.add(EstablecimientoInformacionFactory.class, establecimientoInformacionFactory);
        TiposIngresosPropiosFactory tiposIngresosPropiosFactory= new TiposIngresosPropiosFactory();
        tiposIngresosPropiosFactory.setValues();
        entityFactory.add(TiposIngresosPropiosFactory.class, tiposIngresosPropiosFactory);
        MonedasFactory monedasFactory= new MonedasFactory();
        monedasFactory.setValues();
        entityFactory.add(MonedasFactory.class, monedasFactory);
        ProductoServicioPropiedadFactory productoServicioPropiedadFactory= new ProductoServicioPropiedadFactory();
        productoServicioPropiedadFactory.setValues();
        entityFactory.add(ProductoServicioPropiedadFactory.class, productoServicioPropiedadFactory);
        ProductosServiciosUtilizacionFondosFactory productosServiciosUtilizacionFondosFactory= new ProductosServiciosUtilizacionFondosFactory();
        productosServiciosUtilizacionFondosFactory.setValues();
        entityFactory.add(ProductosServiciosUtilizacionFondosFactory.class, productosServiciosUtilizacionFondosFactory);
        TiposPersonasUtilizacionFondosFactory tiposPersonasUtilizacionFondosFactory= new TiposPersonasUtilizacionFondosFactory();
        tiposPersonasUtilizacionFondosFactory.setValues();
        entityFactory.add(TiposPersonasUtilizacionFondosFactory.class, tiposPersonasUtilizacionFondosFactory);
        TipoActuacionFactory tipoActuacionFactory= new TipoActuacionFactory();
        tipoActuacionFactory.setValues();
        entityFactory.add(TipoActuacionFactory.class,tipoActuacionFactory);
        SectorFactory sectorFactory= new SectorFactory();
        sectorFactory.setValues();
        entityFactory.add(SectorFactory.class,sectorFactory);
        TipoIngresoIndividualFactory tipoIngresoIndividualFactory= new TipoIngresoIndividualFactory();
        tipoIngresoIndividualFactory.setValues();
        entityFactory.add(TipoIngresoIndividualFactory.class,tipoIngresoIndividualFactory);
        FuenteIngresoFactory fuenteIngresoFactory= new FuenteIngresoFactory();
        fuenteIngresoFactory.setValues();
        entityFactory.add(FuenteIngresoFactory.class,fuenteIngresoFactory);
        TiposPersonasBeneficiariosFactory tiposPersonasBeneficiariosFactory= new TiposPersonasBeneficiariosFactory();
        tiposPersonasBeneficiariosFactory.setValues();
        entityFactory.add(TiposPersonasBeneficiariosFactory.class,tiposPersonasBeneficiariosFactory);
        EstablecimientoInformacionDatosJuridicaFactory establecimientoInformacionDatosJuridicaFactory = new EstablecimientoInformacionDatosJuridicaFactory();
        establecimientoInformacionDatosJuridicaFactory.setValues();
        entityFactory.add(EstablecimientoInformacionDatosJuridicaFactory.class, establecimientoInformacionDatosJuridicaFactory);
        TipoPersonaFactory tipoPersonaFactory= new TipoPersonaFactory();
        tipoPersonaFactory.setValues();
        entityFactory.add(TipoPersonaFactory.class, tipoPersonaFactory );
        TiposOtrasFuentesIngresoIndividualFactory tiposOtrasFuentesIngresoIndividualFactory = new TiposOtrasFuentesIngresoIndividualFactory();
        tiposOtrasFuentesIngresoIndividualFactory.setValues();
        // Last registration; like every factory above, it becomes available only once init reaches
        // this line, so callers that need it must run after init.
        entityFactory.add(TiposOtrasFuentesIngresoIndividualFactory.class, tiposOtrasFuentesIngresoIndividualFactory);
        
    }
}
