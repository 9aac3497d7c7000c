package gt.gob.sib2.scainetapiutil.produccion;

import gt.gob.sib2.scainetapiutil.utils.ProduccionUtils;

import java.util.Date;

/**
 * Clase helper para manejar los aspectos de ambiente de produccion y los logs.
 */
public class LogProduccionUtils
{
    public static void setProduccion(boolean produccion)
    {
        // The timestamp records the moment the production flag was set.
        ProduccionUtils.setProduccion(produccion);
        ProduccionUtils.setFecha( new Date() );
    }
}
