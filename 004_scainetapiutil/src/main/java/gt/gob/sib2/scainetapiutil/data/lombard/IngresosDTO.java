/*
 * Validates one income entry and appends any problems to the caller's errores list through
 * ErrorDTO instead of throwing, so several sections can collect into one list. The field checks
 * run when either field is present; otherwise a single missing-keys error is recorded.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class IngresosDTO {

    private String tipoMoneda;
    private BigDecimal montoAproximado;

    public void validar(String seccion, List<ErrorDTO> errores, List<String> monedas) {
        // The section counts as present if tipoMoneda has non-blank text or montoAproximado is
        // non-null; for example, a tipoMoneda of "  " with a null amount goes to the else branch.
        if ((tipoMoneda != null && !tipoMoneda.trim().isEmpty()) || (montoAproximado != null)) {
            new ErrorDTO(seccion, "\"tipoMoneda\"", tipoMoneda).validarString(errores, true, 3);
            new ErrorDTO(seccion, "El arreglo \"tipoMoneda\"", tipoMoneda).validarListaRequerida(errores, monedas);

            new ErrorDTO(seccion, "La llave \"montoAproximado\"", montoAproximado).validarBigDecimal(errores, true, 14, true, montoAproximado);
        } else {
            errores.add(new ErrorDTO(seccion, "", "faltan llaves: \"tipoMoneda\", \"montoAproximado\" (ver documentacion, Diccionario ingresos)."));
        }
    }
}
