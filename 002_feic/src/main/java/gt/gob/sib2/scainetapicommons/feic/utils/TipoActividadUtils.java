/*
 * Sorts an activity-type code from CommonsValues.TipoActividad into two separate groups. Code 5
 * alone counts as an insurer, and the other seventeen constants form the group that isPonf tests.
 * Both checks accept a nullable Integer and return false for null, so callers need no null guard.
 */
package gt.gob.sib2.scainetapicommons.feic.utils;

import gt.gob.sib2.scainetapicommons.feic.values.CommonsValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TipoActividadUtils {
    /**
     * Compares by value with equals, so any Integer holding 5 matches whatever its instance; null
     * short-circuits to false.
     */
    public static boolean isAseguradora(Integer tipoActividad){
        return (tipoActividad != null && tipoActividad.equals(CommonsValues.TipoActividad.ASEGURADORAS));
    }

    /**
     * The list is rebuilt on every call, and any code missing from it, such as 5 or 12, yields
     * false.
     */
    public static Boolean isPonf(Integer tipoActividad){
        List<Integer> tiposActividades = new ArrayList<>();

        tiposActividades.addAll(Arrays.asList(CommonsValues.TipoActividad.COMERCIO_OBJETOS_ARTE_ANTIGUEDADES,
                CommonsValues.TipoActividad.ARRENDAMIENTOS_VEHICULOS_AUTOMOTORES_BLINDADOS,
                CommonsValues.TipoActividad.CONTADOR_PUBLICO_AUDITOR,
                CommonsValues.TipoActividad.COMPRAVENTA_INMUEBLES,
                CommonsValues.TipoActividad.PROMOCION_INMOBILIARIA_COMPRAVENTA_INMUEBLES,
                CommonsValues.TipoActividad.COMERCIO_JOYAS_PIEDRAS_METALES_PRECIOSOS,
                CommonsValues.TipoActividad.LOTERIAS_RIFAS_SIMILARES,
                CommonsValues.TipoActividad.MOVIMIENTO_CAPITALES,
                CommonsValues.TipoActividad.ENTIDAD_SIN_FIN_LUCRO_FONDOS_EXTRANJERO,
                CommonsValues.TipoActividad.ENTIDAD_SIN_FIN_LUCRO_FONDOS_ESTADO,
                CommonsValues.TipoActividad.PROVISION_DOMICILIO_FISCAL,
                CommonsValues.TipoActividad.PROMOCION_INMOBILIARIA,
                CommonsValues.TipoActividad.PROVEEDOR_SERVICIOS_SOCIETARIOS,
                CommonsValues.TipoActividad.AGENTE_SEGUROS_INDEPENDIENTES,
                CommonsValues.TipoActividad.SERVICIO_BLINDAJE_BIENES_CUALQUIER_TIPO,
                CommonsValues.TipoActividad.CORREDOR_SEGUROS,
                CommonsValues.TipoActividad.COMPRAVENTA_VEHICULOS_AUTOMOTORES));


        // contains matches by equals, so passing 27 returns true; the boolean result is autoboxed
        // into the Boolean return type.
        return tipoActividad != null && tiposActividades.contains(tipoActividad);
    }
}
