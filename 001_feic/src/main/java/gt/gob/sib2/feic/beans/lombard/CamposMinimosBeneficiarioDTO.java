/*
 * Adds initial economic information to the holder's minimum fields. The full constructor passes
 * the shared fields to the parent, which reformats the date, and then stores infoEconomica.
 * Because callSuper is false, equality compares only infoEconomica.
 */
package gt.gob.sib2.feic.beans.lombard;

import gt.gob.sib2.scainetapiutil.data.lombard.DatosPersonalesDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class CamposMinimosBeneficiarioDTO extends CamposMinimosTitularDTO {

    private InformacionEconomicaInicialDTO infoEconomica;

    /**
     * Leaves every field null, including the inherited ones.
     */
    public CamposMinimosBeneficiarioDTO() {
    }

    public CamposMinimosBeneficiarioDTO(String tipoActuacion, String calidadActua, LugarDTO lugar, String fecha, DatosPersonalesDTO cliente, DatosPersonalesDTO representante, InformacionEconomicaInicialDTO infoEconomica) {
        super( tipoActuacion,  calidadActua,  lugar,  fecha,  cliente,  representante);
        this.infoEconomica = infoEconomica;

    }

}
