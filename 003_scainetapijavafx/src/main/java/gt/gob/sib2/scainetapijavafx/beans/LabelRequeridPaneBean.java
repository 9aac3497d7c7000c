package gt.gob.sib2.scainetapijavafx.beans;

import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;

import javafx.scene.control.Label;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A field label, its required mark, its help button and the panel that holds them.
 *
 * @param <T> panel
 */
@Getter
@AllArgsConstructor
public class LabelRequeridPaneBean<T> {

    private Label label;
    private Label labelRequerid;
    private JFXButtonMenu buttonHelp;
    private T pane;

}
