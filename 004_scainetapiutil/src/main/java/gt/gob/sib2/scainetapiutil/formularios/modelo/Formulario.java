/*
 * Holds one form definition: its identifier, names, the SQL text for save, update, query, detail,
 * update-query and delete, plus its Columna list and its key, visibility and parameter
 * collections. Instances are built either directly from those strings or from a FormularioModelo,
 * whose ColumnaModelo entries are turned into Columna objects. Identity for equals and hashCode
 * rests on correlativo alone, and findColumna looks up a column by its own correlativo.
 */
package gt.gob.sib2.scainetapiutil.formularios.modelo;

import gt.gob.sib2.scainetapiutil.data.LovDTO;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

@ToString
public class Formulario {
    @Getter
    @Setter
    private int correlativo;

    @Getter
    @Setter
    private String nombre;

    @Getter
    @Setter

    private String descripcion;

    @Getter
    @Setter
    private String guardarSQL;

    @Getter
    @Setter
    private String actualizarSQL;

    @Getter
    @Setter
    private String consultaSQL;

    @Getter
    @Setter
    private String consultaDetalleSQL;

    @Getter
    @Setter
    private String consultaUpdateSQL;

    @Getter
    @Setter
    private String deleteSQL;

    @Getter
    @Setter
    private String encabezado;

    /**
     * Starts empty; only the FormularioModelo constructor fills it, and the setter replaces the
     * list as a whole.
     */
    @Getter
    @Setter
    private List<Columna> columnas = new ArrayList<>();

    /**
     * A HashMap, so iterating keys does not follow insertion order, unlike the LinkedHashMap used
     * in FormularioModelo.
     */
    @Getter
    @Setter
    private Map<Integer, String> keys = new HashMap<>();

    @Getter
    @Setter
    private Map<Integer, Boolean> visibles = new HashMap<>();

    @Getter
    @Setter
    private List<LovDTO> variableParametros = new ArrayList<>();

    public Formulario() {
    }

    /**
     * Parameter order differs from field order: consultaUpdateSQL comes before encabezado and
     * consultaDetalleSQL after it, so positional callers must follow this signature. columnas,
     * keys, visibles and variableParametros stay empty.
     */
    public Formulario(int correlativo, String nombre, String descripcion, String guardarSQL, String actualizarSQL, String consultaSQL, String consultaUpdateSQL, String encabezado, String consultaDetalleSQL,String deleteSQL) {
        this.correlativo = correlativo;
        this.nombre = nombre;
        this.descripcion = descripcion;
        this.guardarSQL = guardarSQL;
        this.actualizarSQL = actualizarSQL;
        this.consultaSQL = consultaSQL;
        this.consultaUpdateSQL = consultaUpdateSQL;
        this.encabezado = encabezado;
        this.consultaDetalleSQL = consultaDetalleSQL;
        this.deleteSQL= deleteSQL;
    }

    /**
     * Copies the SQL strings one by one, mapping sqlConsultaEncabezado to encabezado; keys,
     * visibles and variableParametros are not taken from the model and keep their empty defaults.
     */
    public Formulario(FormularioModelo modelo) {
        this.correlativo = modelo.getId();
        this.nombre = modelo.getNombre();
        this.descripcion = modelo.getDescripcion();
        this.guardarSQL = modelo.getSqlGuardar();
        this.actualizarSQL = modelo.getSqlActualizar();
        this.consultaSQL = modelo.getSqlConsulta();
        this.consultaUpdateSQL = modelo.getSqlConsultaUpdate();
        this.encabezado = modelo.getSqlConsultaEncabezado();
        this.consultaDetalleSQL = modelo.getSqlConsultaDetalle();
        this.deleteSQL= modelo.getSqlDelete();
        // Each ColumnaModelo becomes a new Columna in the same order; a null column list on the
        // model throws NullPointerException here.
        this.columnas = modelo.getColumnas().stream()
                .map(col -> new Columna(col))
                .collect(Collectors.toList());

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // Formulario, even with the same correlativo.
        if (o != null && getClass() == o.getClass()) {
            Formulario that = (Formulario) o;
            return correlativo == that.correlativo;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only correlativo to stay consistent with equals; two forms with different names
        // but correlativo 7 are equal and hash alike.
        return Objects.hash(correlativo);
    }

    /**
     * Scans columnas in order and returns the first column whose correlativo matches, or null when
     * none does, so callers must check for null; duplicate correlativos resolve to the earliest in
     * the list.
     */
    public Columna findColumna(int correlativo) {
        return this.columnas.stream()
                .filter(col -> col.getCorrelativo() == correlativo).findFirst()
                .orElse(null);
    }
}
