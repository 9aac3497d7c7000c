/*
 * Static predicates; each returns true only when the given type code equals its one fixed
 * constant.
 */
package gt.gob.sib2.scainetapiutil.sql;

public class TypeSqlUtils {

    public static boolean isDate(int type) {
        return type == 91;
    }

    public static boolean isTimestamp(int type) {
        return type == 93;
    }

    public static boolean isNumeric(int type) {
        return type == 2;
    }

    public static boolean isVarchar(int type) {
        return type == 12;
    }

    public static boolean isClob(int type) {
        return type == 2005;
    }
}
