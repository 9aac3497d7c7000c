/*
 * Queues plain actions as TemplateThread tasks observed by this service; the no-argument
 * constructor keeps the inherited pool size of 10000, and the other constructor sets it.
 */
package gt.gob.sib2.scainetapiutil.threads.service;

import gt.gob.sib2.scainetapiutil.threads.interfaces.IRunProcess;
import gt.gob.sib2.scainetapiutil.threads.process.TemplateThread;
import gt.gob.sib2.scainetapiutil.threads.service.item.ServiceOneProcess;

public class ServiceProcess extends ServiceOneProcess<TemplateThread> {

	public ServiceProcess() {}
	
	public ServiceProcess(Integer threads) {
		super(threads);
	}
	
	public void addItemPool(IRunProcess onRun) {
		super.addItemPool(new TemplateThread(onRun, this));
	}
	
}
