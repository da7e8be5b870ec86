/*
 * Follows the app's start path under Robolectric. MainActivity finishes itself and starts
 * MiFareActivity. The test then builds that screen from the same intent and checks the result: the
 * content view carries an ActivityMiFareBinding, the message text starts empty, and the WebView
 * has loaded the url string resource. Finally it checks that the page's script object, registered
 * under Kushu.JS_NAME, is an H5Interface.
 */
package com.github.braredex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.braredex.databinding.ActivityMiFareBinding;
import com.sunmi.restaurant.Kushu;
import com.sunmi.test.MiFareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchOpensMiFareActivityWithItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity only forwards, so it is already finishing once setup returns.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MiFareActivity.class.getName(), next.getComponent().getClassName());

        // Building the screen from the captured intent gives it exactly what MainActivity sent.
        MiFareActivity screen = Robolectric.buildActivity(MiFareActivity.class, next).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The binding is found on the first child of the content frame, where setRootTag stored
        // it.
        assertTrue(DataBindingUtil.getBinding(content.getChildAt(0)) instanceof ActivityMiFareBinding);
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_msg)).getText().toString());
        ShadowWebView webView = shadowOf((WebView) screen.findViewById(R.id.webView));
        assertEquals(screen.getString(R.string.url), webView.getLastLoadedUrl());
        assertEquals("com.sunmi.restaurant.H5Interface",
                webView.getJavascriptInterface(Kushu.JS_NAME).getClass().getName());
    }
}
