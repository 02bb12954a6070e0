package request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request with its params in the query string. Once a file is added, or inBody() is called, it
 * is sent instead as a multipart POST: the files first, then every param as a text part.
 */
public class GetRequest {

    private String url;
    private final List<String[]> params = new ArrayList<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<FilePart> files = new ArrayList<>();
    private boolean inBody;

    public GetRequest url(String url) {
        this.url = url;
        return this;
    }

    /**
     * A param named "" is left out: ShopApi passes "" as the name of an optional param it has no
     * value for. The same name may be added more than once.
     */
    public GetRequest addParam(String name, String value) {
        if (!name.isEmpty()) {
            params.add(new String[]{name, value});
        }
        return this;
    }

    public GetRequest params(Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            addParam(param.getKey(), param.getValue());
        }
        return this;
    }

    public GetRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public GetRequest addFile(String name, String fileName, File file) {
        files.add(new FilePart(name, fileName, file));
        return this;
    }

    /**
     * Sends the params in the body, where logs and history do not keep them (passwords).
     */
    public GetRequest inBody() {
        inBody = true;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(this::createRequest);
    }

    private Request createRequest() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (files.isEmpty() && !inBody) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (String[] param : params) {
                urlBuilder.addQueryParameter(param[0], param[1]);
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (FilePart part : files) {
            String type = URLConnection.guessContentTypeFromName(part.fileName);
            body.addFormDataPart(part.name, part.fileName,
                    RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), part.file));
        }
        for (String[] param : params) {
            body.addFormDataPart(param[0], param[1] == null ? "" : param[1]); // as a query param without a value
        }
        return builder.url(url).post(body.build()).build();
    }

    private static class FilePart {
        final String name;
        final String fileName;
        final File file;

        FilePart(String name, String fileName, File file) {
            this.name = name;
            this.fileName = fileName;
            this.file = file;
        }
    }
}
