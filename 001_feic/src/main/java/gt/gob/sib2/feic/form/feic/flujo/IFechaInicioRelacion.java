/*
 * Lets a caller hand an implementing class a single java.util.Date value.
 */
package gt.gob.sib2.feic.form.feic.flujo;

import java.util.Date;

public interface IFechaInicioRelacion {

    void setFechaInicioRelacion(Date fecha);
}
