/*
 * Starts the program by launching JavaFXContextApplication from main instead of calling Spring
 * directly, while the annotations set the packages, entities and repositories the Spring context
 * scans. When Spring Boot calls its command-line runners, run writes a start marker and prints the
 * resolved path of the individual report.
 */
package gt.gob.sib2.feic;

import gt.gob.sib2.feic.app.JavaFXContextApplication;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;
import gt.gob.sib2.scainetapiutil.utils.FileUtils;

import javafx.application.Application;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

@SpringBootApplication(scanBasePackages = {"gt.gob.sib2.scainetspring", "gt.gob.sib2.scainetapijavafx", "gt.gob.sib2.scainetapiutil", "gt.gob.sib2.feic", "gt.gob.sib2.scainetapicommons"})
@EntityScan(basePackages = {"gt.gob.sib2.scainetapicommons.feic", "gt.gob.sib2.feic.entity"})
@EnableJpaRepositories
public class FeicApplication implements CommandLineRunner {

    public static void main(String[] args) {
        Application.launch(JavaFXContextApplication.class, args);
    }

    @Override
    public void run(String... args) throws Exception {
        DebugUtils.infoFile("APP INICIADA");

        // The path is only resolved and printed here, so a wrong report location shows up at
        // startup.
        System.out.println("REPORTE: " + FileUtils.getFilePath("/reports/feic/individual/feic-individual.jasper"));
    }
}
