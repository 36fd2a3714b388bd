// Stand-in for the in-house multi-URL manager (com.logan.multiurlmanager.library): BaseUrlManagerActivity, a debug
// screen to enter the server base URLs, one per line; saving returns them to the caller as the activity result.
package com.logan.multiurlmanager.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a screen with one multi-line URL field and an OK button. startBaseUrlManager opens it for
 * a result, and OK returns the trimmed, non-blank lines. parseActivityResult reads them back as a
 * list, which is empty when no result came.
 */
public class BaseUrlManagerActivity extends Activity {

    private static final String EXTRA_BASE_URLS = "base_urls";

    public static void startBaseUrlManager(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BaseUrlManagerActivity.class), requestCode);
    }

    /** The base URLs the screen returned; empty without a result. */
    public static List<String> parseActivityResult(Intent data) {
        ArrayList<String> urls = data != null ? data.getStringArrayListExtra(EXTRA_BASE_URLS) : null;
        return urls != null ? urls : new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        input.setHint("https://");
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> {
            ArrayList<String> urls = new ArrayList<>();
            for (String line : input.getText().toString().split("\n")) {
                if (!line.trim().isEmpty()) {
                    urls.add(line.trim());
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_BASE_URLS, urls));
            finish();
        });
        root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(save);
        setContentView(root);
    }
}
