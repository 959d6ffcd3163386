/*
 * On click, logs a share analytics event and opens the system chooser to send the fragment's
 * shareBody as plain text with ACTION_SEND. The chooser title comes from the send_to string.
 */
package app.testmain;

import android.content.Intent;
import android.view.View;

import com.lannofen.speedtestmaster.R;
import com.lannofen.speedtestmaster.ui.testmain.TestmainFragment;

public final class ShareClickListener implements View.OnClickListener {
    public final TestmainFragment fragment;

    public ShareClickListener(TestmainFragment testmainFragment) {
        this.fragment = testmainFragment;
    }

    public final void onClick(View view) {
        TestmainFragment testmainFragment = this.fragment;
        // The body is read when the button is clicked, so the share sends whatever text the
        // fragment holds at that moment.
        String body = testmainFragment.shareBody;
        testmainFragment.getAnalytics().logEvent("share");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", body);
        testmainFragment.startActivity(Intent.createChooser(intent, testmainFragment.getString(R.string.send_to)));
    }
}
