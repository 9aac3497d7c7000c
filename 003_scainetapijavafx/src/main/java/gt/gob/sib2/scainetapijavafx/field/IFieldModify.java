/*
 * Contract for fields that report whether their value differs from a baseline.
 */
package gt.gob.sib2.scainetapijavafx.field;

public interface IFieldModify {

    boolean isModify();
}
