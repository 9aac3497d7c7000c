/*
 * Holds the own-business part of an economic profile and checks it, adding each problem it finds
 * to a caller-supplied error list instead of throwing. The constructor reformats the registration
 * date before storing it. validar first decides from three text keys whether the section was
 * really sent. If it was, validar checks each field and hands lugar and ingresos to their own
 * validators with the same list and a longer section label, so nested errors carry the path to
 * their dictionary. The catalogue lists are only passed on to those nested validators.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import gt.gob.sib2.scainetapiutil.utils.DateUtils;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PerfilEconomicoNegocioPropioDTO
{
    private String nombreComercial;
    private String principalActividadEconomica;
    private String fechaInscripcionNegocio;
    private Integer numeroRegistro;
    private Integer folio;
    private Integer libro;
    private String direccionNegocio;
    private LugarDTO lugar;
    private IngresosDTO ingresos;

    public PerfilEconomicoNegocioPropioDTO(String nombreComercial, String principalActividadEconomica,
                                           String fechaInscripcionNegocio, Integer numeroRegistro,
                                           Integer folio, Integer libro, String direccionNegocio,
                                           LugarDTO lugar, IngresosDTO ingresos)
    {
        this.nombreComercial = nombreComercial;
        this.principalActividadEconomica = principalActividadEconomica;
        // The incoming date (dd/MM/yyyy) is stored as yyyyMMdd
        this.fechaInscripcionNegocio = DateUtils.getFormatDate(fechaInscripcionNegocio, "dd/MM/yyyy", "yyyyMMdd");
        this.numeroRegistro = numeroRegistro;
        this.folio = folio;
        this.libro = libro;
        this.direccionNegocio = direccionNegocio;
        this.lugar = lugar;
        this.ingresos = ingresos;
    }
    
    /**
     * Returns nothing; the result is the errors appended to errores. seccion prefixes every
     * message; paises, departamentos and municipios go to lugar, and monedas goes to ingresos.
     */
    public void validar(String seccion, 
                        List<ErrorDTO> errores,
                        List<String> paises, List<String> departamentos, List<String> municipios, 
                        List<String> monedas)
    {
        // Passes when at least one of the three text keys is non-null and not blank after
        // trimming; each inner null test sits after a non-null check and never changes the
        // outcome. For example, nombreComercial "  " with the other two null fails, so only the
        // single summary error below is added and no field, lugar or ingresos is checked.
        if 
        (
            (nombreComercial != null) && 
            ((nombreComercial == null) || (!nombreComercial.trim().isEmpty())) ||
            (principalActividadEconomica != null) && 
            ((principalActividadEconomica == null) || (!principalActividadEconomica.trim().isEmpty())) ||
            (direccionNegocio != null) && 
            ((direccionNegocio == null) || (!direccionNegocio.trim().isEmpty()))
        )
        {
            // Each check runs on its own, so one request can collect several errors; the label
            // texts differ and are passed into the messages exactly as written.
            new ErrorDTO(seccion, "\"nombreComercial\"",                        nombreComercial                         ).validarString(errores, true, 400);
            new ErrorDTO(seccion, "\"principalActividadEconomica\"",            principalActividadEconomica             ).validarString(errores, true, 200);
            // Checks the value held in the field, which after the nine-argument constructor is the
            // reformatted yyyyMMdd text rather than what the caller sent.
            new ErrorDTO(seccion, "La llave \"fechaInscripcionNegocio\"",       fechaInscripcionNegocio                 ).validarFecha(errores, false);
            new ErrorDTO(seccion, "Llave \"numeroRegistro\"",                   numeroRegistro                          ).validarInt(errores, false, 15, true, numeroRegistro,  null);
            new ErrorDTO(seccion, "Llave \"folio\"",                            folio                                   ).validarInt(errores, false, 15, true, folio,           null);
            new ErrorDTO(seccion, "Llave \"libro\"",                            libro                                   ).validarInt(errores, false, 15, true, libro,           null);
            new ErrorDTO(seccion, "\"direccionNegocio\"",                       direccionNegocio                        ).validarString(errores, true, 400);                              
            // lugar and ingresos are required whenever the presence test above passes; a missing
            // one is reported as an error.
            if (lugar != null)
                lugar.validar(seccion + ", diccionario \"lugar\"", errores, true, paises, departamentos, municipios);
            else
                errores.add(new ErrorDTO(seccion, "", "La llave \"lugar\" es de valor obligatorio"));
            if (ingresos != null)
                ingresos.validar(seccion + ", diccionario \"ingresos\"", errores, monedas);
            else
                errores.add(new ErrorDTO(seccion, "", "La llave \"ingresos\" es de valor obligatorio"));
        }
        else
            errores.add
            (
                new ErrorDTO
                (
                    seccion, 
                    "", 
                    "Las siguientes llaves son de valor obligatorio: \"nombreComercial\", "             +
                    "\"principalActividadEconomica\", \"direccionNegocio\" "                            +
                    "(ver documentacion, Diccionario perfil económico negocio propio). "                +
                    "Nota: en caso no poseea información referente a negocio propio no colocar la llave "  +
                    "en el JSON"
                )
            );
    }
}
