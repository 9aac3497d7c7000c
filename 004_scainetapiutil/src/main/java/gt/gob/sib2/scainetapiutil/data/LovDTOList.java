/*
 * DataList specialised to LovDTO entries, adding no members of its own.
 */
package gt.gob.sib2.scainetapiutil.data;

import lombok.Data;

@Data
public class LovDTOList extends DataList<LovDTO> {
}
