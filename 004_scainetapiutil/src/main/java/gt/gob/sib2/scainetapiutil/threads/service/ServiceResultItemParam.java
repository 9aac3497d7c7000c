/*
 * Holds one function and its parameter as a TemplateParamResultThread observed by this service, so
 * its result fills the inherited single-result slot; a second setItemPool call replaces the first
 * task.
 */
package gt.gob.sib2.scainetapiutil.threads.service;

import gt.gob.sib2.scainetapiutil.threads.interfaces.IRunParamResult;
import gt.gob.sib2.scainetapiutil.threads.process.TemplateParamResultThread;
import gt.gob.sib2.scainetapiutil.threads.service.item.ServiceOneProcessResultItem;

public class ServiceResultItemParam<E, RESULT> extends ServiceOneProcessResultItem<TemplateParamResultThread<E, RESULT>, RESULT> {
	
	public void setItemPool(E param, IRunParamResult<E, RESULT> onRun) {
		super.setItemPool(new TemplateParamResultThread<E, RESULT>(onRun, this, param));
	}
	
}
