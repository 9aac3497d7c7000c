/*
 * Holds the other-income part of an economic profile and validates it into a shared error list.
 * The section counts as sent when any of its three keys is non-null. In that case the type and
 * detail are checked and the nested IngresosDTO validates itself under an extended section label;
 * otherwise one summary error is added.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PerfilEconomicoOtrosIngresosDTO
{
    private Integer tipoOtrosIngresos;
    private String detalleOtrosIngresos;
    private IngresosDTO ingresos;
    
    public void validar(String seccion, 
                        List<ErrorDTO> errores,
                        List<String> monedas)
    {
        // Only null is tested here, unlike the own-business profile, so an empty or blank
        // detalleOtrosIngresos alone is enough to enter the per-field checks.
        if ((detalleOtrosIngresos != null) || (tipoOtrosIngresos != null) || (ingresos != null))
        {
            // tipoOtrosIngresos is passed both as the checked value and as an argument to
            // validarInt, together with the literal 1 and 5.
            new  ErrorDTO
            (
                seccion,
                "Llave \"tipoOtrosIngresos\"",
                tipoOtrosIngresos
            ).validarInt(errores, true, 1, true, tipoOtrosIngresos, 5);
            new  ErrorDTO
            (
                seccion,
                "\"detalleOtrosIngresos\"",
                detalleOtrosIngresos
            ).validarString(errores, true, 400);
            // ingresos may be null here when only the other two keys were sent.
            if (ingresos != null)
                ingresos.validar(seccion+", diccionario \"ingresos\"", errores, monedas);
            else
                errores.add
                (
                    new ErrorDTO
                    (
                        seccion,
                        "Llave \"ingresos\"",
                        "Falta la llave \"ingresos\" en la estructura. " +
                        "(Diccionario perfil económico otros ingresos)"
                    )
                );
        }
        else
            errores.add
            (
                new ErrorDTO
                (
                    seccion, 
                    "Diccionario de la llave \"otrosIngresos\"",
                    "Faltan llaves en la estructura. (\"detalleOtrosIngresos\",\"tipoOtrosIngresos\" o \"ingresos\") " +
                    "(Diccionario perfil económico otros ingresos)"
                )
            );
    }

}
