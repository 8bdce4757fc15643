/*
 * Checks the city debug lines logged under tag "ks.location.log". Each step is logged as its name
 * followed by its payload in Base64. Once a current city is set, a "5.onAbtestConfigReady" line
 * carrying the Base64 of the GPS city JSON follows the first step only. The After hook resets the
 * static ready flag and the current city, so neither carries into the next test.
 */
package app.location.citylog;

import static org.junit.Assert.assertEquals;

import android.util.Base64;
import java.util.ArrayList;
import java.util.List;
import location.CityLocator;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CityDebugReporterTest {
  @After
  public void reset() {
    CityDebugReporter.cityReady = false;
    CityLocator.setCurrentCity(null);
  }

  private static List<String> lines() {
    List<String> out = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ks.location.log")) {
      out.add(item.msg);
    }
    return out;
  }

  @Test
  public void stepIsBase64LoggedAndCityReportedOnce() {
    CityLocator.setCurrentCity(new CityLocator.City("Hangzhou"));
    // With the Base64 encoding "abc" gives "YWJj" and "d" gives "ZA==", which is what the expected
    // lines hold.
    CityDebugReporter.INSTANCE.reportStep("1.start", "abc");
    CityDebugReporter.INSTANCE.reportStep("2.next", "d");
    // NO_WRAP keeps the encoded JSON on one line with no trailing newline, as the log line
    // expects.
    String city = Base64.encodeToString("{\"gpsCity\":\"Hangzhou\"}".getBytes(), Base64.NO_WRAP);
    assertEquals(List.of(
        "LocationCityDebugLog==: 1.startYWJj",
        "LocationCityDebugLog==: 5.onAbtestConfigReady" + city,
        "LocationCityDebugLog==: 2.nextZA=="), lines());
  }
}
