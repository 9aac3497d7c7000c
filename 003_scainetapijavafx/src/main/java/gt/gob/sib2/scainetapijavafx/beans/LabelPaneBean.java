package gt.gob.sib2.scainetapijavafx.beans;

import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;

import javafx.scene.control.Label;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A label, its help button and the panel that holds both.
 *
 * @param <T> panel
 */
@Getter
@AllArgsConstructor
public class LabelPaneBean<T> {

    private Label label;
    private JFXButtonMenu buttonHelp;
    private T pane;

}
