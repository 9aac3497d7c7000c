/*
 * Registry of Tab objects keyed by Integer id, backed by a HashMap. Adding a tab under an existing
 * id replaces the old one, so size counts distinct ids, not calls to addComponent.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.control.Tab;

public class FormComponentsTabs {

    private Map<Integer, Tab> components = new HashMap<>();

    public void addComponent(Integer id, Tab node) {
        if (!components.containsKey(id)) {
            components.put(id, node);
        } else {
            components.replace(id, node);
        }
    }

    public Tab getComponent(Integer id) {
        Tab component = components.get(id);
        return component;
    }

    /**
     * Returns the live map, so callers can change its contents directly.
     */
    public Map<Integer, Tab> getComponents() {
        return components;
    }

    public int size() {
        return components.size();
    }

    public void clear() {
        components.clear();
    }
}
