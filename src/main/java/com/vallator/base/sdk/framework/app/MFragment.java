package com.vallator.base.sdk.framework.app;

import android.support.v4.app.Fragment;

/**
 * Base of the SDK's fragments.
 */
public class MFragment extends Fragment {
}
