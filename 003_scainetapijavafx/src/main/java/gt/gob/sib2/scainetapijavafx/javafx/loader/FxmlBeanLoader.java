/*
 * Pairs a parent of type E with a controller of type C; Lombok generates accessors, equality and
 * toString.
 */
package gt.gob.sib2.scainetapijavafx.javafx.loader;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Data
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class FxmlBeanLoader<E, C> {
    private E parent;
    private C controller;
}
