package gt.gob.sib2.feic.app;

import gt.gob.sib2.feic.FeicApplication;

import javafx.application.Application;
import javafx.stage.Stage;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * JavaFX entry point. The Spring context is started in init(), once the FX toolkit runs, since
 * some beans call Platform.runLater while they are built. start(Stage) hands the primary stage to
 * the context as a StageReadyEvent, and stop() closes the context.
 */
public class JavaFXContextApplication extends Application {

    private ConfigurableApplicationContext applicationContext;

    @Override
    public void init() {
        String[] args = getParameters().getRaw().toArray(new String[0]);
        this.applicationContext = new SpringApplicationBuilder(FeicApplication.class)
                .headless(false)
                .run(args);
    }

    @Override
    public void start(Stage stage) {
        applicationContext.publishEvent(new StageReadyEvent(stage));
    }

    @Override
    public void stop() {
        applicationContext.close();
    }

    /**
     * Published once the primary stage exists; AppJavaFx builds the main window on it.
     */
    public static class StageReadyEvent extends ApplicationEvent {

        public StageReadyEvent(Stage stage) {
            super(stage);
        }

        public Stage getStage() {
            return (Stage) getSource();
        }
    }
}
