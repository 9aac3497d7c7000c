/*
 * Unit of work that takes no input and produces a result.
 */
package gt.gob.sib2.scainetapiutil.threads.interfaces;

public interface IRunResult<RESULT> {

	RESULT run();
	
}
