package slide.async;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

/**
 * The background thread of SlideAsyncTaskManager. For each photo list it gets (message 1, the
 * current photo first), every assignee that accepts a photo and is not busy with it is assigned
 * the photo and runs the task it creates for it.
 */
public class SlideWorker extends HandlerThread {
    public Handler mHandler;
    private final List<? extends TaskAssignee> assignees;

    public SlideWorker(List<? extends TaskAssignee> assignees) {
        super("SlideAsyncWorker");
        this.assignees = assignees;
    }

    @Override
    protected void onLooperPrepared() {
        mHandler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    @SuppressWarnings("unchecked")
                    List<QPhoto> photos = (List<QPhoto>) msg.obj;
                    runTasks(photos);
                }
            }
        };
    }

    private void runTasks(List<QPhoto> photos) {
        for (QPhoto photo : photos) {
            for (TaskAssignee assignee : assignees) {
                if (assignee.accepts(photo) && !assignee.isBusy(photo)) {
                    assignee.assign(photo);
                    assignee.createTask(photo).run();
                }
            }
        }
    }
}
