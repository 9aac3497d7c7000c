/*
 * A tab container in which each tab holds a panel, either wrapped in a scroll pane or placed
 * directly, and each is keyed by an integer id. The two add methods write the tab, its content
 * node and, when wrapped, its scroll pane into parallel id-keyed registries, and append the
 * content node to an ordered list. Later calls find entries by id, or by content node through a
 * reverse lookup. Hiding a tab removes it from the pane and empties its panel. Saving, the
 * modified check and the initial-value reset walk the ordered list and delegate to nested form
 * panels and nested instances of this class.
 */
package gt.gob.sib2.scainetapijavafx.facade.tabs;

import gt.gob.sib2.scainetapijavafx.beans.PathBean;
import gt.gob.sib2.scainetapijavafx.formulario.FormComponents;
import gt.gob.sib2.scainetapijavafx.formulario.FormComponentsGeneric;
import gt.gob.sib2.scainetapijavafx.formulario.FormComponentsTabs;
import gt.gob.sib2.scainetapijavafx.formulario.FormConfig;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.AccordionPanelLayout;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.FormPanelLayout;
import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.scrollpane.ScrollPaneUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import lombok.Setter;

public abstract class TabsScrollFacade  extends AnchorPane {
	private VBox content;
	/**
	 * Content nodes in the order they were added; save, isModify and setValuesInicialSave iterate
	 * this list.
	 */
	private List<Node> elements;
	private FormComponentsTabs tabs;
	private FormComponents contentTabs;
	private FormComponentsGeneric<Integer, ScrollPane> componentsScroll;
	/**
	 * Maps each id to the number of ids already registered, so the first tab gets 0 and the second
	 * gets 1.
	 */
	private Map<Integer, Integer> tabsIndex;
	private TabPane  tabPane;
	@Setter
	private FormConfig formConfig = new FormConfig();
	
	public abstract void init();
	
	/**
	 * When all is true, the pane is anchored through AnchorPaneUtils.setAll(this); otherwise three
	 * zero offsets and a null are passed. The tab pane grows vertically inside the VBox so it
	 * fills the space left under any title.
	 */
	public TabsScrollFacade(boolean all) {
		super.maxHeight(Integer.MAX_VALUE);
		super.maxWidth(Integer.MAX_VALUE);
		super.minHeight(Integer.MAX_VALUE);
		super.minWidth(Integer.MAX_VALUE);
		if(all) {
			AnchorPaneUtils.setAll(this);
		} else {
			AnchorPaneUtils.setAll(this, 0d, 0d, 0d, null);
		}
		content = new VBox();
		tabs = new FormComponentsTabs();
		contentTabs = new FormComponents();
		componentsScroll = new FormComponentsGeneric<>();
		tabsIndex = new HashMap<>();
		elements = new ArrayList<>();
		
		tabPane = new TabPane();
		tabPane.setTabClosingPolicy(TabPane.TabClosingPolicy.UNAVAILABLE);
		VBox.setVgrow(tabPane, Priority.ALWAYS);
		content.getChildren().add(tabPane);
		AnchorPaneUtils.setAll(content);
		super.getChildren().add(content);
	}
	
	public void setTitle(String title) {
		Label labelField = new Label(title);
		labelField.setWrapText(true);
		labelField.setLineSpacing(1d);
		labelField.setPadding(new Insets(10d));
		labelField.setStyle("-fx-font-size: 18px; -fx-font-weight: bold; -fx-text-fill: #182A54;");
		// Index 0 puts the title above the tab pane; each call adds another label.
		content.getChildren().add(0, labelField);
	}

	public void addScrollPane(Integer id, String label, Node node) {
		Tab tab = new Tab(label);
		tabPane.getTabs().add(tab);
		tabs.addComponent(id, tab);
		tabsIndex.put(id, tabsIndex.size());
		contentTabs.addComponent(id, node);
		elements.add(node);
		// The scroll pane is stored under the same id so the scroll helpers can find it from the
		// content node; addPane stores none, so those helpers skip its tabs.
		ScrollPane scrollPane =  ScrollPaneUtils.generate(node);
		componentsScroll.addComponent(id, scrollPane);
		tab.setContent(scrollPane);
	}
	
	public void addPane(Integer id, String label, Node node) {
		Tab tab = new Tab(label);
		tabPane.getTabs().add(tab);
		tabs.addComponent(id, tab);
		tabsIndex.put(id, tabsIndex.size());
		contentTabs.addComponent(id, node);
		elements.add(node);
		tab.setContent(node);
	}
	
	/**
	 * Hiding removes the tab and also resets its panel's data. Showing appends the tab at the end
	 * of the pane, so a re-shown tab comes after the others.
	 */
	public void showTab(Integer id, Boolean show) {
		Integer index  = tabsIndex.get(id);
		Tab tab = tabs.getComponent(id);
		Node panel = contentTabs.getComponent(id);
		if(tab != null) {
			if(!show) {
				tabPane.getTabs().removeAll(tab);
			} else {
				if(!tabPane.getTabs().contains(tab)) {
					tabPane.getTabs().add(tab);
				}
			}
		}
		if(!show) {
			if(panel instanceof FormPanelLayout) {
				FormPanelLayout form = (FormPanelLayout) panel;
				form.setEmptyForm();
			} else if(panel instanceof AccordionPanelLayout) {
				AccordionPanelLayout form = (AccordionPanelLayout) panel;
				form.clear();
			}else if(panel instanceof TabsScrollFacade) {
				TabsScrollFacade form = (TabsScrollFacade) panel;
				form.clear();
			}
		} 
	}
	
	public boolean isShowTab(Integer id) {
		Tab tab = tabs.getComponent(id);
		return tabPane.getTabs().contains(tab);
	}
	
	/**
	 * Returns null when no node is registered for the id or when the node is not of the requested
	 * type.
	 */
	public <E extends Node> E findContent(Class<E> type,Integer id) {
		Node node = contentTabs.getComponent(id);
		if(type.isInstance(node)) {
			return (E) node;
		}
		return null;
	}
	
	public void setSelectedTab(Integer id) {
		Tab tab = tabs.getComponent(id);
		if(tab != null) {
			tabPane.getSelectionModel().select(tab);
		}
	}
	
	/**
	 * The scroll value is reset to 0 first so both bounds are measured with the content at the
	 * top. The new value is the ratio of the node's bottom to the content's bottom: a node ending
	 * at y=300 inside content ending at y=1200 gives 0.25.
	 */
	public void setScrollPosition(Node parent, Node node) {
		Integer idNode = contentTabs.findIdByComponent(parent);
		if(idNode != null && componentsScroll.getComponent(idNode) != null) {
			ScrollPane scrollPane = componentsScroll.getComponent(idNode);
			scrollPane.setVvalue(0d);
			Bounds contentBounds = scrollPane.getContent().localToScene(scrollPane.getContent().getBoundsInLocal());
			Bounds nodeBounds = node.localToScene(node.getBoundsInLocal());
			double vValue = nodeBounds.getMaxY() / (contentBounds.getMaxY());
			scrollPane.setVvalue(vValue);
		}
	}
	
	public ScrollPane getScroll(Node parent) {
		Integer idNode = contentTabs.findIdByComponent(parent);
		if(idNode != null) {
			ScrollPane scrollPane = componentsScroll.getComponent(idNode);
			return scrollPane;
		}
		return null;
	}
	
	public Bounds getContentBounds(Node parent) {
		Integer idNode = contentTabs.findIdByComponent(parent);
		if(idNode != null && componentsScroll.getComponent(idNode) != null) {
			ScrollPane scrollPane = componentsScroll.getComponent(idNode);
			Bounds contentBounds = scrollPane.getContent().localToScene(scrollPane.getContent().getBoundsInLocal());
			return contentBounds;
		}
		return null;
	}
	
	public Bounds getNodeBounds(Node node) {
		Bounds nodeBounds = node.localToScene(node.getBoundsInLocal());
		return nodeBounds;
	}
	
	/**
	 * All three arguments must be non-null. The node's top is converted into content coordinates
	 * and scaled from pixels to the scroll range. For example, y=500, content height 1500,
	 * viewport 500 and a range of 0..1 give 500 × (1/1000) = 0.5.
	 */
	public void setScrollPosition(ScrollPane scrollPane, Bounds contentBounds, Bounds nodeBounds) {
        if (scrollPane != null && contentBounds!=null && nodeBounds!=null) {
            double y = scrollPane.getContent().sceneToLocal(nodeBounds).getMinY();
            double scrollRange = scrollPane.getVmax() - scrollPane.getVmin();
            double scrollPixelRange = scrollPane.getContent().getBoundsInLocal().getHeight() - scrollPane.getViewportBounds().getHeight();
            double scrollOffset = y * (scrollRange / scrollPixelRange);
            scrollPane.setVvalue(scrollPane.getVmin() + scrollOffset);
        }
	}
	
	public void setSelectedTab(Node node) {
		Integer id = contentTabs.findIdByComponent(node);
		setSelectedTab(id);
	}
	
	public Boolean isExistTab(Node node) {
		Integer id = contentTabs.findIdByComponent(node);
		return id != null;
	}
	
	public boolean isShowTab(Node node) {
		Integer id = contentTabs.findIdByComponent(node);
		Tab tab = tabs.getComponent(id);
		return tabPane.getTabs().contains(tab);
	}
	
	/**
	 * Reads the tab's current content instead of the scroll registry, and returns null for an
	 * unknown node or for a tab whose content is not a scroll pane.
	 */
	public ScrollPane getScrollPane(Node node) {
		Integer id = contentTabs.findIdByComponent(node);
		if(id != null) {
			Tab tab = tabs.getComponent(id);
			Node pane = tab.getContent();
			ScrollPane scrollPane = null;
			if(pane instanceof ScrollPane) {
				scrollPane = (ScrollPane) pane;
			}
			return scrollPane;
		}
		return null;
	}
	
	/**
	 * Every registry is cleared together, because the lookups assume they all hold the same ids.
	 */
	public void clear() {
		tabPane.getTabs().clear();
		tabs.clear();
		contentTabs.clear();
		componentsScroll.clear();
		tabsIndex.clear();
		elements.clear();
	}
	
	/**
	 * Reuses the PathBean from formConfig, emptying its messages and paths before adding one child
	 * result per visible form panel or nested instance; other node types and hidden tabs add
	 * nothing.
	 */
	public PathBean save() {
		PathBean pathBean = formConfig.getPathForm();
		pathBean.getMensajes().clear();
		pathBean.getPaths().clear();
		List<PathBean> children = new ArrayList<>();
		for(Node node : elements) {
			if(isShowTab(node)) {
				if(node instanceof FormPanelLayout) {
					FormPanelLayout panel = (FormPanelLayout) node;
					pathBean.addChildren(panel.save());
				} else if(node instanceof TabsScrollFacade) {
					TabsScrollFacade panel = (TabsScrollFacade) node;
					pathBean.addChildren(panel.save());
				}
			}
		}
		
		return pathBean;
	}
	/**
	 * Checks every element, hidden tabs included; once one reports a change, the || stops calling
	 * isModify on the rest.
	 */
	public boolean isModify() {
		boolean modify = false;
		for(Node node : elements) {
			if(node instanceof FormPanelLayout) {
				FormPanelLayout form = (FormPanelLayout) node;
				modify = modify || form.isModify();
			}else if(node instanceof TabsScrollFacade) {
				TabsScrollFacade form = (TabsScrollFacade) node;
				modify = modify || form.isModify();
			}
		}
		return modify;
	}
	
	/**
	 * Only visible tabs have their current values recorded as the new initial state.
	 */
	public void setValuesInicialSave() {
		for(Node node : elements) {
			if(isShowTab(node)) {
				if(node instanceof FormPanelLayout) {
					FormPanelLayout panel = (FormPanelLayout) node;
					panel.setValuesInicialSave();
				} else if(node instanceof TabsScrollFacade) {
					TabsScrollFacade panel = (TabsScrollFacade) node;
					panel.setValuesInicialSave();
				}
			}
		}
	}
}
