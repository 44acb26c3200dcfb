// Stand-in for the outside SDK's sign-in callback (sdk.base.lib.login, not served here).
package sdk.base.lib.login;

public interface LoginCallback {
    void onLogin(int type, String code);
}
