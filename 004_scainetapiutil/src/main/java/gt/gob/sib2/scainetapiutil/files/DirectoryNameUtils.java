/*
 * Turns a name into one usable as a folder name by replacing characters that Windows forbids in
 * file names.
 */
package gt.gob.sib2.scainetapiutil.files;

public class DirectoryNameUtils {
	
    /**
     * Example: "a/b:c" becomes "a( - )b( - )c"; a null name throws NullPointerException.
     */
    public static String getName(String name) {
    	name = name.replace("/", "( - )");
    	name = name.replace("\\", "( - )");
    	name = name.replace(":", "( - )");
    	name = name.replace("*", "( - )");
    	name = name.replace("?", "( - )");
    	name = name.replace("\"", "( - )");
    	name = name.replace("<", "( - )");
    	name = name.replace(">", "( - )");
    	name = name.replace("|", "( - )");
        return name;
    }
    
}
