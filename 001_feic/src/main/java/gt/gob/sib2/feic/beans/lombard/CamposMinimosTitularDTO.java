/*
 * Base set of minimum fields for a holder, extended by CamposMinimosDTO and
 * CamposMinimosBeneficiarioDTO, whose full constructors pass their shared values through this one.
 */
package gt.gob.sib2.feic.beans.lombard;

import gt.gob.sib2.scainetapiutil.data.lombard.DatosPersonalesDTO;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;

import lombok.Data;

@Data
public class CamposMinimosTitularDTO {
    private String tipoActuacion;
    private String calidadActua;
    private LugarDTO lugar;
    private String fecha;
    private DatosPersonalesDTO cliente;
    private DatosPersonalesDTO representante;

    public CamposMinimosTitularDTO() {
    }

    public CamposMinimosTitularDTO(String tipoActuacion, String calidadActua, LugarDTO lugar, String fecha, DatosPersonalesDTO  cliente  , DatosPersonalesDTO representante) {
        this.tipoActuacion = tipoActuacion;
        this.calidadActua = calidadActua;
        this.lugar = lugar;
        // The date is converted here with the patterns dd/MM/yyyy and yyyyMMdd, and setFecha does
        // no conversion, so subclasses should set the date through this constructor.
        this.fecha = DateUtils.getFormatDate(fecha, "dd/MM/yyyy", "yyyyMMdd");
        this.cliente = cliente;
        this.representante = representante;
    }
}
