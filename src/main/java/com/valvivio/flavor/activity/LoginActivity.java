/*
 * The entry that the app opens when no one is signed in, such as after a logout. The app has no
 * sign-in screen of its own: this is the sign-up flow's first screen, in its register mode.
 */
package com.valvivio.flavor.activity;

import android.os.Bundle;

import com.valvivio.video.activity_new.activity.SisterRegisterOrRestPasswordActivity;

public class LoginActivity extends SisterRegisterOrRestPasswordActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().setAction("action_go_register");
        super.onCreate(savedInstanceState);
    }
}
