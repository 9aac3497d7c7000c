package gt.gob.sib2.scainetapiutil.utils;

import javax.servlet.http.HttpServletRequest;

public class ServletUtils {

    /**
     * The real path of a file of the web application that serves the request.
     */
    public static String getFilePath(String path, HttpServletRequest request) {
        return request.getServletContext().getRealPath(path);
    }
}
