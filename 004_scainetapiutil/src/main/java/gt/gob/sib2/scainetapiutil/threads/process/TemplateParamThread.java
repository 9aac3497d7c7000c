/*
 * Runnable that calls the stored action with the stored parameter and then reports itself to the
 * observer; the observer fires only after the action returns normally.
 */
package gt.gob.sib2.scainetapiutil.threads.process;

import gt.gob.sib2.scainetapiutil.threads.interfaces.IObservableData;
import gt.gob.sib2.scainetapiutil.threads.interfaces.IRunParam;

public class TemplateParamThread<E> implements Runnable {
	
	private IRunParam<E> run;
	private IObservableData<TemplateParamThread<E>> onObservable;
	private E param;

	public TemplateParamThread(IRunParam<E> run, IObservableData<TemplateParamThread<E>> onObservable, E param) {
		this.run = run;
		this.onObservable = onObservable;
		this.param = param;
	}
	
	@Override
	public void run() {
		run.run(param);
		onObservable.observable(this);
	}
}
