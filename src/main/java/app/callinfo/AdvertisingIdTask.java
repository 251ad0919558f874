/*
 * Fetches the device advertising ID off the main thread and passes it to a Callback2. AsyncTask
 * runs doInBackground on a worker thread for the blocking AdvertisingIdClient lookup. It then runs
 * onPostExecute on the main thread, which forwards the result to the callback. If the lookup
 * fails, the callback receives null.
 */
package app.callinfo;

import android.content.Context;
import android.content.ReceiverCallNotAllowedException;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdTask extends AsyncTask<Void, Void, AdvertisingIdClient.Info>
{
	private static final String TAG = AdvertisingIdTask.class.getSimpleName();

	public interface Callback2
	{
		void onAdvertisingIdReceived(AdvertisingIdClient.Info info);
	}

	private Context context;
	private Callback2 callback;

	/**
	 * from is only written to the debug log and has no other effect.
	 */
	public AdvertisingIdTask(Context context, String from, Callback2 callback)
	{
		this.context = context;
		this.callback = callback;
		Logger.debug(TAG, "contstructed from = " + from);
	}

	@Override
	public AdvertisingIdClient.Info doInBackground(Void... voids)
	{
		Logger.debug(TAG, "doInBackground()");
		try
		{
			return AdvertisingIdClient.getAdvertisingIdInfo(context);
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (GooglePlayServicesNotAvailableException e)
		{
			e.printStackTrace();
		} catch (GooglePlayServicesRepairableException e)
		{
			e.printStackTrace();
		} catch (ReceiverCallNotAllowedException e)
		{
			e.printStackTrace();
		}
		// Reached only after one of the four caught exceptions, so callers must handle a null
		// Info.
		return null;
	}

	@Override
	public void onPostExecute(AdvertisingIdClient.Info info)
	{
		Logger.debug(TAG, "onPostExecute()");
		super.onPostExecute(info);
		callback.onAdvertisingIdReceived(info);
	}
}
