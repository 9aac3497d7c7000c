/*
 * Holds a client's economic and transactional profile and checks it, appending every problem it
 * finds to a shared error list instead of throwing. The full constructor stores fecha only after
 * passing it through DateUtils.getFormatDate, while the no-argument constructor and the Lombok
 * setters store values as given. validar first checks the two top-level keys and then requires at
 * least one income source list. It hands each element of every list to that element's own validar
 * with a numbered section label, threading the same error list and catalog lists through every
 * call.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import lombok.Data;

import java.util.List;

/**
 * Diccionario de Perfil Económico y Transaccional del cliente
 */
@Data
public class PerfilEconomicoTransaccionalDTO {
    /** Tipo de actualización */
    private String actualizacion;
    /**
     * Fecha en la que se realiza la actualización. formato yyyyMMdd
     */
    private String fecha;
    /**
     * Diccionario perfil económico negocio propio
     */
    private List<PerfilEconomicoNegocioPropioDTO> negocioPropio;
    /**
     * Diccionario perfil económico relación dependencia
     */
    private List<PerfilEconomicoRelacionDependenciaDTO> relacionDependencia;
    /**
     * Diccionario perfil económico otros ingresos
     */
    private List<PerfilEconomicoOtrosIngresosDTO> otrosIngresos;
    /**
     * Diccionario perfil transaccional
     */
    private List<PerfilTransaccionalDTO> perfilTransaccional;

    public PerfilEconomicoTransaccionalDTO() {}

    public PerfilEconomicoTransaccionalDTO(String actualizacion, String fecha, List<PerfilEconomicoNegocioPropioDTO> negocioPropio, List<PerfilEconomicoRelacionDependenciaDTO> relacionDependencia, List<PerfilEconomicoOtrosIngresosDTO> otrosIngresos, List<PerfilTransaccionalDTO> perfilTransaccional) {
        this.actualizacion = actualizacion;
        // The stored fecha is the result of getFormatDate with the patterns dd/MM/yyyy and
        // yyyyMMdd, not the raw argument.
        this.fecha = DateUtils.getFormatDate(fecha, "dd/MM/yyyy", "yyyyMMdd");
        this.negocioPropio = negocioPropio;
        this.relacionDependencia = relacionDependencia;
        this.otrosIngresos = otrosIngresos;
        this.perfilTransaccional = perfilTransaccional;
    }

    public void validar(String seccion, List<ErrorDTO> errores, List<String> paises, List<String> departamentos, List<String> municipios, List<String> monedas) {
        int i = 0;
        // The summary error fires only when both keys are null, and the individual checks below
        // still run either way, so one input can yield several errors.
        if(actualizacion == null && fecha == null)
            errores.add(new ErrorDTO(seccion, "Diccionario perfil económico y transaccional", "El diccionario "+(" debe contener las llaves obligatorias \"actualizacion\", \"fecha\" (ver documentacion, Diccionario perfil económico y transaccional).  ")));
        new ErrorDTO(seccion, "\"actualizacion\"", actualizacion).validarString(errores, true, 1);
        new ErrorDTO(seccion, "La llave \"fecha\"", fecha).validarFecha(errores, true);

        // Only null counts as absent, so an empty list satisfies the at-least-one-source rule and
        // simply validates nothing.
        if(negocioPropio == null && relacionDependencia == null && otrosIngresos == null)
            errores.add(new ErrorDTO(seccion, ", fuente de ingreso", "Debe de existir al menos una fuente de ingresos"));
        else{
            // ++i before the call makes labels 1-based, so two entries become No. 1 and No. 2. i
            // is reset before each following list, so every list numbers from 1.
            if(negocioPropio != null)
                for(PerfilEconomicoNegocioPropioDTO interno : negocioPropio)
                    interno.validar(seccion+", llave \"negocioPropio\", diccionario perfil económico negocio propio No. "+(++i), errores, paises, departamentos, municipios, monedas);
             if(relacionDependencia != null){
                 i = 0;
                 for(PerfilEconomicoRelacionDependenciaDTO interno : relacionDependencia)
                     interno.validar(seccion+", llave \"relacionDependencia\", diccionario perfil económico relación dependencia No. "+(++i), errores, paises, departamentos, municipios, monedas);
             }
             if(otrosIngresos != null){
                i = 0;
                 for(PerfilEconomicoOtrosIngresosDTO interno : otrosIngresos)
                     interno.validar(seccion+", llave \"otrosIngresos\", diccionario perfil económico otros ingresos No. "+(++i), errores, monedas);
             }
        }
        //validaciones perfil transaccional
        i = 0;
        // The transactional list is optional here, and null adds no error.
        if(perfilTransaccional != null)
            for(PerfilTransaccionalDTO interno : perfilTransaccional) {
                interno.validar(seccion + ", llave \"perfilTransaccional\", diccionario perfil transaccional No. " + (++i), errores, paises, departamentos, municipios, monedas);
            }
    }
}
