/*
 * Mutable data model of a form: SQL strings, a column count, ColumnaModelo entries, BindDTO
 * constants and ordered key and visibility maps. Lombok generates accessors, equals and hashCode
 * over every field, and a constructor taking all fifteen fields in declaration order. clone gives
 * a shallow copy, while fill copies another model's identity and SQL but starts fresh constant,
 * key and visibility collections.
 */
package gt.gob.sib2.scainetapiutil.formularios.modelo;

import gt.gob.sib2.scainetapiutil.data.BindDTO;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Data
@AllArgsConstructor
public class FormularioModelo implements Cloneable{
    /**
     * Default for cols, applied by the field initializer in the no-arg constructor and again by
     * fill; the all-args constructor takes cols from its argument instead.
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
    private Integer cols = FormularioModelo.COLS_SPAN;
    private List<ColumnaModelo> columnas = new ArrayList<>();
    private List<BindDTO> constantes = new ArrayList<>();
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    private Map<Integer, String> keys = new LinkedHashMap<>();
    private Map<Integer, Boolean> visibles = new LinkedHashMap<>();

    /**
     * Object.clone copies field references only, so the copy shares columnas, constantes, keys and
     * visibles with the original; changing one list changes both.
     */
    @Override
    public FormularioModelo clone(){
        try {
            return (FormularioModelo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * columnas is shared by reference with the source, while cols is reset to COLS_SPAN and
     * constantes, keys and visibles become new empty containers, dropping both the source's
     * entries and this object's earlier ones.
     */
    public void fill(FormularioModelo modelo){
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
        this.cols = FormularioModelo.COLS_SPAN;
        this.columnas = modelo.columnas;
        this.constantes = new ArrayList<>();
        this.keys = new LinkedHashMap<>();
        this.visibles = new LinkedHashMap<>();
    }

    public FormularioModelo() {

    }

}
