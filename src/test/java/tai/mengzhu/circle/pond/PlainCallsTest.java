/*
 * Checks calls that no screen triggers: the HTTP client set up at application start, joined asset
 * text, and RSA decryption that yields null.
 */
package tai.mengzhu.circle.pond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import i.f.e.a;
import i.f.i.o;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The calls that no screen makes: network set-up at start, asset text and RSA.
 */
@RunWith(RobolectricTestRunner.class)
public class PlainCallsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void startHandsTheClientToTheHttpHelper() throws Exception {
        // The private static field that o.m sets is read by reflection; the test does no set-up of
        // its own, so the value comes from code run when the test application is created.
        Field field = o.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        assertTrue(client.cookieJar() instanceof a);
        // All three OkHttp timeouts are set to 10,000 ms.
        assertEquals(10_000, client.connectTimeoutMillis());
        assertEquals(10_000, client.readTimeoutMillis());
        assertEquals(10_000, client.writeTimeoutMillis());
    }

    @Test
    public void assetTextIsJoinedAndMissingIsEmpty() {
        // Asset lines are joined without newlines, and a missing asset gives an empty string
        // instead of an exception.
        String text = AssetReader.readAssetText("QMUIWebviewBridge.js");
        assertTrue(text.length() > 100);
        assertFalse(text.contains("\n"));
        assertEquals("", AssetReader.readAssetText("no-such-file.txt"));
    }

    @Test
    public void rsaWithThePlaceholderKeyGivesNull() {
        // The call returns null for this input rather than throwing.
        assertNull(RsaDecryptor.decryptRsa(ctx, Base64.encodeToString(new byte[128], Base64.NO_WRAP)));
    }
}
