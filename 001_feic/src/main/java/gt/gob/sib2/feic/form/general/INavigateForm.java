/*
 * Navigation contract for opening the individual or legal-entity FEIC form, either alone or with
 * an already validated person or entity.
 */
package gt.gob.sib2.feic.form.general;

import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;

public interface INavigateForm {

	void showFeicIndividualForm(FeicBean feicBean);

	void showFeicJuridicoForm(FeicBean feicBean);

	void showFeicIndividualForm(FeicBean feicBean, JSONObjectBean personaValidada);

	void showFeicJuridicoForm(FeicBean feicBean, JSONObjectBean entidadValida);

}
