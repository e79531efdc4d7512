/*
 * Callback that MessageReceiver calls once per received SMS part.
 */
package com.torvalin.flashalert;

public interface MessageListener {
    public void messageReceived(String message);
}
