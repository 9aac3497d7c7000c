/*
 * A page-by-page PDF viewer built as an AnchorPane. init turns the PDF bytes into per-page images
 * through ConvertirPdfImagen, then viewReport records the page count and shows page 1. Every
 * navigation control, toolbar button and page field alike, goes through renderPage, which keeps
 * currentPage, the enabled buttons, the page field and the displayed image in step. zoom scales
 * the ImageView. Navigation needs init first, because pageToImage reads convertirPdfImagen, which
 * is only assigned there.
 */
package gt.gob.sib2.scainetapijavafx.pdf;

import gt.gob.sib2.scainetapiutil.images.ImageUtils;
import gt.gob.sib2.scainetapiutil.pdf.ConvertirPdfImagen;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.awt.image.BufferedImage;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.embed.swing.SwingFXUtils;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.control.Button;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

public class PanelPdf extends AnchorPane {
    private Button btnBackPage;
    private Button btnFirstPage;
    private Button btnNextPage;
    private Button btnLastPage;
    private Button btnZoomIn;
    private Button btnZoomOut;
    private DialogPane dialogPane;
    private ImageView report;
    private Label lblReportPages;
    private Stage view;
    private TextField txtPage;
    /**
     * The shown page, 1-based, exposed as a property so callers can observe page changes.
     */
    private SimpleIntegerProperty currentPage;
    /**
     * Pixel size of the last rendered page image; 0 until a page is rendered.
     */
    private int imageHeight=0;
    private int imageWidth=0;
    /**
     * Page count set by viewReport; it is the upper bound for navigation.
     */
    private int reportPages=0;
    private ConvertirPdfImagen convertirPdfImagen;

    public PanelPdf(){
        // Bean is this, name "currentPage", initial value 1.
        currentPage = new SimpleIntegerProperty( this, "currentPage", 1);
        getChildren().add(createContentPane());
    }

    private BorderPane createContentPane() {
        // Navigate buttons
        btnBackPage = new Button(null, new ImageView(this.getClass().getResource("/reportviewer/backimg.png").toExternalForm()));
        btnFirstPage = new Button(null, new ImageView(this.getClass().getResource("/reportviewer/firstimg.png").toExternalForm()));
        btnNextPage = new Button(null, new ImageView(this.getClass().getResource("/reportviewer/nextimg.png").toExternalForm()));
        btnLastPage = new Button(null, new ImageView(this.getClass().getResource("/reportviewer/lastimg.png").toExternalForm()));
        //Menu Buttons
        btnZoomIn = new Button(null, new ImageView(this.getClass().getResource("/reportviewer/zoomin.png").toExternalForm()));
        btnZoomOut = new Button(null, new ImageView(this.getClass().getResource("/reportviewer/zoomout.png").toExternalForm()));

        btnBackPage.setPrefSize(30, 30);
        btnFirstPage.setPrefSize(30, 30);
        btnNextPage.setPrefSize(30, 30);
        btnLastPage.setPrefSize(30, 30);
        btnZoomIn.setPrefSize(30, 30);
        btnZoomOut.setPrefSize(30, 30);

        // Back and next step from the current page without a bounds check;
        // disableUnnecessaryButtons disables them at page 1 and at the last page, which keeps them
        // within range after a render.
        btnBackPage.setOnAction( event -> renderPage(getCurrentPage() - 1));
        btnFirstPage.setOnAction( event -> renderPage(1));
        btnNextPage.setOnAction( event -> renderPage(getCurrentPage() + 1));
        btnLastPage.setOnAction( event -> renderPage(reportPages));
        btnZoomIn.setOnAction( event -> zoom(0.15));
        btnZoomOut.setOnAction( event -> zoom(-0.15));

        txtPage = new TextField("1");
        txtPage.setPrefSize(40, 30);
        // On Enter, a page in 1..reportPages is shown and any other number falls back to page 1;
        // with 5 pages, "7" shows page 1, and non-numeric text also shows page 1 and is logged.
        txtPage.setOnAction( event -> {
            try {
                int page = Integer.parseInt(txtPage.getText());
                renderPage(page > 0 && page <= reportPages ? page : 1);
            } catch (NumberFormatException ex) {
                renderPage(1);
                DebugUtils.errorFile("Error en reporte", ex, true);
            }
        });

        lblReportPages = new Label("/ 1");

        // Menu
        HBox menu = new HBox(5);
        menu.setAlignment(Pos.CENTER);
        menu.setPadding(new Insets(5));
        menu.setPrefHeight(50);
        menu.getChildren().addAll(btnFirstPage, btnBackPage, txtPage, lblReportPages, btnNextPage, btnLastPage, btnZoomIn, btnZoomOut);
        // Report view
        report = new ImageView();
        // Both sizes are 0 here, and a fit size of 0 means no constraint, so the ImageView shows
        // the image at its natural size.
        report.setFitHeight(imageHeight);
        report.setFitWidth(imageWidth);
        // A Group's bounds include its children's scale, so wrapping the ImageView lets the scroll
        // pane grow and scroll when the page is zoomed.
        Group contentGroup = new Group();
        contentGroup.getChildren().add(report);
        StackPane stack = new StackPane(contentGroup);
        stack.setAlignment(Pos.CENTER);
        stack.setStyle("-fx-background-color: gray");
        ScrollPane scroll = new ScrollPane(stack);
        scroll.setFitToWidth(true);
        // Fitting both ways makes the gray StackPane fill the viewport, so a page smaller than the
        // view stays centered.
        scroll.setFitToHeight(true);
        BorderPane root = new BorderPane();
        root.setTop(menu);
        root.setCenter(scroll);
        root.setPrefSize(1024, 768);
        return root;
    }

    /**
     * Only updates the property; it does not render, so the image and buttons change only through
     * renderPage.
     */
    public void setCurrentPage( int pageNumber) {
        currentPage.set(pageNumber);
    }
    public int getCurrentPage() {
        return currentPage.get();
    }
    public SimpleIntegerProperty currentPageProperty() {
        return currentPage;
    }

    /**
     * Page 1 disables first and back, and page reportPages disables next and last; a one-page
     * report disables all four.
     */
    private void disableUnnecessaryButtons( int pageNumber) {
        final boolean isFirstPage = pageNumber == 1;
        final boolean isLastPage = pageNumber == reportPages;
        btnBackPage.setDisable(isFirstPage);
        btnFirstPage.setDisable(isFirstPage);
        btnNextPage.setDisable(isLastPage);
        btnLastPage.setDisable(isLastPage);
    }

    private Image pageToImage( int pageNumber) {

        float zoom = 1.33f;
        // Converts the 1-based page to the converter's 0-based index, so page 1 reads index 0.
        byte[] imageByte = convertirPdfImagen.getPage(pageNumber-1);

        BufferedImage image = ImageUtils.toBufferedImage(imageByte);

        // Records the natural size that zoom reapplies as the fit size.
        imageWidth = image.getWidth();
        imageHeight = image.getHeight();
        // The FX image is allocated at the same size so SwingFXUtils copies the pixels 1:1.
        WritableImage fxImage = new WritableImage(imageWidth, imageHeight);
        return SwingFXUtils.toFXImage(image, fxImage);
    }

    private void renderPage( int pageNumber) {
        // State and controls are updated before the conversion, so if pageToImage throws, the page
        // number and field already show the new page.
        setCurrentPage(pageNumber);
        disableUnnecessaryButtons(pageNumber);
        txtPage.setText(Integer.toString(pageNumber));
        report.setImage(pageToImage(pageNumber));
    }

    /**
     * Scale changes multiplicatively: starting from 1.0, each zoom-in of 0.15 multiplies it by
     * 1.15, and each zoom-out by 0.85.
     */
    public void zoom(double factor) {
        // Both axes get the same factor, so the page keeps its aspect ratio.
        report.setScaleX( report.getScaleX() * (1 + factor));
        report.setScaleY( report.getScaleY() * (1 + factor));

        // Restores the fit size to the last page's natural pixel size, so sizing always starts
        // from the image and the scale alone sets the zoom.
        report.setFitHeight(imageHeight);
        report.setFitWidth(imageWidth);
    }

    /**
     * For example, size 12 sets the label to "/ 12" and renders page 1; a size of 0 or less
     * updates only the label and leaves the image empty.
     */
    public void viewReport( int size) {
        reportPages = size;

        lblReportPages.setText("/ " + reportPages);
        if(reportPages > 0) {
            renderPage(1);
        }
    }

    /**
     * Calling init again replaces the converter and returns to page 1; the zoom scale is left as
     * it was.
     */
    public void init(byte[] file){
        convertirPdfImagen=new ConvertirPdfImagen(file);
        convertirPdfImagen.convertir();
        viewReport(convertirPdfImagen.size());
    }
}
