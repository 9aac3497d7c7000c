/*
 * Contract for fields storing a baseline value for later modification checks.
 */
package gt.gob.sib2.scainetapijavafx.field;

public interface IFieldValueInitial<E> {

    void setValueInitial(E value);

    E getValueInitial();
}
