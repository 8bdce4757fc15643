/*
 * Records each destroyed activity and fragment into the shared RecordStore.records map, keyed by
 * class name, together with an instance identifier and the current time in milliseconds. When an
 * activity is created, a fragment callback is registered on it, so its fragments are captured too.
 * Activities are identified by their hashCode in hex, and fragments by the framework's private
 * mWho string. Every write to the map holds the map's own lock.
 */
package app.activitymonitor

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.monitor.Logger2

class ActivityRecorder : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            // A new FragmentRecorder is made for each FragmentActivity, and passing true also
            // covers fragments in nested child fragment managers.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentRecorder(), true)
        }
    }

    @SuppressLint("SoonBlockedPrivateApi")
    override fun onActivityDestroyed(activity: Activity) {
        val className = activity.javaClass.name
        val instanceHash = activity.hashCode()

        try {
            // The hash is stored as the title color twice, once through the setter and once
            // directly on the private field. A failure here is only logged, and the record below
            // is still written.
            activity.setTitleColor(instanceHash)
            val field = Activity::class.java.getDeclaredField("mTitleColor")
            field.isAccessible = true
            field.set(activity, instanceHash)
        } catch (e: Exception) {
            Logger2.warn("MonitorActivityRecord",
                    "failed to record hash:\n ${e.message}\n ${e.stackTraceToString()}"
            )
        }

        // Both activity and fragment recording lock on the same map, so the contains-then-insert
        // step cannot race and create two Record objects for one class.
        synchronized(RecordStore.records) {
            if (!RecordStore.records.containsKey(className)) {
                RecordStore.records[className] = RecordStore.Record()
            }
            // The key is the hash in hex without padding, so a hashCode of 255 is recorded as
            // "ff".
            RecordStore.records[className]!!.record(instanceHash.toString(16), System.currentTimeMillis())
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    private class FragmentRecorder : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            val className = f.javaClass.name
            val mWho: String

            try {
                val field = Fragment::class.java.getDeclaredField("mWho")
                field.isAccessible = true
                mWho = field.get(f) as String
            } catch (e: Exception) {
                Logger2.warn("MonitorActivityRecord",
                        "failed to get fragment who:\n ${e.message}\n ${e.stackTraceToString()}"
                )
                // If mWho cannot be read, nothing is recorded for this fragment.
                return
            }

            synchronized(RecordStore.records) {
                if (!RecordStore.records.containsKey(className)) {
                    RecordStore.records[className] = RecordStore.Record()
                }
                RecordStore.records[className]!!.record(mWho, System.currentTimeMillis())
            }
        }
    }
}
