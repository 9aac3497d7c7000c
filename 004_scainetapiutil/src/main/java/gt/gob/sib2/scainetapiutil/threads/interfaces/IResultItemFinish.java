/*
 * Callback given the elapsed time and the single kept result together.
 */
package gt.gob.sib2.scainetapiutil.threads.interfaces;

public interface IResultItemFinish<RESULT> {
	
	void result(long milis, RESULT result);
	
}
