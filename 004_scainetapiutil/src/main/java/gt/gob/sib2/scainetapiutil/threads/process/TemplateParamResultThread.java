/*
 * Wraps a function and its parameter as a Runnable: run applies the stored function to the stored
 * parameter, then passes itself and the result to the observer, which the services use to collect
 * results.
 */
package gt.gob.sib2.scainetapiutil.threads.process;

import gt.gob.sib2.scainetapiutil.threads.interfaces.IObservableDataResult;
import gt.gob.sib2.scainetapiutil.threads.interfaces.IRunParamResult;

public class TemplateParamResultThread<E, RESULT> implements Runnable {
	
	private IRunParamResult<E, RESULT> run;
	private IObservableDataResult<TemplateParamResultThread<E, RESULT>, RESULT> onObservable;
	private E param;

	public TemplateParamResultThread(IRunParamResult<E, RESULT> run, IObservableDataResult<TemplateParamResultThread<E, RESULT>, RESULT> onObservable, E param) {
		this.run = run;
		this.onObservable = onObservable;
		this.param = param;
	}
	
	@Override
	public void run() {
		// If run throws, the observer is never called for this task.
		RESULT result = run.run(param);
		onObservable.observable(this, result);
	}
}
