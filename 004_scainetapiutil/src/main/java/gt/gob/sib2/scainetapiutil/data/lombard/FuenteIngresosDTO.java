/*
 * Holds one income-source entry: a code in fuente plus detail for own business, other income or
 * employment. validar adds messages to the caller's errores list instead of throwing. It reports a
 * missing detail, fills a null fuente with a one-letter default matching the detail it checks,
 * then delegates to that detail's own validar. obtenerDetalle maps a code back to the matching
 * detail's text.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import java.util.List;

import lombok.Data;

/**
 * Clase que define informacion de ingresos
 */
@Data
public class FuenteIngresosDTO {

    /**
     * Code of the source; validation fills a null value with "N", "O" or "R", the same letters
     * obtenerDetalle accepts.
     */
    private String fuente;

    private InformacionNegocioPropioDTO negocioPropio;

    private InformacionOtrosIngresosDTO otrosIngresos;

    private InformacionRelacionDependenciaDTO relacionDependencia;

    /**
     * Constructor
     */
    public FuenteIngresosDTO() {

    }

    /**
     * Constructor de clase
     * @param fuente
     * @param negocioPropio
     */
    public FuenteIngresosDTO(String fuente, InformacionNegocioPropioDTO negocioPropio) {
        // Each two-argument constructor fills one detail field and leaves the other two null,
        // which is the shape validar handles.
        this.fuente = fuente;
        this.negocioPropio = negocioPropio;
    }

    /**
     * Constructor de clase
     * @param fuente
     * @param otrosIngresos
     */
    public FuenteIngresosDTO(String fuente, InformacionOtrosIngresosDTO otrosIngresos) {
        this.fuente = fuente;
        this.otrosIngresos = otrosIngresos;
    }

    /**
     * Constructor de clase
     * @param fuente
     * @param relacionDependencia
     */
    public FuenteIngresosDTO(String fuente, InformacionRelacionDependenciaDTO relacionDependencia) {
        this.fuente = fuente;
        this.relacionDependencia = relacionDependencia;
    }


    /**
     * Only the first non-null detail, in the order negocioPropio, otrosIngresos,
     * relacionDependencia, is checked; if setters filled both negocioPropio and otrosIngresos, the
     * other-income detail is never validated.
     */
    public void validar(String seccion, List<ErrorDTO> errores) {
        if (negocioPropio == null && otrosIngresos == null && relacionDependencia == null) {
            errores.add(new ErrorDTO(seccion, "Fuente de ingresos",
                    "Debe de existir al menos una fuente de ingresos"));
        } else {
            if (negocioPropio != null) {
                this.validarNegocioPropio(seccion, errores);
            } else if (otrosIngresos != null) {
                this.validarOtroIngreso(seccion, errores);
            } else if (relacionDependencia != null) {
                this.validarRelacionDependencia(seccion, errores);
            }
        }
    }

    /**
     * Metodo para validar el negocio propio
     * @param seccion
     * @param errores
     */
    private void validarNegocioPropio(String seccion, List<ErrorDTO> errores) {
        // Validation changes the object: a null fuente becomes "N" and keeps that value
        // afterwards; the sibling methods do the same with "O" and "R".
        if (this.fuente == null) {
            this.fuente = "N";
        }
        // The current fuente, default or client-given, goes to validarString with false and 1 as
        // arguments before the detail validates its own field.
        ErrorDTO errorDTO = new ErrorDTO(seccion, "\"fuente\"", fuente);
        errorDTO.validarString(errores, false, 1);
        negocioPropio.validar(seccion, errores);
    }

    /**
     * Metodo para validar otros ingresos
     * @param seccion
     * @param errores
     */
    private void validarOtroIngreso(String seccion, List<ErrorDTO> errores) {
        if (this.fuente == null) {
            this.fuente = "O";
        }
        ErrorDTO errorDTO = new ErrorDTO(seccion, "La llave \"fuente\"", fuente);
        errorDTO.validarString(errores, false, 1);
        otrosIngresos.validar(seccion, errores);
    }

    /**
     * Metodo para validar relacion de dependencia
     * @param seccion
     * @param errores
     */
    private void validarRelacionDependencia(String seccion, List<ErrorDTO> errores) {
        if (this.fuente == null) {
            this.fuente = "R";
        }
        ErrorDTO errorDTO = new ErrorDTO(seccion, "\"fuente\"", fuente);
        errorDTO.validarString(errores, false, 1);
        relacionDependencia.validar(seccion, errores);
    }

    /**
     * Metodo para obetener el detalle según la fuente de ingreso
     * @param fuente
     * @return
     */
    public String obtenerDetalle(String fuente) {
        // Matching ignores case, so "n" returns the business name. An unknown code returns null, a
        // null code throws NullPointerException, and a code whose detail field is null throws when
        // that detail is read.
        String resultado = null;
        if (fuente.equalsIgnoreCase("N")) {
            resultado = this.negocioPropio.obtenerDetalle();
        } else if (fuente.equalsIgnoreCase("O")) {
            resultado = this.otrosIngresos.obtenerDetalle();
        } else if (fuente.equalsIgnoreCase("R")) {
            resultado = this.relacionDependencia.obtenerDetalle();
        }
        return resultado;
    }


}
