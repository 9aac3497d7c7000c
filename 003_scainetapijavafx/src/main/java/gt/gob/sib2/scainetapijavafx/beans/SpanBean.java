/*
 * Wraps one Integer span; Lombok generates accessors, equality and a one-argument constructor.
 */
package gt.gob.sib2.scainetapijavafx.beans;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SpanBean {

    private Integer span;


}
