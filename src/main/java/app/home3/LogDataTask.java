/*
 * Writes one CalraRioHomeLogger data entry from the captured time, the content, and the Gson JSON
 * of the data.
 */
package app.home3;

import app.gson.GsonRegistry;

public final class LogDataTask implements Runnable {
    public final String content;
    public final Object data;
    public final long time;
    public final CalraRioHomeLogger logger;

    public LogDataTask(CalraRioHomeLogger logger, long time, String content, Object data) {
        this.logger = logger;
        this.time = time;
        this.content = content;
        this.data = data;
    }

    @Override
    public final void run() {
        CalraRioHomeLogger logger = this.logger;
        long time = this.time;
        String content = this.content;
        Object data = this.data;
        // For time 1000, content a and null data, the text is logTime:1000,content:anull, because
        // no separator precedes the JSON.
        logger.log("CalraRioHome_Data", "logTime:" + time + ",content:" + content + GsonRegistry.kwaiGson.toJson(data));
    }
}
