/*
 * Runnable that runs a no-argument action and then reports itself to the observer, which happens
 * only when the action returns without throwing.
 */
package gt.gob.sib2.scainetapiutil.threads.process;

import gt.gob.sib2.scainetapiutil.threads.interfaces.IObservableData;
import gt.gob.sib2.scainetapiutil.threads.interfaces.IRunProcess;

public class TemplateThread implements Runnable {
	
	private IRunProcess run;
	private IObservableData<TemplateThread> onObservable;

	public TemplateThread(IRunProcess run, IObservableData<TemplateThread> onObservable) {
		this.run = run;
		this.onObservable = onObservable;
	}
	
	@Override
	public void run() {
		run.run();
		onObservable.observable(this);
	}
}
