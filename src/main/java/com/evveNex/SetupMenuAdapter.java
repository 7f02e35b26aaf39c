/*
 * Supplies six entries for a left-side menu list, each row holding a text label and an icon chosen
 * by position. getView reuses or inflates the row layout and fills it, choosing between two label
 * sets by the locale's display language. getItemId acts as the selection hook. While
 * evveNex.leftMenuOpen is set, every other call hands the activity and the position to
 * evveNex.handleLeftMenuItem, and the toggle field tracks whose turn it is.
 */
package com.evveNex;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class SetupMenuAdapter extends BaseAdapter
{
    final evveNex owner;
    /**
     * Starts true, and changes only during getItemId calls made while the left menu is open.
     */
    boolean toggle = true;
    Context context = null;

    public SetupMenuAdapter(evveNex parent, Context Context)
    {
        this.owner = parent;
        this.context = Context;
    }

    @Override
    public final int getCount()
    {
        // Six rows, matching the label and icon cases 0 to 5.
        return 6;
    }

    @Override
    public final Object getItem(int arg0)
    {
        // Logs each requested position; the rows have no item objects, so the result is always
        // null.
        Log.i("Tel", "[menu_setup]menu arg0=" + arg0);

        return null;
    }

    @Override
    public final long getItemId(int arg0)
    {
        // Unlike ConfigMenuAdapter, a call made while the left menu is closed leaves toggle
        // untouched. For example, calls at position 4 with the menu closed, open and open dispatch
        // only on the second call.
        if (evveNex.leftMenuOpen)
        {
            // Acts only on every other call
            if (toggle)
            {
                evveNex.handleLeftMenuItem(owner, arg0);
                toggle = false;
            }
            else
            {
                toggle = true;
            }
        }

        // Every row reports id 0.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View v = null;
        String languageToLoad;

        // A recycled view gets this position's label and icon too.
        {
            LayoutInflater li = owner.getLayoutInflater();
            // Uses the same row layout as the configuration menu, with the same icon_text and
            // icon_image ids.
            v = convertView != null ? convertView : li.inflate(R.layout.menu_sub_config, null);

            TextView sub_menu_setup_text = (TextView) v.findViewById(R.id.icon_text);

            languageToLoad = owner.getResources().getConfiguration().locale.getDisplayLanguage();

            // Both language branches set identical labels, so the text shown is the same for any
            // locale.
            if (languageToLoad.equalsIgnoreCase(new String("한국어")))
            {
                switch (position)
                {
                    case 0:
                        sub_menu_setup_text.setText("Main");
                        break;

                    case 1:
                        sub_menu_setup_text.setText("RF");
                        break;

                    case 2:
                        sub_menu_setup_text.setText("Map");
                        break;

                    case 3:
                        sub_menu_setup_text.setText("AutoCall");
                        break;

                    case 4:
                        sub_menu_setup_text.setText("Stop");
                        break;

                    case 5:
                        sub_menu_setup_text.setText("Report");
                        break;
                }
            }
            else
            {
                switch (position)
                {
                    case 0:
                        sub_menu_setup_text.setText("Main");
                        break;

                    case 1:
                        sub_menu_setup_text.setText("RF");
                        break;

                    case 2:
                        sub_menu_setup_text.setText("Map");
                        break;

                    case 3:
                        sub_menu_setup_text.setText("AutoCall");
                        break;

                    case 4:
                        sub_menu_setup_text.setText("Stop");
                        break;

                    case 5:
                        sub_menu_setup_text.setText("Report");
                        break;
                }
            }

            ImageView sub_menu_setup_icon = (ImageView) v.findViewById(R.id.icon_image);

            // Icons depend only on position; the default branch covers positions outside 0 to 5.
            switch (position)
            {
                case 0:
                    sub_menu_setup_icon.setImageResource(R.drawable.main_icon);
                    break;

                case 1:
                    sub_menu_setup_icon.setImageResource(R.drawable.rf_icon);
                    break;

                case 2:
                    sub_menu_setup_icon.setImageResource(R.drawable.map_icon);
                    break;

                case 3:
                    sub_menu_setup_icon.setImageResource(R.drawable.icon_controls_3_sel);
                    break;

                case 4:
                    sub_menu_setup_icon.setImageResource(R.drawable.stop_icon);
                    break;

                case 5:
                    sub_menu_setup_icon.setImageResource(R.drawable.report_icon);
                    break;

                default:
                    sub_menu_setup_icon.setImageResource(R.drawable.icon);
                    break;
            }
        }

        return v;
    }
}
