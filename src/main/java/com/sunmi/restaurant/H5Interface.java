/*
 * Bridges a WebView page to the device. Each @JavascriptInterface method can be called from page
 * script. Some return local data: the stored url, or a serial from Build.getSerial() on Android O
 * and later and Build.SERIAL before that. The rest forward to the owning MiFareActivity for
 * printing, printer status and card reads, or to the shared Tts engine for speech.
 */
package com.sunmi.restaurant;

import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.sunmi.test.MiFareActivity;

class H5Interface {
    private WebView webView;
    public String url;
    MiFareActivity activity;

    public H5Interface(WebView webView, String url,MiFareActivity activity) {
        this.webView = webView;
        this.url = url;
        this.activity =activity;
    }


    @JavascriptInterface
    public String getUrl(){
        return url;
    }

    @JavascriptInterface
    public String print(String shopName,String msg){

        return activity.print(shopName,msg);
    }

    @JavascriptInterface
    public String getPrinterStatus(){

            return activity.getPrinterStatus();
    }
    /**
     * Card reads run in the background, so script must poll: the first call returns an empty
     * string, and a later call returns the id.
     */
    @JavascriptInterface
    public String getCardId(){
        return activity.getCardId();
    }
    @JavascriptInterface
    public static void exit(){
        System.exit(0);
    }

    @JavascriptInterface
    public String getSerial(){
        String serialKey="";
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            serialKey=  Build.getSerial();
        }else {
            serialKey=Build.SERIAL;
        }
        return serialKey;
    }

    @JavascriptInterface
    public void speak(String words){
        new Tts().speak(words);
    }



}
