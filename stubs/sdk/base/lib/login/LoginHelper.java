// Stand-in for the outside SDK's sign-in service (sdk.base.lib.login, not served here): a sign-in that always
// succeeds, answering asynchronously on the main looper with a fresh one-time login code.
package sdk.base.lib.login;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class LoginHelper {
    /** The one sign-in kind this stand-in offers. */
    public static final int TYPE_DEFAULT = 0;

    public static void login(final LoginCallback callback) {
        final String code = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onLogin(TYPE_DEFAULT, code);
            }
        });
    }
}
