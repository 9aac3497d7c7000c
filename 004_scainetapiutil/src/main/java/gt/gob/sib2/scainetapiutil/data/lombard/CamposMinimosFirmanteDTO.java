package gt.gob.sib2.scainetapiutil.data.lombard;

import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import lombok.Data;

import java.util.List;

@Data
public class CamposMinimosFirmanteDTO {
    /**
     * <ul>Titular
     * <li>U: Uno solo</li>
     * <li>C: Conjunto</li>
     * <li>0: Ninguno</li>
     * <li>R: Representando a otra persona</li>
     * </ul>
     */
    private String tipoActuacion;
    /**
     * Campo: Calidad en la que actúa
     */
    private String calidadActua;
    /**
     * Diccionario que define la ciudad de emisión del documento. Los datos solicitados se detallan a continuación
     */
    private LugarDTO lugar;
    /**
     * Fecha de firma de la solicitud del instrumento. Formato aceptado: dd/mm/yyyy.
     */
    private String fecha;
    /**
     * Objeto que define los datos del firmante
     */
    private DatosPersonalesDTO firmante;
    /**
     * Objeto que define los datos del representante
     */
    private DatosPersonalesDTO representante;

    public CamposMinimosFirmanteDTO() {

    }

    public CamposMinimosFirmanteDTO(String tipoActuacion, String calidadActua, LugarDTO
            lugar, String fecha, DatosPersonalesDTO firmante, DatosPersonalesDTO representante) {
        this.tipoActuacion = tipoActuacion;
        this.calidadActua = calidadActua;
        this.lugar = lugar;
        // Only this constructor passes fecha through DateUtils with the patterns dd/MM/yyyy and
        // yyyyMMdd. The no-arg constructor and the setter store fecha unchanged, so the stored
        // format depends on how the object was built.
        this.fecha = DateUtils.getFormatDate(fecha, "dd/MM/yyyy", "yyyyMMdd");
        this.firmante = firmante;
        this.representante = representante;
    }//Fin del constructor

    /**
     * tipoActuacion is checked with the flag true. For calidadActua the flag is true only when
     * tipoActuacion is R, ignoring case, and a null tipoActuacion gives false.
     */
    public void validar(String seccion, List<ErrorDTO> errores, List<String> paises, List<String>
            departamentos, List<String> municipios) {
        (new ErrorDTO(seccion, "\"tipoActuacion\"", tipoActuacion)).validarString(errores, true, 1);
        (new ErrorDTO(seccion, "\"calidadActua\"", calidadActua)).validarString(errores,
                tipoActuacion != null && tipoActuacion.equalsIgnoreCase(("R")), 100);

        (new ErrorDTO(seccion, "La llave \"fecha\"", fecha)).validarFecha(errores, true);
        // lugar is always required. When it is present, its errors are labelled with the nested
        // section.
        if (lugar == null) {
            errores.add(new ErrorDTO(seccion, "El diccionario \"lugar\"", "El campo" +
                    " lugar es obligatorio. (ver documentacion seccion Diccionario campos minimos " + "firmante.)"));

        } else {
            lugar.validar(seccion + ", diccionario \"lugar\"", errores, true, paises,
                    departamentos, municipios);
        }

        // firmante is always required. When it is missing, an explicit message is added on top of
        // the validarObjetoRequerido check.
        if (firmante != null) {
            firmante.validar(seccion + ", diccionario \"firmante\"", errores, paises,
                    departamentos, municipios);
        } else {
            (new ErrorDTO(seccion, "La llave \"firmante\"", ""))
                    .validarObjetoRequerido(errores, firmante);
            errores.add(new ErrorDTO(seccion + ", diccionario \"firmante\"", "Llave \"firmante\"", "Es " +
                    "obligatoria, " + "\"firmante\":{Diccionario datos personales} (ver documentacion " +
                    "seccion " + "Diccionario campos minimos firmante.)"));
        }//fin del else
        // representante is required only when tipoActuacion is R, ignoring case. The null check
        // keeps equalsIgnoreCase from throwing.
        if (tipoActuacion != null && tipoActuacion.equalsIgnoreCase("R")) {
            (new ErrorDTO(seccion, "La llave \"representante\"", "")).validarObjetoRequerido(errores,
                    representante);
            if(representante == null){
                errores.add(new ErrorDTO(seccion, "La llave \"representante\"", "El campo" +
                        " representante es obligatorio cuando \"tipoActuacion\" = \"R\". (ver " +
                        "documentacion seccion Diccionario campos minimos " + "firmante.)"));
            }

        }

        // Any representante that is present is validated, even when tipoActuacion is not R.
        if (representante != null) {
            representante.validar(seccion + ", llave \"representante\"", errores, paises,
                    departamentos, municipios);
        }//Fin del if
    }//Fin del metodo validar
}//Fin de la clase CamposMinimosFirmanteDTO
