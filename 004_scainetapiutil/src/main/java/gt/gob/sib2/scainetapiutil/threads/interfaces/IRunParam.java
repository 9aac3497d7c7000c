/*
 * Unit of work that takes one parameter and returns nothing.
 */
package gt.gob.sib2.scainetapiutil.threads.interfaces;

public interface IRunParam<E> {
	
	void run(E param);
	
}
