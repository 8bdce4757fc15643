/*
 * Log content messages built on protobuf nano, each nested class a MessageNano whose public fields
 * callers set directly. ContentPackage groups several of them as optional sub-messages, and
 * ClientEvent.ClickEvent and ClientStat's CDN event embed types from here. Every class has the
 * same shape: the constructor calls clear(), clear() sets cachedSize to -1 and returns the
 * instance, and mergeFrom reads tags until the input ends, handing each to
 * WireFormatNano.parseUnknownField. No tag is matched to a field, so parsing consumes the bytes
 * and leaves every field as it was.
 */
package com.kuaishou.client.log.content.packages.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public class ClientContent {

    /**
     * The one int field starts at 0, the Java default, since clear() does not assign it.
     */
    public static final class AtlasPackage extends MessageNano {

        public int type;

        /**
         * Building through clear() puts a new instance in the same state as a reset one.
         */
        public AtlasPackage() {
            clear();
        }

        public AtlasPackage clear() {
            // -1 marks the serialized size as unknown, so MessageNano's getCachedSize() recomputes
            // it rather than returning a stale count after fields change.
            cachedSize = -1;
            return this;
        }

        @Override
        public AtlasPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag() returns 0 when the buffer is exhausted, ending the loop normally; a
                // zero tag read from the bytes themselves instead throws
                // InvalidProtocolBufferNanoException, an IOException.
                int tag = input.readTag();
                // parseUnknownField skips the field's payload according to its wire type and
                // returns false only on an end-group tag, so the loop stops at the end of the
                // input or of an enclosing group and returns this instance with its fields
                // unchanged.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class ContentPackage extends MessageNano {

        /**
         * Each sub-message field starts null because clear() creates none; code reading a
         * ContentPackage must check each one for null before following it.
         */
        public AtlasPackage atlasPackage;
        public KsOrderInfoPackage ksOrderInfoPackage;
        public LoginSourcePackage loginSourcePackage;
        public PhotoPackage photoPackage;
        public ThirdPartyBindPackage thirdPartyBindPackage;
        public VideoWatermarkDetailPackage videoWatermarkDetailPackage;

        public ContentPackage() {
            clear();
        }

        public ContentPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ContentPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class KsOrderInfoPackage extends MessageNano {

        /**
         * Starts null, not empty, since clear() assigns no value.
         */
        public String ksOrderId;

        public KsOrderInfoPackage() {
            clear();
        }

        public KsOrderInfoPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public KsOrderInfoPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Has no fields, so any two instances are alike and mergeFrom only consumes bytes.
     */
    public static final class LiveStreamPackage extends MessageNano {

        public LiveStreamPackage() {
            clear();
        }

        public LiveStreamPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public LiveStreamPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class LoginSourcePackage extends MessageNano {

        public int source;

        public LoginSourcePackage() {
            clear();
        }

        public LoginSourcePackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public LoginSourcePackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Field-less like LiveStreamPackage; ClientStat.CdnResourceLoadStatEvent refers to it.
     */
    public static final class MusicDetailPackage extends MessageNano {

        public MusicDetailPackage() {
            clear();
        }

        public MusicDetailPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MusicDetailPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * clear() resets none of these fields, so an instance reused after clear() keeps, for example,
     * an authorId of 42 until the caller writes a new one.
     */
    public static final class PhotoPackage extends MessageNano {

        public int atlastype;
        public long authorId;
        public String expTag;
        public String extraInfo;
        public String feedLogCtx;
        public String identity;
        public long index;
        public String llsid;
        public int photoType;
        public String sAuthorId;
        public String serverExpTag;
        public boolean shareIdentify;
        public int subtype;
        public int type;
        public int videoPlayStat;

        public PhotoPackage() {
            clear();
        }

        public PhotoPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public PhotoPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class TagPackage extends MessageNano {

        public TagPackage() {
            clear();
        }

        public TagPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public TagPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class ThirdPartyBindPackage extends MessageNano {

        /** The platform's number, as app.log.packages.ThirdPartyBindPackage keeps it (7 is Weibo). */
        public int platform;

        public ThirdPartyBindPackage() {
            clear();
        }

        /**
         * Keeps platform as it is: after platform = 7, clear() still leaves 7.
         */
        public ThirdPartyBindPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ThirdPartyBindPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class VideoWatermarkDetailPackage extends MessageNano {

        /**
         * cost, duration and length are longs starting at 0; downloadUrl starts null.
         */
        public long cost;
        public String downloadUrl;
        public long duration;
        public long length;
        public int type;

        public VideoWatermarkDetailPackage() {
            clear();
        }

        public VideoWatermarkDetailPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public VideoWatermarkDetailPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Same exit rule as AtlasPackage.mergeFrom: end of input or an end-group tag.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
