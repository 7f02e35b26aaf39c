/*
 * One legend setup row: it inflates its layout into itself and binds a color image, a text label,
 * and min and max edit fields. The XML constructor leaves app null; only the constructor taking a
 * globalDataPool sets it.
 */
package com.evveNex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WidgetLegendSetupRow extends LinearLayout {
	globalDataPool app;
	TextView textView;
	ImageView colorView;
	EditText minEdit;
	EditText maxEdit;
	
	public WidgetLegendSetupRow(Context context, AttributeSet attrs) { 
		super(context, attrs);
		initViews();
	}
	
	public WidgetLegendSetupRow(Context context, globalDataPool app) {
		super(context);
		this.app = app;
		initViews();
	}

	private void initViews() {		
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching the inflated views to this layout makes them children, so the findViewById
		// lookups below find them.
		inflater.inflate(R.layout.widget_legend_setup_row_hd, this, true);

		colorView = (ImageView) this.findViewById(R.id.iv_legend_table_row_color);
		textView = (TextView) this.findViewById(R.id.tv_legend_table_row_text);
		minEdit = (EditText) this.findViewById(R.id.et_legend_table_row_min);
		maxEdit = (EditText) this.findViewById(R.id.et_legend_table_row_max);
	}

}
