/*
 * Performs GET and POST requests with HttpURLConnection on a cached thread pool and posts the
 * outcome to the main thread. The four instance methods only choose the method, pass params and
 * headers through, and wrap the callback with forward. exchange calls fetch for the raw bytes,
 * then parse for the envelope, then onMain; any exception along the way becomes failed with code
 * -1. fetch passes each URL through resolve before connecting.
 */
package com.galsalor.lib_common.base;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.galsalor.lib_common.net.bean.ResponseData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's HTTP requests. Every request of the app goes through {@link #exchange}: it runs off the
 * main thread, reads the answer's envelope {"code", "msg", "data"} and hands it back on the main
 * thread.
 */
public class BaseHttpRequest {
    /**
     * The one setting that points every request and page URL at another server: the system
     * property "app.server" (for example "http://127.0.0.1:8080") replaces the scheme and host of
     * each URL. Without it the URLs stay as written.
     */
    public static final String SERVER_SETTING = "app.server";
    private static final String BOUNDARY = "----AppFormBoundary";
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();

    public interface HttpCallBackData {
        void requestSuccess(ResponseData data, String msg, String code);

        void requestFail(String msg, String code);
    }

    /** Receives, on the main thread, the parsed answer and its whole body, or the failure. */
    public interface Exchange {
        void answered(ResponseData data, String body);

        void failed(String msg, String code);
    }

    public void sendPostData(String url, Map<String, Object> params, HttpCallBackData callBack) {
        exchange("POST", url, params, null, forward(callBack));
    }

    public void requestStringGet(String url, Map<String, String> params, HttpCallBackData callBack) {
        exchange("GET", url, params, null, forward(callBack));
    }

    public void requestStringGet1(String url, Map<String, String> params, Map<String, String> headers, HttpCallBackData callBack) {
        exchange("GET", url, params, headers, forward(callBack));
    }

    public void requestString1(String url, Map<String, String> params, Map<String, String> headers, HttpCallBackData callBack) {
        exchange("POST", url, params, headers, forward(callBack));
    }

    /**
     * Adapts an HttpCallBackData to Exchange by dropping the whole body and taking msg and code
     * from the parsed envelope, so for a body that is not an envelope both arrive as empty
     * strings.
     */
    public static Exchange forward(HttpCallBackData callBack) {
        return new Exchange() {
            @Override
            public void answered(ResponseData data, String body) {
                callBack.requestSuccess(data, data.getMsg(), data.getCode());
            }

            @Override
            public void failed(String msg, String code) {
                callBack.requestFail(msg, code);
            }
        };
    }

    /**
     * The regex matches the scheme and everything up to the first slash after the host, so the
     * path and query are kept; a null url or an unset property returns url as given.
     */
    public static String resolve(String url) {
        String server = System.getProperty(SERVER_SETTING);
        return server == null || url == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    public static void exchange(String method, String url, Map<String, ?> params, Map<String, String> headers, Exchange exchange) {
        NETWORK.execute(() -> {
            try {
                byte[] body = fetch(method, url, params, headers);
                String text = new String(body, StandardCharsets.UTF_8);
                ResponseData data = parse(text);
                onMain(() -> exchange.answered(data, text));
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text null instead of
                // passing null on; local failures, HTTP errors included, all report code -1.
                onMain(() -> exchange.failed(String.valueOf(e.getMessage()), "-1"));
            }
        });
    }

    public static byte[] fetch(String method, String url, Map<String, ?> params, Map<String, String> headers) throws Exception {
        // The form is built for both methods: GET appends it to the URL, while POST writes it as
        // the body unless files are present.
        String form = encode(params);
        boolean get = "GET".equals(method);
        // Only spaces are escaped here; any other special characters in url must already be
        // encoded.
        String target = resolve(url).replace(" ", "%20");
        if (get && !form.isEmpty()) {
            // Adds & when the URL already has a query, e.g. /list?page=1 plus a=b gives
            // /list?page=1&a=b.
            target += (target.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        // Ten seconds to connect and twenty to wait between reads; a timeout surfaces as an
        // exception and so reaches failed.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        connection.setRequestMethod(method);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        if (!get) {
            connection.setDoOutput(true);
            // Multipart is chosen only when some value is a Collection holding at least one File;
            // a bare File value is still sent form-encoded as its toString text.
            boolean files = params != null && params.values().stream().anyMatch(value -> value instanceof Collection
                    && ((Collection<?>) value).stream().anyMatch(File.class::isInstance));
            connection.setRequestProperty("Content-Type", files ? "multipart/form-data; boundary=" + BOUNDARY : "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(files ? multipart(params) : form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode waits for the answer's status; codes of 400 and up become an exception,
        // so error bodies are never read.
        int status = connection.getResponseCode();
        if (status >= 400) {
            throw new Exception("HTTP " + status);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(Map<String, ?> params) throws Exception {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> param : params.entrySet()) {
                Object value = param.getValue();
                // Keys and values are URL-encoded as UTF-8 and a null value becomes empty, e.g.
                // {q=a b, n=null} gives q=a+b&n= in the map's iteration order.
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
            }
        }
        return form.toString();
    }

    /** A form with files: a Collection of files is sent as one file part per file, all under its name. */
    private static byte[] multipart(Map<String, ?> params) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Map.Entry<String, ?> param : params.entrySet()) {
            // A value that is not a Collection is wrapped as a single element so every value goes
            // through one loop; values that are not files are written as their String.valueOf
            // text.
            for (Object value : param.getValue() instanceof Collection ? (Collection<?>) param.getValue() : Collections.singleton(param.getValue())) {
                // Each part opens with the boundary line and its field name; File parts add the
                // file name and a content type guessed from that name's extension.
                String head = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + param.getKey() + "\"";
                head += value instanceof File ? "; filename=\"" + ((File) value).getName() + "\"\r\nContent-Type: "
                        + URLConnection.guessContentTypeFromName(((File) value).getName()) : "";
                body.write((head + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                body.write(value instanceof File ? Files.readAllBytes(((File) value).toPath()) : String.valueOf(value).getBytes(StandardCharsets.UTF_8));
                body.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
        }
        body.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return body.toByteArray();
    }

    /** Reads the envelope; a body that is not one is handed on whole as the data. */
    private static ResponseData parse(String body) {
        try {
            // OrderedField keeps the members of data in their received order when they are written
            // back as JSON text.
            JSONObject envelope = JSON.parseObject(body, Feature.OrderedField);
            Object data = envelope.get("data");
            // A string data is kept as is, an object or array is serialized back to JSON text, and
            // a missing data becomes an empty string.
            return new ResponseData(envelope.getString("code"), envelope.getString("msg"),
                    data == null ? "" : data instanceof String ? (String) data : JSON.toJSONString(data));
        } catch (Exception notJson) {
            // Any parse failure, such as a body that is an array or plain text, gives empty code
            // and msg with the raw body as data.
            return new ResponseData("", "", body);
        }
    }

    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
