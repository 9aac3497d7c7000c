package gt.gob.sib2.scainetapijavafx.beans;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.scene.Node;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * One node in a tree of paths: parent points up and paths holds the children. Lombok generates
 * accessors and an equals/hashCode over every field except parent.
 */
@Getter
@Setter
@EqualsAndHashCode(exclude = "parent")
public class PathBean {

    /**
     * Indica si el campo es de una plantilla
     */
    private boolean template = false;
    /**
     * Indica si el campo es de ignore
     */
    private boolean ignored = false;
    /**
     * Path para identificar los campos
     */
    private String path;
    /**
     * Nodo con los campos requeridos
     */
    private Node node;
    /**
     * Path padre
     */
    private PathBean parent;
    /**
     * Lista de los pads hijos
     */
    private List<PathBean> paths = new ArrayList<>();

    /**
     * Mapa con los mensaje para grupo nodo
     */
    private Map<Integer, List<MessageNodo>> mensajes = new LinkedHashMap<>();

    /**
     * Appends the children in argument order without setting their parent. List.of throws on a
     * null element.
     */
    public void addChildren(PathBean ...path){
        paths.addAll(List.of(path));
    }

    /**
     * Groups messages by id. A new id gets a fresh list and a repeated id appends to its list.
     * LinkedHashMap keeps ids in first-insertion order, and each message points back to this bean.
     */
    public void addMensaje(Integer id, String mensaje, Node node){
        if (this.mensajes.containsKey(id)){
            List<MessageNodo> mensajes = this.mensajes.get(id);
            MessageNodo messageNodo = new MessageNodo();
            messageNodo.setMessage(mensaje);
            messageNodo.setNode(node);
            messageNodo.setPathBean(this);
            mensajes.add(messageNodo);
        }else{
            List<MessageNodo> mensajes = new ArrayList<>();
            MessageNodo messageNodo = new MessageNodo();
            messageNodo.setMessage(mensaje);
            messageNodo.setNode(node);
            messageNodo.setPathBean(this);
            mensajes.add(messageNodo);
            this.mensajes.put(id, mensajes);
        }
    }

    @Override
    public String toString(){
        return "";
    }
}
