/*
 * Singleton registry that maps a Class to an IValueParentKey in insertion order. It is created
 * lazily by getInstance, filled through add, which overwrites repeats, and read through get, which
 * casts to the caller's type.
 */
package gt.gob.sib2.scainetapiutil.listeners.factory;

import gt.gob.sib2.scainetapiutil.listeners.general.IValueParentKey;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntityParentFactory {

    /**
     * This static map is set by the private constructor, so any use must go through getInstance
     * first.
     */
    private static Map<Class, IValueParentKey> entitysFactorys;

    private static EntityParentFactory instance;

    public static EntityParentFactory getInstance(){
        if (instance == null){
            instance = new EntityParentFactory();
        }
        return instance;
    }

    private EntityParentFactory(){
        entitysFactorys = new LinkedHashMap<>();
    }

    /**
     * Whether or not the key exists, the result is the same: the newest valueKey is stored, and
     * the entry keeps its original order.
     */
    private static void addEntity (Class key, IValueParentKey valueKey){
        boolean existe = entitysFactorys.containsKey(key);
        if (!existe){
            entitysFactorys.put(key,valueKey);
        }else{
            entitysFactorys.replace(key,valueKey);
        }
    }

    public void add (Class key, IValueParentKey valueKey){
        addEntity(key,valueKey);
    }

    /**
     * Returns null when the class was never added; the cast is unchecked and relies on the value
     * registered for key.
     */
    public <E extends IValueParentKey> E get(Class<E> key){
        return (E) entitysFactorys.get(key);
    }
}
