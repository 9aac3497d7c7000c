/*
 * Posts a JSON body built from a JSONObjectBean to baseURL plus a relative path and parses the
 * reply as a JSON array or object. One list method blocks on the caller's thread and returns the
 * parsed array, or null on any exception. The other two methods enqueue the request and deliver
 * the result through OnResponse. Each call builds its own OkHttpClient, and the URL is joined by
 * plain concatenation, so the base or the path must supply the separating slash.
 */
package gt.gob.sib2.scainetapiutil.rest;

import gt.gob.sib2.scainetapiutil.json.JSONArrayBean;
import gt.gob.sib2.scainetapiutil.json.JSONObjectBean;
import gt.gob.sib2.scainetapiutil.utils.DebugUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RestClient {

    /**
     * Content type of every request body sent by this class.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String baseURL;

    public RestClient(String baseURL) {
        this.baseURL = baseURL;
    }

    /**
     * The HTTP status is not checked; whatever body arrives is parsed as an array, and any error,
     * from network failure to a body that is not an array, is logged through DebugUtils and turned
     * into null.
     */
    public JSONArrayBean getEntityList(JSONObjectBean params, String url) {
        OkHttpClient httpClient = new OkHttpClient();
        // String.valueOf turns a null params into the literal text "null" as the body.
        RequestBody formBody = RequestBody.create(String.valueOf(params), JSON);
        Request request = new Request.Builder()
                .url(baseURL + url)
                .post(formBody)
                .build();
        try {
            Response response = httpClient.newCall(request).execute();
            String bodyResponse = response.body().string();
            JSONArrayBean body = new JSONArrayBean(bodyResponse);
            return body;
        } catch (Exception e) {
            DebugUtils.infoFile("Error el rest client("+url+")", e, true);
            return null;
        }
    }

    /**
     * Runs on an OkHttp thread, and so does the callback. On a network failure a stack trace is
     * printed and the callback receives null, as the blocking call returns null.
     */
    public void getEntityList(JSONObjectBean params, String url, final OnResponse<JSONArrayBean> responseEntity) {
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody formBody = RequestBody.create(String.valueOf(params), JSON);
        Request request = new Request.Builder()
                .url(baseURL + url)
                .post(formBody)
                .build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // If reading or parsing the body throws here, responseEntity is never called from
                // this method; only onFailure hands it null.
                String bodyResponse = response.body().string();
                JSONArrayBean body = new JSONArrayBean(bodyResponse);
                responseEntity.response(body);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                responseEntity.response(null);
            }
        });
    }

    /**
     * Same asynchronous flow as the callback list method, but the body is parsed as a single
     * JSONObjectBean, and a network failure passes null to the callback.
     */
    public void getEntityItem(JSONObjectBean params, String url, final OnResponse<JSONObjectBean> responseEntity) {
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody formBody = RequestBody.create(String.valueOf(params), JSON);
        Request request = new Request.Builder()
                .url(baseURL + url)
                .post(formBody)
                .build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String bodyResponse = response.body().string();
                JSONObjectBean body = new JSONObjectBean(bodyResponse);
                responseEntity.response(body);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                responseEntity.response(null);
            }
        });
    }

    /**
     * Receives the parsed entity, or null when the request failed at the network level.
     */
    public interface OnResponse<E> {
        void response(E entity);
    }
}
