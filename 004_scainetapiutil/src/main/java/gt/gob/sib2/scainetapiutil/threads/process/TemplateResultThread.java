/*
 * Runnable that calls a no-argument supplier and then hands itself and the produced value to the
 * observer, so a service can record the result; an exception from the supplier skips the observer.
 */
package gt.gob.sib2.scainetapiutil.threads.process;

import gt.gob.sib2.scainetapiutil.threads.interfaces.IObservableDataResult;
import gt.gob.sib2.scainetapiutil.threads.interfaces.IRunResult;

public class TemplateResultThread<RESULT> implements Runnable {
	
	private IRunResult<RESULT> run;
	private IObservableDataResult<TemplateResultThread<RESULT>, RESULT> onObservable;

	public TemplateResultThread(IRunResult<RESULT> run, IObservableDataResult<TemplateResultThread<RESULT>, RESULT> onObservable) {
		this.run = run;
		this.onObservable = onObservable;
	}
	
	@Override
	public void run() {
		RESULT result = run.run();
		onObservable.observable(this, result);
	}
}
