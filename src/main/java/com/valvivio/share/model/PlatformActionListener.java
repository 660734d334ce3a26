/*
 * The answer of a third-party platform (such as WeChat Pay) to an action the app asked of it.
 */
package com.valvivio.share.model;

import android.os.Bundle;

public interface PlatformActionListener {

    /** The action was done; data holds what the platform returned. */
    void onComplete(Bundle data);

    void onError();

    void onCancel();

    /** The platform can't do the action on this device. */
    void onNoPlatform();
}
