/*
 * Puts a node inside a scroll pane with a preferred width of 400 and registers it as a new tab
 * under the given id.
 */
package gt.gob.sib2.scainetapijavafx.facade.tabs;

import gt.gob.sib2.scainetapijavafx.javafx.form.base.ScrollPaneFacade;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.TabsFacade;

import javafx.scene.Node;
import javafx.scene.control.Tab;

public abstract class TabsController extends TabsFacade{
	
	@Override
	protected void init() {
		
	}

	/**
	 * The id and tab go to TabsFacade.add, so how ids are stored and looked up is decided there;
	 * the label becomes the tab title.
	 */
	public void addScrollPane(Integer id, String label,Node node) {
		ScrollPaneFacade scrollPaneFacade = new ScrollPaneFacade();
		scrollPaneFacade.setPrefWidth(400d);
		scrollPaneFacade.setContent(node);
		
		super.add(id,new Tab(label,scrollPaneFacade));
	}
}
