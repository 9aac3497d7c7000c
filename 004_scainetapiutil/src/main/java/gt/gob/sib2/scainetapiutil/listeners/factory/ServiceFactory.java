/*
 * Lazily created singleton that registers IService objects by Class in insertion order. A repeated
 * add replaces the earlier service, and get returns the stored service cast to the requested type.
 */
package gt.gob.sib2.scainetapiutil.listeners.factory;

import gt.gob.sib2.scainetapiutil.listeners.general.IService;

import java.util.LinkedHashMap;
import java.util.Map;

public class ServiceFactory {

    /**
     * Initialized inside the private constructor rather than at declaration, so the map exists
     * only once getInstance has created the instance.
     */
    private static Map<Class, IService> entitysFactorys;

    private static ServiceFactory instance;

    public static ServiceFactory getInstance(){
        if (instance == null){
            instance = new ServiceFactory();
        }
        return instance;
    }

    private ServiceFactory(){
        entitysFactorys = new LinkedHashMap<>();
    }

    /**
     * A repeated key replaces the old service in place, so iteration order follows the first
     * registration.
     */
    private static void addEntity (Class key, IService valueKey){
        boolean existe = entitysFactorys.containsKey(key);
        if (!existe){
            entitysFactorys.put(key,valueKey);
        }else{
            entitysFactorys.replace(key,valueKey);
        }
    }

    public void add (Class key, IService valueKey){
        ServiceFactory.addEntity(key,valueKey);
    }

    /**
     * Returns null for classes never registered; lookup matches the exact Class object only.
     */
    public <E extends IService> E get(Class<E> key){
        return (E) entitysFactorys.get(key);
    }
}
