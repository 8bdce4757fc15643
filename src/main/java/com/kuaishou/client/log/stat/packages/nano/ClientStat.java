/*
 * Stat log messages built on protobuf nano. StatPackage groups four optional events; three of them
 * embed ClientEvent.UrlPackage, and the CDN event also embeds ClientContent.MusicDetailPackage.
 * Every constructor calls clear(), which only sets cachedSize to -1, and every mergeFrom skips
 * tags through WireFormatNano.parseUnknownField until the input or an enclosing group ends, so
 * callers fill the public fields themselves.
 */
package com.kuaishou.client.log.stat.packages.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import java.io.IOException;

public class ClientStat {

    public static final class CdnResourceLoadStatEvent extends MessageNano {

        /**
         * Counts and costs start at 0 and strings at null; clear() resets none of them.
         */
        public int cdnFailCount;
        public int cdnSuccessCount;
        public long connectCost;
        public long dnsCost;
        public int downloadType;
        public long downloadedSize;
        public long expectedSize;
        public String extraMessage;
        public String host;
        public String ip;
        public boolean lastUrl;
        public int loadSource;
        public int loadStatus;
        /**
         * Null until set; ClientContent.MusicDetailPackage has no fields of its own.
         */
        public ClientContent.MusicDetailPackage musicDetailPackage;
        public long networkCost;
        public String photoId;
        public long queueCost;
        public int rank;
        /**
         * ratio is a float starting at 0.0f, stored as given with no range check.
         */
        public float ratio;
        public long requestCost;
        public String requestId;
        public int resourceType;
        public int retryTimes;
        public String summary;
        public long totalCost;
        public long totalFileSize;
        public String url;
        /**
         * Starts null; once a UrlPackage is built, its page2, params and identity are empty
         * strings rather than null.
         */
        public ClientEvent.UrlPackage urlPackage;
        public long videoDuration;
        public long waitingResponseCost;

        public CdnResourceLoadStatEvent() {
            clear();
        }

        public CdnResourceLoadStatEvent clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public CdnResourceLoadStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class HeartBeatEvent extends MessageNano {

        /**
         * appUseDuration, seq and uploadFrequency are ints starting at 0; isSwitchBackground
         * starts false.
         */
        public int appUseDuration;
        public boolean isSwitchBackground;
        public int seq;
        public int type;
        public int uploadFrequency;

        public HeartBeatEvent() {
            clear();
        }

        public HeartBeatEvent clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public HeartBeatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class StatPackage extends MessageNano {

        /**
         * Each of the four events starts null since clear() creates none, so a reader must check
         * each one for null.
         */
        public CdnResourceLoadStatEvent cdnResourceLoadStatEvent;
        public HeartBeatEvent heartBeatEvent;
        public VideoQosStatEvent videoQosStatEvent;
        public VideoStatEvent videoStatEvent;

        public StatPackage() {
            clear();
        }

        public StatPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public StatPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class VideoQosStatEvent extends MessageNano {

        public int batteryLevel;
        public int batteryTemperature;
        public String boardPlatform;
        public long duration;
        /**
         * Both flags start false and the battery fields at 0.
         */
        public boolean isCharging;
        public boolean isLastRetryPlay;
        public int mediaType;
        public String resourceId;
        public String sessionUuid;
        public String socName;
        /**
         * Null until attached, like urlPackage in the other events here.
         */
        public ClientEvent.UrlPackage urlPackage;
        public String videoQosJson;

        public VideoQosStatEvent() {
            clear();
        }

        public VideoQosStatEvent clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public VideoQosStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class VideoStatEvent extends MessageNano {

        /**
         * Strings start null and numbers at 0; no field is filled by mergeFrom.
         */
        public String bizType;
        public long clickToFirstFrameDuration;
        public boolean downloaded;
        public long duration;
        public int mediaType;
        public String playUrl;
        public int playVideoType;
        public long playedDuration;
        public String sessionUuid;
        /**
         * Fields hold references, so one UrlPackage set here and on a VideoQosStatEvent is shared,
         * and changing it changes what both carry.
         */
        public ClientEvent.UrlPackage urlPackage;
        public String videoQosJson;

        public VideoStatEvent() {
            clear();
        }

        public VideoStatEvent clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public VideoStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Ends like the other mergeFrom loops: tag 0 at the end of the input, or false
                // from parseUnknownField at an end-group tag.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
