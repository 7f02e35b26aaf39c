package com.evveNex;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

// This class listens for the change in the Spinner Menu that holds the different range & range legend type options
final class RangeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final menuGraphRangeSetup rangeSetup;
    RangeSpinnerListener(menuGraphRangeSetup rS){
        rangeSetup = rS;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int pos, long id)
    {
        // On every selection after the first one, the rows of the previous legend type are
        // stored and written out before the rows of the new type are drawn
        if(rangeSetup.saved){
            Log.i("Net","Spinner pos : "+pos);

            // Rows are stored and written under the old legendType before it is replaced.
            rangeSetup.applyEditedValue(rangeSetup.legendMode);
            rangeSetup.openFile();
            rangeSetup.saveLegendSetData(rangeSetup.legendMode);
            // Sleeps 100 ms on the UI thread between writing and closing.
            SystemClock.sleep(100);

            rangeSetup.closeFile();

            // Spinner positions start at 0 and legend types at 1. For example, position 2 selects
            // type 3.
            rangeSetup.legendMode = pos + 1;
            rangeSetup.refreshLegendSetData(pos + 1);

        }
        // The first call comes from the initial selection and only arms the listener
        rangeSetup.saved = true;



    }

    @Override
    public final void onNothingSelected(AdapterView arg0) {
    }
}
