/*
 * Registry of form nodes keyed by Integer id, with a typed lookup, a reverse lookup from node to
 * id, and value extraction through ValuesFieldFactory. A HashMap backs it, so getData() returns
 * values in no defined order.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javafx.scene.Node;

public class FormComponents {

    private Map<Integer, Node> components = new HashMap<>();

    /**
     * containsKey followed by replace behaves like a plain put: a repeated id replaces the earlier
     * node.
     */
    public void addComponent(Integer id, Node node) {
        if (!components.containsKey(id)) {
            components.put(id, node);
        } else {
            components.replace(id, node);
        }
    }

    public <E extends Node> E getComponent(Class<E> type, Integer id) {
        Node component = components.get(id);
        // isInstance is false for null, so a missing id and a node of the wrong type both give
        // null, and the cast that follows never fails.
        if (!type.isInstance(component)) {
            component = null;
        }
        return (E) component;
    }

    public Node getComponent(Integer id) {
        Node component = components.get(id);
        return component;
    }

    /**
     * Returns the live map, so changes made through it change this registry.
     */
    public Map<Integer, Node> getComponents() {
        return components;
    }

    public List<Object> getData() {
        List<Object> data = new ArrayList<>();
        // Yields one value per node, in HashMap iteration order, which need not match the order
        // the nodes were added.
        for (Node node : components.values()) {
            data.add(ValuesFieldFactory.getValue(node));
        }
        return data;
    }

    public void remove(Integer id) {
        components.remove(id);
    }

    public Object getData(Integer id) {
        Object data = null;
        Node node = getComponent(id);
        // An unknown id still reaches ValuesFieldFactory.getValue, with a null node.
        data = ValuesFieldFactory.getValue(id, node);
        return data;
    }

    /**
     * Linear scan using equals. A null node gives null without any match, and when one node is
     * stored under several ids, whichever id the map yields first is returned.
     */
    public Integer findIdByComponent(Node node) {
        Set<Integer> ids = components.keySet();
        Integer find = null;
        for (Integer id : ids) {
            Node value = components.get(id);
            if (node != null && node.equals(value)) {
                find = id;
                break;
            }
        }
        return find;
    }

    public void clear() {
        components.clear();
    }

}
