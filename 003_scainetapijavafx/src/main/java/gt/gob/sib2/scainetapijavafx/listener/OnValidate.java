/*
 * Single-method callback that receives one item of type E through validar.
 */
package gt.gob.sib2.scainetapijavafx.listener;

public interface OnValidate<E> {
    void validar(E item);
}
