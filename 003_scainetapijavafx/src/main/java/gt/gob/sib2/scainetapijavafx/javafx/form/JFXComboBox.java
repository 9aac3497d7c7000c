package gt.gob.sib2.scainetapijavafx.javafx.form;

/**
 * The form's combo box: the JFoenix one, under the name the form code uses.
 *
 * @param <T> item
 */
public class JFXComboBox<T> extends com.jfoenix.controls.JFXComboBox<T> {

}
