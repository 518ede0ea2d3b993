/*
 * Turns a broadcast carrying notification_id and message extras into a system notification that
 * brings the Heritage activity forward when tapped. The id serves as both the PendingIntent
 * request code and the notification id. A later broadcast with the same id therefore replaces the
 * earlier notification and updates its intent, while a different id shows a separate one. A
 * missing id falls back to 0.
 */
package com.valvirio.android_googleplay.holeydungeon;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class LocalNotificationReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive( Context context, Intent intent )
	{
		// インテントからNotificationIDとメッセージを取得
		int id = intent.getIntExtra( "notification_id", 0 );
		String message = intent.getStringExtra( "message" );

		// メイン画面を開くインテントを生成
		Intent launch_intent = new Intent( context, Heritage.class );
		// REORDER_TO_FRONT brings a running Heritage instance to the top instead of stacking a new
		// one.
		launch_intent.setFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
		PendingIntent contentIntent = PendingIntent.getActivity( context, id, launch_intent, PendingIntent.FLAG_UPDATE_CURRENT );

		// 通知を生成
		NotificationCompat.Builder builder = new NotificationCompat.Builder( context )
				.setSmallIcon( R.drawable.icon )	// アイコン
				.setContentTitle( context.getString( R.string.app_name ) )		// タイトル
				.setStyle( new NotificationCompat.BigTextStyle().bigText( message ) )
				.setContentText( message )
				.setContentIntent( contentIntent )				// ダイアログタップ時に呼び出すインテント
				.setDefaults( Notification.DEFAULT_ALL )
				.setAutoCancel( true );

		// 通知を実行
		NotificationManager manager = (NotificationManager)context.getSystemService( Context.NOTIFICATION_SERVICE );
		manager.notify( id, builder.build() );
	}
}
