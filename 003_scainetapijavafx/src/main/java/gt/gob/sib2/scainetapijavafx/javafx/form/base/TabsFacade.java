/*
 * Unclosable tabs kept by integer id. The constructor creates the map before calling init, so
 * subclasses can call add there, though their own fields are not yet initialized.
 */
package gt.gob.sib2.scainetapijavafx.javafx.form.base;

import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;

public abstract class TabsFacade extends TabPane {


    private Map<Integer, Tab> tabs;

    protected abstract void init();
    public TabsFacade() {
        super.setTabClosingPolicy(TabClosingPolicy.UNAVAILABLE);
        AnchorPaneUtils.setAll(this);
        tabs = new HashMap<>();
        init();
    }

    /**
     * A duplicate id replaces the map entry, but the tab is still added to the pane again.
     */
    public void add(Integer id, Tab tab){
        tabs.put(id, tab);
        super.getTabs().add(tab);

    }
}
