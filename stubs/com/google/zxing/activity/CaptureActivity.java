// Stand-in for the zxing Android module's CaptureActivity (com.google.zxing.activity
// .CaptureActivity), the camera scanner, which no registry here serves: a camera is a device, so
// this plain screen takes the code as text instead. The text typed in its field, or the intent
// extra EXTRA_SCAN_TEXT (which a test passes in place of the camera), is returned as the scan
// result: RESULT_OK with the text under "qr_scan_result", as the callers read it.
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    /** The text a test hands in as if the camera had read it. */
    public static final String EXTRA_SCAN_TEXT = "scan_text";

    /** Where the scanned text goes in the result. */
    public static final String RESULT_KEY = "qr_scan_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String scanned = getIntent().getStringExtra(EXTRA_SCAN_TEXT);
        if (scanned != null) {
            returnResult(scanned);
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView hint = new TextView(this);
        hint.setText("No camera: enter the code");
        EditText input = new EditText(this);
        Button done = new Button(this);
        done.setText("OK");
        done.setOnClickListener(v -> returnResult(input.getText().toString()));
        layout.addView(hint);
        layout.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(done);
        setContentView(layout);
    }

    private void returnResult(String text) {
        Intent data = new Intent();
        data.putExtra(RESULT_KEY, text);
        setResult(RESULT_OK, data);
        finish();
    }
}
