/*
 * Drives a RequestDispatcher only through the RequestHandler interface and collects, in a list,
 * every LaunchParams its callback receives. Accepted requests must arrive typed and in order.
 * Refused ones must return false and leave the list untouched.
 */
package optional.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestDispatcherTest {

  private final RequestHandler handler = new RequestDispatcher();
  private final List<LaunchParams> received = new ArrayList<>();

  private static Bundle bundle(String key, String value) {
    Bundle bundle = new Bundle();
    bundle.putString(key, value);
    return bundle;
  }

  @Test
  public void urlAndSchemaRequestsReachTheCallback() {
    // The scope "a, b" comes back as "a,b", so the space after the comma is dropped before the
    // params reach the callback.
    assertTrue(handler.handle(1, bundle("scope", "a, b"), received::add));
    assertTrue(handler.handle(2, bundle("schema", "app://home"), received::add));

    assertEquals("a,b", ((LaunchParams.UrlParams) received.get(0)).scope);
    assertEquals("app://home", ((LaunchParams.SchemaParams) received.get(1)).schema);
  }

  @Test
  public void otherTypesMissingBundlesAndEmptyValuesAreRefused() {
    // Type 3 is outside the two known types and is refused even with a usable scope.
    assertFalse(handler.handle(3, bundle("scope", "a"), received::add));
    // A null bundle must be refused rather than throw.
    assertFalse(handler.handle(1, null, received::add));
    assertFalse(handler.handle(1, bundle("scope", ""), received::add));
    // A bundle with no schema key is refused like the empty scope above.
    assertFalse(handler.handle(2, new Bundle(), received::add));

    assertTrue(received.isEmpty());
  }
}
