/*
 * Declares one operation, guardar, taking a single source string.
 */
package gt.gob.sib2.scainetapiutil.services;

public interface ILogApiService {
    void guardar(String source);
}
