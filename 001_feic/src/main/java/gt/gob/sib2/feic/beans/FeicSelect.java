/*
 * Pairs a FeicBean with two Boolean flags, selected and existe, set together by the constructor;
 * Lombok adds accessors, equality and toString.
 */
package gt.gob.sib2.feic.beans;

import gt.gob.sib2.scainetapicommons.feic.entity.FeicBean;

import lombok.Data;

@Data
public class FeicSelect {

    private Boolean existe;
    private Boolean selected;
    private FeicBean feic;

    public FeicSelect(FeicBean feic, Boolean selected, Boolean existe) {
        this.selected = selected;
        this.existe = existe;
        this.feic = feic;
    }
}
