package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/** An answer of the stand-in server: the app's envelope, a raw body, or a bare HTTP status. */
public final class Reply {
    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** The envelope {"code", "msg", "data"} with the caller's success code. */
    public static Reply ok(String code, Object data) {
        return envelope(code, "success", data);
    }

    public static Reply fail(String code, String msg) {
        return envelope(code, msg, null);
    }

    public static Reply envelope(String code, String msg, Object data) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        return raw("application/json;charset=UTF-8", JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply raw(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    public static Reply png(BufferedImage image) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return raw("image/png", png.toByteArray());
    }

    public static Reply status(int status) {
        return new Reply(status, "text/plain", new byte[0]);
    }
}
