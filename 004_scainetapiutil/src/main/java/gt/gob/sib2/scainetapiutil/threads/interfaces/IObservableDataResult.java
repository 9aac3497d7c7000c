/*
 * Callback taking a finished task together with the result it produced.
 */
package gt.gob.sib2.scainetapiutil.threads.interfaces;

public interface IObservableDataResult<E, RESULT> {

	void observable(E data, RESULT value);
	
}
