/*
 * Configures one flag: set as an IPersonalizacionBoolean, read back as a plain boolean.
 */
package gt.gob.sib2.scainetapiutil.formularios.interfaces;

import gt.gob.sib2.scainetapiutil.formularios.interfaces.config.IPersonalizacionBoolean;

public interface IConfigScreen
{
    void setShowDivisiones(IPersonalizacionBoolean showDivisiones);
    
    boolean isShowDivisiones();
}
