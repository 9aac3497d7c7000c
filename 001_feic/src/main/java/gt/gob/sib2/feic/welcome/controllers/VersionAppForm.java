/*
 * Displays a markdown document loaded from a classpath resource, stretched to fill the parent
 * anchor pane; the constructor anchors this box and builds its content once.
 */
package gt.gob.sib2.feic.welcome.controllers;

import gt.gob.sib2.scainetapijavafx.javafx.utils.AnchorPaneUtils;
import gt.gob.sib2.scainetapijavafx.md.MarkdownCustom;
import gt.gob.sib2.scainetapijavafx.system.IStage;

import javafx.geometry.Pos;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

public class VersionAppForm extends VBox {
	
	private IStage iStage;		
	
	public VersionAppForm(IStage iStage) {		
		super.setAlignment(Pos.BASELINE_LEFT);
		AnchorPaneUtils.setAll(this);
		this.iStage = iStage;
		init();
	}

	/**
	 * The markdown sits in an AnchorPane anchored on all sides, and that pane gets ALWAYS vertical
	 * growth so the document fills the box's full height.
	 */
	private void init() {
		MarkdownCustom markdown = new MarkdownCustom();
		AnchorPane pane = new AnchorPane();
		pane.getChildren().add(markdown);
		AnchorPaneUtils.setAll(markdown);
		VBox.setVgrow(pane, Priority.ALWAYS);
		markdown.setMarkdown("/versiones/1_Versionamiento.md");
		super.getChildren().add(pane);
	}
}
