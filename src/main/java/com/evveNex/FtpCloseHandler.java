package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class FtpCloseHandler extends Handler {
    final callTestFTPAct owner;

    FtpCloseHandler(callTestFTPAct paramFtpTestActivity) {
        this.owner = paramFtpTestActivity;
    }

    public final void handleMessage(Message paramMessage) {
        try {
            // The stream is set to null before the client calls, so if disconnect() or logout()
            // throws, a later message finds it null and does not close it again. Exceptions are
            // only logged.
            if (this.owner.inputStream != null) {
                try {
                    if (this.owner.inputStream != null) {
                        Log.i("Tel", "[m_FTPCloseHandler]...0");
                        this.owner.inputStream.close();
                        this.owner.inputStream = null;
                        Log.i("Tel", "[m_FTPCloseHandler]...1");
                        this.owner.ftpClient.disconnect();
                        Log.i("Tel", "[m_FTPCloseHandler]...2");
                        this.owner.ftpClient.logout();
                        Log.i("Tel", "[m_FTPCloseHandler]...3");
                    }
                } catch (Exception localException) {
                    Log.i("Tel", String.format("[m_FTPCloseHandler]...m_FtpClient.isConnected() Exp Err]" + localException.getMessage()));
                }
            }
        } catch (Exception localException) {
            Log.i("Tel", "[m_FTPCloseHandler]inputStream.close()..." + localException.getMessage());
        }
    }
}
