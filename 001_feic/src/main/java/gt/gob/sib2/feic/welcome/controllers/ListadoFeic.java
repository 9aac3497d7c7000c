/*
 * Declares an empty VBox subclass that adds no behaviour of its own.
 */
package gt.gob.sib2.feic.welcome.controllers;

import javafx.scene.layout.VBox;

public class ListadoFeic extends VBox {

}
