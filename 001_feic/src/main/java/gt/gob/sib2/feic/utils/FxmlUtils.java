/*
 * Loads an FXML view from a resource path using the given controller factory and adds the general
 * stylesheet plus both BootstrapFX style sets to its root. It returns the root and controller
 * together in an FxmlBeanLoader. Any exception during loading is logged through DebugUtils and
 * produces null, so callers must check the result.
 */
package gt.gob.sib2.feic.utils;

import gt.gob.sib2.scainetapijavafx.bootstrap.BootstrapFXApi;
import gt.gob.sib2.scainetapijavafx.javafx.loader.FxmlBeanLoader;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;
import gt.gob.sib2.scainetspring.utils.ResourcesUtils;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.util.Callback;

import org.kordamp.bootstrapfx.BootstrapFX;

public class FxmlUtils {
     public static <E extends Parent, C> FxmlBeanLoader<E, C> getFxml(String path, Callback<Class<?>, Object> controllerFactory) {
        try {
            FXMLLoader fxml = new FXMLLoader(ResourcesUtils.getResource(path).getURL());
            fxml.setControllerFactory(controllerFactory);
            FxmlBeanLoader<E, C> loader = new FxmlBeanLoader();
            // load must run before getController, because FXMLLoader only creates the controller
            // while loading.
            E parent = (E) fxml.load();
            C controller = (C) fxml.getController();
            parent.getStylesheets().add(FxmlUtils.class.getResource("/forms/css/general.css").toExternalForm());
            parent.getStylesheets().addAll(BootstrapFX.bootstrapFXStylesheet());
            parent.getStylesheets().addAll(BootstrapFXApi.getBootstrapFXStylesheet());
            loader.setParent(parent);
            loader.setController(controller);
            return loader;
        } catch (Exception e) {
            DebugUtils.errorFile("Error al cargar APP", e);
            return null;
        }
    }

}
