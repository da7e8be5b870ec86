// Stand-in for the terminal's external receipt printer service: keeps what it printed, fed and cut.
package com.sunmi.extprinterservice;

import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class PrinterServiceStandIn extends ExtPrinterService.Stub {
    /** Each printed text with the settings in force, as "zoom WxH align A: text". */
    public final List<String> printed = new ArrayList<>();
    public int lineFeeds;
    public int cuts;
    /** 0 when ready; set another to stand for a fault, such as no paper. */
    public int status;
    private int align;
    private int zoomWidth = 1;
    private int zoomHeight = 1;

    /** Makes this service the one that the app's intent (package + action) binds. */
    public PrinterServiceStandIn install() {
        Intent intent = new Intent().setPackage("com.sunmi.extprinterservice")
                .setAction("com.sunmi.extprinterservice.PrinterService");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("com.sunmi.extprinterservice", "PrinterService"), this);
        return this;
    }

    @Override
    public int getPrinterStatus() {
        return status;
    }

    @Override
    public void setAlignMode(int mode) {
        align = mode;
    }

    @Override
    public void setFontZoom(int width, int height) {
        zoomWidth = width;
        zoomHeight = height;
    }

    @Override
    public void printText(String text) {
        printed.add("zoom " + zoomWidth + "x" + zoomHeight + " align " + align + ": " + text);
    }

    @Override
    public void lineWrap(int lines) {
        lineFeeds += lines;
    }

    @Override
    public void cutPaper(int mode, int distance) {
        cuts++;
    }
}
