/*
 * Records the tapped single-choice index in the 5G activity's selectedIndex, where
 * WifiChoiceOkListener reads it when OK is pressed.
 */
package com.evveNex;

import android.content.DialogInterface;

final class WifiChoiceListener implements DialogInterface.OnClickListener {

  final WifiListItemClickListener itemClickListener;

  WifiChoiceListener(WifiListItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    itemClickListener.activity5G.selectedIndex = which;
  }

}
