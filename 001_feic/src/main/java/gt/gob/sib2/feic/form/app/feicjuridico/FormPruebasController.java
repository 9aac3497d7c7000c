/*
 * Scroll view whose only content is an accordion panel layout with an empty title, set once when
 * the view is constructed.
 */
package gt.gob.sib2.feic.form.app.feicjuridico;

import gt.gob.sib2.scainetapijavafx.facade.scrolls.ScrollFacade;
import gt.gob.sib2.scainetapijavafx.javafx.form.base.AccordionPanelLayout;

public class FormPruebasController extends ScrollFacade {

    public FormPruebasController() {
        init();
    }

    protected void init() {
        super.setScrollPane(new AccordionPanelLayout(""));
    }
}
