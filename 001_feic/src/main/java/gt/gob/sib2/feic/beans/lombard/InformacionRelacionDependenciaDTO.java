/*
 * Records the employer's name for income earned under an employment relationship, used as a detail
 * type by the income DTOs. Equals, hashCode and toString read only that name.
 */
package gt.gob.sib2.feic.beans.lombard;

public class InformacionRelacionDependenciaDTO {
    /**
     * Null until set when the object is built with the no-argument constructor.
     */
    private String nombreEmpleador;

    public InformacionRelacionDependenciaDTO() {
    }

    public InformacionRelacionDependenciaDTO(String nombreEmpleador) {
        this.nombreEmpleador = nombreEmpleador;
    }

    public String getNombreEmpleador() {
        return this.nombreEmpleador;
    }

    public void setNombreEmpleador(final String nombreEmpleador) {
        this.nombreEmpleador = nombreEmpleador;
    }

    /**
     * Uses a case-sensitive string comparison, where null equals only null. It also consults the
     * other object's canEqual.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof InformacionRelacionDependenciaDTO)) return false;
        final InformacionRelacionDependenciaDTO other = (InformacionRelacionDependenciaDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$nombreEmpleador = this.getNombreEmpleador();
        final Object other$nombreEmpleador = other.getNombreEmpleador();
        if (this$nombreEmpleador == null ? other$nombreEmpleador != null : !this$nombreEmpleador.equals(other$nombreEmpleador))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof InformacionRelacionDependenciaDTO;
    }

    /**
     * Gives 59 plus the name's hash, or 102 when the name is null. Changing the name after the
     * object is stored in a hash-based collection changes this value.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $nombreEmpleador = this.getNombreEmpleador();
        result = result * PRIME + ($nombreEmpleador == null ? 43 : $nombreEmpleador.hashCode());
        return result;
    }

    public String toString() {
        return "InformacionRelacionDependenciaDTO(nombreEmpleador=" + this.getNombreEmpleador() + ")";
    }
}
