/*
 * Carries one product or service and checks its fields, adding one ErrorDTO per broken rule to a
 * list the caller owns. The full constructor stores the date already converted, and validar runs
 * over the stored values. It checks lugar, fecha, the texts, moneda and valor in that order, then
 * each firmante and beneficiario. Each nested item gets a section text naming its array and
 * position, so its messages show where it sits.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import gt.gob.sib2.scainetapiutil.data.ActividadDTO;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.List;

@Data
@NoArgsConstructor
public class ProductosServicioDTO {
    private LugarDTO lugar;
    /**
     * Holds yyyyMMdd only when set through the full constructor; the no-argument constructor and
     * the setter keep whatever they are given.
     */
    private String fecha;
    private String tipo;
    private String nombre;
    private String descripcion;
    private String identificador;
    private String nombreContrata;
    private String moneda;
    private BigDecimal valor;
    private List<CamposMinimosFirmanteDTO> otrosFirmantes;
    private List<CamposMinimosBeneficiarioDTO> beneficiarios;

    public ProductosServicioDTO(LugarDTO lugar, String fecha, String tipo, String nombre, String descripcion, String identificador,
            String nombreContrata, String moneda, BigDecimal valor, List<CamposMinimosFirmanteDTO> otrosFirmantes,
            List<CamposMinimosBeneficiarioDTO> beneficiarios) {
        this.lugar = lugar;
        // The same date form as the titulares: dd/MM/yyyy is stored as yyyyMMdd.
        this.fecha = DateUtils.getFormatDate(fecha, "dd/MM/yyyy", "yyyyMMdd");
        this.tipo = tipo;
        this.nombre = nombre;
        this.descripcion = descripcion;
        this.identificador = identificador;
        this.nombreContrata = nombreContrata;
        this.moneda = moneda;
        this.valor = valor;
        this.otrosFirmantes = otrosFirmantes;
        this.beneficiarios = beneficiarios;
    }

    /**
     * Appends one ErrorDTO per broken rule, each prefixed with seccion, and then checks every
     * firmante and beneficiario of the product.
     */
    public void validar(String seccion, List<ErrorDTO> errores, List<String> paises, List<String> departamentos,
            List<String> municipios, List<String> monedas, ActividadDTO actividadDTO) {
        // A missing lugar gets the required-object error; a present one is checked in full, with
        // the section text extended to name the lugar dictionary.
        if (lugar == null) {
            new ErrorDTO(seccion, "La llave \"lugar\"", "").validarObjetoRequerido(errores, lugar);
        } else
            lugar.validar(seccion + ", en el diccionario lugar", errores, true, paises, departamentos, municipios);
        // fecha is checked as stored by the constructor, not as it came in.
        new ErrorDTO(seccion, "La llave \"fecha\"", fecha).validarFecha(errores, true);
        new ErrorDTO(seccion, "\"tipo\"", tipo).validarString(errores, true, 100);
        new ErrorDTO(seccion, "\"nombre\"", nombre).validarString(errores, true, 100);
        new ErrorDTO(seccion, "\"descripcion\"", descripcion).validarString(errores, false, 200);
        new ErrorDTO(seccion, "\"identificador\"", identificador).validarString(errores, true, 100);
        new ErrorDTO(seccion, "\"nombreContrata\"", nombreContrata).validarString(errores, true, 200);
        // moneda is the one text also checked against a list, the monedas passed in.
        new ErrorDTO(seccion, "\"moneda\"", moneda).validarString(errores, true, 3, monedas);
        new ErrorDTO(seccion, "\"valor\"", valor).validarBigDecimal(errores, true, 15, true, valor);

        // A null list is skipped and gives no error.
        if (otrosFirmantes != null) {
            // i rises before use, so positions in the messages start at 1: the first firmante is
            // "el item No. 1".
            int i = 0;
            for (CamposMinimosFirmanteDTO firmante : otrosFirmantes) {
                i++;
                firmante.validar(seccion + ", en el arreglo \"otrosFirmantes\", el item No. " + i, errores, paises, departamentos, municipios);
            }
        }
        if (beneficiarios != null) {
            int i = 0;
            for (CamposMinimosBeneficiarioDTO beneficiario : beneficiarios) {
                i++;
                // Only beneficiarios receive actividadDTO as well.
                beneficiario.validar(seccion + ", en el arreglo \"beneficiarios\", el item No. " + i, errores, paises, departamentos, municipios, actividadDTO);
            }
        }
    }
}
