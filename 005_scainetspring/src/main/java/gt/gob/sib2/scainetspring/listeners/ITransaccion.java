/*
 * Contract for a unit of work run through a single execute call that may throw any exception.
 */
package gt.gob.sib2.scainetspring.listeners;

public interface ITransaccion {
     public void execute() throws Exception;
}
