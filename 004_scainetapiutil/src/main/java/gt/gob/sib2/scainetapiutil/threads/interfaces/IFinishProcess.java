/*
 * Callback given the elapsed time, as a long, once a pool stops.
 */
package gt.gob.sib2.scainetapiutil.threads.interfaces;

public interface IFinishProcess {

	void finish(long milis);
	
}
