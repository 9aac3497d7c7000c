/*
 * Holds a country, department and municipality, and validates them into the caller's errores list;
 * department and municipality are required only when the country is GT.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import java.util.List;

import lombok.Data;

@Data
public class LugarDTO {

    private String pais;
    private String departamento;
    private String municipio;

    private LugarDTO() {
    }

    public LugarDTO(String pais, String departamento, String municipio) {
        this.pais = pais;
        this.departamento = departamento;
        this.municipio = municipio;
    }

    public void validar(String seccion, List<ErrorDTO> errores, boolean obligatoria, List<String> paises, List<String> departamentos, List<String> municipios) {
        if (pais != null || (pais != null && !pais.trim().isEmpty())) {
            new ErrorDTO(seccion, "\"pais\"", pais).validarString(errores, obligatoria, 2, paises);

            // pais is non-null inside this branch, so equalsIgnoreCase cannot throw; "gt" makes
            // this field and municipio required, while "SV" leaves both optional.
            new ErrorDTO(seccion, "\"departamento\"", departamento).validarString(
                    errores, pais.equalsIgnoreCase("GT"), 2, departamentos);

            new ErrorDTO(seccion, "\"municipio\"", municipio).validarString(
                    errores, pais.equalsIgnoreCase("GT"), 4, municipios);
        } else {
            errores.add(new ErrorDTO(seccion, "", "El diccionario \"Lugar\" debe contener las llaves "
                    + "\"Pais\", (\"Departamento\" y \"Municipio\" son obligatorios si el pais es \"GT\")"));
        }
    }

}
