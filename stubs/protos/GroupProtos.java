// Stands in for the IM server's group protocol messages (the IM SDK's generated classes are not
// served by any registry): protobuf-nano messages for the group requests, with the stand-in's own
// field numbers. GroupRequest and GroupResponse carry the requests whose own messages the program
// does not name.
package protos;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import proto.ImGroup;

public final class GroupProtos {
    private GroupProtos() {
    }

    /** Leaves a group: group id (1). */
    public static final class QuitGroupRequest extends MessageNano {
        public String groupId = "";

        public QuitGroupRequest() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.isEmpty()) {
                output.writeString(1, groupId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            return size;
        }

        @Override
        public QuitGroupRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    groupId = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** The answer to leaving a group: no fields. */
    public static final class QuitGroupResponse extends MessageNano {

        public QuitGroupResponse() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            return super.computeSerializedSize();
        }

        @Override
        public QuitGroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** One group request of the kind its command names: group id (1), user ids (2), a number (3), a long number such as a seq or version (4), a flag (5), a text (6), a second text (7), a second flag (8), a third text (9). */
    public static final class GroupRequest extends MessageNano {
        public String groupId = "";
        public String[] userIds = WireFormatNano.EMPTY_STRING_ARRAY;
        public int number = 0;
        public long longNumber = 0L;
        public boolean flag = false;
        public String text = "";
        public String secondText = "";
        public boolean secondFlag = false;
        public String thirdText = "";

        public GroupRequest() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.isEmpty()) {
                output.writeString(1, groupId);
            }
            if (userIds != null && userIds.length > 0) {
                for (String item : userIds) {
                    output.writeString(2, item);
                }
            }
            if (number != 0) {
                output.writeInt32(3, number);
            }
            if (longNumber != 0L) {
                output.writeInt64(4, longNumber);
            }
            if (flag) {
                output.writeBool(5, flag);
            }
            if (!text.isEmpty()) {
                output.writeString(6, text);
            }
            if (!secondText.isEmpty()) {
                output.writeString(7, secondText);
            }
            if (secondFlag) {
                output.writeBool(8, secondFlag);
            }
            if (!thirdText.isEmpty()) {
                output.writeString(9, thirdText);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (userIds != null && userIds.length > 0) {
                for (String item : userIds) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, item);
                }
            }
            if (number != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, number);
            }
            if (longNumber != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, longNumber);
            }
            if (flag) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, flag);
            }
            if (!text.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(6, text);
            }
            if (!secondText.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(7, secondText);
            }
            if (secondFlag) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, secondFlag);
            }
            if (!thirdText.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(9, thirdText);
            }
            return size;
        }

        @Override
        public GroupRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    groupId = input.readString();
                } else if (tag == 18) {
                    String[] grown = java.util.Arrays.copyOf(userIds, userIds.length + 1);
                    grown[userIds.length] = input.readString();
                    userIds = grown;
                } else if (tag == 24) {
                    number = input.readInt32();
                } else if (tag == 32) {
                    longNumber = input.readInt64();
                } else if (tag == 40) {
                    flag = input.readBool();
                } else if (tag == 50) {
                    text = input.readString();
                } else if (tag == 58) {
                    secondText = input.readString();
                } else if (tag == 64) {
                    secondFlag = input.readBool();
                } else if (tag == 74) {
                    thirdText = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** The answer to a group request: group ids (1), members (2), groups (3), a count (4). */
    public static final class GroupResponse extends MessageNano {
        public String[] groupIds = WireFormatNano.EMPTY_STRING_ARRAY;
        public ImGroup.GroupMember[] members = new ImGroup.GroupMember[0];
        public ImGroup.GroupDetail[] groups = new ImGroup.GroupDetail[0];
        public int count = 0;

        public GroupResponse() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (groupIds != null && groupIds.length > 0) {
                for (String item : groupIds) {
                    output.writeString(1, item);
                }
            }
            for (ImGroup.GroupMember item : members) {
                output.writeMessage(2, item);
            }
            for (ImGroup.GroupDetail item : groups) {
                output.writeMessage(3, item);
            }
            if (count != 0) {
                output.writeInt32(4, count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (groupIds != null && groupIds.length > 0) {
                for (String item : groupIds) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, item);
                }
            }
            for (ImGroup.GroupMember item : members) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, item);
            }
            for (ImGroup.GroupDetail item : groups) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, item);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, count);
            }
            return size;
        }

        @Override
        public GroupResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    String[] grown = java.util.Arrays.copyOf(groupIds, groupIds.length + 1);
                    grown[groupIds.length] = input.readString();
                    groupIds = grown;
                } else if (tag == 18) {
                    ImGroup.GroupMember item = new ImGroup.GroupMember();
                    input.readMessage(item);
                    members = java.util.Arrays.copyOf(members, members.length + 1);
                    members[members.length - 1] = item;
                } else if (tag == 26) {
                    ImGroup.GroupDetail item = new ImGroup.GroupDetail();
                    input.readMessage(item);
                    groups = java.util.Arrays.copyOf(groups, groups.length + 1);
                    groups[groups.length - 1] = item;
                } else if (tag == 32) {
                    count = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
