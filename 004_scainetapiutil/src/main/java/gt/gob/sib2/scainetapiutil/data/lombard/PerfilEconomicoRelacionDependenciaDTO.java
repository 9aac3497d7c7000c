/*
 * Holds the employment part of an economic profile and validates it into a shared error list. The
 * constructor rewrites the numeric sector code into a two-letter one before storing it. validar
 * then picks one of three outcomes depending on which fields are null. It checks the five text
 * fields and delegates to LugarDTO and IngresosDTO only when both nested objects are present.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PerfilEconomicoRelacionDependenciaDTO
{
    private String sector;
    private String nombreEmpleador;
    private String principalActividadEconomicaEmpleador;
    private String puestoDesempenia;
    private String direccionEmpleador;
    private LugarDTO lugar;
    private IngresosDTO ingresos;

    public PerfilEconomicoRelacionDependenciaDTO(String sector, String nombreEmpleador,
                                                 String principalActividadEconomicaEmpleador,
                                                 String puestoDesempenia, String direccionEmpleador,
                                                 LugarDTO lugar, IngresosDTO ingresos)
    {
        // Sector codes: "1" -> public (PU), "2" -> private (PR)
        if (sector != null)
        {
            // Any other value, such as "PU" itself or "3", is stored unchanged and left for the
            // sector check in validar; null stays null.
            if (sector.equalsIgnoreCase("1"))
                sector = "PU";
            else 
                if (sector.equalsIgnoreCase("2"))
                    sector = "PR";
        }
        this.sector = sector;
        this.nombreEmpleador = nombreEmpleador;
        this.principalActividadEconomicaEmpleador = principalActividadEconomicaEmpleador;
        this.puestoDesempenia = puestoDesempenia;
        this.direccionEmpleador = direccionEmpleador;
        this.lugar = lugar;
        this.ingresos = ingresos;
    }
    
    public void validar(String seccion, 
                        List<ErrorDTO> errores,
                        List<String> paises, List<String> departamentos, List<String> municipios, 
                        List<String> monedas)
    {
        // All seven fields null gives one summary error; only null is tested, so blank strings
        // count as present.
        if 
        (
            (sector == null)                                    && 
            (nombreEmpleador == null)                           &&
            (principalActividadEconomicaEmpleador == null)      && 
            (puestoDesempenia == null)                          && 
            (direccionEmpleador == null)                        && 
            (lugar == null)                                     &&
            (ingresos == null)
        )
            errores.add
            (
                new ErrorDTO
                (
                    seccion, 
                    "Diccionario perfil económico relacion dependencia", 
                    "faltan llaves: \"sector\", \"nombreEmpleador\", .. etc "+
                    "(ver documentacion, Diccionario perfil económico relacion dependencia)."
                )
            );
        else if ((lugar != null) && (ingresos != null))
        {
            // Reached only when lugar and ingresos are both non-null. If either is missing, the
            // else branch adds one error and none of the five strings is checked, so sector "PU"
            // with lugar null yields just that one error. The sector checked is the mapped value,
            // so an input of "1" arrives here as "PU".
            new ErrorDTO(seccion, "\"sector\"", sector).validarString(errores, true, 2);
            new ErrorDTO(seccion, "\"nombreEmpleador\"",                            nombreEmpleador).validarString(errores, true, 200);
            new ErrorDTO(seccion, "\"principalActividadEconomicaEmpleador\"",       principalActividadEconomicaEmpleador).validarString(errores, true, 200);
            new ErrorDTO(seccion, "\"puestoDesempeña\"",                            puestoDesempenia).validarString(errores, true, 200);
            new ErrorDTO(seccion, "\"direccionEmpleador\"",                         direccionEmpleador ).validarString(errores, true, 400);
            // Both nested validators extend seccion with the dictionary name so their errors show
            // the path; lugar gets true as its extra argument, as in the own-business profile.
            lugar.validar(seccion+", diccionario \"lugar\"",    errores, true, paises, departamentos, municipios); 
            ingresos.validar(seccion+", diccionario \"ingresos\"",  errores, monedas);
        }
        else
            errores.add
            (
                new ErrorDTO
                (
                    seccion, 
                    "Diccionario perfil económico relacion dependencia", 
                    "faltan llaves: \"lugar\", \"ingresos\" "+
                    "(ver documentacion, Diccionario perfil económico relacion dependencia)."
                )
            );
    }
}
