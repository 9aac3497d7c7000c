/*
 * Declares one operation taking a level, origin and message.
 */
package gt.gob.sib2.scainetapiutil.services;

public interface ILogService {
    void guardar(Integer nivel, String origen, String mensaje);
}
