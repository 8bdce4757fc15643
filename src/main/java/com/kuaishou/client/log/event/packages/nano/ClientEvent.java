/*
 * Log event messages built on protobuf nano, with public fields that callers set before logging.
 * ClickEvent embeds an ElementPackage and a ClientContent.ContentPackage, UrlPackage embeds an
 * ExpTagTransList holding an array of ExpTagTrans, and ClientStat's events embed UrlPackage. Every
 * constructor calls clear(), which sets cachedSize to -1 so the size is recomputed, and every
 * mergeFrom loops over tags, skipping each through WireFormatNano.parseUnknownField until the
 * input or an enclosing group ends. Only UrlPackage's clear() assigns fields, setting three
 * strings to the empty string.
 */
package com.kuaishou.client.log.event.packages.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import com.kuaishou.client.log.content.packages.nano.ClientContent;

import java.io.IOException;

public class ClientEvent {

    public static final class AreaPackage extends MessageNano {

        /**
         * Both strings start null, since clear() leaves them unset.
         */
        public String name;
        public String params;

        public AreaPackage() {
            clear();
        }

        public AreaPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public AreaPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // No tag is matched to name or params, so parsing leaves them as they were.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class ClickEvent extends MessageNano {

        /**
         * Starts null; a click carries content only after the caller attaches a ContentPackage.
         */
        public ClientContent.ContentPackage contentPackage;
        public int direction;
        /**
         * Also starts null, independent of contentPackage: either, both or neither may be set.
         */
        public ElementPackage elementPackage;
        public String extraMessage;
        public int type;

        public ClickEvent() {
            clear();
        }

        public ClickEvent clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ClickEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class ElementPackage extends MessageNano {

        /**
         * action is an int and action2 a String; both exist side by side and neither is derived
         * from the other here.
         */
        public int action;
        public String action2;
        public int index;
        public String name;
        public String params;
        public int status;
        public int type;
        /**
         * value is a double starting at 0.0; clear() does not reset it.
         */
        public double value;

        public ElementPackage() {
            clear();
        }

        /**
         * Touches only cachedSize, so clearing an ElementPackage with index 3 leaves index at 3.
         */
        public ElementPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ElementPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class EventPackage extends MessageNano {

        public EventPackage() {
            clear();
        }

        public EventPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EventPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * The strings start null and type at 0; nothing here fills them from parsed bytes.
     */
    public static final class ExceptionEvent extends MessageNano {

        public String androidPatchBaseVersion;
        public String androidPatchVersion;
        public String message;
        public int type;

        public ExceptionEvent() {
            clear();
        }

        public ExceptionEvent clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ExceptionEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Field-less; its one use here is as the element type of ExpTagTransList.
     */
    public static final class ExpTagTrans extends MessageNano {

        public ExpTagTrans() {
            clear();
        }

        public ExpTagTrans clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ExpTagTrans mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class ExpTagTransList extends MessageNano {

        /**
         * Starts null, not an empty array, so code iterating it must check for null first.
         */
        public ExpTagTrans[] expTagTrans;

        public ExpTagTransList() {
            clear();
        }

        /**
         * Does not empty the array: an instance holding three ExpTagTrans still holds them after
         * clear().
         */
        public ExpTagTransList clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ExpTagTransList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class FirstLaunchEvent extends MessageNano {

        public FirstLaunchEvent() {
            clear();
        }

        public FirstLaunchEvent clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public FirstLaunchEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class FixAppEvent extends MessageNano {

        public FixAppEvent() {
            clear();
        }

        public FixAppEvent clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public FixAppEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Like FirstLaunchEvent and FixAppEvent, has no fields, so its instances differ in nothing.
     */
    public static final class LaunchEvent extends MessageNano {

        public LaunchEvent() {
            clear();
        }

        public LaunchEvent clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public LaunchEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class ODOTEvent extends MessageNano {

        public ODOTEvent() {
            clear();
        }

        public ODOTEvent clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ODOTEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class ResultPackage extends MessageNano {

        /**
         * Both start null, since clear() leaves them unset.
         */
        public String message;
        public String subdomain;

        public ResultPackage() {
            clear();
        }

        public ResultPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ResultPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class ShareEvent extends MessageNano {

        public ShareEvent() {
            clear();
        }

        public ShareEvent clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ShareEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class ShowEvent extends MessageNano {

        public ShowEvent() {
            clear();
        }

        public ShowEvent clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * With no fields, parsing a ShowEvent only advances the input past its bytes.
         */
        @Override
        public ShowEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static final class UrlPackage extends MessageNano {

        /**
         * category and page are ints starting at 0; clear() does not reset them.
         */
        public int category;
        /**
         * Starts null; a tag list needs an ExpTagTransList created and its array filled.
         */
        public ExpTagTransList expTagList;
        public int page;
        public String page2;
        public String params;
        public String identity;
        /**
         * subPages is the one string clear() leaves alone, so it starts null while page2, params
         * and identity are never null right after clear().
         */
        public String subPages;

        public UrlPackage() {
            clear();
        }

        public UrlPackage clear() {
            // Reset to the empty string on every clear(), while category, page, expTagList and
            // subPages keep their values; after page = 5 and page2 = "a", clear() gives page 5 and
            // page2 "".
            page2 = "";
            params = "";
            identity = "";
            // Set after the strings, though the order has no effect since nothing reads cachedSize
            // in between.
            cachedSize = -1;
            return this;
        }

        @Override
        public UrlPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // The three empty strings survive parsing, since no tag is matched to them.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
