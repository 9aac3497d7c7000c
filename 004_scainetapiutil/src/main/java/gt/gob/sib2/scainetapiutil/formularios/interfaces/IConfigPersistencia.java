/*
 * Configures four persistence flags; each setter takes an IPersonalizacionBoolean object while
 * each getter yields a plain boolean, so an implementation turns the stored object into a value.
 */
package gt.gob.sib2.scainetapiutil.formularios.interfaces;

import gt.gob.sib2.scainetapiutil.formularios.interfaces.config.IPersonalizacionBoolean;

public interface IConfigPersistencia
{
    void setSaveCustom(IPersonalizacionBoolean saveCustom);
    
    void setReturnValue(IPersonalizacionBoolean returnValue);
    
    void setReturnUpdate(IPersonalizacionBoolean returnUpdate);
    
    void setEliminarValue(IPersonalizacionBoolean eliminarValue);
    
    boolean isSaveCustom();
    
    boolean isReturnValue();
    
    boolean isReturnUpdate();
    
    boolean isEliminarValue();
}
