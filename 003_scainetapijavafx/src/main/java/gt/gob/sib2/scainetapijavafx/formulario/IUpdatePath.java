/*
 * Single-method contract for anything whose path can be set from a String.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

public interface IUpdatePath {
    void setPath(String path);
}
