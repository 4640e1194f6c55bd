/*
 * Holds the notification hub connection string and hub name as public, mutable static strings that
 * any code can read or reassign.
 */
package com.ralrolio.android.baidupush;

public class ConfigurationSettings {
    
    public static String NotificationHubConnectionString = "Endpoint=sb://push-hub-ns.servicebus.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=YOUR_SHARED_ACCESS_KEY";
    public static String NotificationHubName = "YOUR_NOTIFICATION_HUB_NAME";
}
