package gt.gob.sib2.scainetapiutil.schemas;

import java.util.Map;

/**
 * getBean returns null when nothing matches, so callers must check the result. getBeans covers
 * types with several beans.
 */
public interface IContext {

    /**
     * Retorna el Bean asociado con un tipo particular, sino lo encuentra retorna null.
     *
     * @param clase
     * @param <T>
     * @return Instancia del bean asociado con el tipo requerido, en caso contratio null.
     */
    <T> T getBean(Class<T> clase);

    /**
     * Retorna el Bean asociado con el nombre y tipo particular, sino lo encuentra retorna null.
     *
     * @param name
     * @param clase
     * @param <T>
     * @return Instancia del bean asociado con el tipo requerido, en caso contratio null.
     */
    <T> T getBean(String name, Class<T> clase);

    /**
     * Retorna todos los Beans de un tipo particular.
     *
     * @param clase
     * @param <T>
     * @return Un mapa con el nombre del bean y la instancia del bean.
     */
    <T> Map<String, T> getBeans(Class<T> clase);
}
