/*
 * Extends the titular minimum-field checks with economic profile data whose requirement depends on
 * the activity type; validar runs the inherited checks first, then adds its own findings to the
 * shared errores list.
 */
package gt.gob.sib2.scainetapiutil.data.lombard;

import gt.gob.sib2.scainetapiutil.data.ActividadDTO;
import lombok.Data;

import java.util.List;

@Data
public class CamposMinimosBeneficiarioDTO extends CamposMinimosTitularDTO {
    /**
     * informacion economica inicial del perfil economico
     **/
    private InformacionEconomicaInicialDTO infoEconomica;

    public CamposMinimosBeneficiarioDTO() {
    }

    public CamposMinimosBeneficiarioDTO(String tipoActuacion, String calidadActua, LugarDTO lugar, String fecha,
                                        DatosPersonalesDTO cliente, DatosPersonalesDTO representante, InformacionEconomicaInicialDTO infoEconomica) {
        super(tipoActuacion, calidadActua, lugar, fecha, cliente, representante);
        this.infoEconomica = infoEconomica;
    }//Fin del constructor


    /**
     * Overloads rather than overrides the inherited validar, so calling the five-argument version
     * skips every infoEconomica check here.
     */
    public void validar(String seccion, List<ErrorDTO> errores, List<String> paises, List<String>
            departamentos, List<String> municipios, ActividadDTO actividadDTO) {
        super.validar(seccion, errores, paises, departamentos, municipios);
        if (infoEconomica == null) {
            // A missing infoEconomica is an error only when actividadDTO is present with type id
            // 5; for example, id 3 or a null actividadDTO adds nothing.
            if (actividadDTO != null) {
                if (actividadDTO.getId_tipo_actividad() == 5) {

                    (new ErrorDTO(seccion, "La llave \"infoEconomica\"", "")).validarObjetoRequerido(errores,
                            infoEconomica);

                    errores.add(new ErrorDTO(seccion, "Llave \"infoEconomica\"", "Es " +
                            "obligatoria para clientes, otros titulares, y beneficiarios." + " (ver documentacion)"));
                }
            }
        } else {
            // Nested errors carry the section plus the key path.
            infoEconomica.validar(seccion + ", en la llave \"infoEconomica\"", errores);
        }


    }//Fin del metodo validar

} // Fin de la clase CamposMinimosBeneficiarioDTO
