/*
 * Validates a top-level form made of titulares, productos and perfilEconomico in one pass. validar
 * rebuilds the errores list and passes it to each child's validar, together with a numbered
 * section prefix and the catalog lists. As a result, every problem is collected rather than
 * stopping at the first. isValid reads that list, so validar must run first.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import com.fasterxml.jackson.annotation.JsonIgnore;
import gt.gob.sib2.scainetapiutil.data.ActividadDTO;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.LinkedList;
import java.util.List;

@Data
@NoArgsConstructor
public class FormularioDTO {
    private List<CamposMinimosDTO> titulares;
    private List<ProductosServicioDTO> productos;
    private PerfilEconomicoTransaccionalDTO perfilEconomico;
    private byte[] feic;
    /**
     * This is null until validar runs. Each call replaces it with a fresh list, so errors from an
     * earlier run never carry over.
     */
    private List<ErrorDTO> errores;

    public FormularioDTO(List<CamposMinimosDTO> titulares, List<ProductosServicioDTO> productos, PerfilEconomicoTransaccionalDTO perfilEconomico) {
        this.titulares = titulares;
        this.productos = productos;
        this.perfilEconomico = perfilEconomico;
    }


    public void validar(List<String> paises, List<String> departamentos, List<String> municipios, List<String> monedas, ActividadDTO actividadDTO) {
        errores = new LinkedList<>();
        // When all three keys are absent, validar returns after a single error and skips the
        // per-section messages.
        if (this.titulares == null && this.productos == null && this.perfilEconomico == null) {
            errores.add(new ErrorDTO("Json posiblemente se encuentra vacío", "Conflicto al buscar llaves principales", "El Diccionario formulario debe poseer las llaves \"titulares\", \"productos\" y \"perfilEconomico\" (ver documentacion para obligatoriedad)."));
            return;
        }

        int i = 0;
        // Unlike productos, titulares must be non-empty. Items are numbered from 1 in the
        // messages, so the second entry reports "el item No.2".
        if (this.titulares != null && !this.titulares.isEmpty()) {
            for (CamposMinimosDTO camposMinimosDTO : this.titulares) {
                i++;
                camposMinimosDTO.validar("En el arreglo de diccionario: \"titulares\", el item No." + i, errores, paises, departamentos, municipios);
            }
        } else
            errores.add(new ErrorDTO("Diccionario Formulario", "En la llave \"titulares\"", "El arreglo debe poseer al menos un diccionario campos mínimos."));

        i = 0;
        // Only a missing productos key gets an error; an empty list is accepted.
        if (this.productos != null) {
            for (ProductosServicioDTO productosServicioDTO : this.productos) {
                i++;
                productosServicioDTO.validar("En el arreglo de diccionario: \"productos\", el item No. " + i, errores, paises, departamentos, municipios, monedas, actividadDTO);
            }
        } else
            errores.add(new ErrorDTO("Diccionario Formulario", "La llave \"productos\"", "Debe de existir en el JSON, en caso de no tener información colocarlo vacío. Ejem. \"productos\":[]."));
        // perfilEconomico is optional here, and a null value adds no error.
        if (this.perfilEconomico != null)
            this.perfilEconomico.validar("En la llave: \"perfilEconomico\" ", errores, paises, departamentos, municipios, monedas);


    }

    @JsonIgnore
    public boolean isValid() {
        // This throws NullPointerException if called before validar, because errores is still
        // null.
        return errores.size() == 0;
    }
}
