// Stand-in for the outside SDK's event reporter (sdk.ad.core.base.report, not served here): it keeps what it is
// given at start-up; nothing in the project reports through it.
package sdk.ad.core.base.report;

import android.app.Application;

public class EventReporter {
    private static Application application;
    private static String a;
    private static String b;

    public static void init(Application application, String a, String b) {
        EventReporter.application = application;
        EventReporter.a = a;
        EventReporter.b = b;
    }
}
