// Stand-in for com.google.android.play.core.common.PlayCoreDialogWrapperActivity (Play Core common, which app-update
// 2.1.0 and review 2.0.1 need, is not served here): the activity the update and review flows are started in; it
// starts the flow's pending intent and finishes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Bundle;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent intent = getIntent().getParcelableExtra("confirmation_intent");
        if (intent != null) {
            try {
                startIntentSenderForResult(intent.getIntentSender(), 0, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
        finish();
    }
}
