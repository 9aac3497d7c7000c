/*
 * Plain data holder; Lombok's @Data generates accessors, equals, hashCode and toString for these
 * six fields.
 */
package gt.gob.sib2.scainetapiutil.keystore;

import lombok.Data;

@Data
public class SignerInfo {

    private String razon;
    private String contacto;
    private String ubicacion;
    private String fileImagen;
    private int numeroPagina;
    private boolean validarVigenciaCertifiado;
}
