/*
 * Carries the data of a relative or associate of a PEP and validates it, appending each problem to
 * the caller's errores list through ErrorDTO. validar first decides whether the record counts as
 * present. If it does, every field is checked, and the parentesco and motivoAsociacion codes
 * decide whether their companion "otro" text fields are required. If it does not, a single
 * missing-keys error is recorded.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ParienteAsociadoPEPDTO {

    private String parentesco;
    private String otroParentesco;
    private String motivoAsociacion;
    private String otroMotivoAsociacion;
    private String primerApellido;
    private String segundoApellido;
    private String apellidoCasada;
    private String primerNombre;
    private String segundoNombre;
    private String otrosNombres;
    private String sexo;
    private String condicion;
    private String entidad;
    private String puestoDesempenia;
    private String paisEntidad;

    public void validar(String seccion, List<ErrorDTO> errores, boolean obligatorio) {
        // With obligatorio false this branch is always taken, so an empty optional record gets no
        // missing-keys error and its fields are checked as optional. With obligatorio true, at
        // least one listed field must be non-blank; for example, sexo = "M" alone is enough to
        // enter.
        if ((parentesco != null && !parentesco.trim().isEmpty())
                || (otroParentesco != null && !otroParentesco.trim().isEmpty())
                || (motivoAsociacion != null && !motivoAsociacion.trim().isEmpty())
                || (primerApellido != null && !primerApellido.trim().isEmpty())
                || (segundoApellido != null && !segundoApellido.trim().isEmpty())
                || (primerNombre != null && !primerNombre.trim().isEmpty())
                || (segundoNombre != null && !segundoNombre.trim().isEmpty())
                || (sexo != null && !sexo.trim().isEmpty())
                || (condicion != null && !condicion.trim().isEmpty())
                || (entidad != null && !entidad.trim().isEmpty())
                || (puestoDesempenia != null && !puestoDesempenia.trim().isEmpty())
                || (paisEntidad != null && !paisEntidad.trim().isEmpty()) || !obligatorio) {

            new ErrorDTO(seccion, "\"parentesco\"", parentesco).validarString(errores, obligatorio, 2);
            // This block is skipped when parentesco is null, which the call above already handles.
            // When parentesco is "O" or "o" and otroParentesco is null, both the explicit error
            // and the required check run, so more than one entry may be added.
            if (parentesco != null) {
                if (otroParentesco == null && parentesco.equalsIgnoreCase("O")) {
                    errores.add(new ErrorDTO(seccion, "La llave \"otroParentesco\"", "Se vuelve obligatoria cuando \"parentesco\": \"O\" (ver documentacion Diccionario pariente/asociado PEP)"));
                }
                new ErrorDTO(seccion, "\"otroParentesco\"", otroParentesco)
                        .validarString(errores, parentesco.equalsIgnoreCase("O"), 100);
            }
            new ErrorDTO(seccion, "\"motivoAsociacion\"", motivoAsociacion).validarString(errores, obligatorio, 2);
            // This follows the same pattern as parentesco: the code "O" makes otroMotivoAsociacion
            // required, and any other code leaves it optional.
            if (motivoAsociacion != null) {
                if (otroMotivoAsociacion == null && motivoAsociacion.equalsIgnoreCase("O")) {
                    errores.add(new ErrorDTO(seccion, "La llave \"otroMotivoAsociacionPEP\"", "Se vuelve obligatoria cuando \"motivoAsociacion\": \"O\" (ver documentacion Diccionario pariente/asociado PEP)"));
                }
                new ErrorDTO(seccion, "\"otroMotivoAsociacion\"", otroMotivoAsociacion)
                        .validarString(errores, motivoAsociacion.equalsIgnoreCase("O"), 100);
            }
            new ErrorDTO(seccion, "\"primerApellido\"", primerApellido).validarString(errores, obligatorio, 15);
            new ErrorDTO(seccion, "\"segundoApellido\"", segundoApellido).validarString(errores, obligatorio, 15);
            // apellidoCasada and, below, otrosNombres are passed false, so they stay optional even
            // when obligatorio is true.
            new ErrorDTO(seccion, "\"apellidoCasada\"", apellidoCasada).validarString(errores, false, 15);
            new ErrorDTO(seccion, "\"primerNombre\"", primerNombre).validarString(errores, obligatorio, 15);
            new ErrorDTO(seccion, "\"segundoNombre\"", segundoNombre).validarString(errores, obligatorio, 15);
            new ErrorDTO(seccion, "\"otrosNombres\"", otrosNombres).validarString(errores, false, 30);
            new ErrorDTO(seccion, "\"sexo\"", sexo).validarString(errores, obligatorio, 1);
            new ErrorDTO(seccion, "\"condicion\"", condicion).validarString(errores, obligatorio, 1);
            new ErrorDTO(seccion, "\"entidad\"", entidad).validarString(errores, obligatorio, 400);
            new ErrorDTO(seccion, "\"puestoDesempenia\"", puestoDesempenia).validarString(errores, obligatorio, 200);
            new ErrorDTO(seccion, "\"paisEntidad\"", paisEntidad).validarString(errores, obligatorio, 2);
        } else {
            // This is reached only when obligatorio is true and every checked field is null or
            // blank; one error covers all the missing keys.
            errores.add(new ErrorDTO(seccion, "Diccionario pariente/asociado PEP", "Llaves obligatorias faltantes (parentesco, otroParentesco, motivoAsociacion, primerApellido... etc) (ver Diccionario pariente/asociado PEP)"));
        }
    }

}
