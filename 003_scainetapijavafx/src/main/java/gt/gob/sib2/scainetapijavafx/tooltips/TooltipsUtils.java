package gt.gob.sib2.scainetapijavafx.tooltips;

import com.sun.glass.ui.Application;

import java.awt.MouseInfo;

import javafx.scene.control.Control;
import javafx.scene.control.Tooltip;
import javafx.util.Duration;

public class TooltipsUtils {

	public static void setTooltip(Control node, String text) {
		// Creates a robot and reads the pointer location; the results are not used
		Application.GetApplication().createRobot();
		MouseInfo.getPointerInfo().getLocation();
		// Create tooltip
		Tooltip tooltip = new Tooltip(text);
		// The tooltip appears after 50 ms and hides on its own.
		tooltip.setShowDelay(Duration.millis(50));
		tooltip.setAutoHide(true);

		// A null control is accepted; the tooltip is then built but not attached.
		if (node != null) {
			node.setTooltip(tooltip);
		}
	}

}
