package gt.gob.sib2.scainetapijavafx.components;

import javafx.scene.image.ImageView;
import javafx.scene.layout.StackPane;

/**
 * Pane that centres one image; the image keeps the fit size set on its ImageView.
 */
public class ImageViewPane extends StackPane {

    public ImageViewPane(ImageView imageView) {
        super(imageView);
    }
}
