/*
 * Holds the minimum fields for a signer: the same shape as the holder's set, but with firmante in
 * place of cliente and no shared parent class.
 */
package gt.gob.sib2.feic.beans.lombard;

import gt.gob.sib2.scainetapiutil.data.lombard.DatosPersonalesDTO;
import gt.gob.sib2.scainetapiutil.utils.DateUtils;

import lombok.Data;

@Data
public class CamposMinimosFirmanteDTO {
    private String tipoActuacion;
    private String calidadActua;
    private LugarDTO lugar;
    private String fecha;
    private DatosPersonalesDTO firmante;
    private DatosPersonalesDTO representante;

    public CamposMinimosFirmanteDTO() {
    }

    public CamposMinimosFirmanteDTO(String tipoActuacion, String calidadActua, LugarDTO lugar, String fecha, DatosPersonalesDTO  firmante  , DatosPersonalesDTO representante) {
        this.tipoActuacion = tipoActuacion;
        this.calidadActua = calidadActua;
        this.lugar = lugar;
        // Only this constructor passes fecha through DateUtils.getFormatDate with the patterns
        // dd/MM/yyyy and yyyyMMdd; the no-arg constructor and the Lombok setter store fecha
        // exactly as given.
        this.fecha = DateUtils.getFormatDate(fecha, "dd/MM/yyyy", "yyyyMMdd");
        this.firmante = firmante;
        this.representante = representante;
    }
}
