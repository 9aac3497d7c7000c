/*
 * Lombok @Data holder for form settings: a PathBean, a showLabelField flag that defaults to true,
 * and three lists of Integer ids. The lists start empty, so callers can add to them without null
 * checks.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

import gt.gob.sib2.scainetapijavafx.beans.PathBean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class FormConfig {

    private PathBean pathForm = new PathBean();
    private Boolean showLabelField = true;
    private List<Integer> disableInitFields = new ArrayList<>();
    private List<Integer> noVisiblesInitFields = new ArrayList<>();
    private List<Integer> noVisiblesInitLines = new ArrayList<>();

}
