/*
 * Holds one titular's minimum fields and checks them by appending ErrorDTO entries to a list the
 * caller owns, instead of throwing. The constructor stores fecha reformatted from dd/MM/yyyy to
 * yyyyMMdd through DateUtils, so validar sees the converted value. validar first decides whether
 * the dictionary has any content. It then checks the scalar fields and hands lugar, cliente and
 * representante to their own validators, passing a section prefix and the shared catalog lists. A
 * tipoActuacion of "R" makes calidadActua and representante required.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import gt.gob.sib2.scainetapiutil.utils.DateUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@NoArgsConstructor
public class CamposMinimosTitularDTO {
    private String tipoActuacion;
    private String calidadActua;
    private LugarDTO lugar;
    private String fecha;
    private DatosPersonalesDTO cliente;
    private DatosPersonalesDTO representante;

    public CamposMinimosTitularDTO(String tipoActuacion, String calidadActua, LugarDTO lugar, String fecha, DatosPersonalesDTO cliente, DatosPersonalesDTO representante) {
        this.tipoActuacion = tipoActuacion;
        this.calidadActua = calidadActua;
        this.lugar = lugar;
        // Input is expected as dd/MM/yyyy and the field keeps the yyyyMMdd form. Values set
        // through the Lombok setter or the no-args constructor skip this conversion.
        this.fecha = DateUtils.getFormatDate(fecha, "dd/MM/yyyy", "yyyyMMdd");
        this.cliente = cliente;
        this.representante = representante;
    }

    public void validar(String seccion, List<ErrorDTO> errores, List<String> paises, List<String> departamentos, List<String> municipios) {

        // The dictionary counts as non-empty when tipoActuacion or fecha is non-blank, or when
        // cliente or lugar is present. calidadActua and representante alone do not count, so a
        // dictionary holding only those gets the empty-dictionary errors.
        if ((tipoActuacion != null && (tipoActuacion==null||!tipoActuacion.trim().isEmpty())) || (fecha != null && (fecha==null||!fecha.trim().isEmpty())) || cliente != null || lugar != null) {
            new ErrorDTO(seccion, "\"tipoActuacion\"", tipoActuacion).validarString(errores, true, 1);
            // The comparison ignores case. For example, tipoActuacion "r" with a null calidadActua
            // gets this error and is also checked as required on the next line.
            if ((calidadActua == null || calidadActua.trim().isEmpty()) && tipoActuacion != null && tipoActuacion.equalsIgnoreCase("R"))
                errores.add(new ErrorDTO(seccion, "La llave \"calidaActua\"", "Es obligatorio cuando \"tipoActuacion\" = \"R\". (ver documentacion seccion Diccionario campos minimos.)"));
            new ErrorDTO(seccion, "\"calidadActua\"", calidadActua).validarString(errores, tipoActuacion != null && tipoActuacion.equalsIgnoreCase("R"), 100);
            new ErrorDTO(seccion, "La llave \"fecha\"", fecha).validarFecha(errores, true);

            // A missing lugar gets an explicit error here, because the nested validation below can
            // only run on a non-null object.
            if (lugar == null) {
                new ErrorDTO(seccion, "La llave \"lugar\"", "").validarObjetoRequerido(errores, lugar);
                errores.add(new ErrorDTO(seccion, "Llave \"lugar\"", "Es obligatoria, \"lugar\":[{Diccionario lugar}] (ver documentacion seccion Diccionario campos minimos.)"));
            } else
                lugar.validar(seccion + ", en el diccionario lugar", errores, true, paises, departamentos, municipios);

            if (cliente == null) {
                new ErrorDTO(seccion, "La llave \"cliente\"", "").validarObjetoRequerido(errores, cliente);
                errores.add(new ErrorDTO(seccion, "Llave \"cliente\"", "Es obligatoria, \"cliente\":[{Diccionario datos personales}] (ver documentacion seccion Diccionario campos minimos.)"));
            } else
                cliente.validar(seccion + ", en el diccionario cliente", errores, paises, departamentos, municipios);

            if (tipoActuacion !=null &&tipoActuacion.equalsIgnoreCase("R")) {
                new ErrorDTO(seccion, "La llave \"representante\"", "").validarObjetoRequerido(errores, representante);
                if (representante == null)
                    errores.add(new ErrorDTO(seccion, "La llave \"representante\"", "El campo representante es obligatorio cuando \"tipoActuacion\" = \"R\". (ver documentacion seccion Diccionario campos minimos.)"));
            }

            // representante is validated whenever it is supplied, even when tipoActuacion is not
            // "R".
            if (representante != null)
                representante.validar(seccion + ", llave \"representante\"", errores, paises, departamentos, municipios);
        } else {
            errores.add(new ErrorDTO(seccion, "Diccionario Campos Minimos", "No se permite un diccionario vacio en el arreglo de titulares."));
            errores.add(new ErrorDTO(seccion, "Diccionario Campos Minimos", "Debe poseer las llaves (tipoActuacion, calidadActua, lugar, fecha, cliente) como minimo. (ver documentacion seccion Diccionario campos minimos.)"));
        }
    }
}
