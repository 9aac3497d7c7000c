/*
 * A Dialog<Boolean> with one custom confirm button and a Cancel button. The constructor sets the
 * title, header text, header image and buttons. show then puts the caller's node in as the content
 * and blocks until the dialog closes. The result converter writes the shared salir flag: false for
 * the custom button, true for anything else. Both show and the close-request handler read that
 * flag. As a result, the value callback fires only on confirm, and addCloseListener can keep the
 * dialog open when the confirm button was pressed.
 */
package gt.gob.sib2.scainetapijavafx.components;

import java.util.Optional;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.DialogEvent;
import javafx.scene.image.ImageView;

public class DialogCustomForm extends Dialog<Boolean> {

    private ButtonType buttonType;
    private boolean salir = true;

    public DialogCustomForm(String title, String subtitle, String imageSubtitle, String textButton){
        super.setTitle(title);
        super.setHeaderText(subtitle);
        // imageSubtitle must name a classpath resource found relative to this class; getResource
        // returns null otherwise and toString would throw.
        super.setGraphic(new ImageView(this.getClass().getResource(imageSubtitle).toString()));
        buttonType= new ButtonType(textButton, ButtonBar.ButtonData.OK_DONE);
        super.getDialogPane().getButtonTypes().addAll(buttonType, ButtonType.CANCEL);
    }

    public void show(Node node, IOnValue<Boolean> onValue){
        super.getDialogPane().setContent(node);
        // Re-registered on every show; pressing the custom button yields true and sets salir
        // false, and Cancel yields false and sets salir true.
        super.setResultConverter(dialogButton -> {
            if (dialogButton == buttonType) {
                salir = false;
                return true;
            }else{
                salir = true;
                return false;
            }
        });
        Optional<Boolean> result = super.showAndWait();
        // A result can be present after Cancel too, so salir filters it and the callback only ever
        // receives true.
        result.ifPresent(value ->{
            if (!salir){
                onValue.onValue(value);
            }
        });
    }

    /**
     * Agrega el evento de verificar que este este requerid
     * @param requeridFields
     */
    public void addCloseListener(IRequeridFields requeridFields){
        super.setOnCloseRequest(new EventHandler<DialogEvent>() {
            @Override
            public void handle(DialogEvent event) {

                // The close request sees salir as already set by the result converter. If
                // isRequerid returns true after confirm, the event is consumed and the dialog
                // stays open. A cancel is never blocked.
                if (requeridFields.isRequerid(salir)){
                    if (!salir){
                        event.consume();
                    }
                }
            }
        });
    }

    /**
     * Needs the dialog pane to be in a shown window, since the scene and window are dereferenced
     * directly.
     */
    public void resize(){
        super.getDialogPane().getScene().getWindow().sizeToScene();
    }

    public void setDisableButton(boolean disable){
        // Finds the node created for the custom button type so that confirming can be switched
        // off, for example while required fields are empty.
        Node loginButton = super.getDialogPane().lookupButton(buttonType);
        loginButton.setDisable(disable);
    }


    /**
     * Receives the dialog's Boolean result after confirm.
     */
    public interface IOnValue<E>{
        void onValue(E item);
    }

    /**
     * Receives salir and answers whether closing should be held back.
     */
    public interface IRequeridFields {
        boolean isRequerid(boolean salir);
    }


}
