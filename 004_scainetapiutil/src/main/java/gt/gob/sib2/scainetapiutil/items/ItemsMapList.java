package gt.gob.sib2.scainetapiutil.items;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Clase que representa una entidad que agrupa una coleccion de items
 *
 * @param <K> Representa el tipo de valor para la lave
 * @param <V> Representa el tipo de item un la lista
 */
public class ItemsMapList<K, V> {

    /**
     * Coleccion de items
     */
    private Map<K, List<V>> items;

    /**
     * Constructor por default de la clase
     */
    public ItemsMapList() {
        this.items = new HashMap<>();
    }

    /**
     * Método que permite agregar un item a la lista
     *
     * @param id Definición de lave
     * @param value Item que se desea agregar
     */
    public void addValue(K id, V value) {
        List<V> list;
        // Values are stored only for keys already registered with addList; for any other key the
        // value is not kept.
        list = items.get(id);
        if (list != null) {
            // The list is changed in place, so the map entry already holds the new value before
            // the put or replace below.
            list.add(value);
            if (!items.containsKey(id)) {
                items.put(id, list);
            } else {
                items.replace(id, list);
            }
        }
    }

    /**
     * Método que agrega una nueva lista
     *
     * @param id Definición de lave
     */
    public void addList(K id) {
        List<V> list;
        list = new ArrayList<>();
        // Calling addList again for an existing key replaces its list with a new empty one,
        // discarding the values added before.
        if (!items.containsKey(id)) {
            items.put(id, list);
        } else {
            items.replace(id, list);
        }
    }
    
    /**
     * Método que obtiene una lista
     * @param id Definición de llave a buscar
     *
     * @return Lista de datos
     */
    public List<V> getList(K id) {
        List<V> list;
        // Null for a key never registered with addList.
        list = items.get(id);
        return list;
    }

}
