/*
 * Holds a free-text description of other income; validar only passes it to validarString with true
 * and 200, with no separate blank check, and obtenerDetalle returns it unchanged.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import java.util.List;

import lombok.Data;

/**
 * Clase que define información sobre otros ingresos de cliente
 */
@Data
public class InformacionOtrosIngresosDTO {


    private String otrasFuentesIngreso;

    public InformacionOtrosIngresosDTO() {

    }

    public InformacionOtrosIngresosDTO(String otrasFuentesIngreso) {
        this.otrasFuentesIngreso = otrasFuentesIngreso;
    }

    public void validar(String seccion, List<ErrorDTO> errores) {
        ErrorDTO errorDTO = new ErrorDTO(seccion, "\"otrasFuentesIngreso\"", otrasFuentesIngreso);
        errorDTO.validarString(errores, true, 200);
    }

    public String obtenerDetalle() {
        return otrasFuentesIngreso;
    }
}
