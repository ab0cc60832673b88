package language;

import android.app.Application;
import android.os.MessageQueue;

/** Stand-in for the language library's start-up step: once the main thread is idle, the application's resources get the app's locale. */
public class StartupIdleHandler implements MessageQueue.IdleHandler {
    private final Application application;

    public StartupIdleHandler(Application application) {
        this.application = application;
    }

    @Override
    public boolean queueIdle() {
        AppLocale.applyLocale(application);
        return false;
    }
}
