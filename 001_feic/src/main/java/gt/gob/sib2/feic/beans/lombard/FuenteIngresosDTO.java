/*
 * Describes one income source as a text label plus one detail object. The detail is either an own
 * business, other income or an employment relationship. Each two-argument constructor sets the
 * label and only the detail field that matches its parameter type, leaving the other two null.
 * Setters can later fill any mix of fields. Equality, hashing and the text form use all four
 * fields in the same order.
 */
package gt.gob.sib2.feic.beans.lombard;

public class FuenteIngresosDTO {

    /**
     * Free text, and nothing here checks that it agrees with whichever detail field is filled.
     */
    private String fuente;

    private InformacionNegocioPropioDTO negocioPropio;
    private InformacionOtrosIngresosDTO otrosIngresos;
    private InformacionRelacionDependenciaDTO relacionDependencia;

    public FuenteIngresosDTO() {
    }

    /**
     * The overload is chosen by the static type of the second argument. A bare null literal is
     * ambiguous between the three overloads and does not compile without a cast.
     */
    public FuenteIngresosDTO(String fuente, InformacionNegocioPropioDTO negocioPropio) {
        this.fuente = fuente;
        this.negocioPropio = negocioPropio;
    }

    public FuenteIngresosDTO(String fuente, InformacionOtrosIngresosDTO otrosIngresos) {
        this.fuente = fuente;
        this.otrosIngresos = otrosIngresos;
    }

    public FuenteIngresosDTO(String fuente, InformacionRelacionDependenciaDTO relacionDependencia) {
        this.fuente = fuente;
        this.relacionDependencia = relacionDependencia;
    }

    public String getFuente() {
        return this.fuente;
    }

    public InformacionNegocioPropioDTO getNegocioPropio() {
        return this.negocioPropio;
    }

    public InformacionOtrosIngresosDTO getOtrosIngresos() {
        return this.otrosIngresos;
    }

    public InformacionRelacionDependenciaDTO getRelacionDependencia() {
        return this.relacionDependencia;
    }

    public void setFuente(final String fuente) {
        this.fuente = fuente;
    }

    public void setNegocioPropio(final InformacionNegocioPropioDTO negocioPropio) {
        this.negocioPropio = negocioPropio;
    }

    public void setOtrosIngresos(final InformacionOtrosIngresosDTO otrosIngresos) {
        this.otrosIngresos = otrosIngresos;
    }

    public void setRelacionDependencia(final InformacionRelacionDependenciaDTO relacionDependencia) {
        this.relacionDependencia = relacionDependencia;
    }

    /**
     * Checks the label, then negocioPropio, otrosIngresos and relacionDependencia, and stops at
     * the first mismatch. A null field equals only a null field. An object built with one
     * constructor and a non-null detail therefore differs from one built with another constructor,
     * because that detail is null on the other side.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FuenteIngresosDTO)) return false;
        final FuenteIngresosDTO other = (FuenteIngresosDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$fuente = this.getFuente();
        final Object other$fuente = other.getFuente();
        if (this$fuente == null ? other$fuente != null : !this$fuente.equals(other$fuente)) return false;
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
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FuenteIngresosDTO;
    }

    /**
     * Uses the same scheme of multiplying by 59 and adding 43 for null, across four fields. With
     * every field null the result is 357642*59+43=21100921.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $fuente = this.getFuente();
        result = result * PRIME + ($fuente == null ? 43 : $fuente.hashCode());
        final Object $negocioPropio = this.getNegocioPropio();
        result = result * PRIME + ($negocioPropio == null ? 43 : $negocioPropio.hashCode());
        final Object $otrosIngresos = this.getOtrosIngresos();
        result = result * PRIME + ($otrosIngresos == null ? 43 : $otrosIngresos.hashCode());
        final Object $relacionDependencia = this.getRelacionDependencia();
        result = result * PRIME + ($relacionDependencia == null ? 43 : $relacionDependencia.hashCode());
        return result;
    }

    /**
     * Prints all four fields, so the two detail fields a constructor left unset appear as null.
     */
    public String toString() {
        return "FuenteIngresosDTO(fuente=" + this.getFuente() + ", negocioPropio=" + this.getNegocioPropio() + ", otrosIngresos=" + this.getOtrosIngresos() + ", relacionDependencia=" + this.getRelacionDependencia() + ")";
    }
}
