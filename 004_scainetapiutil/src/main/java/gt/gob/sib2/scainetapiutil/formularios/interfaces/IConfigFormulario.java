/*
 * Holds a form's configuration: a form service, a numeric form identifier and a FormularioProxy.
 */
package gt.gob.sib2.scainetapiutil.formularios.interfaces;

import gt.gob.sib2.scainetapiutil.formularios.proxy.FormularioProxy;

public interface IConfigFormulario
{
    void setFormularioService(IFormularioServiceLovDto formularioService);
    
    void setFormularioService(IFormularioServiceLovDtoObject formularioService);
    
    void setFormularioService(IFormularioServiceBindDto formularioService);
    
    void setIdentificadorFormulario(Integer identificadorFormulario);
    
    void setFormulario(FormularioProxy formulario);
    
    /**
     * The three setters take separate service interfaces, yet this returns
     * IFormularioServiceProxy, so an implementation must expose whichever was set through that
     * type.
     */
    IFormularioServiceProxy getFormularioService();
    
    Integer getIdentificadorFormulario();
    
    FormularioProxy getFormulario();
}
