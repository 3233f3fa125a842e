/*
 * Routes applog LogInfo records to android.util.Log at a priority chosen from each record's level,
 * and logs one record as soon as it is built.
 */
package com.bytedance.bdtracker;

import android.util.Log;

import com.bytedance.applog.log.ILogProcessor;
import com.bytedance.applog.log.LogInfo;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

public class l1 implements ILogProcessor{
	
	/**
	 * The constructor passes a level-1 record through onLog with kdt.m as app id and the current
	 * thread's name, so it lands in the debug branch.
	 */
	public  l1(d kdt) {
		onLog(LogInfo.builder()
				  .appId(kdt.m)
				  .level(1)
				  .thread(Thread.currentThread().getName())
				  .message(StringHelper.builder(StringDecoder.decode(new byte[]{}, 159)).append(kdt.G).toString())
				  .build());
	}

	@Override
	public void onLog(LogInfo msg) {
		// Levels 2 and 3 map to info and warning, 4 and 5 both to error, and any other level, 1
		// included, to debug; only warning and error pass the throwable.
		switch (msg.getLevel()) {
		case 2:
			Log.i(ORIM.decrypt(new byte[]{}, 135),msg.toLiteString());
			break;
		case 3:
			Log.w(ORIM.decrypt(new byte[]{}, 80),msg.toLiteString(), msg.getThrowable());
			break;
		case 4:
		case 5:
			Log.e(ORIM.decrypt(new byte[]{}, 24),msg.toLiteString(), msg.getThrowable());
			break;
		default:
			Log.d(StringDecoder.decode(new byte[]{}, 150),msg.toLiteString());
			break;
		}
	}

}
