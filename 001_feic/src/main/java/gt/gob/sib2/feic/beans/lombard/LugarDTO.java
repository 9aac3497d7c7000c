/*
 * Stores a place as three text parts: country, department and municipality, which setters can
 * change after construction. The no-argument constructor is private, so code outside the class
 * creates instances only through the three-argument constructor. Equality, hashing and the text
 * form follow the three parts in that order.
 */
package gt.gob.sib2.feic.beans.lombard;

public class LugarDTO {

    private String pais;
    private String departamento;
    private String municipio;

    /**
     * Private, so it can be called only from inside this class.
     */
    private LugarDTO() {
    }

    /**
     * Takes arguments in country, department, municipality order and stores them as given, nulls
     * included. Nothing checks that the parts belong together.
     */
    public LugarDTO(String pais, String departamento, String municipio) {
        this.pais = pais;
        this.departamento = departamento;
        this.municipio = municipio;
    }

    public String getPais() {
        return this.pais;
    }

    public String getDepartamento() {
        return this.departamento;
    }

    public String getMunicipio() {
        return this.municipio;
    }

    public void setPais(final String pais) {
        this.pais = pais;
    }

    public void setDepartamento(final String departamento) {
        this.departamento = departamento;
    }

    public void setMunicipio(final String municipio) {
        this.municipio = municipio;
    }

    /**
     * Compares country, then department, then municipality, using case-sensitive string equality
     * where null matches only null. Returns false at the first mismatch.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LugarDTO)) return false;
        final LugarDTO other = (LugarDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$pais = this.getPais();
        final Object other$pais = other.getPais();
        if (this$pais == null ? other$pais != null : !this$pais.equals(other$pais)) return false;
        final Object this$departamento = this.getDepartamento();
        final Object other$departamento = other.getDepartamento();
        if (this$departamento == null ? other$departamento != null : !this$departamento.equals(other$departamento))
            return false;
        final Object this$municipio = this.getMunicipio();
        final Object other$municipio = other.getMunicipio();
        if (this$municipio == null ? other$municipio != null : !this$municipio.equals(other$municipio)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof LugarDTO;
    }

    /**
     * With all parts null this yields 102, then 6061, then 357642. Because each step multiplies by
     * 59 before adding, the same string in a different part usually changes the hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $pais = this.getPais();
        result = result * PRIME + ($pais == null ? 43 : $pais.hashCode());
        final Object $departamento = this.getDepartamento();
        result = result * PRIME + ($departamento == null ? 43 : $departamento.hashCode());
        final Object $municipio = this.getMunicipio();
        result = result * PRIME + ($municipio == null ? 43 : $municipio.hashCode());
        return result;
    }

    public String toString() {
        return "LugarDTO(pais=" + this.getPais() + ", departamento=" + this.getDepartamento() + ", municipio=" + this.getMunicipio() + ")";
    }
}
