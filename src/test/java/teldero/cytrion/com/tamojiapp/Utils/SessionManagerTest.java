/*
 * Checks that the GPS flag and image count written through one SessionManager are read back by a
 * second instance on the same application, and that clearing through either resets what the other
 * reads to false and 0.
 */
package teldero.cytrion.com.tamojiapp.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void keepsGpsFlagAndImageCountUntilCleared() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setgpsflag(true);
        session.setimagescount(3);
        SessionManager again = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(again.getgpsflag());
        assertEquals(3, again.getimagescount());
        again.clearManager();
        assertFalse(session.getgpsflag());
        assertEquals(0, session.getimagescount());
    }
}
