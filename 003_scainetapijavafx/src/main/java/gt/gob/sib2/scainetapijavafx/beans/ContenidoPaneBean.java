package gt.gob.sib2.scainetapijavafx.beans;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A control together with the grid cell panel that holds it.
 *
 * @param <C> control
 * @param <P> panel
 */
@Getter
@AllArgsConstructor
public class ContenidoPaneBean<C, P> {

    private C content;
    private P pane;

}
