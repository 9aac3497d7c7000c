/*
 * Declares an empty class with no fields or methods.
 */
package gt.gob.sib2.scainetapiutil.utils;

public class SQLType {
}
