/*
 * Routes clicks from the main screen's buttons, chosen by view id, to the owning activity and its
 * dataPool. The replay buttons drive a numeric replay state: start works from 1 or 4 and sets 3,
 * pause sets 4, and stop sets 2. They also show or hide the replay controls to match that state.
 * Each of the five tab buttons repaints all five tab icons so that only its own appears selected,
 * and most then request a screen. Other ids toggle the side menus or step between tabs.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class MainMenuClickListener2 implements View.OnClickListener
{
	final evveNex activity;

    MainMenuClickListener2(evveNex owner)
    {
        super();
        activity = owner;
    }

	/**
	 * Ids that match no case are ignored. Every screen switch in this listener calls
	 * setScreenChangeFlag(1) immediately before setCurrentScreen, so keep that pairing when adding
	 * cases.
	 */
	public final void onClick(View view)
	{
		switch (view.getId()) {

		// Moves to the replay file screen and prompts the user to pick a file; the replay state is
		// left unchanged here.
		case R.id.replay_open:
			activity.dataPool.setScreenChangeFlag(1);
			activity.dataPool.setCurrentScreen(activity.dataPool.replayScreen());
			Toast.makeText(activity, "Please, Select the replay file.",
					Toast.LENGTH_SHORT).show();
			break;
		// Start acts from state 1 or state 4. From 1 it is a fresh start: it swaps open and start
		// for pause and stop and refreshes the file list. From 4 it resumes and only swaps start
		// for pause. In any other state, including 3 while already playing, it only shows the wait
		// message.
		case R.id.replay_start:
			if (activity.dataPool.getReplayState() == 1) {
				activity.replayOpen.setVisibility(View.GONE);
				activity.replayStart.setVisibility(View.GONE);
				activity.replayPause.setVisibility(View.VISIBLE);
				activity.replayStop.setVisibility(View.VISIBLE);
				((FileExplorer_replay) FileExplorer_replay.context).refreshList();
				activity.dataPool.setReplayState(3);
			} else if (activity.dataPool.getReplayState() == 4) {
				activity.replayStart.setVisibility(View.GONE);
				activity.replayPause.setVisibility(View.VISIBLE);
				activity.dataPool.setReplayState(3);
			} else {
				activity.showMessageBox("Now is Reading replay Data.\nPlease wait a minute.");
			}
			break;
		// Pause sets state 4 without checking the current state, and that state is what lets the
		// next start press take the resume branch.
		case R.id.replay_pause:
			activity.replayStart.setVisibility(View.VISIBLE);
			activity.replayPause.setVisibility(View.GONE);
			activity.dataPool.setReplayState(4);
			break;
		// Stop is refused only in state 0. From any other state it restores the open button,
		// rewinds the position and seek bar to 0, clears the file list, sets state 2 and shows
		// "Replay Stop".
		case R.id.replay_stop:
			if (activity.dataPool.getReplayState() != 0) {
				activity.replayOpen.setVisibility(View.VISIBLE);
				activity.replayStart.setVisibility(View.GONE);
				activity.replayPause.setVisibility(View.GONE);
				activity.replayStop.setVisibility(View.GONE);
				activity.dataPool.setReplayPosition(0);
				((FileExplorer_replay) FileExplorer_replay.context).clearList();
				activity.dataPool.setReplayState(2);
				activity.dataPool.getReplayStatusView().setText("Replay Stop");
				activity.replaySeekBar.setProgress(0);
			} else {
				activity.showMessageBox("Now is Reading replay Data.\nPlease wait a minute.");
			}
			break;
		// Close proceeds only after a stop, in state 2: it hides the replay panel, sets view mode
		// 1 and moves both the tab and the screen to 20. In any other state a dialog asks the user
		// to stop first, with ReplayCloseClickListener on its OK button.
		case R.id.replay_close:
			Log.i("Tel", "R.id.replay_close...");
			if (activity.dataPool.getReplayState() == 2) {
				activity.replayPanel.setVisibility(View.GONE);
				activity.dataPool.setReplayViewMode(1);
				activity.tabHost.setCurrentTab(20);
				activity.dataPool.setScreenChangeFlag(1);
				activity.dataPool.setCurrentScreen(20);
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						activity);
				builder.setTitle("Quit after stop the replaying.");
				builder.setView(activity.emptyView);
				builder.setCancelable(false);
				builder.setPositiveButton("OK",
						new ReplayCloseClickListener(this));
				builder.create().show();
			}
			break;
		// The side-menu buttons toggle rather than force open or closed, so a menu's open and
		// close buttons reach the same method; btn_menu_config toggles the right menu just like
		// that menu's close button.
		case R.id.btn_slide_menu:
			activity.toggleLeftMenu();
			break;
		case R.id.btn_right_slidemenu_close:
			activity.toggleRightMenu();
			break;
		case R.id.btn_menu_config:
			activity.toggleRightMenu();
			break;
		case R.id.btn_left_slidemenu_close:
			activity.toggleLeftMenu();
			break;
		case R.id.btn_prev:
			activity.moveToPreviousTab();
			break;
		case R.id.btn_next:
			activity.moveToNextTab();
			break;
		// Home tab: after marking icon 1 as selected, a press flips between the home screen and
		// the alternate home screen.
		case R.id.bt_tab_menu1:
			Drawable drawable1 = activity.getResources()
					.getDrawable(R.drawable.icon_home_sel);
			activity.tabMenu1.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable1, null, null);
			drawable1 = activity.getResources().getDrawable(
					R.drawable.icon_graph_lines);
			activity.tabMenu2.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable1, null, null);
			drawable1 = activity.getResources().getDrawable(
					R.drawable.icon_controls_3);
			activity.tabMenu3.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable1, null, null);
			drawable1 = activity.getResources().getDrawable(
					R.drawable.icon_blog);
			activity.tabMenu4.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable1, null, null);
			drawable1 = activity.getResources().getDrawable(
					R.drawable.icon_settings);
			activity.tabMenu5.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable1, null, null);
			// In home mode 1 the flip follows the stored alternate-mode flag; in any other mode it
			// follows the current screen. Example in mode 0: a press on the home screen goes to
			// the alternate screen, and the next press, now made away from home, returns to home.
			if (activity.dataPool.getHomeMode() == 1) {
				if (!activity.dataPool.isHomeAltMode()) {
					activity.dataPool.setHomeAltMode(true);
					activity.dataPool.setScreenChangeFlag(1);
					activity.dataPool.setCurrentScreen(activity.dataPool.homeAltScreen());
				} else {
					activity.dataPool.setHomeAltMode(false);
					activity.dataPool.setScreenChangeFlag(1);
					activity.dataPool.setCurrentScreen(activity.dataPool.homeScreen());
				}
			} else if (activity.dataPool.getCurrentScreen() == activity.dataPool.homeScreen()) {
				activity.dataPool.setHomeAltMode(true);
				activity.dataPool.setScreenChangeFlag(1);
				activity.dataPool.setCurrentScreen(activity.dataPool.homeAltScreen());
			} else {
				activity.dataPool.setHomeAltMode(false);
				activity.dataPool.setScreenChangeFlag(1);
				activity.dataPool.setCurrentScreen(activity.dataPool.homeScreen());
			}
			break;
		case R.id.bt_tab_menu2:
			Drawable drawable2 = activity.getResources().getDrawable(
					R.drawable.icon_home);
			activity.tabMenu1.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable2, null, null);
			drawable2 = activity.getResources().getDrawable(
					R.drawable.icon_graph_lines_sel);
			activity.tabMenu2.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable2, null, null);
			drawable2 = activity.getResources().getDrawable(
					R.drawable.icon_controls_3);
			activity.tabMenu3.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable2, null, null);
			drawable2 = activity.getResources().getDrawable(
					R.drawable.icon_blog);
			activity.tabMenu4.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable2, null, null);
			drawable2 = activity.getResources().getDrawable(
					R.drawable.icon_settings);
			activity.tabMenu5.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable2, null, null);
			// The graph modes listed below pick a screen by graph type and remember it in lastMode
			// and lastTab. All other modes, including 0 to 2, 6, 8, 20 and 21, take the simpler
			// default path.
			int graphMode = activity.dataPool.getGraphMode();
			switch (graphMode) {
			case 3:
			case 4:
			case 5:
			case 7:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
			case 43:
			case 44:
				// Only switch screens when no graph screen is currently shown
				if ((activity.dataPool.getCurrentScreen() != activity.dataPool.graphScreen1())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.defaultGraphScreen())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.graphScreen2())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.altGraphScreen())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.graphScreen3())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.graphScreen4())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.graphScreen5())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.graphScreen6())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.graphScreen7())) {
					// While lastMode equals 239 it is not reused. A screen is chosen and
					// stored.
					if (activity.lastMode == 239) {
						// Graph type 1 opens the view menu instead of switching, and any other
						// type goes to the alternate graph screen; lastMode then stores whatever
						// getCurrentScreen() reports. Example: with lastMode 239 and type 2, the
						// alternate graph screen is set and stored. A later press from another
						// screen with type still 2 returns there, while a change to type 1 opens
						// the menu and stores the screen current at that moment.
						if (activity.dataPool.getGraphType() == 1) {
							activity.showMenuForSelectedView();
						} else {
							activity.dataPool.setScreenChangeFlag(1);
							activity.dataPool.setCurrentScreen(activity.dataPool.altGraphScreen());
						}
						activity.lastMode = activity.dataPool.getCurrentScreen();
					} else if (activity.lastTab == activity.dataPool.getGraphType()) {
						// The graph type matches the one from the last switch on this path, so the
						// screen remembered then is restored.
						activity.dataPool.setScreenChangeFlag(1);
						activity.dataPool.setCurrentScreen(activity.lastMode);
					} else {
						if (activity.dataPool.getGraphType() == 1) {
							activity.showMenuForSelectedView();
						} else {
							activity.dataPool.setScreenChangeFlag(1);
							activity.dataPool.setCurrentScreen(activity.dataPool.altGraphScreen());
						}
						activity.lastMode = activity.dataPool.getCurrentScreen();
					}
					// lastTab is updated only when a switch happens, never on the refresh
					// path.
					activity.lastTab = activity.dataPool.getGraphType();
				} else {
					// Pressing the graph tab while one of the nine graph screens is already shown
					// opens the view menu rather than switching screens.
					activity.showMenuForSelectedView();
				}
				break;
			default:
				if ((activity.dataPool.getCurrentScreen() != activity.dataPool.graphScreen1())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.defaultGraphScreen())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.graphScreen2())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.altGraphScreen())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.graphScreen3())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.graphScreen4())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.graphScreen5())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.graphScreen6())
						&& (activity.dataPool.getCurrentScreen() != activity.dataPool.graphScreen7())) {
					// This path ignores the graph type and lastTab.
					if (activity.lastMode == 239) {
						// The first visit on this path goes to the default graph screen and stores
						// it. Later visits return to lastMode, which the listed-mode path above
						// may also have set.
						activity.dataPool.setScreenChangeFlag(1);
						activity.dataPool.setCurrentScreen(activity.dataPool.defaultGraphScreen());
						activity.lastMode = activity.dataPool.getCurrentScreen();
					} else {
						activity.dataPool.setScreenChangeFlag(1);
						activity.dataPool.setCurrentScreen(activity.lastMode);
					}
				} else {
					activity.showMenuForSelectedView();
				}
			}
			break;
		// The controls tab only repaints the icons, closing the left menu first if the static
		// leftMenuOpen flag is set; it requests no screen.
		case R.id.bt_tab_menu3:
            if(evveNex.leftMenuOpen)
                activity.toggleLeftMenu();
			Drawable drawable3 = activity.getResources().getDrawable(
					R.drawable.icon_home);
			activity.tabMenu1.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable3, null, null);
			drawable3 = activity.getResources().getDrawable(
					R.drawable.icon_graph_lines);
			activity.tabMenu2.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable3, null, null);
			drawable3 = activity.getResources().getDrawable(
					R.drawable.icon_controls_3_sel);
			activity.tabMenu3.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable3, null, null);
			drawable3 = activity.getResources().getDrawable(
					R.drawable.icon_blog);
			activity.tabMenu4.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable3, null, null);
			drawable3 = activity.getResources().getDrawable(
					R.drawable.icon_settings);
			activity.tabMenu5.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable3, null, null);
			break;
		// While a call is active (not idle), it asks whether to stop the call, and both answers go
		// to the activity's callStopListener; the map type dialog opens only when the call is
		// idle.
		case R.id.bt_tab_menu3_1:
			if (!activity.dataPool.isCallIdle())
				new AlertDialog.Builder(activity).setTitle("Call stop")
						.setMessage("Do you want to stop the call?")
						.setPositiveButton("Yes", activity.callStopListener)
						.setNegativeButton("No", activity.callStopListener).show();
			else
                activity.showMapTypeDialog();
			break;
		case R.id.bt_tab_menu4:
			// The toast warns only while loading (state 0) and only when the loading screen is not
			// already shown; the screen switch below runs either way. Gravity 17 is Gravity.CENTER
			// and duration 0 is Toast.LENGTH_SHORT, and the offsets are the toast's defaults
			// halved.
			if ((activity.dataPool.getBlogLoadState() == 0)
					&& ((activity.dataPool.getCurrentScreen() != activity.dataPool.blogLoadingScreen()))) {
				Toast toast = Toast.makeText(activity.getBaseContext(),
						"Now is Loading.\r\n Please wait!", 0);
				toast.setGravity(17, toast.getXOffset() / 2,
						toast.getYOffset() / 2);
				toast.show();
			}
			Drawable drawable4 = activity.getResources().getDrawable(
					R.drawable.icon_home);
			activity.tabMenu1.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable4, null, null);
			drawable4 = activity.getResources().getDrawable(
					R.drawable.icon_graph_lines);
			activity.tabMenu2.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable4, null, null);
			drawable4 = activity.getResources().getDrawable(
					R.drawable.icon_controls_3);
			activity.tabMenu3.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable4, null, null);
			drawable4 = activity.getResources().getDrawable(
					R.drawable.icon_blog_sel);
			activity.tabMenu4.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable4, null, null);
			drawable4 = activity.getResources().getDrawable(
					R.drawable.icon_settings);
			activity.tabMenu5.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable4, null, null);
			// The chosen map type's map: 0 Outdoor (with the loading notice), 1 Inbuilding, 2 Subway.
			switch (activity.dataPool.getBlogLoadState()) {
			// State 0 shows the loading screen; any state outside 0 to 2 leaves the screen
			// unchanged.
			case 0:
				activity.dataPool.setScreenChangeFlag(1);
				activity.dataPool.setCurrentScreen(activity.dataPool.blogLoadingScreen());
				break;
			// The target for state 2 comes from the static globalDataPool rather than from the
			// activity's dataPool.
			case 2: // Subway
				activity.dataPool.setScreenChangeFlag(1);
				activity.dataPool.setCurrentScreen(globalDataPool.getMode2ReturnScreen());
				break;
			// Case 1 falls into default, which only breaks, so nothing further runs after the
			// switch to the blog screen.
			case 1:
				activity.dataPool.setScreenChangeFlag(1);
				activity.dataPool.setCurrentScreen(activity.dataPool.blogScreen());
			default:
				break;
			}
			break;
		// The settings tab always switches to the settings screen, with no state check.
		case R.id.bt_tab_menu5:
			Drawable drawable5 = activity.getResources().getDrawable(
					R.drawable.icon_home);
			activity.tabMenu1.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable5, null, null);
			drawable5 = activity.getResources().getDrawable(
					R.drawable.icon_graph_lines);
			activity.tabMenu2.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable5, null, null);
			drawable5 = activity.getResources().getDrawable(
					R.drawable.icon_controls_3);
			activity.tabMenu3.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable5, null, null);
			drawable5 = activity.getResources().getDrawable(
					R.drawable.icon_blog);
			activity.tabMenu4.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable5, null, null);
			drawable5 = activity.getResources().getDrawable(
					R.drawable.icon_settings_sel);
			activity.tabMenu5.setCompoundDrawablesWithIntrinsicBounds(null,
					drawable5, null, null);
			activity.dataPool.setScreenChangeFlag(1);
			activity.dataPool.setCurrentScreen(activity.dataPool.settingsScreen());
			break;
		}

	}

}
