/*
 * Generic registry of nodes keyed by any id type, backed by a LinkedHashMap so iteration follows
 * the order ids were first added. Replacing the node for an existing id keeps that id's original
 * position.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javafx.scene.Node;

public class FormComponentsGeneric<K, V extends Node> {

    private Map<K, V> components = new LinkedHashMap<>();

    public void addComponent(K id, V node) {
        if (!components.containsKey(id)) {
            components.put(id, node);
        } else {
            components.replace(id, node);
        }
    }

    public V getComponent(K id) {
        V component = components.get(id);
        return component;
    }

    public Map<K, V> getComponents() {
        // Hands out the live map, so edits through it affect this registry and its ordering.
        return components;
    }

    public void remove(K id) {
        components.remove(id);
    }

    /**
     * Scans in insertion order and returns the first key whose node equals value, or null if none
     * matches. A null value throws NullPointerException at value.equals.
     */
    public K findIdByValue(V value) {
        K id = null;
        Set<K> keys = components.keySet();
        for (K key : keys) {
            V valueKey = components.get(key);
            if (value.equals(valueKey)) {
                id = key;
                break;
            }
        }
        return id;
    }

    public void clear() {
        components.clear();
    }
}
