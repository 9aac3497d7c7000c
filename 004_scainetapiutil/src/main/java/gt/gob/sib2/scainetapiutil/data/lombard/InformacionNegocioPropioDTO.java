/*
 * Holds the trade name of a client's own business. validar reports a null or blank name with a
 * hint to send an empty negocioPropio array instead. It then also passes the value to
 * validarString with true and 100.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import java.util.List;

import lombok.Data;

/**
 * Clase que define información sobre negocio propio
 */
@Data
public class InformacionNegocioPropioDTO {

    private String nombreComercial;

    public InformacionNegocioPropioDTO() {

    }

    public InformacionNegocioPropioDTO(String nombreComercial) {
        this.nombreComercial = nombreComercial;
    }

    public void validar(String seccion, List<ErrorDTO> errores) {
        // trim() makes a name of only spaces count as missing.
        if (nombreComercial == null || nombreComercial.trim().isEmpty()) {
            errores.add(new ErrorDTO(seccion, "La llave \"nombreComercial\" es obligatoria",
                    "Si no desea agregar \"nombreComercial\" colocar el arreglo de diccionario vacío. Ejem: \"negocioPropio\":[] o no agregarlo"));
        }
        ErrorDTO errorDTO = new ErrorDTO(seccion, "\"nombreComercial\"", nombreComercial);
        errorDTO.validarString(errores, true, 100);
    }
    /**
     * Metodo que obtiene el detalle para negocio propio
     * @return
     */
    public String obtenerDetalle() {
        return nombreComercial;
    }
}
