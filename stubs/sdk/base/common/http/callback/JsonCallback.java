// Stand-in for the outside SDK's JSON callback (sdk.base.common.http.callback, not served here): HttpClient parses
// the response body into T, the type argument a subclass gives, and calls these on the main looper.
package sdk.base.common.http.callback;

import com.obvadex.library.network.exception.ApiException;

public abstract class JsonCallback<T> {
    public void onStart() {
    }

    public abstract void onSuccess(T response);

    public abstract void onError(ApiException e);

    public void onFinish() {
    }

    public void onCancel() {
    }
}
