// Stand-in for the JPush Android SDK's NotificationMessage: the fields the app fills from an
// opened notification.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationContent;
    public String notificationTitle;
    public String notificationExtras;
}
