/*
 * Declares a class with no members, so it builds no form.
 */
package gt.gob.sib2.feic.factory.formularios.feicindividual.informaciontransaccional;

public class ProductoTransaccionalFactory {

}
