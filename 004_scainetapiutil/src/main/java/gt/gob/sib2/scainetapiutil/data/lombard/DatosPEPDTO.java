/*
 * Holds the entidad, puesto, country and wealth-origin fields and validates them into a shared
 * error list. Whether a field is required depends on the caller's obligatorio flag.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@NoArgsConstructor
public class DatosPEPDTO {
    private String entidad;
    private String puestoDesempenia;
    private String paisEntidad;
    private Integer origenRiqueza;
    private String otroOrigenRiqueza;

    public DatosPEPDTO(String entidad, String puestoDesempenia, String paisEntidad, Integer origenRiqueza, String otroOrigenRiqueza) {
        this.entidad = entidad;
        this.puestoDesempenia = puestoDesempenia;
        this.paisEntidad = paisEntidad;
        this.origenRiqueza = origenRiqueza;
        this.otroOrigenRiqueza = otroOrigenRiqueza;
    }

    /**
     * Text limits are 400, 200 and 2 characters. obligatorio applies to every field, including
     * otroOrigenRiqueza once origenRiqueza is 8.
     */
    public void validar(String seccion, List<ErrorDTO> errores, boolean obligatorio) {
        new ErrorDTO(seccion, "\"entidad\"", entidad).validarString(errores, obligatorio, 400);
        new ErrorDTO(seccion, "\"puestoDesempenia\"", puestoDesempenia).validarString(errores, obligatorio, 200);
        new ErrorDTO(seccion, "\"paisEntidad\"", paisEntidad).validarString(errores, obligatorio, 2);
        new ErrorDTO(seccion, "La llave \"origenRiqueza\"", origenRiqueza).validarInt(errores, obligatorio, 1, true, origenRiqueza, 8);
        // An origenRiqueza of 8 makes otroOrigenRiqueza mandatory: null gives the explicit error,
        // and any other value is checked against a 100-character limit. For example, origenRiqueza
        // 3 with a 120-character otroOrigenRiqueza skips this branch and fails only the length
        // check below.
        if (origenRiqueza != null && origenRiqueza == 8) {
            if (otroOrigenRiqueza == null) {
                errores.add(new ErrorDTO(seccion, "La llave \"otroOrigenRiqueza\"", "El campo \"otroOrigenRiqueza\" es obligatorio cuando \"origenRiqueza\" = 8. (ver documentacion seccion Diccionario campos minimos.)"));
            } else
                new ErrorDTO(seccion, "\"otroOrigenRiqueza\"", otroOrigenRiqueza).validarString(errores, obligatorio, 100);
        } else if (otroOrigenRiqueza != null && otroOrigenRiqueza.length() > 100)
            errores.add(new ErrorDTO(seccion, "La llave \"otroOrigenRiqueza\" sobre pasa la cantidad de carácteres permitidos " + otroOrigenRiqueza.length() + " (max: 100)", "El campo \"otroOrigenRiqueza\" es obligatorio cuando \"origenRiqueza\" = 8. (ver documentacion seccion Diccionario campos minimos.)"));
    }
}
