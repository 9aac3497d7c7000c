/*
 * Holds one form definition: identifying text, seven SQL statements, a layout column count, the
 * column list, constant bind values, and two Integer-keyed maps. An instance can be built from
 * either of two source types, copied shallowly with clone, or overwritten from another instance
 * with fill. Both converting constructors turn each source column into a ColumnaProxy. They also
 * put every collection into a new ArrayList or LinkedHashMap, so adding or removing entries here
 * leaves the source's containers unchanged, although the elements themselves are still shared.
 */
package gt.gob.sib2.scainetapiutil.formularios.proxy;

import gt.gob.sib2.scainetapiutil.data.BindDTO;
import gt.gob.sib2.scainetapiutil.formularios.modelo.Formulario;
import gt.gob.sib2.scainetapiutil.formularios.modelo.FormularioModelo;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class FormularioProxy implements Cloneable {

    /**
     * Default layout column count of 4. It is the field initializer, and the Formulario
     * constructor and fill always use it in place of any incoming value.
     */
    public static final Integer COLS_SPAN = 4;

    private Integer id;
    private String nombre;
    private String descripcion;
    private String sqlGuardar;
    private String sqlActualizar;
    private String sqlConsulta;
    private String sqlConsultaUpdate;
    private String sqlConsultaEncabezado;
    private String sqlConsultaDetalle;
    private String sqlDelete;
    /**
     * These initializers only take effect for the no-argument constructor, because every other
     * constructor reassigns each field.
     */
    private Integer cols = COLS_SPAN;
    private List<ColumnaProxy> columnas = new ArrayList<>();
    private List<BindDTO> constantes = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, so iterating keys or visibles returns entries in the
     * order the source map supplied them.
     */
    private Map<Integer, String> keys = new LinkedHashMap<>();
    private Map<Integer, Boolean> visibles = new LinkedHashMap<>();

    public FormularioProxy(FormularioModelo modelo) {
        this.id = modelo.getId();
        this.nombre = modelo.getNombre();
        this.descripcion = modelo.getDescripcion();
        this.sqlGuardar = modelo.getSqlGuardar();
        this.sqlActualizar = modelo.getSqlActualizar();
        this.sqlConsulta = modelo.getSqlConsulta();
        this.sqlConsultaUpdate = modelo.getSqlConsultaUpdate();
        this.sqlConsultaEncabezado = modelo.getSqlConsultaEncabezado();
        this.sqlConsultaDetalle = modelo.getSqlConsultaDetalle();
        this.sqlDelete = modelo.getSqlDelete();
        // This is the only path that takes the column count from the source instead of COLS_SPAN.
        this.cols = modelo.getCols();
        this.columnas = new ArrayList<>(modelo.getColumnas().stream().map(colmodelo -> new ColumnaProxy(colmodelo)).collect(Collectors.toList()));
        this.constantes = new ArrayList<>(modelo.getConstantes());
        this.keys = new LinkedHashMap<>(modelo.getKeys());
        this.visibles = new LinkedHashMap<>(modelo.getVisibles());
    }

    public FormularioProxy(Formulario formulario) {
        this.id = formulario.getCorrelativo();
        this.nombre = formulario.getNombre();
        this.descripcion = formulario.getDescripcion();
        this.sqlGuardar = formulario.getGuardarSQL();
        this.sqlActualizar = formulario.getActualizarSQL();
        this.sqlConsulta = formulario.getConsultaSQL();
        this.sqlConsultaUpdate = formulario.getConsultaUpdateSQL();
        // The header query comes from getEncabezado, not from a getter ending in SQL.
        this.sqlConsultaEncabezado = formulario.getEncabezado();
        this.sqlConsultaDetalle = formulario.getConsultaDetalleSQL();
        this.sqlDelete = formulario.getDeleteSQL();
        this.cols = COLS_SPAN;
        this.columnas = new ArrayList<>(formulario.getColumnas().stream().map(col -> new ColumnaProxy(col)).collect(Collectors.toList()));
        // Each variable parameter becomes one BindDTO built from its id and valor, in stream
        // order.
        this.constantes = new ArrayList<>(formulario.getVariableParametros().stream()
                .map(param -> new BindDTO(param.getId(), param.getValor())).collect(Collectors.toList()));
        this.keys = new LinkedHashMap<>(formulario.getKeys());
        this.visibles = new LinkedHashMap<>(formulario.getVisibles());
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares columnas, constantes, keys and
     * visibles with the original. Adding a column to one therefore shows up in the other.
     */
    @Override
    public FormularioProxy clone(){
        try {
            return (FormularioProxy) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Overwrites this instance in place with modelo's identity and its seven SQL strings. The
     * layout and collections are reset as described below.
     */
    public void fill(FormularioProxy modelo) {
        this.id = modelo.id;
        this.nombre = modelo.nombre;
        this.descripcion = modelo.descripcion;
        this.sqlGuardar = modelo.sqlGuardar;
        this.sqlActualizar = modelo.sqlActualizar;
        this.sqlConsulta = modelo.sqlConsulta;
        this.sqlConsultaUpdate = modelo.sqlConsultaUpdate;
        this.sqlConsultaEncabezado = modelo.sqlConsultaEncabezado;
        this.sqlConsultaDetalle = modelo.sqlConsultaDetalle;
        this.sqlDelete = modelo.sqlDelete;
        // Always 4, even if modelo.cols holds a different value.
        this.cols = COLS_SPAN;
        // This is the same list object, not a copy, so later edits to the columns through either
        // instance affect both.
        this.columnas = modelo.columnas;
        // Constants, keys and visibility flags are not taken from modelo. They start out empty,
        // and each gets its own new container.
        this.constantes = new ArrayList<>();
        this.keys = new LinkedHashMap<>();
        this.visibles = new LinkedHashMap<>();
    }
}
