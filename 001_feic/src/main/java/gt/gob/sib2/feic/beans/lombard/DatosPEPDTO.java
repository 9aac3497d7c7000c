/*
 * Plain Lombok bean for PEP details: the entity, the post held there, its country, an
 * origenRiqueza code and otroOrigenRiqueza text. The constructor copies each argument as given,
 * with no checks.
 */
package gt.gob.sib2.feic.beans.lombard;

import lombok.Data;

@Data
public class DatosPEPDTO {
     private String entidad;
    private String puestoDesempenia;
    private String paisEntidad;
    private Integer origenRiqueza;
    private String otroOrigenRiqueza;

    public DatosPEPDTO() {
    }

    public DatosPEPDTO(String entidad, String puestoDesempenia, String paisEntidad, Integer origenRiqueza, String otroOrigenRiqueza) {
        this.entidad = entidad;
        this.puestoDesempenia = puestoDesempenia;
        this.paisEntidad = paisEntidad;
        this.origenRiqueza = origenRiqueza;
        this.otroOrigenRiqueza = otroOrigenRiqueza;
    }



}
