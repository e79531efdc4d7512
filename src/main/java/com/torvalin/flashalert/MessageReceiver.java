/*
 * Formats each part of an incoming SMS broadcast as one line and passes it to a static listener
 * set through bindListener. Any exception while reading, decoding or delivering is caught and its
 * message printed, which also skips the remaining parts.
 */
package com.torvalin.flashalert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class MessageReceiver extends BroadcastReceiver {

    /**
     * Shared by every receiver instance; the most recent bindListener call replaces the earlier
     * listener.
     */
    private static MessageListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            Bundle bundle = intent.getExtras();
            Object[] pdus = (Object[])bundle.get("pdus");

            // Calls the listener once per PDU, so a multi-part SMS arrives as several strings.
            for(int i = 0; i<pdus.length; i++){
                SmsMessage sms =  SmsMessage.createFromPdu((byte[])pdus[i]);
                String message = "Sender : " + sms.getDisplayOriginatingAddress()
                                + " | Display message body: " + sms.getDisplayMessageBody()
                                + " | Time in millisecond: " + sms.getTimestampMillis()
                                + " | Message: " + sms.getMessageBody();
                mListener.messageReceived(message);
            }
        }catch(Exception e){
            System.out.println(e.getMessage());
        }
    }

    public static void bindListener(MessageListener listener){
        mListener = listener;
    }
}
