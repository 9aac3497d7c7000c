/*
 * Queues functions and their parameters as TemplateParamResultThread tasks observed by this
 * service; each result a task reports is appended to the inherited result queue, so many calls
 * yield one collection.
 */
package gt.gob.sib2.scainetapiutil.threads.service;

import gt.gob.sib2.scainetapiutil.threads.interfaces.IRunParamResult;
import gt.gob.sib2.scainetapiutil.threads.process.TemplateParamResultThread;
import gt.gob.sib2.scainetapiutil.threads.service.item.ServiceOneProcessResultList;

public class ServiceResultListParam<E, RESULT> extends ServiceOneProcessResultList<TemplateParamResultThread<E, RESULT>, RESULT> {
	
	public void addItemPool(E param, IRunParamResult<E, RESULT> onRun) {
		super.addItemPool(new TemplateParamResultThread<E, RESULT>(onRun, this, param));
	}
	
}
