/*
 * Gathers one form column's display settings from either of two source types into a single bean
 * with eleven properties, so later code can handle both sources alike. Lombok generates the
 * getters, setters, equals, hashCode and toString. It also generates a no-argument constructor and
 * an all-arguments constructor that takes the eleven values in field order.
 */
package gt.gob.sib2.scainetapiutil.formularios.proxy;

import gt.gob.sib2.scainetapiutil.formularios.modelo.Columna;
import gt.gob.sib2.scainetapiutil.formularios.modelo.ColumnaModelo;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ColumnaProxy {

    private Integer id;
    private String encabezado;
    private Integer tipo;
    private String detalle;
    private Boolean requerido;
    private String valorInicial;
    private String formato;
    private Integer longitud;
    private String tooltip;
    private Integer colspan;
    private Boolean nuevaLinea;

    /**
     * Copies each property from the matching getter of the same name. A null argument throws
     * NullPointerException on the first getter call.
     */
    public ColumnaProxy(ColumnaModelo colmodelo) {
        this.id = colmodelo.getId();
        this.encabezado = colmodelo.getEncabezado();
        this.tipo = colmodelo.getTipo();
        this.detalle  =colmodelo.getDetalle();
        this.requerido = colmodelo.getRequerido();
        this.valorInicial = colmodelo.getValorInicial();
        this.formato = colmodelo.getFormato();
        this.longitud = colmodelo.getLongitud();
        this.tooltip = colmodelo.getTooltip();
        this.colspan = colmodelo.getColspan();
        this.nuevaLinea = colmodelo.getNuevaLinea();
    }

    /**
     * The getter names differ here: correlativo becomes id, tipoColumna becomes tipo,
     * detalleColumna becomes detalle, requerida becomes requerido, colSpan becomes colspan and
     * nuevaFila becomes nuevaLinea.
     */
    public ColumnaProxy(Columna col) {
        this.id = col.getCorrelativo();
        this.encabezado = col.getEncabezado();
        this.tipo = col.getTipoColumna();
        this.detalle = col.getDetalleColumna();
        this.requerido = col.getRequerida();
        this.valorInicial = col.getValorInicial();
        this.formato = col.getFormato();
        this.longitud = col.getLongitud();
        this.tooltip = col.getTooltip();
        this.colspan = col.getColSpan();
        this.nuevaLinea = col.getNuevaFila();
    }

}
