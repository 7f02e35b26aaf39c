/*
 * For the prev button only, sets the app's screen state to 1 and makes globalDataPool's main
 * screen the current one; clicks from other view ids are ignored.
 */
package com.evveNex;

import android.view.View;

final class PrevButtonListener implements View.OnClickListener {
    final mainViewIdle mainView;
    PrevButtonListener(mainViewIdle viewIdle){
        mainView = viewIdle;
    }

    @Override
    public final void onClick(View v){
        switch(v.getId()){
            case R.id.btn_prev:
                mainView.app.setScreenState(1);
                mainView.app.setCurrentScreen(globalDataPool.getMainScreen());
                break;
        }
    }
}
