package gt.gob.sib2.scainetapiutil.json;

import java.util.List;

public class JSONFactory {

    /**
     * A new array holding the given objects in their order.
     */
    public static JSONArrayBean getJSONArray(List<JSONObjectBean> objects) {
        JSONArrayBean array = new JSONArrayBean();
        objects.forEach(array::addJSONObject);
        return array;
    }
}
