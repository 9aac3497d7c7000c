package gt.gob.sib2.scainetapijavafx.beans;

import gt.gob.sib2.scainetapijavafx.javafx.form.JFXButtonMenu;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A button and the panel that holds it.
 *
 * @param <T> panel
 */
@Getter
@AllArgsConstructor
public class ButtonPaneBean<T> {

    private JFXButtonMenu button;
    private T pane;

}
