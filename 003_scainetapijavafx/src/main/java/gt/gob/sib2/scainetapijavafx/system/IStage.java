/*
 * Lets callers obtain the JavaFX Stage held by an implementing object.
 */
package gt.gob.sib2.scainetapijavafx.system;

import javafx.stage.Stage;

public interface IStage {

	public Stage getStage();

}
