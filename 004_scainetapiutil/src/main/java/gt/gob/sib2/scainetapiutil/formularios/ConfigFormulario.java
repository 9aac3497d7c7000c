/*
 * Collects one form's settings: twelve on/off switches, a form service, a form id and a form
 * proxy. Callers set each value through the setters before reading it back through the matching
 * getter. Each switch is stored as an IPersonalizacionBoolean, and its getter asks that object
 * through isCustom() on every call, so the answer follows the object's current state. The three
 * service setters each wrap their argument in a different proxy, so getFormularioService always
 * returns an IFormularioServiceProxy.
 */
package gt.gob.sib2.scainetapiutil.formularios;

import gt.gob.sib2.scainetapiutil.formularios.interfaces.IConfigFormulario;
import gt.gob.sib2.scainetapiutil.formularios.interfaces.IConfigPersistencia;
import gt.gob.sib2.scainetapiutil.formularios.interfaces.IConfigScreen;
import gt.gob.sib2.scainetapiutil.formularios.interfaces.IConfigTemplate;
import gt.gob.sib2.scainetapiutil.formularios.interfaces.IFormularioServiceBindDto;
import gt.gob.sib2.scainetapiutil.formularios.interfaces.IFormularioServiceLovDto;
import gt.gob.sib2.scainetapiutil.formularios.interfaces.IFormularioServiceLovDtoObject;
import gt.gob.sib2.scainetapiutil.formularios.interfaces.IFormularioServiceProxy;
import gt.gob.sib2.scainetapiutil.formularios.interfaces.config.IPersonalizacionBoolean;
import gt.gob.sib2.scainetapiutil.formularios.proxy.FormularioProxy;
import gt.gob.sib2.scainetapiutil.formularios.proxy.FormularioServiceBindDtoProxy;
import gt.gob.sib2.scainetapiutil.formularios.proxy.FormularioServiceLovDtoObjectProxy;
import gt.gob.sib2.scainetapiutil.formularios.proxy.FormularioServiceLovDtoProxy;

/**
 * Configuraciones de formularios
 */
public class ConfigFormulario implements IConfigFormulario,IConfigPersistencia,IConfigScreen,IConfigTemplate {
	
	/**
	 * None of the switches has a default; each stays null until its setter runs.
	 */
	private IPersonalizacionBoolean personalizacionSaveCustom;
	private IPersonalizacionBoolean personalizacionEmptyTemplate;
	private IPersonalizacionBoolean personalizacionReturnValue;
	private IPersonalizacionBoolean personalizacionReturnUpdate;
	private IPersonalizacionBoolean personalizacionTooltip;
	private IPersonalizacionBoolean personalizacionShowRequerid;
	private IPersonalizacionBoolean personalizacionFieldsJustificables;
	private IPersonalizacionBoolean personalizacionFieldsRequeridos;
	private IPersonalizacionBoolean personalizacionRequeridWarning;
	private IPersonalizacionBoolean personalizacionEliminarValue;
	private IPersonalizacionBoolean personalizacionShowDivisiones;
	private IPersonalizacionBoolean personalizacionListForm;
	/**
	 * Holds the proxy built by whichever setFormularioService overload ran last.
	 */
	private IFormularioServiceProxy serviceFormularioService;
	private Integer identificadorFormulario;
	private FormularioProxy formularioProxy;
	
	/**
	 * The setters only store the reference, so a later call replaces the earlier value.
	 */
	@Override
	public void setSaveCustom(IPersonalizacionBoolean personalizacion) {
		this.personalizacionSaveCustom=personalizacion;
	}

	@Override
	public void setEmptyTemplate(IPersonalizacionBoolean personalizacion) {
		this.personalizacionEmptyTemplate=personalizacion;
	}

	@Override
	public void setReturnValue(IPersonalizacionBoolean personalizacion) {
		this.personalizacionReturnValue=personalizacion;
	}

	@Override
	public void setReturnUpdate(IPersonalizacionBoolean personalizacion) {
		this.personalizacionReturnUpdate=personalizacion;
	}

	@Override
	public void setTooltip(IPersonalizacionBoolean personalizacion) {
		this.personalizacionTooltip=personalizacion;
	}

	@Override
	public void setShowRequerid(IPersonalizacionBoolean personalizacion) {
		this.personalizacionShowRequerid=personalizacion;
	}

	@Override
	public void setFieldsJustificables(IPersonalizacionBoolean personalizacion) {
		this.personalizacionFieldsJustificables=personalizacion;
	}

	@Override
	public void setFieldsRequeridos(IPersonalizacionBoolean personalizacion) {
		this.personalizacionFieldsRequeridos=personalizacion;
	}

	@Override
	public void setRequeridWarning(IPersonalizacionBoolean personalizacion) {
		this.personalizacionRequeridWarning=personalizacion;
	}

	@Override
	public void setEliminarValue(IPersonalizacionBoolean personalizacion) {
		this.personalizacionEliminarValue=personalizacion;
	}

	@Override
	public void setListForm(IPersonalizacionBoolean personalizacion) {
		this.personalizacionListForm=personalizacion;
	}
	
	@Override
	public void setShowDivisiones(IPersonalizacionBoolean personalizacion) {
		this.personalizacionShowDivisiones=personalizacion;
	}
	
	/**
	 * Wraps a LOV DTO service so callers deal with one proxy type whatever kind of service was
	 * supplied.
	 */
	@Override
	public void setFormularioService(IFormularioServiceLovDto service) {
		this.serviceFormularioService=new FormularioServiceLovDtoProxy(service);
	}
	
	/**
	 * Java picks the overload from the argument's static type at compile time. All three overloads
	 * write the same field.
	 */
	@Override
	public void setFormularioService(IFormularioServiceLovDtoObject service) {
		this.serviceFormularioService=new FormularioServiceLovDtoObjectProxy(service);
	}
	
	/**
	 * Wraps a bind DTO service in its own proxy, replacing any service set before.
	 */
	@Override
	public void setFormularioService(IFormularioServiceBindDto service) {
		this.serviceFormularioService=new FormularioServiceBindDtoProxy(service);
	}

	@Override
	public void setIdentificadorFormulario(Integer id) {
		this.identificadorFormulario=id;
	}
	
	@Override
	public void setFormulario(FormularioProxy formulario) {
		this.formularioProxy=formulario;
	}

	/**
	 * Calls isCustom() each time instead of caching the result. It throws NullPointerException if
	 * setSaveCustom was never called, and each is-getter below follows the same rule for its own
	 * setter.
	 */
	@Override
	public boolean isSaveCustom() {
		return this.personalizacionSaveCustom.isCustom();
	}

	@Override
	public boolean isEmptyTemplate() {
		return this.personalizacionEmptyTemplate.isCustom();
	}

	@Override
	public boolean isReturnValue() {
		return this.personalizacionReturnValue.isCustom();
	}

	@Override
	public boolean isReturnUpdate() {
		return this.personalizacionReturnUpdate.isCustom();
	}

	@Override
	public boolean isTooltip() {
		return this.personalizacionTooltip.isCustom();
	}

	@Override
	public boolean isShowRequerid() {
		return this.personalizacionShowRequerid.isCustom();
	}

	@Override
	public boolean isFieldsJustificables() {
		return this.personalizacionFieldsJustificables.isCustom();
	}

	@Override
	public boolean isFieldsRequeridos() {
		return this.personalizacionFieldsRequeridos.isCustom();
	}

	@Override
	public boolean isRequeridWarning() {
		return this.personalizacionRequeridWarning.isCustom();
	}

	@Override
	public boolean isEliminarValue() {
		return this.personalizacionEliminarValue.isCustom();
	}
	
	@Override
	public boolean isShowDivisiones() {
		return this.personalizacionShowDivisiones.isCustom();
	}

	@Override
	public boolean isListForm() {
		return this.personalizacionListForm.isCustom();
	}

	/**
	 * Returns the wrapper, not the service originally passed in, or null if no overload has run.
	 */
	@Override
	public IFormularioServiceProxy getFormularioService() {
		return this.serviceFormularioService;
	}
	
	/**
	 * Boxed Integer, so it is null until set, and a caller unboxing it to int would then throw.
	 */
	@Override
	public Integer getIdentificadorFormulario() {
		return this.identificadorFormulario;
	}

	/**
	 * Returns the proxy exactly as it was given to setFormulario, with no wrapping.
	 */
	@Override
	public FormularioProxy getFormulario() {
		return this.formularioProxy;
	}
	
}
