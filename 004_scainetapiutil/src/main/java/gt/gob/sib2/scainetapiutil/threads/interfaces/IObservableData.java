/*
 * Callback taking one value; the services receive each finished task through it.
 */
package gt.gob.sib2.scainetapiutil.threads.interfaces;

public interface IObservableData<E> {

	void observable(E data);
	
}
