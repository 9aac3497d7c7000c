/*
 * Extends the titular minimum-field checks with an economic profile that is always required;
 * validar runs the inherited checks first and then appends its own findings to errores.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import lombok.Data;

import java.util.List;

@Data
public class CamposMinimosDTO extends CamposMinimosTitularDTO {
    /**
     * informacion economica inicial del perfil economico
     **/
    private InformacionEconomicaInicialDTO infoEconomica;

    public CamposMinimosDTO() {
    }

    public CamposMinimosDTO(String tipoActuacion, String calidadActua, LugarDTO lugar, String fecha,
                            DatosPersonalesDTO cliente, DatosPersonalesDTO representante, InformacionEconomicaInicialDTO infoEconomica) {
        super(tipoActuacion, calidadActua, lugar, fecha, cliente, representante);
        this.infoEconomica = infoEconomica;
    }//Fin del constructor

    @Override
    public void validar(String seccion, List<ErrorDTO> errores, List<String> paises, List<String>
            departamentos, List<String> municipios) {
        super.validar(seccion, errores, paises, departamentos, municipios);

        // Unlike the beneficiary variant, absence is reported whatever the activity type, through
        // the required-object check plus an explicit message.
        if (infoEconomica == null) {
            (new ErrorDTO(seccion, "La llave \"infoEconomica\"", "")).validarObjetoRequerido(errores,
                    infoEconomica);
            errores.add(new ErrorDTO(seccion, "Llave \"infoEconomica\"", "Es " +
                    "obligatoria para clientes, otros titulares, y beneficiarios." + " (ver documentacion)"));
        } else {
            // A present profile validates itself, with the section prefixed so its errors point at
            // the infoEconomica key.
            infoEconomica.validar(seccion + ", en la llave \"infoEconomica\"", errores);
        }
    }//Fin del metodo validar

} // Fin de la clase CamposMinimosDTO
