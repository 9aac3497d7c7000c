/*
 * Callback given every result a list service collected, as one collection.
 */
package gt.gob.sib2.scainetapiutil.threads.interfaces;

import java.util.Collection;

public interface IResultList<RESULT> {

	void result(Collection<RESULT> entityList);
	
}
