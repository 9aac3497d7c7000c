/*
 * Holder minimum fields plus infoEconomica; the shared values, with their date conversion, are set
 * by the parent constructor. With callSuper false, two objects that differ only in inherited
 * fields compare equal.
 */
package gt.gob.sib2.feic.beans.lombard;

import gt.gob.sib2.scainetapiutil.data.lombard.DatosPersonalesDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class CamposMinimosDTO extends CamposMinimosTitularDTO {

    private InformacionEconomicaInicialDTO infoEconomica;

    public CamposMinimosDTO() {
    }

    public CamposMinimosDTO(String tipoActuacion, String calidadActua, LugarDTO lugar, String fecha, DatosPersonalesDTO cliente, DatosPersonalesDTO representante, InformacionEconomicaInicialDTO infoEconomica) {
        super(tipoActuacion, calidadActua, lugar, fecha, cliente, representante);
        this.infoEconomica = infoEconomica;

    }

}
