/*
 * Callback that receives a query's result as a list of LovObjectDTO.
 */
package gt.gob.sib2.scainetapiutil.listeners.general;

import gt.gob.sib2.scainetapiutil.data.LovObjectDTO;

import java.util.List;

public interface IReturnQuery
{
	public void onQuery(List<LovObjectDTO> resultSet);
}
