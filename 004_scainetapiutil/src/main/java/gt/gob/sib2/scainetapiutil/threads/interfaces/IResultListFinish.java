/*
 * Callback given the elapsed time and the collection of all results.
 */
package gt.gob.sib2.scainetapiutil.threads.interfaces;

import java.util.Collection;

public interface IResultListFinish<RESULT> {
	
	void result(long milis, Collection<RESULT> entityList);
	
}
