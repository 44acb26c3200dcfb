// Stand-in for the outside SDK's core configuration (sdk.base.common.config, not served here): it keeps the value
// it is set up with.
package sdk.base.common.config;

public class CoreConfig {
    private static String value;

    public static void setup(String value) {
        CoreConfig.value = value;
    }
}
