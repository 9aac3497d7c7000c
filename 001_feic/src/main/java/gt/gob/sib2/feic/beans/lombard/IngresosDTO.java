/*
 * Pairs a currency type with an approximate income amount. Equality, hashing and the text form
 * follow both values, currency first.
 */
package gt.gob.sib2.feic.beans.lombard;

import java.math.BigDecimal;

public class IngresosDTO {
    /**
     * Free text, with no check that it names a known currency.
     */
    private String tipoMoneda;
    /**
     * A BigDecimal whose scale is kept, so 1500 and 1500.00 count as different amounts in equals
     * and hashCode.
     */
    private BigDecimal montoAproximado;

    public IngresosDTO() {
    }

    public IngresosDTO(String tipoMoneda, BigDecimal montoAproximado) {
        this.tipoMoneda = tipoMoneda;
        this.montoAproximado = montoAproximado;
    }

    public String getTipoMoneda() {
        return this.tipoMoneda;
    }

    public BigDecimal getMontoAproximado() {
        return this.montoAproximado;
    }

    public void setTipoMoneda(final String tipoMoneda) {
        this.tipoMoneda = tipoMoneda;
    }

    public void setMontoAproximado(final BigDecimal montoAproximado) {
        this.montoAproximado = montoAproximado;
    }

    /**
     * Compares currency first, then amount, and returns false at the first difference. The amount
     * is compared with BigDecimal.equals rather than compareTo, so both value and scale must
     * match.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof IngresosDTO)) return false;
        final IngresosDTO other = (IngresosDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$tipoMoneda = this.getTipoMoneda();
        final Object other$tipoMoneda = other.getTipoMoneda();
        if (this$tipoMoneda == null ? other$tipoMoneda != null : !this$tipoMoneda.equals(other$tipoMoneda))
            return false;
        final Object this$montoAproximado = this.getMontoAproximado();
        final Object other$montoAproximado = other.getMontoAproximado();
        if (this$montoAproximado == null ? other$montoAproximado != null : !this$montoAproximado.equals(other$montoAproximado))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof IngresosDTO;
    }

    /**
     * With both fields null this gives 1*59+43=102, then 102*59+43=6061. Otherwise the string hash
     * and the BigDecimal hash feed in the same way.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tipoMoneda = this.getTipoMoneda();
        result = result * PRIME + ($tipoMoneda == null ? 43 : $tipoMoneda.hashCode());
        final Object $montoAproximado = this.getMontoAproximado();
        result = result * PRIME + ($montoAproximado == null ? 43 : $montoAproximado.hashCode());
        return result;
    }

    public String toString() {
        return "IngresosDTO(tipoMoneda=" + this.getTipoMoneda() + ", montoAproximado=" + this.getMontoAproximado() + ")";
    }
}
