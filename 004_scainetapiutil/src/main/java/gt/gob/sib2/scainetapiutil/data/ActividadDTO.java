package gt.gob.sib2.scainetapiutil.data;

import lombok.Data;

/**
 * The activity of the obligated person, whose type decides which checks apply.
 */
@Data
public class ActividadDTO {
    private int id_tipo_actividad;
}
