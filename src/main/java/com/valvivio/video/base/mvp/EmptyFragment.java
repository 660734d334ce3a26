/*
 * Base of the app's fragments that need no presenter.
 */
package com.valvivio.video.base.mvp;

import androidx.fragment.app.Fragment;

public class EmptyFragment extends Fragment {
}
