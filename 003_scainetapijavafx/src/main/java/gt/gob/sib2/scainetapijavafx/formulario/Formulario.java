package gt.gob.sib2.scainetapijavafx.formulario;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The columns of a form, in the order they are laid out. setColumnas keeps the list it is given,
 * so columns added to that list afterwards belong to the form.
 */
@Getter
@Setter
public class Formulario {

    private List<Columna> columnas = new ArrayList<>();

    /**
     * First column with this id, or null when there is none.
     */
    public Columna findColumna(Integer id) {
        for (Columna columna : columnas) {
            if (id.equals(columna.getId())) {
                return columna;
            }
        }
        return null;
    }
}
