/*
 * Holds a free-text description of other income sources, used as the other-income detail inside
 * the income-source and initial-economic-data DTOs. All of its value semantics rest on that one
 * string.
 */
package gt.gob.sib2.feic.beans.lombard;

public class InformacionOtrosIngresosDTO {
    /**
     * Stays null when the object is built with the no-argument constructor and the setter is never
     * called.
     */
    private String otrasFuentesIngreso;

    public InformacionOtrosIngresosDTO() {
    }

    public InformacionOtrosIngresosDTO(String otrasFuentesIngreso) {
        this.otrasFuentesIngreso = otrasFuentesIngreso;
    }

    public String getOtrasFuentesIngreso() {
        return this.otrasFuentesIngreso;
    }

    public void setOtrasFuentesIngreso(final String otrasFuentesIngreso) {
        this.otrasFuentesIngreso = otrasFuentesIngreso;
    }

    /**
     * Two instances match when the strings are equal, case-sensitively, or both are null. The
     * canEqual call means a subclass can refuse to match a plain instance.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof InformacionOtrosIngresosDTO)) return false;
        final InformacionOtrosIngresosDTO other = (InformacionOtrosIngresosDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$otrasFuentesIngreso = this.getOtrasFuentesIngreso();
        final Object other$otrasFuentesIngreso = other.getOtrasFuentesIngreso();
        if (this$otrasFuentesIngreso == null ? other$otrasFuentesIngreso != null : !this$otrasFuentesIngreso.equals(other$otrasFuentesIngreso))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof InformacionOtrosIngresosDTO;
    }

    /**
     * Gives 1*59 plus the string's hash, or 102 when the string is null, so equal objects always
     * hash the same.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $otrasFuentesIngreso = this.getOtrasFuentesIngreso();
        result = result * PRIME + ($otrasFuentesIngreso == null ? 43 : $otrasFuentesIngreso.hashCode());
        return result;
    }

    public String toString() {
        return "InformacionOtrosIngresosDTO(otrasFuentesIngreso=" + this.getOtrasFuentesIngreso() + ")";
    }
}
