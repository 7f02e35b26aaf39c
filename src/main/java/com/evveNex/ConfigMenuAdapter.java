/*
 * Supplies nine entries for a configuration menu list, each row built from one layout with a
 * two-line text label and an icon chosen by position. getView fills a recycled or newly inflated
 * row, and picks a label set by comparing the device locale's display language with a fixed Korean
 * name. getItemId doubles as the selection hook. On alternating calls, and only while
 * evveNex.rightMenuOpen is set, it forwards the position to menu_setup2.instance.onMenuSelected.
 * The toggle field is the only state carried from one call to the next.
 */
package com.evveNex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class ConfigMenuAdapter extends BaseAdapter
{
    /**
     * Activity whose layout inflater and resources getView uses for every row.
     */
    final evveNex owner;
    /**
     * Starts true, so the first getItemId call is the one that can dispatch; every later call
     * flips it.
     */
    boolean toggle = true;
    Context context = null;

    public ConfigMenuAdapter(evveNex parent, Context Context)
    {
        this.owner = parent;
        this.context = Context;
    }

    @Override
    public final int getCount()
    {
        // Fixed at nine, matching the label and icon cases 0 through 8 in getView.
        return 9;
    }

    @Override
    public final Object getItem(int arg0)
    {
        // No item objects back the rows, so callers get null for every position.
        return null;
    }

    @Override
    public final long getItemId(int arg0)
    {
        // Acts only on every other call
        if (toggle)
        {
            // Toggle flips even when the right menu is closed, so a call made while closed still
            // uses up the acting turn. For example, calls at position 2 with the menu closed and
            // then open dispatch nothing: the second call lands on the non-acting turn.
            if (evveNex.rightMenuOpen)
            {
                ((menu_setup2) menu_setup2.instance).onMenuSelected(arg0);
            }

            toggle = false;
        }
        else
        {
            toggle = true;
        }

        // Every row reports id 0, so ids cannot tell rows apart.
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
            // Inflated with a null parent, so nothing is attached here; the list places the
            // returned view itself.
            v = convertView != null ? convertView : li.inflate(R.layout.menu_sub_config, null);

            TextView sub_menu_setup_text = (TextView) v.findViewById(R.id.icon_text);

            // The display language is read again on every call, so a locale change shows up on the
            // next rows drawn.
            languageToLoad = owner.getResources().getConfiguration().locale.getDisplayLanguage();

            // Case-insensitive match against the language's Korean display name. The two branches
            // differ only in labels 2 to 5, which end in "Setup" here and "Set" otherwise.
            if (languageToLoad.equalsIgnoreCase(new String("한국어")))
            {
                switch (position)
                {
                    case 0:
                        sub_menu_setup_text.setText("Upload\nServer");
                        break;

                    case 1:
                        sub_menu_setup_text.setText("Result\nReport");
                        break;

                    case 2:
                        sub_menu_setup_text.setText("Legend\nSetup");
                        break;

                    case 3:
                        // The newline splits the label across two lines, so position 3 shows
                        // "Wi-Fi" above "Setup".
                        sub_menu_setup_text.setText("Wi-Fi\nSetup");
                        break;

                    case 4:
                        sub_menu_setup_text.setText("Map\nSetup");
                        break;

                    case 5:
                        sub_menu_setup_text.setText("Option\nSetup");
                        break;

                    case 6:
                        sub_menu_setup_text.setText("System\nInfo");
                        break;

                    case 7:
                        sub_menu_setup_text.setText("Replay\nMode");
                        break;

                    case 8:
                        sub_menu_setup_text.setText("Quit");
                        break;
                }
            }
            else
            {
                switch (position)
                {
                    case 0:
                        sub_menu_setup_text.setText("Upload\nServer");
                        break;

                    case 1:
                        sub_menu_setup_text.setText("Result\nReport");
                        break;

                    case 2:
                        sub_menu_setup_text.setText("Legend\nSet");
                        break;

                    case 3:
                        sub_menu_setup_text.setText("Wi-Fi\nSet");
                        break;

                    case 4:
                        sub_menu_setup_text.setText("Map\nSet");
                        break;

                    case 5:
                        sub_menu_setup_text.setText("Option\nSet");
                        break;

                    case 6:
                        sub_menu_setup_text.setText("System\nInfo");
                        break;

                    case 7:
                        sub_menu_setup_text.setText("Replay\nMode");
                        break;

                    case 8:
                        sub_menu_setup_text.setText("Quit");
                        break;
                }
            }

            ImageView sub_menu_setup_icon = (ImageView) v.findViewById(R.id.icon_image);
            // Icons depend on position only, not on language; the default branch applies only to
            // positions outside 0 to 8, which getCount never reports.
            switch (position)
            {
                case 0:
                    sub_menu_setup_icon.setImageResource(R.drawable.menu_upload2);
                    break;

                case 1:
                    sub_menu_setup_icon.setImageResource(R.drawable.report_icon);
                    break;

                case 2:
                    sub_menu_setup_icon.setImageResource(R.drawable.menu_legend);
                    break;

                case 3:
                    sub_menu_setup_icon.setImageResource(R.drawable.wifi_icon);
                    break;

                case 4:
                    sub_menu_setup_icon.setImageResource(R.drawable.map_icon);
                    break;

                case 5:
                    sub_menu_setup_icon.setImageResource(R.drawable.menu_option);
                    break;

                case 6:
                    sub_menu_setup_icon.setImageResource(R.drawable.menu_sysinfo);
                    break;

                case 7:
                    sub_menu_setup_icon.setImageResource(R.drawable.menu_replay);
                    break;

                case 8:
                    sub_menu_setup_icon.setImageResource(R.drawable.quit_icon);
                    break;

                default:
                    sub_menu_setup_icon.setImageResource(R.drawable.icon);
                    break;
            }
        }

        return v;
    }
}
