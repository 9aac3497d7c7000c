package gt.gob.sib2.scainetapiutil.version;

import lombok.Data;

/**
 * The version and release of the running application.
 */
@Data
public class Version {
    private String version;
    private String release;
}
