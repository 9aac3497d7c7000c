/*
 * Holds one form column's metadata in boxed fields, so any field may be null; Lombok's @Data
 * generates the remaining accessors, equals, hashCode and toString, and Columna's constructor
 * copies these fields into its own.
 */
package gt.gob.sib2.scainetapiutil.formularios.modelo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ColumnaModelo
{
    private Integer id;
    
    private String encabezado;
    
    private Integer tipo;
    
    private Integer width;
    
    private String detalle;
    
    private Boolean requerido;
    
    private String valorInicial;
    
    private String formato;
    
    private Integer longitud;
    
    private String tooltip;
    
    private Integer colspan;
    
    private Boolean nuevaLinea;

    /**
     * Takes arguments in its own order, not field order, and has no width parameter, so width
     * stays null here; the generated twelve-argument constructor follows field order instead.
     */
    public ColumnaModelo(int id, int tipo, String encabezado, String detalle, boolean requerido, int colspan, boolean nuevaLinea, String formato, String valorInicial, int longitud, String tooltip)
    {
        this.id = id;
        this.tipo = tipo;
        this.encabezado = encabezado;
        this.detalle = detalle;
        // The int and boolean arguments are autoboxed, so those fields are non-null here, unlike
        // after the no-argument constructor.
        this.requerido = requerido;
        this.nuevaLinea = nuevaLinea;
        this.formato = formato;
        this.colspan = colspan;
        this.valorInicial = valorInicial;
        this.longitud = longitud;
        this.tooltip = tooltip;
    }


    /**
     * @return the detalle
     */
    public String getDetalle()
    {
        // Hand-written accessors like this one replace what @Data would generate, since Lombok
        // skips methods that already exist.
        return detalle;
    }


    /**
     * @return the requerido
     */
    public Boolean getRequerido()
    {
        return requerido;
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
    public Integer getLongitud()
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
     * @return the colspan
     */
    public Integer getColspan()
    {
        return colspan;
    }


    /**
     * @return the nuevaLinea
     */
    public Boolean getNuevaLinea()
    {
        return nuevaLinea;
    }


    /**
     * @param id the id to set
     */
    public void setId(Integer id)
    {
        this.id = id;
    }  
    
    
}
