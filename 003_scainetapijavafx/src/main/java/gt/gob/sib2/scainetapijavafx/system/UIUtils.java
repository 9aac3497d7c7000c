/*
 * Holds a shared multiplier that scroll handlers apply to each wheel delta.
 */
package gt.gob.sib2.scainetapijavafx.system;

public class UIUtils {

	public static final Double PASS_SCROLL = 5.0;

}
