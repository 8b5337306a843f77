/*
 * Stand-in for com.yzq.zxinglibrary.android.CaptureActivity (yzq's zxing camera scanner), which
 * no registry serves. There is no camera to scan with here, so it finishes at once with
 * RESULT_CANCELED; the real scanner answers RESULT_OK with the text in the "codedContent" extra.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
