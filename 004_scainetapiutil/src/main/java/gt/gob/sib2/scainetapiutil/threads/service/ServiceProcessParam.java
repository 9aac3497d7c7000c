/*
 * Queues an action together with its parameter as a TemplateParamThread observed by this service;
 * only the inherited default pool size of 10000 is available.
 */
package gt.gob.sib2.scainetapiutil.threads.service;

import gt.gob.sib2.scainetapiutil.threads.interfaces.IRunParam;
import gt.gob.sib2.scainetapiutil.threads.process.TemplateParamThread;
import gt.gob.sib2.scainetapiutil.threads.service.item.ServiceOneProcess;

public class ServiceProcessParam<PARAM> extends ServiceOneProcess<TemplateParamThread<PARAM>> {

	public void addItemPool(PARAM param, IRunParam<PARAM> onRun) {
		super.addItemPool(new TemplateParamThread<PARAM>(onRun, this, param));
	}
	
}
