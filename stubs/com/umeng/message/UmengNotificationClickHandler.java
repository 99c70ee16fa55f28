// Stand-in for the push SDK's default handler of notification clicks.
package com.umeng.message;

public class UmengNotificationClickHandler {
}
