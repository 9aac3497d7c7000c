package gt.gob.sib2.scainetapiutil.formularios.modelo;

import java.util.Objects;

import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Column definition keyed by correlativo: equality and hashing use only that field, so two
 * instances with different headers or types but the same correlativo are equal.
 */
@ToString
@NoArgsConstructor
public class Columna
{
    private int correlativo;

    private String encabezado;

    private int tipoColumna;

    private int width;

    private String detalleColumna;

    private Boolean requerida;

    private String valorInicial;

    private String formato;

    private int longitud;

    private String tooltip;

    private int colSpan;

    private Boolean nuevaFila;
    
    /**
     * Leaves correlativo at 0, so every column made this way equals every other one made this way
     * and any no-arg instance.
     */
    public Columna(int tipoColumna) {
        this.tipoColumna = tipoColumna;
    }

    public Columna(int correlativo, String encabezado, int tipoColumna, int width, String detalleColumna, Boolean requerida, String valorInicial, String formato, int longitud, String tooltip, int colSpan, Boolean nuevaFila)
    {
        super();
        this.correlativo = correlativo;
        this.encabezado = encabezado;
        this.tipoColumna = tipoColumna;
        this.width = width;
        this.detalleColumna = detalleColumna;
        this.requerida = requerida;
        this.valorInicial = valorInicial;
        this.formato = formato;
        this.longitud = longitud;
        this.tooltip = tooltip;
        this.colSpan = colSpan;
        this.nuevaFila = nuevaFila;
    }
    
    /**
     * Copies a ColumnaModelo field by field, renaming id to correlativo, tipo to tipoColumna,
     * detalle to detalleColumna, colspan to colSpan and nuevaLinea to nuevaFila.
     */
    public Columna(ColumnaModelo modelo)
    {
        // id, tipo, width, longitud and colspan are Integer in the model and are unboxed here, so
        // a null in any of them throws NullPointerException.
        this.correlativo = modelo.getId();
        this.encabezado = modelo.getEncabezado();
        this.tipoColumna = modelo.getTipo();
        this.width = modelo.getWidth();
        this.detalleColumna = modelo.getDetalle();
        // The two Boolean flags are copied as they are and may stay null.
        this.requerida = modelo.getRequerido();
        this.valorInicial = modelo.getValorInicial();
        this.formato = modelo.getFormato();
        this.longitud = modelo.getLongitud();
        this.tooltip = modelo.getTooltip();
        this.colSpan = modelo.getColspan();
        this.nuevaFila = modelo.getNuevaLinea();
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Exact class match: an instance of a subclass never equals a Columna.
        if (o == null || getClass() != o.getClass())
            return false;
        Columna columna = (Columna) o;
        return correlativo == columna.correlativo;
    }
    
    @Override
    public int hashCode()
    {
        return Objects.hash(correlativo);
    }
    
    /**
     * @return the correlativo
     */
    public int getCorrelativo()
    {
        return correlativo;
    }

    /**
     * @return the encabezado
     */
    public String getEncabezado()
    {
        return encabezado;
    }

    /**
     * @return the tipoColumna
     */
    public int getTipoColumna()
    {
        return tipoColumna;
    }

    /**
     * @return the width
     */
    public int getWidth()
    {
        return width;
    }

    /**
     * @return the detalleColumna
     */
    public String getDetalleColumna()
    {
        return detalleColumna;
    }

    /**
     * @return the requerida
     */
    public Boolean getRequerida()
    {
        // May return null; unboxing into boolean without a check throws.
        return requerida;
    }

    /**
     * @return the valorInicial
     */
    public String getValorInicial()
    {
        return valorInicial;
    }

    /**
     * @return the formato
     */
    public String getFormato()
    {
        return formato;
    }

    /**
     * @return the longitud
     */
    public int getLongitud()
    {
        return longitud;
    }

    /**
     * @return the tooltip
     */
    public String getTooltip()
    {
        return tooltip;
    }

    /**
     * @return the colSpan
     */
    public int getColSpan()
    {
        return colSpan;
    }

    /**
     * @return the nuevaFila
     */
    public Boolean getNuevaFila()
    {
        return nuevaFila;
    }

    /**
     * @param correlativo the correlativo to set
     */
    public void setCorrelativo(int correlativo)
    {
        // Changes identity for equals and hashCode; do not call while this instance is stored in a
        // HashSet or as a HashMap key, or it can no longer be found there.
        this.correlativo = correlativo;
    }

    /**
     * @param encabezado the encabezado to set
     */
    public void setEncabezado(String encabezado)
    {
        this.encabezado = encabezado;
    }

    /**
     * @param tipoColumna the tipoColumna to set
     */
    public void setTipoColumna(int tipoColumna)
    {
        this.tipoColumna = tipoColumna;
    }

    /**
     * @param width the width to set
     */
    public void setWidth(int width)
    {
        this.width = width;
    }

    /**
     * @param detalleColumna the detalleColumna to set
     */
    public void setDetalleColumna(String detalleColumna)
    {
        this.detalleColumna = detalleColumna;
    }

    /**
     * @param requerida the requerida to set
     */
    public void setRequerida(Boolean requerida)
    {
        this.requerida = requerida;
    }

    /**
     * @param valorInicial the valorInicial to set
     */
    public void setValorInicial(String valorInicial)
    {
        this.valorInicial = valorInicial;
    }

    /**
     * @param formato the formato to set
     */
    public void setFormato(String formato)
    {
        this.formato = formato;
    }

    /**
     * @param longitud the longitud to set
     */
    public void setLongitud(int longitud)
    {
        this.longitud = longitud;
    }

    /**
     * @param tooltip the tooltip to set
     */
    public void setTooltip(String tooltip)
    {
        this.tooltip = tooltip;
    }

    /**
     * @param colSpan the colSpan to set
     */
    public void setColSpan(int colSpan)
    {
        this.colSpan = colSpan;
    }

    /**
     * @param nuevaFila the nuevaFila to set
     */
    public void setNuevaFila(Boolean nuevaFila)
    {
        this.nuevaFila = nuevaFila;
    }
}
