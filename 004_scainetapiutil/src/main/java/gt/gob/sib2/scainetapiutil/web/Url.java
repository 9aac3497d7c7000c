/*
 * Data holder pairing a base URL with a context path; Lombok generates accessors and both
 * constructors.
 */
package gt.gob.sib2.scainetapiutil.web;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Url {

    private String urlBase;
    private String urlContext;
}
