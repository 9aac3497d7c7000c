/*
 * Builds a StackPane that shows one image, loaded from a resource path or a stream, with its
 * aspect ratio kept. Each constructor repeats the same steps: it creates the ImageView, wraps it
 * in an ImageViewPane, puts that in an inner StackPane and adds that pane as this pane's only
 * child. The sized variants also set the view's fit box and the wrapper's preferred size to the
 * same width and height. The ImageView is kept in a field so that setImagen can swap the picture
 * later without rebuilding the layout.
 */
package gt.gob.sib2.scainetapijavafx.components;

import gt.gob.sib2.scainetapiutil.utils.FileUtils;

import java.io.InputStream;

import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.StackPane;

public class ContentImageViewPane extends StackPane {

    /**
     * Shared with setImagen, which swaps only the image and keeps the fit and ratio settings made
     * here.
     */
    private ImageView imageView;

    public ContentImageViewPane(String pathRelative){
        InputStream logo = FileUtils.getFilePath(pathRelative);
        imageView = new ImageView(new javafx.scene.image.Image(logo));
        // With the ratio kept, the fit width and height act as a bounding box: a 400x400 image in
        // a 200x100 box is drawn at 100x100.
        imageView.setPreserveRatio(true);
        // Mouse hits count anywhere inside the view's bounds, including transparent pixels of the
        // image.
        imageView.setPickOnBounds(true);

        ImageViewPane imageViewPane = new ImageViewPane(imageView);

        final StackPane root = new StackPane();
        root.getChildren().addAll(imageViewPane);

        super.getChildren().addAll(root);
    }

    public ContentImageViewPane(String pathRelative, double width, double height){
        InputStream logo = FileUtils.getFilePath(pathRelative);
        imageView = new ImageView(new javafx.scene.image.Image(logo));
        imageView.setPreserveRatio(true);
        imageView.setPickOnBounds(true);
        imageView.setFitWidth(width);
        imageView.setFitHeight(height);
        ImageViewPane imageViewPane = new ImageViewPane(imageView);
        imageViewPane.setPrefWidth(width);
        imageViewPane.setPrefHeight(height);

        final StackPane root = new StackPane();
        root.getChildren().addAll(imageViewPane);

        super.getChildren().addAll(root);
    }

    public ContentImageViewPane(InputStream logo, double width, double height){
        imageView = new ImageView(new javafx.scene.image.Image(logo));
        imageView.setPreserveRatio(true);
        imageView.setPickOnBounds(true);
        imageView.setFitWidth(width);
        imageView.setFitHeight(height);
        ImageViewPane imageViewPane = new ImageViewPane(imageView);
        imageViewPane.setPrefWidth(width);
        imageViewPane.setPrefHeight(height);

        final StackPane root = new StackPane();
        root.getChildren().addAll(imageViewPane);

        super.getChildren().addAll(root);
    }

    /**
     * Reuses the existing view, so the new image gets the same fit box and ratio handling as the
     * one it replaces.
     */
    public void setImagen(InputStream logo){
        Image image = new Image(logo);
        imageView.setImage(image);
    }
}
