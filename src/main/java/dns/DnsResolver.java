/*
 * Resolves a host name on its own thread, with a timeout on the caller's side. resolve starts the
 * thread and joins it for at most timeoutMs. It then reads the addresses under the object's lock
 * and calls onSuccess with them or onFailed with an error code. Each instance can resolve once,
 * because a Thread can only be started once.
 */
package dns;

import android.os.SystemClock;

import com.kwai.robust.PatchProxy;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * @brief DNS 解析类
 *
 */
public class DnsResolver extends Thread {

    // 要解析的域名
    public String hostName;

    //解析结果
    public InetAddress[] addresses;

    // 错误
    public int errorCode;

    public DnsResolver(String host) {
        if (PatchProxy.applyVoidOneRefs(host, this, DnsResolver.class, "1")) {
            return;
        }
        // 0 means no error. run sets 10000 or 10002 on failure, and resolve sets 10001 when the
        // full timeout elapses.
        this.errorCode = 0;
        this.hostName = host;
    }

    /**
     * @brief 执行解析过程
     */
    @Override
    public void run() {
        if (PatchProxy.applyVoid(this, DnsResolver.class, "2")) {
            return;
        }
        try {
            InetAddress[] allByName = InetAddress.getAllByName(this.hostName);
            // The lock makes the array written by the worker thread visible to resolve, which
            // reads it under the same lock.
            synchronized (this) {
                this.addresses = allByName;
            }
        } catch (UnknownHostException unused) {
            this.errorCode = 10000;
        } catch (Throwable unused2) {
            this.errorCode = 10002;
        }
    }

    /**
     * @brief 在新线程中执行解析，并最多等待超时时间
     *
     * @param timeoutMs 超时设置
     * @param resolveCallback 结果回调函数
     */
    public void resolve(long timeoutMs, ResolveCallback resolveCallback) {
        if (PatchProxy.applyVoidLongObject(DnsResolver.class, "3", this, timeoutMs, resolveCallback)) {
            return;
        }
        long waitStartTime = SystemClock.elapsedRealtime();
        start();
        try {
            // An interrupt only ends the wait early; the check below then treats missing addresses
            // as a failure.
            join(timeoutMs);
        } catch (InterruptedException unused) {
        }
        long waitEndTime = SystemClock.elapsedRealtime();
        InetAddress[] inetAddresses;
        synchronized (this) {
            inetAddresses = this.addresses;
        }
        // Missing or empty addresses count as a failure. If the wait lasted the whole timeout, for
        // example 520 ms waited against 500 ms, the code becomes 10001 whatever run set. A quicker
        // failure keeps run's code, such as 10000 for an unknown host.
        if (inetAddresses == null || inetAddresses.length == 0) {
            if (waitEndTime - waitStartTime >= timeoutMs) {
                this.errorCode = 10001;
            }
            resolveCallback.onFailed(this.errorCode);
            return;
        }
        resolveCallback.onSuccess(inetAddresses);
    }

    /**
     * @brief 结果回调函数
     *
     */
    public interface ResolveCallback {

        void onSuccess(InetAddress[] addresses);

        void onFailed(int res);
    }

    /**
     * Plain mutable holder for one value, with no synchronization.
     */
    public static class ValueHolder {

        public Object value;

        public Object getValue() {
            return this.value;
        }

        public void setValue(Object obj) {
            this.value = obj;
        }
    }
}
