/*
 * Yields one boolean through isCustom(); the persistence, screen and template config setters take
 * it.
 */
package gt.gob.sib2.scainetapiutil.formularios.interfaces.config;

public interface IPersonalizacionBoolean
{
    boolean isCustom();
}
