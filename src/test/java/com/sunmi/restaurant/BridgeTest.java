/*
 * Drives H5Interface the way the page's script does, on a MiFareActivity that Robolectric sets up.
 * Each test first installs the device services it needs, or none. Only then does startBridge build
 * the screen, so the screen binds whatever is installed. startBridge then takes the bridge from
 * the WebView's registered interfaces. getCardId answers at once, and the card read runs in the
 * background. cardIdOfRead therefore times its calls by the reader's reads counter, which counts a
 * read when it ends, even a failed one.
 */
package com.sunmi.restaurant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.webkit.WebView;

import cn.ku52.restaurant.R;

import com.sunmi.extprinterservice.PrinterServiceStandIn;
import com.sunmi.idcardservice.IdCardServiceStandIn;
import com.sunmi.idcardservice.MiFareCardStandIn;
import com.sunmi.test.MiFareActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Calls the bridge the way the restaurant's page does, on the screen as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    /**
     * Builds a new screen on each call, so each test gets its own bridge bound to the services
     * installed so far.
     */
    private static H5Interface startBridge() {
        MiFareActivity activity = Robolectric.buildActivity(MiFareActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        return (H5Interface) shadowOf(webView).getJavascriptInterface(Kushu.JS_NAME);
    }

    /**
     * Waits for the reader's n-th read to end, then calls getCardId as the page does until it
     * gives an id or the next read ends.
     */
    private static String cardIdOfRead(H5Interface bridge, MiFareCardStandIn reader, int n) throws InterruptedException {
        // A five-second deadline keeps a read that never ends from hanging the test.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            int reads = reader.reads.get();
            // Once a later read has ended, any id from read n has been missed, so an empty id is
            // returned.
            if (reads > n) {
                return "";
            }
            // getCardId is only called once read n has ended, so the call cannot start another
            // read early.
            String id = reads == n ? bridge.getCardId() : "";
            if (!id.isEmpty()) {
                return id;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the card read did not end");
    }

    @Test
    public void getCardIdReadsInTheBackgroundThenStartsOver() throws Exception {
        MiFareCardStandIn reader = new IdCardServiceStandIn().install().reader;
        reader.lay((byte) 0x12, (byte) 0x34, (byte) 0xAB, (byte) 0xCD);
        H5Interface bridge = startBridge();

        // The first call only starts the read, and it answers with an empty id.
        assertEquals("", bridge.getCardId());
        // Four card bytes become forty hex digits: 1234ABCD followed by 32 zeros, because the id
        // buffer is 20 bytes and the 16 bytes after the card stay zero.
        assertEquals("1234ABCD" + "0".repeat(32), cardIdOfRead(bridge, reader, 1));
        // Once an id has been handed out, the next call answers empty again, and a second read
        // gives the same id.
        assertEquals("", bridge.getCardId());
        assertEquals("1234ABCD" + "0".repeat(32), cardIdOfRead(bridge, reader, 2));
    }

    @Test
    public void getCardIdGivesNothingForAnEmptyReader() throws Exception {
        MiFareCardStandIn reader = new IdCardServiceStandIn().install().reader;
        H5Interface bridge = startBridge();

        assertEquals("", bridge.getCardId());
        // With no card, getEMID returns NO_CARD, so the read ends without an id.
        assertEquals("", cardIdOfRead(bridge, reader, 1));
    }

    @Test
    public void getCardIdGivesNothingWhenTheReadFails() throws Exception {
        MiFareCardStandIn reader = new IdCardServiceStandIn().install().reader;
        reader.lay((byte) 0x12, (byte) 0x34, (byte) 0xAB, (byte) 0xCD);
        H5Interface bridge = startBridge();
        bridge.getCardId();
        cardIdOfRead(bridge, reader, 1);
        // From now on getEMID throws RemoteException. Its finally block still counts the read, so
        // cardIdOfRead sees read 2 end.
        reader.broken = true;

        assertEquals("", bridge.getCardId());
        assertEquals("", cardIdOfRead(bridge, reader, 2));
    }

    @Test
    public void withoutTheDeviceServicesNothingIsReadOrPrinted() {
        // Nothing is installed, so binding both services fails.
        H5Interface bridge = startBridge();

        assertEquals("", bridge.getCardId());
        // getCardId shows a toast on reader failure, and print and getPrinterStatus return a
        // message string instead of a result.
        assertEquals("连接读卡器失败", ShadowToast.getTextOfLatestToast());
        assertEquals("打印服务不可用", bridge.print("Shop", "2 x noodles"));
        assertEquals("打印服务不可用", bridge.getPrinterStatus());
    }

    @Test
    public void printPrintsTheShopLargeThenTheMessageThenFeedsAndCuts() {
        PrinterServiceStandIn printer = new PrinterServiceStandIn().install();
        H5Interface bridge = startBridge();

        assertEquals("OK", bridge.print("Shop", "2 x noodles"));
        // The shop name prints at zoom 2x2 with a trailing newline, then the message at 1x1, both
        // with align 0.
        assertEquals(Arrays.asList("zoom 2x2 align 0: Shop\n", "zoom 1x1 align 0: 2 x noodles"), printer.printed);
        // The line feeds of all lineWrap calls add up to 4.
        assertEquals(4, printer.lineFeeds);
        assertEquals(1, printer.cuts);
    }

    @Test
    public void getPrinterStatusReadsThePrinter() {
        PrinterServiceStandIn printer = new PrinterServiceStandIn().install();
        H5Interface bridge = startBridge();

        // The printer's integer status comes back as its decimal string.
        assertEquals("0", bridge.getPrinterStatus());
        printer.status = 3;
        assertEquals("3", bridge.getPrinterStatus());
    }

    /** Tts keeps the TextToSpeech of the first screen in a static field, which outlives a test. */
    private static ShadowTextToSpeech ttsOfTheApp() throws Exception {
        // Reflection reads the private static field, and get(null) works because the field is
        // static.
        Field field = Tts.class.getDeclaredField("tts");
        field.setAccessible(true);
        return shadowOf((TextToSpeech) field.get(null));
    }

    @Test
    public void getUrlGivesThePagesAddress() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.url), startBridge().getUrl());
    }

    @Test
    public void getSerialGivesTheDeviceSerial() {
        // The serial is set before startBridge so the bridge reads the new value.
        ShadowBuild.setSerial("SN0042");

        assertEquals("SN0042", startBridge().getSerial());
    }

    @Test
    public void speakSpeaksThroughTheScreensTts() throws Exception {
        startBridge().speak("请取餐");

        assertEquals("请取餐", ttsOfTheApp().getLastSpokenText());
    }

    @Test
    public void ttsSaysSoWhenChineseIsMissing() throws Exception {
        startBridge();
        TextToSpeech.OnInitListener onInit = ttsOfTheApp().getOnInitListener();

        // Calling the init listener by hand with SUCCESS while Chinese is not available shows the
        // toast.
        onInit.onInit(TextToSpeech.SUCCESS);
        assertEquals("TTS不支持", ShadowToast.getTextOfLatestToast());
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE);
        // Once Chinese is available, a second SUCCESS shows no toast, so the count stays at 1.
        onInit.onInit(TextToSpeech.SUCCESS);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
