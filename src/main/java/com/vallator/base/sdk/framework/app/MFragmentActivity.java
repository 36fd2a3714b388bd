package com.vallator.base.sdk.framework.app;

import android.annotation.SuppressLint;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the SDK's activities that host fragments and a support action bar.
 */
@SuppressLint("Registered")
public class MFragmentActivity extends AppCompatActivity {
}
