/*
 * Validates the initial economic profile: a required income amount, a purpose text, and income
 * sources given either as a FuenteIngresosDTO list or as three separate detail lists. validar adds
 * to the shared errores list and never stops early, so one call can report every problem. Each
 * list element runs its own validar under a section label carrying its 1-based position. After the
 * lists, it checks that at least one source has content, then validates propositoRC.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class InformacionEconomicaInicialDTO {


    private BigDecimal montoIngresos;

    /**
     * Combined shape, filled by the three-argument constructor; the five-argument constructor
     * fills the three separate lists below and leaves this null.
     */
    private List<FuenteIngresosDTO> fuentesIngresos;

    private List<InformacionNegocioPropioDTO> negocioPropio;
    private List<InformacionOtrosIngresosDTO> otrosIngresos;
    private List<InformacionRelacionDependenciaDTO> relacionDependencia;

    private String propositoRC;

    public InformacionEconomicaInicialDTO() {

    }

    public InformacionEconomicaInicialDTO(BigDecimal montoIngresos, List<FuenteIngresosDTO> fuentesIngresos,
                                          String propositoRC) {
        this.montoIngresos = montoIngresos;
        this.fuentesIngresos = fuentesIngresos;
        this.propositoRC = propositoRC;
    }



    public InformacionEconomicaInicialDTO(BigDecimal montoIngresos,
                                          List<InformacionNegocioPropioDTO> negocioPropio,
                                          List<InformacionOtrosIngresosDTO> otrosIngresos,
                                          List<InformacionRelacionDependenciaDTO> relacionDependencia,
                                          String propositoRC) {
        this.montoIngresos = montoIngresos;
        this.negocioPropio = negocioPropio;
        this.otrosIngresos = otrosIngresos;
        this.relacionDependencia = relacionDependencia;
        this.propositoRC = propositoRC;
    }

    public void validar(String seccion, List<ErrorDTO> errores) {

        // A missing montoIngresos or propositoRC yields one combined message here, and the
        // per-field checks below still run on the same null values.
        if (montoIngresos == null || propositoRC == null) {
            errores.add(new ErrorDTO(seccion, "En la llave \"infoEconomica\"",
                    "Llaves obligatorias faltantes \"montoIngresos\", \"propositoRC\".. etc (ver documentacion Diccionario informacion economica inicial). "));
        }
        // montoIngresos is passed twice, as the checked value and as the last argument of
        // validarBigDecimal, with 14 as its numeric argument.
        ErrorDTO errorDTO = new ErrorDTO(seccion, "La llave \"montoIngresos\"", montoIngresos);
        errorDTO.validarBigDecimal(errores, true, 14, true, montoIngresos);

        // Gives labels a 1-based position, e.g. the second element of fuentesIngresos is validated
        // under seccion plus "diccionario No.2". It is reset before each later list.
        int i = 0;
        if (fuentesIngresos != null) {
            for (FuenteIngresosDTO fuenteIngresosDTO : fuentesIngresos) {
                i++;
                fuenteIngresosDTO.validar(seccion + ", el arregelo \"fuenteIngresos\", diccionario No."+i, errores);
            }
            // validarListaRequerida is reached only for a non-empty list; null or empty lists are
            // judged by the existence check further down.
            if(!fuentesIngresos.isEmpty()){
                errorDTO = new ErrorDTO(seccion, "El arreglo \"fuentesIngresos\"", "");
                errorDTO.validarListaRequerida(errores, fuentesIngresos);
            }
        }

        if(negocioPropio!= null){
            i=0;
            for (InformacionNegocioPropioDTO negocioPropioDTO : negocioPropio) {
                ++i;
                negocioPropioDTO.validar(seccion+", en el arreglo \"negocioPropio\", el diccionario perfil económico negocio propio No. "+i, errores);
            }
            if(!negocioPropio.isEmpty()){
                errorDTO = new ErrorDTO(seccion, "El arreglo \"negocioPropio\"", "");
                errorDTO.validarListaRequerida(errores, negocioPropio);
            }
        }

        if(otrosIngresos!=null){
            i=0;
            for (InformacionOtrosIngresosDTO otrosIngresosDTO : otrosIngresos) {
                ++i;
                otrosIngresosDTO.validar(seccion+", en el arreglo \"otrosIngresos\", en el diccionario información otros ingresos No. "+i, errores);
            }
            if(!otrosIngresos.isEmpty()){
                errorDTO = new ErrorDTO(seccion, "El arreglo \"otrosIngresos\"", "");
                errorDTO.validarListaRequerida(errores, otrosIngresos);
            }
        }

        if(relacionDependencia!= null){
            i=0;
            for (InformacionRelacionDependenciaDTO relacionDependenciaDTO : relacionDependencia) {
                ++i;
                relacionDependenciaDTO.validar(seccion+", en el arreglo \"relacionDependencia\", en el diccionario información relación dependencia No. "+i+". En caso de no poseer información sobre el arreglo, no colocarlo en el JSON", errores);
            }
            if(!relacionDependencia.isEmpty()){
                errorDTO = new ErrorDTO(seccion, "El arreglo \"relacionDependencia\"", "");
                errorDTO.validarListaRequerida(errores, relacionDependencia);
            }
        }

        // Either shape counts here: fuentesIngresos or any of the three separate lists.
        if (relacionDependencia == null && otrosIngresos == null && negocioPropio == null && fuentesIngresos == null) {
            errores.add(new ErrorDTO(seccion, "En la fuente de ingresos",
                    "Debe de existir al menos una fuente de ingresos (\"relacionDependencia\", \"otrosIngresos\" y/o \"negocioPropio\""));
        }else{
            // The else branch runs only when some list is non-null, so the two identical "at least
            // one source" messages never both appear in one call.
            boolean relDependencia = false;
            boolean oIngresos = false;
            boolean nPropio = false;
            relDependencia = validarExistencia(relacionDependencia);
            oIngresos = validarExistencia(otrosIngresos);
            nPropio = validarExistencia(negocioPropio);
            // validarExistencia is true for a null or empty list, so with the branch above the
            // error appears whenever all four lists are null or empty, e.g. "negocioPropio": []
            // with the others absent.
            if (relDependencia && oIngresos && nPropio && validarExistencia(fuentesIngresos)){
                errores.add(new ErrorDTO(seccion, "En la fuente de ingresos",
                        "Debe de existir al menos una fuente de ingresos (\"relacionDependencia\", \"otrosIngresos\" y/o \"negocioPropio\""));
            }
        }

        // Checked with true and 400 as arguments whatever the income checks found.
        errorDTO = new ErrorDTO(seccion, "\"propositoRC\"", propositoRC);
        errorDTO.validarString(errores, true, 400);
    }

    /**
     * Metodo para validar existencia de dependencia, ingresos o negocios
     * @param list
     * @return
     */
    private boolean validarExistencia(List list){
        // Takes a raw List so one helper serves all four element types; the initial false is
        // always overwritten.
        boolean flag = false;
        if(list!= null){
            flag = list.isEmpty();
        }else{
            flag = true;
        }
        return flag;
    }

}
