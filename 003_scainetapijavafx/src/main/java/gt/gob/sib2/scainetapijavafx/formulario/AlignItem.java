/*
 * Alignment option for form items with a private integer id; only RIGHT exists, with id 1.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

public enum AlignItem {

    RIGHT(1),
    ;

    private Integer id;

    AlignItem(Integer id) {
        this.id = id;
    }
}
