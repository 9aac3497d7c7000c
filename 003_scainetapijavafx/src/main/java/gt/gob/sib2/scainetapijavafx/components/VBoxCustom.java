package gt.gob.sib2.scainetapijavafx.components;

import javafx.scene.layout.VBox;

/**
 * <p>VBox base para personalizaciones.</p>
 * @see VBox
 */
public class VBoxCustom extends VBox {
}
