/*
 * Sends the team change request whenever a message arrives, ignoring its contents. It builds a GET
 * URL from the configured team server host, the device ID and the team code at the activity's i3
 * index. It then reads the reply, parses it as JSON and reports the outcome through the activity's
 * showMessage. A reply status of SUCCESS picks the first message and any other status the second.
 * Any exception is logged and closes the activity instead.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

final class TeamNameChangeHandler extends Handler
{
    final team_name_change teamNameChange;

    TeamNameChangeHandler(team_name_change activity)
    {
        super();
        teamNameChange = activity;
    }

    public final void handleMessage(Message message)
    {
        TelephonyManager telephonyManager = (TelephonyManager) teamNameChange.getSystemService("phone");
        // The host comes from globalDataPool, given the default host name as its argument; the
        // team code is strC3 at index i3.
        String sHttpKeyURL = String.format("http://%s/openapi/changeUserTeamInfo.sdm?deviceId=%s&teamCode=%s", new Object[] {
            globalDataPool.getTeamServerHost("www.team-server.example"), telephonyManager.getDeviceId(), teamNameChange.strC3[teamNameChange.i3]});
        Log.i("Tel", (new StringBuilder("[teamNameChangeRequest_handler]sHTTPKeyURL= ")).append(sHttpKeyURL).toString());

        try
        {
            URL url = new URL(sHttpKeyURL);
            URLConnection urlConnection = url.openConnection();
            // Connect and read each wait at most 5000 ms; a timeout throws into the catch block,
            // which finishes the activity.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);

            InputStream inputStream = urlConnection.getInputStream();
            // Replies are capped at 1048576 bytes (1 MiB); anything past that is never read.
            int BuffSize = 1048576;
            byte buffer[] = new byte[BuffSize];

            // Read until the stream ends or the buffer is full
            int SizeReadFile = 0;
            int count;
            try
            {
                // Stops when read returns 0 or -1, or when the buffer is full. For example, chunks
                // of 700 and 300 bytes leave SizeReadFile at 1000.
                while (SizeReadFile < BuffSize && (count = inputStream.read(buffer, SizeReadFile, BuffSize - SizeReadFile)) > 0)
                {
                    SizeReadFile += count;
                }
            }
            finally
            {
                inputStream.close();
            }

            byte TempArray[] = new byte[SizeReadFile];
            System.arraycopy(buffer, 0, TempArray, 0, SizeReadFile);

            // Decoded with the platform default charset.
            String TempString = new String(TempArray);
            Log.i("Tel", (new StringBuilder("Server Msg = ")).append(TempString).toString());

            // Wrapping the reply in brackets turns a single JSON object into a one-element array,
            // so the loop below can handle it.
            StringBuilder stringbuilder = (new StringBuilder("[")).append(TempString).append("]");
            JSONArray jsonarray = new JSONArray(stringbuilder.toString());

            StringBuilder sStatusCode = new StringBuilder();
            StringBuilder sStatus = new StringBuilder();

            // If several elements arrive, only the last one's status survives; a missing key
            // throws JSONException into the catch block.
            for (int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                sStatusCode = new StringBuilder(jsonobject.getString("statusCode"));
                sStatus = new StringBuilder(jsonobject.getString("status"));

                Log.i("Tel", (new StringBuilder("sStatusCode :")).append(String.valueOf(sStatusCode)).toString());
                Log.i("Tel", (new StringBuilder("sStatus     :")).append(String.valueOf(sStatus)).toString());
            }

            // An empty array leaves sStatus empty, which counts as failure.
            if (sStatus.toString().equalsIgnoreCase("SUCCESS"))
            {
                teamNameChange.showMessage("\ufffd?\ufffd\ufffd\ufffd?\ufffd\ufffd ?\ufffd\uccad???\ufffd\uacf5?\ufffd\uc73c\ufffd??\ufffd\ub8cc?\ufffd\uc5c8?\ufffd\ub2c8??");
            }
            else
            {
                teamNameChange.showMessage("\ufffd?\ufffd\ufffd\ufffd?\ufffd\ufffd ?\ufffd\uccad???\ufffd\ud328?\ufffd\uc2b5?\ufffd\ub2e4. ?\ufffd\uc778 ???\ufffd\uc2dc ?\ufffd\ub3c4??\uc8fc\uc138??");
            }
        }
        catch (Exception exception)
        {
            Log.i("Tel", (new StringBuilder("[teamNameChangeRequest_handler]Exp Err...")).append(exception.getMessage()).toString());
            // No message is shown on this path; the activity simply closes.
            teamNameChange.finish();
        }
    }
}
