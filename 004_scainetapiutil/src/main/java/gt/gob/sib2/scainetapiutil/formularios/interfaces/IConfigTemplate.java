/*
 * Configures seven template flags with one pattern: each is set as an IPersonalizacionBoolean
 * object and read through a matching is-method that returns a plain boolean.
 */
package gt.gob.sib2.scainetapiutil.formularios.interfaces;

import gt.gob.sib2.scainetapiutil.formularios.interfaces.config.IPersonalizacionBoolean;

public interface IConfigTemplate
{
    void setEmptyTemplate(IPersonalizacionBoolean emptyTemplate);
    
    void setTooltip(IPersonalizacionBoolean tooltip);
    
    void setShowRequerid(IPersonalizacionBoolean showRequerid);
    
    void setFieldsJustificables(IPersonalizacionBoolean fieldsJustificables);
    
    void setFieldsRequeridos(IPersonalizacionBoolean fieldsRequeridos);
    
    void setRequeridWarning(IPersonalizacionBoolean requeridWarning);
    
    void setListForm(IPersonalizacionBoolean listForm);
    
    /**
     * Each getter pairs with the setter of the same name above; an implementation decides how the
     * stored object becomes the boolean.
     */
    boolean isEmptyTemplate();
    
    boolean isTooltip();
    
    boolean isShowRequerid();
    
    boolean isFieldsJustificables();
    
    boolean isFieldsRequeridos();
    
    boolean isRequeridWarning();
    
    boolean isListForm();    
}
