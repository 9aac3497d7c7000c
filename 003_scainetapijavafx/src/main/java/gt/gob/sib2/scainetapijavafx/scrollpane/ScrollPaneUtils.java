package gt.gob.sib2.scainetapijavafx.scrollpane;

import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.system.UIUtils;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.ScrollEvent;
import javafx.scene.layout.VBox;

public class ScrollPaneUtils {

	public static ScrollPane generate(Node node, boolean height) {
		ScrollPane scrollPane = new ScrollPane();
		scrollPane.setFitToHeight(height);
		scrollPane.setFitToWidth(true);
		scrollPane.prefWidth(900.0);

		AnchorPaneUtils.setAll(scrollPane);

		VBox vBox = new VBox(node);
		vBox.prefWidth(100.0);
		AnchorPaneUtils.setAll(vBox);

		vBox.setOnScroll(new EventHandler<ScrollEvent>() {
			@Override
			public void handle(ScrollEvent event) {

				// Each scroll step is deltaY times PASS_SCROLL, divided by the content height. For
				// example, deltaY 40 gives 200, and with a height of 800 the vvalue drops by 0.25.
				double delta = event.getDeltaY() * UIUtils.PASS_SCROLL;
				double height = scrollPane.getContent().getBoundsInLocal().getHeight();
				double vvalue = scrollPane.getVvalue();
				scrollPane.setVvalue(vvalue + -delta / height); // deltaY/height to make the scrolling equal
																// for different sized lists
			}
		});

		scrollPane.setContent(vBox);

		// The scroll pane's preferred width is bound to the VBox width, so it follows the content.
		scrollPane.prefWidthProperty().bind(vBox.widthProperty());

		return scrollPane;
	}

	public static ScrollPane generate(Node node) {
		return generate(node, false);
	}

}
