package app.support.receiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Parcelable receiver of result codes and bundles.
 *
 * <p>In the process that created it, results are posted to its handler, or delivered
 * directly when there is none. A copy read from a parcel forwards results over a binder.</p>
 */
@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {

  /**
   * This is true only for instances made with the Handler constructor; copies read from a parcel
   * forward through receiver instead.
   */
  public final boolean local;
  public final Handler handler;

  public IResultReceiver receiver;

  /**
   * Create a new ResultReceiver to receive results.
   *
   * @param handler Handler to post callbacks to, or null to deliver them directly.
   */
  public ResultReceiver(Handler handler) {
    local = true;
    this.handler = handler;
  }

  public ResultReceiver(Parcel in) {
    local = false;
    handler = null;
    // This reads the single strong binder that writeToParcel writes. A null binder leaves receiver
    // null, and send then drops results.
    receiver = IResultReceiver.Stub.asInterface(in.readStrongBinder());
  }

  /**
   * Called when a result arrives; does nothing unless overridden.
   *
   * @param resultCode code indicating the result of the operation
   * @param resultData additional data provided by the operation
   */
  public void onReceiveResult(int resultCode, Bundle resultData) {
  }

  /**
   * Send a result back to the callback.
   *
   * @param resultCode code to return
   * @param resultData additional data to provide
   */
  public void send(int resultCode, Bundle resultData) {
    // Local instances never use receiver to send, even after being parceled.
    if (local) {
      if (handler != null) {
        handler.post(new ResultDelivery(resultCode, resultData));
      } else {
        onReceiveResult(resultCode, resultData);
      }
      return;
    }

    if (receiver != null) {
      try {
        receiver.onResult(resultCode, resultData);
      } catch (RemoteException e) {
        // Remote caller has died, or something has gone badly wrong.
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The lock ensures concurrent writes create only one LocalResultReceiver, so every parceled
    // copy points at the same binder.
    synchronized (this) {
      if (receiver == null) {
        // The binder is created lazily on the first write to a parcel and is reused after that.
        receiver = new LocalResultReceiver();
      }
      dest.writeStrongBinder(receiver.asBinder());
    }
  }

  public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
    @Override
    public ResultReceiver createFromParcel(Parcel in) {
      return new ResultReceiver(in);
    }

    @Override
    public ResultReceiver[] newArray(int size) {
      return new ResultReceiver[size];
    }
  };

  /**
   * Remote calls arrive here on a binder thread. They are posted to the handler when one is set,
   * or run on that thread otherwise.
   */
  public class LocalResultReceiver extends IResultReceiver.Stub {
    @Override
    public void onResult(int resultCode, Bundle resultData) {
      if (handler != null) {
        handler.post(new ResultDelivery(resultCode, resultData));
      } else {
        onReceiveResult(resultCode, resultData);
      }
    }
  }

  public class ResultDelivery implements Runnable {
    public final int resultCode;
    public final Bundle resultData;

    public ResultDelivery(int resultCode, Bundle resultData) {
      this.resultCode = resultCode;
      this.resultData = resultData;
    }

    @Override
    public void run() {
      onReceiveResult(resultCode, resultData);
    }
  }
}
