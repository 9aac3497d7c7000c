/*
 * Yields one untyped value through getCustom().
 */
package gt.gob.sib2.scainetapiutil.formularios.interfaces.config;

public interface IPersonalizacionObject
{
    Object getCustom();
}
