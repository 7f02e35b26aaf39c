/*
 * Confirm handler of the mail dialog: when pressed it reads the address typed into et_mail_address
 * of the given layout, logs it and passes it as typed to the list's sendEmail, so an empty field
 * passes an empty string.
 */
package com.evveNex;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

final class MailAddressListener implements DialogInterface.OnClickListener {

    final FileList list;

    private final LinearLayout layout;

    MailAddressListener(final FileList list, final LinearLayout layout) {
        this.list   = list;
        this.layout = layout;
    }

    @Override
    public final void onClick(final DialogInterface arg0, final int arg1) {
        final String sMailAddress = ((EditText) this.layout.findViewById(R.id.et_mail_address)).getText().toString();
        Log.i("Tel", "sMailAddress : " + sMailAddress);  
        this.list.sendEmail(sMailAddress);
    }
}
