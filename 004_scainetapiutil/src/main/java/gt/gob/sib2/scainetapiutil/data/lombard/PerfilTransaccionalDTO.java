/*
 * Holds one transactional-profile entry for a client and validates it into a caller-supplied error
 * list. The full constructor runs fecha through DateUtils.getFormatDate before storing it. validar
 * checks the scalar keys against their lengths and the currency catalog, then validates each
 * geographic location through LugarDTO with a numbered label.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class PerfilTransaccionalDTO {
    /**
     * formato yyyyMMdd
     */
    private String fecha;
    /**
     * Producto o servicio
     */
    private String productoServicio;
    /**
     * Tipo de moneda (máximo 3 caracteres)
     */
    private String tipoMoneda;
    /**
     * Monto promedio mensual
     */
    private BigDecimal montoPromedioMensual;
    /**
     * Diccionario lugar
     * Principales ubicaciones geográficas
     */
    private List<LugarDTO> principalesUbicacionesGeograficas;

    public PerfilTransaccionalDTO() {}

    public PerfilTransaccionalDTO(String fecha, String productoServicio, String tipoMoneda, BigDecimal montoPromedioMensual, List<LugarDTO> principalesUbicacionesGeograficas) {
        this.fecha = DateUtils.getFormatDate(fecha, "dd/MM/yyyy", "yyyyMMdd");
        this.productoServicio = productoServicio;
        this.tipoMoneda = tipoMoneda;
        this.montoPromedioMensual = montoPromedioMensual;
        this.principalesUbicacionesGeograficas = principalesUbicacionesGeograficas;
    }

    public void validar(String seccion, List<ErrorDTO> errores, List<String> paises, List<String> departamentos, List<String> municipios, List<String> monedas){
        // When all four scalar keys are null, a single summary error replaces every other check,
        // including the one on the locations list.
        if(fecha == null && productoServicio == null && tipoMoneda == null && montoPromedioMensual == null)
            errores.add(new ErrorDTO(seccion, "Diccionario perfil transaccional", "faltan llaves: \"fecha\", \"productoServicio\", .. etc (ver documentacion, Diccionario perfil transaccional)."));
        else{
            new ErrorDTO(seccion, "La llave "+"\"fecha\"", fecha).validarFecha(errores, true);
            new ErrorDTO(seccion, "\"productoServicio\"", productoServicio).validarString(errores, true, 100);
            // tipoMoneda is checked twice: as required with a length of up to 3, then for
            // membership in the monedas catalog.
            new ErrorDTO(seccion, "\"tipoMoneda\"", tipoMoneda).validarString(errores, true, 3);
            new ErrorDTO(seccion, "El arreglo \"tipoMoneda\"", tipoMoneda).validarListaRequerida(errores, monedas);
            new ErrorDTO(seccion, "La llave \"montoPromedioMensual\"", montoPromedioMensual).validarBigDecimal(errores, true, 14, true, montoPromedioMensual);
            int i = 0;
            // There are three cases. A non-empty list validates each place, null adds a
            // missing-key error, and an empty list falls to the last branch, which checks an empty
            // string against that empty list.
            if(principalesUbicacionesGeograficas != null && principalesUbicacionesGeograficas.size() > 0){
                for(LugarDTO lugarDTO : principalesUbicacionesGeograficas){
                    i ++;
                    // i is incremented first, so the second place is labelled with the key name
                    // followed by 2. true is passed along with the three place catalogs.
                    lugarDTO.validar(seccion + ", en la llave "+"\"principalesUbicacionesGeograficas\" "+i, errores, true, paises, departamentos, municipios);
                }
            }else if(principalesUbicacionesGeograficas == null)
                errores.add(new ErrorDTO(seccion, "Diccionario perfil transaccional", "faltan llaves: \"principalesUbicacionesGeograficas\":[{Diccionario lugar}] (ver documentacion, Diccionario perfil transaccional)."));
            else
                new ErrorDTO(seccion, "El arreglo \"principalesUbicacionesGeograficas\"", "").validarListaRequerida(errores, principalesUbicacionesGeograficas);
        }
    }
}
