package gt.gob.sib2.scainetapiutil.data.lombard;

import java.util.List;

import lombok.Data;

/**
 * Clase que define información de relación de dependencia de cliente
 */
@Data
public class InformacionRelacionDependenciaDTO {

    private String nombreEmpleador;

    public InformacionRelacionDependenciaDTO() {

    }

    public InformacionRelacionDependenciaDTO(String nombreEmpleador) {
        this.nombreEmpleador = nombreEmpleador;
    }

    /**
     * As with otros ingresos, only validarString runs. A null or blank nombreEmpleador gets no
     * dedicated error here.
     */
    public void validar(String seccion, List<ErrorDTO> errores) {

        ErrorDTO errorDTO = new ErrorDTO(seccion, "\"nombreEmpleador\"", nombreEmpleador);
        errorDTO.validarString(errores, true, 100);
    }

    /**
     * Metodo que obtiene el detalle para relacion de dependencia
     * @return
     */
    public String obtenerDetalle() {
        // Returns the field as stored, which is null when the key was absent.
        return nombreEmpleador;
    }
}
