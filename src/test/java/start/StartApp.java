package start;

import com.belrito.LauncherActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): `mvn -q test -Dtest=StartApp`; `-Dbackend=off` leaves the backend
 * replacement stopped. Not one of the tests (its name is outside surefire's test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @BeforeClass
    public static void servers() throws Exception {
        // Any value but "off", including none, starts the backend.
        AppRun.startServers(!"off".equals(System.getProperty("backend")));
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    @Test
    public void start() throws Exception {
        // No intent is passed; the png property overrides the default path.
        AppRun.report(AppRun.launch(LauncherActivity.class, null, 3000), System.getProperty("png", "target/start.png"));
    }
}
