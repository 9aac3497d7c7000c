/*
 * Wraps the commercial name of a person's own business, which the income DTOs use as one kind of
 * income-source detail. Equality, hashing and the text form depend only on that name.
 */
package gt.gob.sib2.feic.beans.lombard;

public class InformacionNegocioPropioDTO {
    private String nombreComercial;

    public InformacionNegocioPropioDTO() {
    }

    public InformacionNegocioPropioDTO(String nombreComercial) {
        this.nombreComercial = nombreComercial;
    }

    /**
     * Returns the same value as getNombreComercial, including null when no name was set.
     */
    public String obtenerDetalle() {
        return this.nombreComercial;
    }

    public String getNombreComercial() {
        return this.nombreComercial;
    }

    public void setNombreComercial(final String nombreComercial) {
        this.nombreComercial = nombreComercial;
    }

    /**
     * Equal when both names are null or the names are equal strings, with case counted. The
     * canEqual call lets a subclass opt out.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof InformacionNegocioPropioDTO)) return false;
        final InformacionNegocioPropioDTO other = (InformacionNegocioPropioDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$nombreComercial = this.getNombreComercial();
        final Object other$nombreComercial = other.getNombreComercial();
        if (this$nombreComercial == null ? other$nombreComercial != null : !this$nombreComercial.equals(other$nombreComercial))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof InformacionNegocioPropioDTO;
    }

    /**
     * A null name gives 1*59+43=102; otherwise the result is 59 plus the string's hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $nombreComercial = this.getNombreComercial();
        result = result * PRIME + ($nombreComercial == null ? 43 : $nombreComercial.hashCode());
        return result;
    }

    public String toString() {
        return "InformacionNegocioPropioDTO(nombreComercial=" + this.getNombreComercial() + ")";
    }
}
