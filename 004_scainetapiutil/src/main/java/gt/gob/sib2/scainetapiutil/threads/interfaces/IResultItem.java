/*
 * Callback given the single result that a result-item service kept.
 */
package gt.gob.sib2.scainetapiutil.threads.interfaces;

public interface IResultItem<RESULT> {

	void result(RESULT result);
	
}
