/*
 * Keeps one process-wide text-to-speech engine in a static field. init creates it once and sets
 * Chinese (China) as the language when the engine reports success. Every Tts instance speaks
 * through that same engine, so init must run before any speak.
 */
package com.sunmi.restaurant;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

public class Tts {
    private static TextToSpeech tts;

    public static void init(Context context) {
        // 实例化 TTS 对象
        if (tts != null) {
            return;
        }
        // 用应用的 Context：静态引擎比界面活得久，不能留住界面
        Context app = context.getApplicationContext();
        tts = new TextToSpeech(app, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // TTS 对象初始化成功
                if (status == TextToSpeech.SUCCESS) {
                    // 设置使用的语言
                    int result = tts.setLanguage(Locale.CHINA);

                    // 仅接受下面两种结果，否则提示不支持
                    if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                        Toast.makeText(app, "TTS不支持", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
        /**
         * QUEUE_FLUSH drops anything still queued or playing, so the newest text always interrupts
         * the previous one.
         */
        public  void speak(String text){
            // 执行 语音合成 和 播放
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }


}
