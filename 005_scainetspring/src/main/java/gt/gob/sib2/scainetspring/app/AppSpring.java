/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package gt.gob.sib2.scainetspring.app;

public class AppSpring {
	
}
