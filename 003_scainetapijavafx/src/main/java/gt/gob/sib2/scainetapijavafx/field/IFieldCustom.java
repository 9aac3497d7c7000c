/*
 * Contract for form fields that take focus and carry attached data.
 */
package gt.gob.sib2.scainetapijavafx.field;

public interface IFieldCustom<E> {

    void requestFocus();

    E getData();
}
