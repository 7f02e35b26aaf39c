/*
 * Dialog click handler that closes its own dialog; it only stores the scenario screen and leaves
 * it unchanged.
 */
package com.evveNex;

import android.content.DialogInterface;

final class ScenarioDismissListener implements DialogInterface.OnClickListener
{
    final menuPlanScenario scenario;
    ScenarioDismissListener(menuPlanScenario scenario) {
            super();
            this.scenario = scenario;
    }
    public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
    }
}
