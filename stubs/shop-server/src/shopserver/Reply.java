// Local replacement of the shop's server (for the app's tests and start), not the real one.
package shopserver;

import java.nio.charset.StandardCharsets;

/** An answer that is not JSON: a page or a stored file. */
public class Reply {
    public final int status;
    public final String contentType;
    public final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply html(String page) {
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
