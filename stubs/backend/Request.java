package backend;

import java.util.Map;

/** One request to the stand-in server: its folded path, form or query parameters, headers and uploaded files. */
public final class Request {
    public final String path;
    public final Map<String, String> params;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    public final Map<String, byte[]> files;

    Request(String path, Map<String, String> params, Map<String, String> headers, Map<String, byte[]> files) {
        this.path = path;
        this.params = params;
        this.headers = headers;
        this.files = files;
    }

    /** The parameter, or "" when it was not sent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public int intParam(String name, int otherwise) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
