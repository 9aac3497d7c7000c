/*
 * Holds one form's data: a list of holders, a list of products or services, and one
 * economic-transactional profile. Values come in through the constructor or the setters and are
 * read back through the getters. Equality, hashing and the text form are all built from these
 * three values through the getters, in the same fixed order, and each value may be null.
 */
package gt.gob.sib2.feic.beans.lombard;

import gt.gob.sib2.scainetapiutil.data.lombard.PerfilEconomicoTransaccionalDTO;
import gt.gob.sib2.scainetapiutil.data.lombard.ProductosServicioDTO;

import java.util.List;

public class FormularioDTO {

    /**
     * Stored by reference as given, not copied, so a caller that keeps and edits this list also
     * changes this object's equals result and its hash.
     */
    private List<CamposMinimosDTO> titulares;

    private List<ProductosServicioDTO> productos;

    private PerfilEconomicoTransaccionalDTO perfilEconomico;

    public FormularioDTO() {
    }

    /**
     * Takes the three values in field order and stores each as passed, nulls included.
     */
    public FormularioDTO(
            final List<CamposMinimosDTO> titulares,
            final List<ProductosServicioDTO> productos,
            final PerfilEconomicoTransaccionalDTO perfilEconomico) {
        this.titulares = titulares;
        this.productos = productos;
        this.perfilEconomico = perfilEconomico;
    }

    public List<CamposMinimosDTO> getTitulares() {
        return this.titulares;
    }

    public List<ProductosServicioDTO> getProductos() {
        return this.productos;
    }

    public PerfilEconomicoTransaccionalDTO getPerfilEconomico() {
        return this.perfilEconomico;
    }

    public void setTitulares(final List<CamposMinimosDTO> titulares) {
        this.titulares = titulares;
    }

    public void setProductos(final List<ProductosServicioDTO> productos) {
        this.productos = productos;
    }

    public void setPerfilEconomico(final PerfilEconomicoTransaccionalDTO perfilEconomico) {
        this.perfilEconomico = perfilEconomico;
    }

    /**
     * Compares titulares, then productos, then perfilEconomico, and returns false at the first
     * difference. Two nulls count as equal. The list fields compare element by element and in
     * order. It also asks the other object's canEqual, so a subclass that narrows canEqual is
     * never equal to a plain instance.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FormularioDTO)) return false;
        final FormularioDTO other = (FormularioDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$titulares = this.getTitulares();
        final Object other$titulares = other.getTitulares();
        if (this$titulares == null ? other$titulares != null : !this$titulares.equals(other$titulares)) return false;
        final Object this$productos = this.getProductos();
        final Object other$productos = other.getProductos();
        if (this$productos == null ? other$productos != null : !this$productos.equals(other$productos)) return false;
        final Object this$perfilEconomico = this.getPerfilEconomico();
        final Object other$perfilEconomico = other.getPerfilEconomico();
        if (this$perfilEconomico == null ? other$perfilEconomico != null : !this$perfilEconomico.equals(other$perfilEconomico))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FormularioDTO;
    }

    /**
     * Starts at 1, and for each field multiplies by 59 and adds the field's hash, or 43 when the
     * field is null. With all three fields null this gives 1*59+43=102, then 102*59+43=6061, then
     * 6061*59+43=357642. Changing a field after the object is placed in a hash-based set or map
     * changes this value.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $titulares = this.getTitulares();
        result = result * PRIME + ($titulares == null ? 43 : $titulares.hashCode());
        final Object $productos = this.getProductos();
        result = result * PRIME + ($productos == null ? 43 : $productos.hashCode());
        final Object $perfilEconomico = this.getPerfilEconomico();
        result = result * PRIME + ($perfilEconomico == null ? 43 : $perfilEconomico.hashCode());
        return result;
    }

    public String toString() {
        return "FormularioDTO(titulares=" + this.getTitulares() + ", productos=" + this.getProductos() + ", perfilEconomico=" + this.getPerfilEconomico() + ")";
    }
}
