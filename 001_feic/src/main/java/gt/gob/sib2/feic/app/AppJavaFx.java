/*
 * Opens the main window once the JavaFX stage is ready. The class listens for StageReadyEvent and
 * keeps the event's stage. It loads the welcome form, with its beans looked up in the Spring
 * context, and shows it decorated and maximized. Through IStage, getStage returns that same stage
 * to other code, and returns null until the event has arrived.
 */
package gt.gob.sib2.feic.app;

import gt.gob.sib2.feic.utils.FxmlUtils;
import gt.gob.sib2.scainetapijavafx.javafx.loader.FxmlBeanLoader;
import gt.gob.sib2.scainetapijavafx.system.IStage;

import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Component;

@Component
public class AppJavaFx implements ApplicationListener<JavaFXContextApplication.StageReadyEvent>, IStage {

    private static final Logger log = LogManager.getLogger(AppJavaFx.class);

    private ApplicationContext applicationContext;

    private Stage stage;

    public AppJavaFx(ApplicationContext applicationContext, @Value("${ivesib.type.executable}") String typeExecutable) {
        this.applicationContext = applicationContext;
    }

    @Override
    public void onApplicationEvent(JavaFXContextApplication.StageReadyEvent event) {
        log.info("APPLICATION");
        // The stage is stored first so that getStage returns it to code that runs while the form
        // is built.
        this.stage = event.getStage();

        // Each bean class the loader asks for is fetched from the Spring context by type, so the
        // form's beans get their dependencies; a class with no matching bean makes getBean throw.
        FxmlBeanLoader<Parent, Object> fxml = FxmlUtils.getFxml("/forms/app/welcome.fxml", (beanClass) -> applicationContext.getBean((Class<?>) beanClass));

        // JavaFX only allows initStyle before the stage is first shown, which is why it comes
        // ahead of stage.show().
        stage.initStyle(StageStyle.DECORATED);
        Scene sceneLogin = new Scene(fxml.getParent());
        stage.setScene(sceneLogin);

        stage.setTitle("ScaiAPP");
        stage.setMaximized(true);

        stage.show();
    }

    /**
     * Retorna el stage
     *
     * @return {@link Stage}
     */
    @Override
    public Stage getStage() {
        return this.stage;
    }
}
