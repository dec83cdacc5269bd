/*
 * Static helpers shared across screens: connectivity and GPS checks, timestamp reformatting,
 * reverse geocoding of coordinates into a short place string, keyboard hiding and a simple alert
 * dialog. Most methods fall back to a default value (false, an empty string or null) rather than
 * throwing, while hideKeyboard and alert need an Activity context to work.
 */
package teldero.cytrion.com.tamojiapp.Utils;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class CommonUtilities {

    /**
     * Shared context used only by alert; it must hold an Activity context before alert is called,
     * since a dialog needs a window to attach to.
     */
    public static Context context;
    /**
     * Raw XML of the most recent geocoding response, overwritten on each getAddress call.
     */
    static String xml;

  public static final String BaseUrl ="http://intranet.appserver.example/Private/External/Releases/Tamoji//index.php/api/user";

    public static final String URL_login =  "";

    public static final String OOPS_MSG = "Oops! Something went wrong. Please try again";

    public static final int DEFAULT_TIMEOUT = 45 * 1000;

    public static boolean checkConn(Context ctx) {
        boolean flag = false;

        ConnectivityManager conMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conMgr != null) {

            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

            // True only for a non-null network that is both connected and available; with no
            // active network the outer test passes but the inner null check keeps the flag false.
            if (activeNetwork == null || (activeNetwork.isConnected() && activeNetwork.isAvailable())) {
                if (activeNetwork != null) {
                    flag = true;
                }
            }
        }

        return flag;
    }

    /**
     * Reports only whether the GPS provider is enabled; network-based location is ignored, and a
     * missing LocationManager gives false.
     */
    public static boolean checkLocationservice (Context ctx)
    {
        boolean gpsflag=false;
        LocationManager mnLoc = (LocationManager) ctx.getSystemService((Context.LOCATION_SERVICE));

        if(mnLoc!=null){

            gpsflag   =     mnLoc.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return gpsflag;
    }


    /**
     * Reorders a timestamp from month-name, day, year and 12-hour time into day-month-year with
     * the same time; both formats use the default locale, so month names must match it, and a null
     * or unparsable input returns an empty string.
     */
    public static String getDate(String datevalue) {
        String formattedDate = "";
        try {
            SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss aa");
            SimpleDateFormat finalDateFormate = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa");
            Date date = df.parse(datevalue);
            formattedDate = finalDateFormate.format(date);
            System.out.println("+++++++++++++++" + formattedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    public static String getAddress(String latitude,String longitude){

        String address = null;
        String url = "http://maps.googleapis.com/maps/api/geocode/xml?latlng=" + latitude + "," + longitude + "&sensor=true";
        XMLParser parser = new XMLParser();

        try {
            xml = XMLParser.getXmlFromUrl(url);
            Document doc = parser.getDomElement(xml);
            NodeList nl = doc.getElementsByTagName("address_component");

            // Any exception from the fetch, the parse or these element lookups is caught below and
            // leaves address null.
            Element e = (Element) nl.item(0);
            String area = parser.getValue(e, "long_name");
            Element e1 = (Element) nl.item(1);
            String area1 = parser.getValue(e1, "long_name");
            Element e2 = (Element) nl.item(2);
            String area2 = parser.getValue(e2, "long_name");
            Element e3 = (Element) nl.item(3);
            String area3 = parser.getValue(e3, "long_name");
            Element e4 = (Element) nl.item(4);
            String area4 = parser.getValue(e4, "long_name");

            address = area + "," + area1 + "," + area2 + "," + area3 + "," + area4;
            // Only the second and third components are returned
            address =  area1 + "," + area2;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * ctx must be an Activity because it is cast to find the focused view; with nothing focused
     * the method returns without touching the keyboard.
     */
    public static void hideKeyboard(Context ctx){
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = ((Activity) ctx).getCurrentFocus();
        if (v == null)
            return;

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    public static void alert(String title,String message)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setMessage(message);

        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
