/*
 * Holds the numeric activity-type codes that TipoActividadUtils checks against. The codes are
 * sparse rather than consecutive: for example, 12 and 14 through 19 have no constant. They
 * therefore can't be treated as a contiguous range or used as array indexes.
 */
package gt.gob.sib2.scainetapicommons.feic.values;

public class CommonsValues {
    /**
     * Nested final class holding only static constants, so it serves as a namespace for the codes.
     */
    public final static class TipoActividad{
        /**
         * The one constant left out of the isPonf list, so only isAseguradora recognises it.
         */
        public final static Integer ASEGURADORAS = 5;
        public final static Integer COMERCIO_JOYAS_PIEDRAS_METALES_PRECIOSOS = 10;
        public final static Integer COMERCIO_OBJETOS_ARTE_ANTIGUEDADES = 11;
        public final static Integer COMPRAVENTA_VEHICULOS_AUTOMOTORES = 13;
        public final static Integer LOTERIAS_RIFAS_SIMILARES = 20;
        public final static Integer MOVIMIENTO_CAPITALES = 21;
        public final static Integer PROMOCION_INMOBILIARIA_COMPRAVENTA_INMUEBLES = 25;
        public final static Integer CONTADOR_PUBLICO_AUDITOR = 27;
        public final static Integer ENTIDAD_SIN_FIN_LUCRO_FONDOS_ESTADO = 28;
        public final static Integer AGENTE_SEGUROS_INDEPENDIENTES = 29;
        public final static Integer CORREDOR_SEGUROS = 30;
        public final static Integer COMPRAVENTA_INMUEBLES = 31;
        public final static Integer PROMOCION_INMOBILIARIA = 32;
        public final static Integer ARRENDAMIENTOS_VEHICULOS_AUTOMOTORES_BLINDADOS = 33;
        public final static Integer PROVEEDOR_SERVICIOS_SOCIETARIOS = 34;
        public final static Integer PROVISION_DOMICILIO_FISCAL = 35;
        public final static Integer SERVICIO_BLINDAJE_BIENES_CUALQUIER_TIPO = 36;
        public final static Integer ENTIDAD_SIN_FIN_LUCRO_FONDOS_EXTRANJERO = 37;
    }
}
