/*
 * Wraps an SLF4J logger for one class and writes info messages only while ProduccionUtils.getLog()
 * is true, which it is not until setLog(true) is called.
 */
package gt.gob.sib2.scainetapiutil.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggerUtils {

    /**
     * Instancia de logger
     */
    private Logger log;

    public LoggerUtils(Class<?> clase){
        log = LoggerFactory.getLogger(clase);
    }

    public void info(String descripcion) {
        if(ProduccionUtils.getLog())
            log.info(descripcion);
    }

    /**
     * Logs only when opcional is false and the global log flag is on; passing true suppresses the
     * message whatever the flag.
     */
    public void info(String descripcion, boolean opcional) {
        if(!opcional)
            if(ProduccionUtils.getLog())
                log.info(descripcion);
    }
}
