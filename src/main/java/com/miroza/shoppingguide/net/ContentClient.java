/*
 * Sends GET or POST requests to the content server and hands the caller a parsed ApiResponse. get
 * and post both go through request, which reads the base URL, runs fetch on a pooled background
 * thread, and posts either onSuccess or onFailure back to the main thread. fetch builds a
 * URL-encoded query with encode, sends it in the URL for GET or as a form body for POST, and reads
 * the body with read. Gson then parses the body as an ApiResponse of the given data type. A
 * non-200 code, an unparsable or null answer, or a non-zero status all end in onFailure.
 */
package com.miroza.shoppingguide.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app1166595.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Client of the app's content server. The base URL is the setting content_server_url; requests
 * run off the main thread and their answers are handed back on the main thread.
 */
public final class ContentClient {

    public interface Callback<T> {
        void onSuccess(ApiResponse<T> response);

        void onFailure(Exception error);
    }

    /**
     * A cached pool makes a new thread when none is idle, so requests run in parallel with no cap.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so both callbacks run on the UI thread and may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private ContentClient() {
    }

    public static <T> void get(Context context, String path, Map<String, String> params, Type dataType, Callback<T> callback) {
        request(context, "GET", path, params, dataType, callback);
    }

    public static <T> void post(Context context, String path, Map<String, String> params, Type dataType, Callback<T> callback) {
        request(context, "POST", path, params, dataType, callback);
    }

    private static <T> void request(Context context, final String method, final String path, final Map<String, String> params,
                                    final Type dataType, final Callback<T> callback) {
        // Read on the calling thread; only the resulting string, not the context, goes to the
        // background task.
        final String baseUrl = context.getApplicationContext().getString(R.string.content_server_url);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from fetch, including Gson's parse errors, is caught below and
                    // reported through onFailure.
                    final ApiResponse<T> response = fetch(baseUrl, method, path, params, dataType);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    private static <T> ApiResponse<T> fetch(String baseUrl, String method, String path, Map<String, String> params, Type dataType)
            throws IOException {
        String query = encode(params);
        boolean post = "POST".equals(method);
        // No separator is added between the base URL and the path, so one of them must carry the
        // slash. For a GET of goods/detail with {id=12}, the URL is base + "goods/detail?id=12";
        // an empty query adds no "?".
        URL url = new URL(baseUrl + path + (!post && query.length() > 0 ? "?" + query : ""));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method);
            // POST sends the same encoded query as a UTF-8 form body instead of in the URL.
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            // Only 200 counts as success; any other code, including other 2xx codes, becomes an
            // IOException.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + path);
            }
            String body = read(connection.getInputStream());
            // Builds ApiResponse<dataType> at runtime, so Gson fills data with the caller's type.
            Type type = TypeToken.getParameterized(ApiResponse.class, dataType).getType();
            ApiResponse<T> response = GSON.fromJson(body, type);
            // A null parse, as from an empty body, or a non-zero status counts as failure, so
            // onSuccess only ever sees status 0.
            if (response == null || response.getStatus() != 0) {
                throw new IOException("Bad answer from " + path);
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Null params give an empty query. Entries are joined in the map's iteration order, with keys
     * and values URL-encoded as UTF-8; a null value is sent as the text "null".
     */
    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        }
        return query.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        in.close();
        // Decodes the whole body as UTF-8 once the stream has been read to its end.
        return out.toString("UTF-8");
    }
}
