/*
 * Keeps one process-wide list of forms and finds a form by its correlativo.
 */
package gt.gob.sib2.scainetapiutil.fly;

import gt.gob.sib2.scainetapiutil.formularios.modelo.Formulario;

import java.util.ArrayList;
import java.util.List;

public class FormularioFly {

    /**
     * Static, so every caller shares it. setFormularios stores the given list itself, not a copy.
     */
    private static List<Formulario> formularios = new ArrayList<>();

    public static void setFormularios(List<Formulario> formularios) {
        FormularioFly.formularios = formularios;
    }

    public static Formulario getFormulario(int id) {
        // Linear search that returns the first match, or null when no form has that id.
        return formularios.stream().filter(form -> form.getCorrelativo() == id).findFirst().orElse(null);
    }
}
