package request;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST whose body is the given content (ShopApi passes a JSON text) sent as mediaType.
 */
public class PostRequest {

    private String url;
    private MediaType mediaType;
    private String content;

    public PostRequest url(String url) {
        this.url = url;
        return this;
    }

    public PostRequest mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostRequest content(String content) {
        this.content = content;
        return this;
    }

    public RequestCall buildCall() {
        return new RequestCall(this::createRequest);
    }

    private Request createRequest() {
        return new Request.Builder().url(url).post(RequestBody.create(mediaType, content)).build();
    }
}
