/*
 * Logs each OkHttp exchange as two framed text blocks, one before the request goes out and one
 * after the response comes back. intercept collects the request headers, plus the form fields for
 * a GET or the whole body for a POST, and logs them under the request tag. It then forwards the
 * request unchanged down the chain and logs the response headers, status and decoded body under
 * the response tag. The response body is read from a clone of OkHttp's buffer, so the caller still
 * receives an unread body.
 */
package com.pelvivio.android.xrater.network;

import com.base.baselibrary.util.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {

    /**
     * Tags passed to Logger.log to tell request blocks from response blocks.
     */
    private static String REQUEST_TAG = "okhttp_request";
    private static String RESPONSE_TAG = "okhttp_response";

    public static final class Defaults {
        private Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final String readRequestBody(Request request) {
        try {
            Request copy = request.newBuilder().build();

            // Serializes the whole body into an in-memory buffer and decodes it as UTF-8, whatever
            // charset the body declares.
            Buffer buffer = new Buffer();
            RequestBody body = copy.body();
            if (body != null) {
                body.writeTo(buffer);
                return buffer.readUtf8();
            }
            // A missing body is routed into the catch, so a POST without a body, or any failure
            // while writing one, logs the text IOException! instead of throwing.
            throw new NullPointerException();
        } catch (Exception e) {
            return "IOException!";
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        StringBuilder requestHeadsSB = new StringBuilder();
        // Each header name maps to a list of values and is printed on its own line as name=[v1,
        // v2] inside braces.
        if (request.headers() != null) {
            requestHeadsSB.append("\n");
            requestHeadsSB.append("* {\n");
            try {
                Map<String, List<String>> map = request.headers().toMultimap();
                Iterator<Entry<String, List<String>>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Entry<String, List<String>> next = it.next();
                    requestHeadsSB.append("* \t" + next.getKey() + "=" + next.getValue() + "\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestHeadsSB.append("* }");
        }

        StringBuilder requestParamsSB = new StringBuilder();
        // Form fields are logged only for a GET whose body is a FormBody; any other GET leaves the
        // Params section empty.
        if ("GET".equals(request.method())) {
            if (request.body() != null) {
                if (request.body() instanceof FormBody) {
                    requestParamsSB.append("\n");
                    requestParamsSB.append("* {\n");
                    FormBody formBody = (FormBody) request.body();
                    try {
                        if (formBody != null) {
                            int size = formBody.size();
                            for (int i = 0; i < size; i++) {
                                requestParamsSB.append("* \t" + formBody.name(i) + "=" + formBody.value(i) + "\n");
                            }
                        } else {
                            throw new NullPointerException();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    requestParamsSB.append("* }");
                }
            }
        }

        if ("POST".equals(request.method())) {
            requestParamsSB.append("\n");
            requestParamsSB.append("* {\n");
            // POST bodies of any content type are logged in full as text.
            requestParamsSB.append(readRequestBody(request));
            requestParamsSB.append("* }");
        }

        // Wall-clock milliseconds; subtracting this from t2 in the response block gives the
        // round-trip time, e.g. 1000 and 1350 mean 350 ms.
        long t1 = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("******************************************************************************\n");
        sb.append("* $ ↑↑ Request ↑↑ $\t-t:" + t1 + "\n");
        sb.append("* URL:" + request.url().toString() + "\n");
        sb.append("* Method:" + request.method().toString() + "\n");
        sb.append("* Headers:" + requestHeadsSB.toString() + "\n");
        sb.append("* Params:" + requestParamsSB.toString() + "\n");
        sb.append("******************************************************************************");
        Logger.log(REQUEST_TAG, sb.toString());
        //开始请求
        Response response = chain.proceed(request);

        StringBuilder responseSB = new StringBuilder();
        responseSB.append("\n");
        if (request.headers() != null) {
            responseSB.append("* {\n");
            try {
                // Response headers are formatted the same way as the request headers.
                Map<String, List<String>> map = response.headers().toMultimap();
                Iterator<Entry<String, List<String>>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Entry<String, List<String>> next = it.next();
                    responseSB.append("* \t" + next.getKey() + "=" + next.getValue() + "\n");
                }
            } catch (Exception e) {
                e.getMessage();
            }
            responseSB.append("* }");
        }

        //获取响应的body
        ResponseBody responseBody = response.body();
        String bodyString;

        // A response without a body makes intercept throw a NullPointerException instead of
        // returning the response.
        if (responseBody == null) {
            throw new NullPointerException();
        }

        BufferedSource source = responseBody.source();
        // Asking for Long.MAX_VALUE bytes makes the source buffer the whole body, up to end of
        // stream, so it can be logged in full.
        source.request(Long.MAX_VALUE);
        Buffer body = source.buffer();
        Charset charset = Charset.defaultCharset();
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // Uses the charset from Content-Type when one is declared, e.g. text/html;
            // charset=ISO-8859-1, and otherwise falls back to the platform default.
            charset = contentType.charset(Charset.defaultCharset());
        }
        // Reading the clone leaves the original buffer intact, so later converters still see the
        // full body.
        Buffer responseBuffer = body.clone();

        if (charset == null) {
            throw new NullPointerException();
        }

        bodyString = responseBuffer.readString(charset);

        long t2 = System.currentTimeMillis();
        StringBuilder sbResult = new StringBuilder();
        sbResult.append("\n");
        sbResult.append("******************************************************************************\n");
        sbResult.append("* $ ↓↓ Response ↓↓ $\t-t:" + t2 + "\n");
        sbResult.append("* URL:" + String.valueOf(response.request().url()) + "\n");
        sbResult.append("* Method:" + response.request().method() + "\n");
        sbResult.append("* Headers:" + responseSB.toString() + "\n");
        sbResult.append("*-----------------------------------------------------------------------------\n");
        // True for status codes 200 through 299.
        sbResult.append("* isSuccessful:" + response.isSuccessful() + "\n");
        sbResult.append("* Code:" + response.code() + "\n");
        sbResult.append("* Message:" + response.message() + "\n");
        sbResult.append("* responseString:" + bodyString + "\n");
        sbResult.append("******************************************************************************");
        Logger.log(RESPONSE_TAG, sbResult.toString());

        return response;
    }
}
