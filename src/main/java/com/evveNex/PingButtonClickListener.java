/*
 * Click handler shared by the ping screen's two buttons, choosing its action by the clicked view's
 * id.
 */
package com.evveNex;

import android.view.View;
import android.widget.Toast;

final class PingButtonClickListener implements View.OnClickListener {
    final callTestPingAct activity;

    PingButtonClickListener(callTestPingAct act) {
        this.activity = act;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // btn_next toggles log auto-scroll through the splashEnabled flag, and btn_prev starts the ping
        // thread.
        switch (v.getId()) {
            case R.id.btn_next:
                // PingResultHandler reads splashEnabled when it adds log rows. The button label
                // names what the next press will do, so turning scroll off shows "Scroll ON".
                if (this.activity.splashEnabled) {
                    this.activity.splashEnabled = false;
                    this.activity.nextButton.setText("Scroll ON");
                    this.activity.nextButton.setTextColor(this.activity.getResources().getColor(R.color.color_limegreen_line));
                    // Toast length 0 is Toast.LENGTH_SHORT. The return keeps control from falling
                    // into the branch that turns scroll back on.
                    Toast.makeText(this.activity, "Text auto-scroll Stop!", 0).show();
                    return;
                }
                this.activity.splashEnabled = true;
                this.activity.nextButton.setText("Scroll OFF");
                this.activity.nextButton.setTextColor(this.activity.getResources().getColor(R.color.color_white));
                Toast.makeText(this.activity, "Text auto-scroll Start!", 0).show();
                return;
            case R.id.btn_prev:
                this.activity.startPingThread();
                return;
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }
}
