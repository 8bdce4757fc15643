/*
 * A value object for one stored retry: its type, a JSON payload, the attempt count, the creation
 * time and extra bytes. Only type and count have setters. The other fields are set through the
 * full constructor or directly, since all fields are public.
 */
package retry.model;

import java.util.Arrays;

public class RetryRecord {
    public byte[] extra;
    public int retryCount;
    public String retryJsonString;
    public int retryType;
    public long createTime;

    /**
     * Leaves the string and byte fields null and the numbers zero.
     */
    public RetryRecord() {
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public byte[] getExtra() {
        return this.extra;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public String getRetryJsonString() {
        return this.retryJsonString;
    }

    public int getRetryType() {
        return this.retryType;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setRetryType(int retryType) {
        this.retryType = retryType;
    }

    @Override
    public String toString() {
        // Prints the extra bytes through Arrays.toString and labels the output RetryDatabaseModel.
        return "RetryDatabaseModel{retryType=" + this.retryType + ", retryJsonString='" + this.retryJsonString + "', retryCount=" + this.retryCount + ", createTime=" + this.createTime + ", extra=" + Arrays.toString(this.extra) + '}';
    }

    /**
     * Stores the given array itself, so later changes to that array show up in this record.
     */
    public RetryRecord(int retryType, String retryJsonString, int retryCount, long createTime, byte[] extra) {
        this.retryType = retryType;
        this.retryJsonString = retryJsonString;
        this.retryCount = retryCount;
        this.createTime = createTime;
        this.extra = extra;
    }
}
