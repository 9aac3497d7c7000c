/*
 * Three source kinds, STATIC, QUERY and ENTITY, carrying private ids 1 to 3.
 */
package gt.gob.sib2.scainetapijavafx.formulario;

public enum TipoLovDto {

    STATIC(1),
    QUERY(2),
    ENTITY(3),
    ;

    private Integer id;

    TipoLovDto(Integer id) {
        this.id = id;
    }
}
