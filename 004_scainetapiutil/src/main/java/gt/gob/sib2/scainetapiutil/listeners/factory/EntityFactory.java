/*
 * Lazily created singleton registry that maps a Class to an IValueKey and preserves insertion
 * order. add stores or overwrites the entry, and get returns it cast to the requested type.
 */
package gt.gob.sib2.scainetapiutil.listeners.factory;

import gt.gob.sib2.scainetapiutil.listeners.general.IValueKey;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntityFactory {

    /**
     * Although static, this map is created in the private constructor, so it exists only after
     * getInstance has run.
     */
    private static Map<Class,IValueKey> entitysFactorys;

    private static EntityFactory instance;

    public static EntityFactory getInstance(){
        if (instance == null){
            instance = new EntityFactory();
        }
        return instance;
    }

    private EntityFactory(){
        entitysFactorys = new LinkedHashMap<>();
    }

    /**
     * Both branches end with key mapped to valueKey, so a second add for the same class overwrites
     * the first and keeps its original position.
     */
    private static void addEntity (Class key, IValueKey valueKey){
        boolean existe = entitysFactorys.containsKey(key);
        if (!existe){
            entitysFactorys.put(key,valueKey);
        }else{
            entitysFactorys.replace(key,valueKey);
        }
    }

    public void add (Class key, IValueKey valueKey){
        addEntity(key,valueKey);
    }

    /**
     * Returns null for an unregistered class. Lookup uses the exact Class object, so a subtype key
     * does not find an entry stored under its supertype.
     */
    public <E extends IValueKey> E get(Class<E> key){
        return (E) entitysFactorys.get(key);
    }
}
