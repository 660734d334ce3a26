/*
 * The app's connection to its chat server. No chat server is part of this build: this stand-in
 * only keeps the connected state that screens check before they offer chat.
 */
package com.valvivio.video.chat.socket;

import android.content.Context;

public class WebSocketClient {

    private static WebSocketClient sInstance;

    private boolean mConnected;

    private WebSocketClient() {
    }

    public static synchronized WebSocketClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WebSocketClient();
        }
        return sInstance;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void connect() {
        mConnected = true;
    }
}
