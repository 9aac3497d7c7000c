/*
 * Unit of work that takes no input and returns nothing.
 */
package gt.gob.sib2.scainetapiutil.threads.interfaces;

public interface IRunProcess {

	void run();
	
}
