/*
 * Unit of work that maps one parameter to a result value.
 */
package gt.gob.sib2.scainetapiutil.threads.interfaces;

public interface IRunParamResult<E, RESULT> {
	
	RESULT run(E param);
	
}
