/*
 * Handles the ping plan screen's buttons: save-as, open, start or stop test, and callback. It
 * opens dialogs whose child listeners get this object and reach the screen through menu. The open
 * branch fills itemNames for display and itemLabels with full paths, both indexed by groupIndex.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

final class PingPlanButtonListener implements android.view.View.OnClickListener {
	final menuPlanPingTest menu;

	PingPlanButtonListener(menuPlanPingTest menuplanpingtest) {
		menu = menuplanpingtest;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		default:
			return;

		case R.id.btn_planSaveAs:
			LayoutInflater layoutinflater = (LayoutInflater) menu
					.getApplicationContext().getSystemService(
							"layout_inflater");
			View view1 = layoutinflater.inflate(R.layout.child_stringinput_dialog, null);
			((EditText) view1.findViewById(R.id.input_edit)).setText("PingPlan");
			AlertDialog.Builder builder = new AlertDialog.Builder(menu);
			builder.setTitle("Plan Save As");
			builder.setView(view1);
			// The listener gets the inflated view so it can read the typed name when OK is
			// pressed.
			builder.setPositiveButton("OK", new SaveAsConfirmListener2(this,
					view1));
			builder.setNegativeButton("Cancel", new EmptyOwnerDialogListener(
					this));
			android.app.AlertDialog alertdialog = builder.create();
			alertdialog.show();
			break;

		case R.id.btn_planOpen:
			// The listing is taken from globalDataPool.getPlanDirectory for the screen's base
			// directory.
			String dirPath = globalDataPool.getPlanDirectory(menu.baseDir, 7);
			File file = null;
			try {
				file = new File(dirPath);
			} catch (Exception exception) {
			}

			if (file.exists() && file.isDirectory()) {
				// Both arrays share one index, so the selected row's label entry is the path
				// passed to loadPlan.
				menu.files = file.listFiles();
				menu.itemNames = new String[menu.files.length];
				menu.itemLabels = new String[menu.files.length];
				for (int i = 0; i < menu.files.length; i++) {
					menu.itemNames[i] = menu.files[i].getName();
					menu.itemLabels[i] = menu.files[i].getPath();
				}

				if (menu.files.length == 0)
					Toast.makeText(menu, "Saved plan is not found.", 0).show();
				else
					(new AlertDialog.Builder(menu))
							.setTitle("File List")
							.setIcon(R.drawable.setup)
							.setSingleChoiceItems(menu.itemNames,
									menu.groupIndex,
									new PingFileSelectListener(this))
							.setPositiveButton("Delete",
									new PingFileDeleteListener(this))
							.setNeutralButton("OK", new PingFileOpenListener(this))
							.setNegativeButton("Cancel", null).show();
			} else {
				Toast.makeText(menu, "Saved plan is not found.", 0).show();
			}
			// Returning here has the same effect as break, since nothing follows the switch.
			return;

		case R.id.btn_callStart:
			// As on the HTTP screen, state 1 raises the command flag, sets the stop command, then
			// calls stopTest and finishTest.
			if (menu.dataPool.getTestState() == 1) {
				menu.dataPool.setCommandFlag(1);
				menu.dataPool.setCommand(globalDataPool.getStopCommand());
				menu.dataPool.stopTest();
				menu.dataPool.finishTest();
			} else if (menu.dataPool.getTestState() == 0) {
				LayoutInflater layoutinflater1 = (LayoutInflater) menu
						.getApplicationContext().getSystemService(
								"layout_inflater");
				// The dialog is pre-filled with the current test name, and both buttons receive
				// the same view to read its fields.
				View view2 = layoutinflater1.inflate(R.layout.child_stringinput_dialog3, null);
				((EditText) view2.findViewById(R.id.input_edit)).setText(menu.dataPool
						.getTestName());
				AlertDialog.Builder builder1 = new AlertDialog.Builder(menu);
				builder1.setView(view2);
				builder1.setPositiveButton("OK", new PlanNameConfirmListener(this,
						view2));
				builder1.setNegativeButton("Cancel", new PlanNameSaveListener(
						this, view2));
				android.app.AlertDialog alertdialog1 = builder1.create();
				alertdialog1.show();
			}
			break;

		case R.id.btn_callback:
			// The callback button raises the command flag and sets the callback command, whatever
			// the test state.
			menu.dataPool.setCommandFlag(1);
			menu.dataPool.setCommand(globalDataPool.getCallbackCommand());
			break;
		}
		return;
	}
}
