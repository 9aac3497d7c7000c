/*
 * Gathers a person's starting economic data: a declared income amount, three lists of
 * income-source details split by kind, and a text purpose. The all-arguments constructor takes the
 * lists in a different order from the fields. Equals, hashCode and toString walk the five fields
 * in field order through the getters. Nothing here checks that montoIngresos agrees with the lists
 * or that any list is non-empty.
 */
package gt.gob.sib2.feic.beans.lombard;

import java.math.BigDecimal;
import java.util.List;

public class InformacionEconomicaInicialDTO {
    /**
     * BigDecimal keeps its scale, which matters to equals and hashCode below, so 100 and 100.00
     * are different values here.
     */
    private BigDecimal montoIngresos;

    /**
     * The three lists are held by reference, exactly as passed to the constructor or a setter. Any
     * of them may be null or empty, and a null list is not equal to an empty one.
     */
    private List<InformacionNegocioPropioDTO> negocioPropio;
    private List<InformacionOtrosIngresosDTO> otrosIngresos;
    private List<InformacionRelacionDependenciaDTO> relacionDependencia;

    private String propositoRC;

    public InformacionEconomicaInicialDTO() {
    }

    /**
     * Parameters run montoIngresos, negocioPropio, relacionDependencia, otrosIngresos,
     * propositoRC, while the fields are assigned by name. Callers must therefore pass the
     * employment list third and the other-income list fourth. With typed lists, swapping those two
     * arguments fails to compile.
     */
    public InformacionEconomicaInicialDTO(BigDecimal montoIngresos, List<InformacionNegocioPropioDTO> negocioPropio, List<InformacionRelacionDependenciaDTO> relacionDependencia, List<InformacionOtrosIngresosDTO> otrosIngresos, String propositoRC) {
        this.montoIngresos = montoIngresos;
        this.negocioPropio = negocioPropio;
        this.otrosIngresos = otrosIngresos;
        this.relacionDependencia = relacionDependencia;
        this.propositoRC = propositoRC;
    }

    public BigDecimal getMontoIngresos() {
        return this.montoIngresos;
    }

    public List<InformacionNegocioPropioDTO> getNegocioPropio() {
        return this.negocioPropio;
    }

    public List<InformacionOtrosIngresosDTO> getOtrosIngresos() {
        return this.otrosIngresos;
    }

    public List<InformacionRelacionDependenciaDTO> getRelacionDependencia() {
        return this.relacionDependencia;
    }

    public String getPropositoRC() {
        return this.propositoRC;
    }

    public void setMontoIngresos(final BigDecimal montoIngresos) {
        this.montoIngresos = montoIngresos;
    }

    public void setNegocioPropio(final List<InformacionNegocioPropioDTO> negocioPropio) {
        this.negocioPropio = negocioPropio;
    }

    public void setOtrosIngresos(final List<InformacionOtrosIngresosDTO> otrosIngresos) {
        this.otrosIngresos = otrosIngresos;
    }

    public void setRelacionDependencia(final List<InformacionRelacionDependenciaDTO> relacionDependencia) {
        this.relacionDependencia = relacionDependencia;
    }

    public void setPropositoRC(final String propositoRC) {
        this.propositoRC = propositoRC;
    }

    /**
     * Stops at the first differing field, in the order amount, the three lists, then purpose. The
     * amount uses BigDecimal.equals, so a difference in scale alone makes two objects unequal. The
     * lists compare element by element and in order.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof InformacionEconomicaInicialDTO)) return false;
        final InformacionEconomicaInicialDTO other = (InformacionEconomicaInicialDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$montoIngresos = this.getMontoIngresos();
        final Object other$montoIngresos = other.getMontoIngresos();
        if (this$montoIngresos == null ? other$montoIngresos != null : !this$montoIngresos.equals(other$montoIngresos))
            return false;
        final Object this$negocioPropio = this.getNegocioPropio();
        final Object other$negocioPropio = other.getNegocioPropio();
        if (this$negocioPropio == null ? other$negocioPropio != null : !this$negocioPropio.equals(other$negocioPropio))
            return false;
        final Object this$otrosIngresos = this.getOtrosIngresos();
        final Object other$otrosIngresos = other.getOtrosIngresos();
        if (this$otrosIngresos == null ? other$otrosIngresos != null : !this$otrosIngresos.equals(other$otrosIngresos))
            return false;
        final Object this$relacionDependencia = this.getRelacionDependencia();
        final Object other$relacionDependencia = other.getRelacionDependencia();
        if (this$relacionDependencia == null ? other$relacionDependencia != null : !this$relacionDependencia.equals(other$relacionDependencia))
            return false;
        final Object this$propositoRC = this.getPropositoRC();
        final Object other$propositoRC = other.getPropositoRC();
        if (this$propositoRC == null ? other$propositoRC != null : !this$propositoRC.equals(other$propositoRC))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof InformacionEconomicaInicialDTO;
    }

    /**
     * Each step takes result*59 plus the field's hash, or 43 for null. Five null fields give
     * 21100921*59+43=1244954382, which still fits in an int. With real hashes the products can
     * exceed the int range and wrap around, as Java int arithmetic does.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $montoIngresos = this.getMontoIngresos();
        result = result * PRIME + ($montoIngresos == null ? 43 : $montoIngresos.hashCode());
        final Object $negocioPropio = this.getNegocioPropio();
        result = result * PRIME + ($negocioPropio == null ? 43 : $negocioPropio.hashCode());
        final Object $otrosIngresos = this.getOtrosIngresos();
        result = result * PRIME + ($otrosIngresos == null ? 43 : $otrosIngresos.hashCode());
        final Object $relacionDependencia = this.getRelacionDependencia();
        result = result * PRIME + ($relacionDependencia == null ? 43 : $relacionDependencia.hashCode());
        final Object $propositoRC = this.getPropositoRC();
        result = result * PRIME + ($propositoRC == null ? 43 : $propositoRC.hashCode());
        return result;
    }

    /**
     * Prints the fields in field order, not in constructor order, with each list shown through its
     * elements' own toString.
     */
    public String toString() {
        return "InformacionEconomicaInicialDTO(montoIngresos=" + this.getMontoIngresos() + ", negocioPropio=" + this.getNegocioPropio() + ", otrosIngresos=" + this.getOtrosIngresos() + ", relacionDependencia=" + this.getRelacionDependencia() + ", propositoRC=" + this.getPropositoRC() + ")";
    }
}
