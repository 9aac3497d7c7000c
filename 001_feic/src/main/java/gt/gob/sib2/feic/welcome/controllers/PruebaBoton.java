/*
 * Lays out a padded panel whose init shows an Añadir button, three labels and a text field, with
 * each button press appending one more text field. Alongside this it keeps five FormComponents
 * holders, exposed through getters and looked up by id. save calls save on every FormPanelLayout
 * found in the one-to-one, one-to-many and template holders.
 */
package gt.gob.sib2.feic.welcome.controllers;

import gt.gob.sib2.scainetapijavafx.formulario.FormComponents;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.formulario.Formulario;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;

import java.util.Map;

import javafx.application.Platform;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;

public class PruebaBoton extends AnchorPane {

    /**
     * Each holder maps integer ids to nodes; the getters below return these maps and the find
     * methods look up a typed node by id.
     */
    private FormComponents components;
    private FormComponents formElements;
    private FormComponents elementsOneToOne;
    private FormComponents elementsOneToMany;
    private FormComponents elementsTemplate;

    private Formulario formulario;

    private Long correlativo;

    private FormConfig formConfig;

    private VBox content;

    /**
     * Uses a default FormConfig.
     */
    public PruebaBoton(){
        this(new FormConfig());
    }

    /**
     * Only the content VBox is attached here; the button and fields are added when init runs.
     */
    public PruebaBoton(FormConfig config){
        AnchorPaneUtils.setAll(this);
        this.components = new FormComponents();
        this.formElements = new FormComponents();
        this.elementsOneToOne = new FormComponents();
        this.elementsOneToMany = new FormComponents();
        this.elementsTemplate = new FormComponents();
        this.formConfig = config;
        this.content = new VBox();
        AnchorPaneUtils.setAll(content);
        super.getChildren().add(content);
    }

    /**
     * Calling init more than once adds another full set of controls to content.
     */
    protected void init(){

        super.setPadding(new Insets(10));

        VBox hBox = new VBox();
        AnchorPaneUtils.setAll(hBox);


        content.getChildren().add(hBox);

        Button boton = new Button("Añadir");

        hBox.getChildren().add(boton);
        hBox.getChildren().add(new Label("SI"));
        hBox.getChildren().add(new Label("SI"));
        hBox.getChildren().add(new Label("SI"));
        hBox.getChildren().add(new TextField("SI"));

        boton.setOnAction(event -> {
            // The handler already runs on the JavaFX thread, so runLater only delays the add until
            // the current event is done; each press adds exactly one field.
            Platform.runLater(()->{
                hBox.getChildren().add(new TextField("SI"));
            });
        });

    }

    public Map<Integer, Node> getComponents() {
        return components.getComponents();
    }

    public Map<Integer, Node> getItemsForm() {
        return formElements.getComponents();
    }

    public Map<Integer, Node> getComponentsOneToOne(){
        return elementsOneToOne.getComponents();
    }

    public Map<Integer, Node> getComponentsOneToMany(){
        return elementsOneToMany.getComponents();
    }

    public Map<Integer, Node> getComponentsTemplate(){
        return elementsTemplate.getComponents();
    }

    /**
     * Only nodes that are FormPanelLayout are saved; other nodes in a holder are passed over.
     */
    public void save(){
        for (Node node : elementsOneToOne.getComponents().values()){
            if ( node instanceof FormPanelLayout ){
                FormPanelLayout form = (FormPanelLayout)node;
                form.save();
            }
        }
        for (Object node : formElements.getData()){
        }
        for (Node node : elementsOneToMany.getComponents().values()){
            if ( node instanceof FormPanelLayout ){
                FormPanelLayout form = (FormPanelLayout)node;
                form.save();
            }
        }
        for (Node node : elementsTemplate.getComponents().values()){
            if ( node instanceof FormPanelLayout ){
                FormPanelLayout form = (FormPanelLayout)node;
                form.save();
            }
        }
    }

    /**
     * Looks up the node with this id in formElements, cast to the requested type.
     */
    protected <E extends Node> E findComponentForm(Class<E> type, Integer id){
        return formElements.getComponent(type, id);
    }

    /**
     * Same lookup, but in the one-to-many holder.
     */
    protected <E extends Node> E findPanelOneToMany(Class<E> type, Integer id){
        return elementsOneToMany.getComponent(type, id);
    }

    public void setFormConfig(FormConfig formConfig) {
        this.formConfig = formConfig;
    }


    public void setPostPanel(Integer id, FormPanelLayout panel) {
    }

    public Long getCorrelativo() {
        return correlativo;
    }

    /**
     * Callback that receives a field to append.
     */
    public interface OnNodeAppend {
        void setField(Node field);
    }

    /**
     * Callback that supplies a field node.
     */
    public interface OnPanelField {
        Node getField();
    }

}
