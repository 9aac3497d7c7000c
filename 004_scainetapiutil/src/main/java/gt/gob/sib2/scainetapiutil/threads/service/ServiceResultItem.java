/*
 * Holds one supplier as a TemplateResultThread whose observer is this service, so its value lands
 * in the inherited single-result slot; each setItemPool call replaces the previous task.
 */
package gt.gob.sib2.scainetapiutil.threads.service;

import gt.gob.sib2.scainetapiutil.threads.interfaces.IRunResult;
import gt.gob.sib2.scainetapiutil.threads.process.TemplateResultThread;
import gt.gob.sib2.scainetapiutil.threads.service.item.ServiceOneProcessResultItem;

public class ServiceResultItem<RESULT> extends ServiceOneProcessResultItem<TemplateResultThread<RESULT>, RESULT> {
	
	public void setItemPool(IRunResult<RESULT> onRun) {
		super.setItemPool(new TemplateResultThread<RESULT>(onRun, this));
	}
	
}
