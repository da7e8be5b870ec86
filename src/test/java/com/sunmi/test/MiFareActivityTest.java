/*
 * Drives the MiFareActivity buttons under Robolectric. Before each test, both device services are
 * installed and the screen is set up, so the reader and printer start out connected. The get-EMID
 * test lays a card on the reader and clicks. It then polls, idling the main looper so that posted
 * updates reach the views, until the message appears and the button is enabled again. The other
 * tests cut the reader connection by hand, or destroy the screen and count the unbound services.
 */
package com.sunmi.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.ku52.restaurant.R;

import com.sunmi.extprinterservice.PrinterServiceStandIn;
import com.sunmi.idcardservice.IdCardServiceStandIn;
import com.sunmi.idcardservice.MiFareCardStandIn;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MiFareActivityTest {
    private MiFareCardStandIn reader;
    private ActivityController<MiFareActivity> controller;

    /**
     * The services must be installed before setup, because setup binds them.
     */
    @Before
    public void startScreen() {
        reader = new IdCardServiceStandIn().install().reader;
        new PrinterServiceStandIn().install();
        controller = Robolectric.buildActivity(MiFareActivity.class).setup();
    }

    @Test
    public void getEmidButtonPutsTheReadOnTopOfTheMessages() throws Exception {
        reader.lay((byte) 0x12, (byte) 0x34, (byte) 0xAB, (byte) 0xCD);
        Button button = controller.get().findViewById(R.id.btn_get_emid);
        TextView msg = controller.get().findViewById(R.id.tv_msg);

        assertTrue(button.performClick());
        long end = System.currentTimeMillis() + 5000;
        // The loop waits for both a message and an enabled button, so the assertions below see the
        // finished read; the deadline is five seconds.
        while (!(msg.length() > 0 && button.isEnabled()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Idling runs the work posted to the main thread, which includes the updates to the
            // message and the button.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // id len shows the whole 8-byte length buffer, whose first byte is 4. id shows all 20
        // bytes of the id buffer: the four card bytes, then zeros.
        assertEquals("\n获取EMID:\nresult:(0)0x0000\nid len:0x0400000000000000"
                + "\nid:0x1234ABCD00000000000000000000000000000000", msg.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void beepButtonBeepsTheReaderWhileItIsConnected() {
        View beep = controller.get().findViewById(R.id.btn_beep);
        beep.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()
                .forEach(connection -> connection.onServiceDisconnected(null));
        beep.performClick();

        // Only the first click reached the reader, asking for 5 beeps. The second click only
        // showed the toast.
        assertEquals(Collections.singletonList(5), reader.beeps);
        assertEquals("连接读卡器失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheScreenUnbindsBothServices() {
        controller.destroy();

        // Two connections, the reader service and the printer, are unbound when the screen is
        // destroyed.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }
}
