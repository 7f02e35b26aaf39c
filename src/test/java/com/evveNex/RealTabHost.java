package com.evveNex;

import android.app.Activity;
import android.app.Dialog;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;
import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test host: Robolectric's own TabHost, TabSpec, TabActivity and ActivityGroup shadows only record
 * the tabs that evveNex adds and never start their activities. Here TabHost runs its real code, and
 * LocalActivityManager starts each tab's activity as a child of the tab activity (Robolectric
 * cannot run Android's embedded launch): a tab's activity is created, started and resumed when its
 * tab is first shown, the tab shown before it is paused, and a tab shown again is resumed.
 */
public class RealTabHost {
	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(TabActivity.class)
	public static class Tabs extends Dialogs {
	}

	@Implements(ActivityGroup.class)
	public static class Group extends Dialogs {
	}

	/**
	 * showDialog in Android's order: Robolectric's own prepares a new dialog before the dialog has
	 * made its content, and prepares a shown one no more. Android creates the dialog, lets it
	 * create its content, then prepares and shows it each time.
	 */
	@Implements(Activity.class)
	public static class Dialogs extends ShadowActivity {
		@RealObject Activity activity;

		@Implementation
		protected boolean showDialog(int id, Bundle args) {
			ReflectionHelpers.setField(ShadowActivity.class, this, "lastShownDialogId", id);
			Map<Integer, Dialog> dialogs = ReflectionHelpers.getField(this, "dialogForId");
			Dialog dialog = dialogs.get(id);
			if (dialog == null) {
				dialog = ReflectionHelpers.callInstanceMethod(Activity.class, activity, "onCreateDialog",
						ClassParameter.from(int.class, id), ClassParameter.from(Bundle.class, args));
				if (dialog == null) return false;
				dialog.create();
				dialogs.put(id, dialog);
			}
			ReflectionHelpers.callInstanceMethod(Activity.class, activity, "onPrepareDialog",
					ClassParameter.from(int.class, id), ClassParameter.from(Dialog.class, dialog),
					ClassParameter.from(Bundle.class, args));
			dialog.show();
			return true;
		}
	}

	@Implements(LocalActivityManager.class)
	public static class Manager {
		@RealObject LocalActivityManager real;
		final Map<String, ActivityController<? extends Activity>> tabs = new LinkedHashMap<>();
		ActivityController<? extends Activity> current;
		boolean paused;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws Exception {
			ActivityController<? extends Activity> tab = tabs.get(id);
			// As on Android, a tab tag asked for with another activity gets that activity.
			if (tab != null && !tab.get().getComponentName().equals(intent.getComponent())) {
				if (tab == current && !paused) tab.pause();
				if (tab == current) current = null;
				tabs.remove(id);
				tab = null;
			}
			if (tab == current && tab != null) return tab.get().getWindow();
			if (current != null && !paused) current.pause();
			if (tab == null) {
				Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class);
				tab = Robolectric.buildActivity(type, intent);
				Activity parent = ReflectionHelpers.getField(real, "mParent");
				ReflectionHelpers.setField(Activity.class, tab.get(), "mParent", parent);
				tabs.put(id, tab);
				current = tab;
				tab.create().start().postCreate(null);
			} else {
				current = tab;
			}
			if (!paused) tab.resume();
			return tab.get().getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current == null ? null : current.get();
		}

		@Implementation
		protected String getCurrentId() {
			for (Map.Entry<String, ActivityController<? extends Activity>> e : tabs.entrySet())
				if (e.getValue() == current) return e.getKey();
			return null;
		}

		@Implementation
		protected Activity getActivity(String id) {
			ActivityController<? extends Activity> tab = tabs.get(id);
			return tab == null ? null : tab.get();
		}

		@Implementation
		protected void dispatchCreate(Bundle state) {
		}

		@Implementation
		protected Bundle saveInstanceState() {
			return null;
		}

		@Implementation
		protected void dispatchResume() {
			if (paused && current != null) current.resume();
			paused = false;
		}

		@Implementation
		protected void dispatchPause(boolean finishing) {
			if (!paused && current != null) current.pause();
			paused = true;
		}

		@Implementation
		protected void dispatchStop() {
		}

		@Implementation
		protected void dispatchDestroy(boolean finishing) {
		}
	}
}
