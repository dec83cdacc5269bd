/*
 * Robolectric tests of the static helpers in CommonUtilities. They cover network and GPS checks
 * against shadowed system services, date reformatting, reverse geocoding through a local server
 * reached as an HTTP proxy, keyboard hiding, and alert dialogs. Each test sets shadow state first,
 * then calls the helper and checks its result or reads the effect back through a shadow.
 */
package teldero.cytrion.com.tamojiapp.Utils;

import android.app.Activity;
import android.app.Application;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import geocode.GeocodeServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilitiesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void checkConnNeedsAConnectedNetwork() {
        // Passes only because Robolectric's default active network is connected; the shadow then
        // marks that same NetworkInfo disconnected.
        assertTrue(CommonUtilities.checkConn(app));
        shadowOf(app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo())
                .setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        assertFalse(CommonUtilities.checkConn(app));
    }

    @Test
    public void checkLocationserviceFollowsGps() {
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(CommonUtilities.checkLocationservice(app));
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(CommonUtilities.checkLocationservice(app));
    }

    @Test
    public void getDateReformatsOrGivesEmpty() {
        // "Dec 11, 2026 06:50:12 AM" becomes "11-12-2026 06:50:12 AM", with the day first and the
        // month as a number; input in any other shape, such as an ISO date, gives "".
        assertEquals("11-12-2026 06:50:12 AM", CommonUtilities.getDate("Dec 11, 2026 06:50:12 AM"));
        assertEquals("", CommonUtilities.getDate("2026-12-11"));
    }

    @Test
    public void getAddressGivesSecondAndThirdComponentsOrNull() throws Exception {
        // Port 0 lets the system pick a free port, and the proxy properties then send plain-HTTP
        // URL connections to this local server whatever host the helper names.
        HttpServer server = GeocodeServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        // 48.86,2.3 is nearest the Paris row of GeocodeServer, whose second and third address
        // components are the city and the region.
        assertEquals("Paris,Ile-de-France", CommonUtilities.getAddress("48.86", "2.3"));
        XMLParser parser = new XMLParser();
        // A document with no long_name element yields an empty string, not null.
        assertEquals("", parser.getValue(parser.getDomElement("<a/>").getDocumentElement(), "long_name"));
        server.stop(0);
        // With the server stopped the connection fails, and getAddress returns null instead of
        // throwing.
        assertNull(CommonUtilities.getAddress("48.86", "2.3"));
    }

    @Test
    public void hideKeyboardHidesIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        EditText field = new EditText(activity);
        activity.setContentView(field);
        // Makes the field the focused view, so hideKeyboard has a window to hide the keyboard
        // from.
        shadowOf(activity).setCurrentFocus(field);
        InputMethodManager manager = activity.getSystemService(InputMethodManager.class);
        manager.showSoftInput(field, 0);
        CommonUtilities.hideKeyboard(activity);
        assertFalse(shadowOf(manager).isSoftInputVisible());
    }

    @Test
    public void alertShowsOnTheHandedActivity() {
        // alert takes no context argument, so the static context field is set before calling it.
        CommonUtilities.context = Robolectric.setupActivity(Activity.class);
        CommonUtilities.alert("Title", "Message");
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Message", message.getText().toString());
    }
}
