// Stands in for the IM server's group protocol messages (the IM SDK's generated classes are not
// served by any registry): protobuf-nano messages with the fields the group code reads.
// Field numbers are this stand-in's own.
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ImGroup {
    private ImGroup() {
    }

    /** A member of a group: user id (1) and role (2). */
    public static final class GroupMember extends MessageNano {
        public String userId = "";
        public int role = 0;

        public GroupMember() {
            cachedSize = -1;
        }

        public static GroupMember parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupMember(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!userId.isEmpty()) {
                output.writeString(1, userId);
            }
            if (role != 0) {
                output.writeInt32(2, role);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!userId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, userId);
            }
            if (role != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, role);
            }
            return size;
        }

        @Override
        public GroupMember mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    userId = input.readString();
                } else if (tag == 16) {
                    role = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** The members of a group (1). */
    public static final class GroupMemberListResponse extends MessageNano {
        public GroupMember[] members = new GroupMember[0];

        public GroupMemberListResponse() {
            cachedSize = -1;
        }

        public static GroupMemberListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupMemberListResponse(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (GroupMember item : members) {
                output.writeMessage(1, item);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            for (GroupMember item : members) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            return size;
        }

        @Override
        public GroupMemberListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    GroupMember item = new GroupMember();
                    input.readMessage(item);
                    GroupMember[] grown = java.util.Arrays.copyOf(members, members.length + 1);
                    grown[members.length] = item;
                    members = grown;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** A group: id (1), name (2) and members (3). */
    public static final class GroupDetail extends MessageNano {
        public String groupId = "";
        public String groupName = "";
        public GroupMember[] members = new GroupMember[0];

        public GroupDetail() {
            cachedSize = -1;
        }

        public static GroupDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupDetail(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.isEmpty()) {
                output.writeString(1, groupId);
            }
            if (!groupName.isEmpty()) {
                output.writeString(2, groupName);
            }
            for (GroupMember item : members) {
                output.writeMessage(3, item);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (!groupName.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, groupName);
            }
            for (GroupMember item : members) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, item);
            }
            return size;
        }

        @Override
        public GroupDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    groupId = input.readString();
                } else if (tag == 18) {
                    groupName = input.readString();
                } else if (tag == 26) {
                    GroupMember item = new GroupMember();
                    input.readMessage(item);
                    GroupMember[] grown = java.util.Arrays.copyOf(members, members.length + 1);
                    grown[members.length] = item;
                    members = grown;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** Asks for groups by id (1). */
    public static final class GroupInfoBatchRequest extends MessageNano {
        public String[] groupIds = new String[0];

        public GroupInfoBatchRequest() {
            cachedSize = -1;
        }

        public static GroupInfoBatchRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupInfoBatchRequest(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (String item : groupIds) {
                output.writeString(1, item);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            for (String item : groupIds) {
                size += CodedOutputByteBufferNano.computeStringSize(1, item);
            }
            return size;
        }

        @Override
        public GroupInfoBatchRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    String[] grown = java.util.Arrays.copyOf(groupIds, groupIds.length + 1);
                    grown[groupIds.length] = input.readString();
                    groupIds = grown;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** The groups asked for (1). */
    public static final class GroupInfoBatchResponse extends MessageNano {
        public GroupDetail[] groups = new GroupDetail[0];

        public GroupInfoBatchResponse() {
            cachedSize = -1;
        }

        public static GroupInfoBatchResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupInfoBatchResponse(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            for (GroupDetail item : groups) {
                output.writeMessage(1, item);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            for (GroupDetail item : groups) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            return size;
        }

        @Override
        public GroupInfoBatchResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    GroupDetail item = new GroupDetail();
                    input.readMessage(item);
                    GroupDetail[] grown = java.util.Arrays.copyOf(groups, groups.length + 1);
                    grown[groups.length] = item;
                    groups = grown;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** A count the server answered (1), e.g. unread groups. */
    public static final class CountResponse extends MessageNano {
        public int count = 0;

        public CountResponse() {
            cachedSize = -1;
        }

        public static CountResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CountResponse(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (count != 0) {
                output.writeInt32(1, count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, count);
            }
            return size;
        }

        @Override
        public CountResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    count = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** A group setting's value: its string content (1). */
    public static final class GroupSettingValue extends MessageNano {
        public String content = "";

        public GroupSettingValue() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!content.isEmpty()) {
                output.writeString(1, content);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!content.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, content);
            }
            return size;
        }

        @Override
        public GroupSettingValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    content = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** Changes one setting of a group: group id (1), setting type (2), value (3). */
    public static final class GroupSettingRequest extends MessageNano {
        public String groupId = "";
        public int settingType = 0;
        public GroupSettingValue settingValue = null;

        public GroupSettingRequest() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.isEmpty()) {
                output.writeString(1, groupId);
            }
            if (settingType != 0) {
                output.writeInt32(2, settingType);
            }
            if (settingValue != null) {
                output.writeMessage(3, settingValue);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (settingType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, settingType);
            }
            if (settingValue != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, settingValue);
            }
            return size;
        }

        @Override
        public GroupSettingRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    groupId = input.readString();
                } else if (tag == 16) {
                    settingType = input.readInt32();
                } else if (tag == 26) {
                    if (settingValue == null) {
                        settingValue = new GroupSettingValue();
                    }
                    input.readMessage(settingValue);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** The answer to a group setting: no fields. */
    public static final class GroupSettingResponse extends MessageNano {

        public GroupSettingResponse() {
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
        public GroupSettingResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /** A member setting's value: its string content (1). */
    public static final class MemberSettingValue extends MessageNano {
        public String content = "";

        public MemberSettingValue() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!content.isEmpty()) {
                output.writeString(1, content);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!content.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, content);
            }
            return size;
        }

        @Override
        public MemberSettingValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    content = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** Changes one setting of this user in a group: group id (1), setting type (2), value (3). */
    public static final class MemberSettingRequest extends MessageNano {
        public String groupId = "";
        public int settingType = 0;
        public MemberSettingValue settingValue = null;

        public MemberSettingRequest() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.isEmpty()) {
                output.writeString(1, groupId);
            }
            if (settingType != 0) {
                output.writeInt32(2, settingType);
            }
            if (settingValue != null) {
                output.writeMessage(3, settingValue);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (settingType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, settingType);
            }
            if (settingValue != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, settingValue);
            }
            return size;
        }

        @Override
        public MemberSettingRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    groupId = input.readString();
                } else if (tag == 16) {
                    settingType = input.readInt32();
                } else if (tag == 26) {
                    if (settingValue == null) {
                        settingValue = new MemberSettingValue();
                    }
                    input.readMessage(settingValue);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** The answer to a member setting: no fields. */
    public static final class MemberSettingResponse extends MessageNano {

        public MemberSettingResponse() {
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
        public MemberSettingResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /** Answers a request to join a group: group id (1), join type (2), sequence (3), message (4), notify (5). */
    public static final class JoinRequestAckRequest extends MessageNano {
        public String groupId = "";
        public int joinType = 0;
        public long sequence = 0L;
        public String message = "";
        public boolean notify = false;

        public JoinRequestAckRequest() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!groupId.isEmpty()) {
                output.writeString(1, groupId);
            }
            if (joinType != 0) {
                output.writeInt32(2, joinType);
            }
            if (sequence != 0L) {
                output.writeInt64(3, sequence);
            }
            if (!message.isEmpty()) {
                output.writeString(4, message);
            }
            if (notify) {
                output.writeBool(5, notify);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!groupId.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, groupId);
            }
            if (joinType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, joinType);
            }
            if (sequence != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, sequence);
            }
            if (!message.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(4, message);
            }
            if (notify) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, notify);
            }
            return size;
        }

        @Override
        public JoinRequestAckRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    groupId = input.readString();
                } else if (tag == 16) {
                    joinType = input.readInt32();
                } else if (tag == 24) {
                    sequence = input.readInt64();
                } else if (tag == 34) {
                    message = input.readString();
                } else if (tag == 40) {
                    notify = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /** The answer to a join request acknowledgement: no fields. */
    public static final class JoinRequestAckResponse extends MessageNano {

        public JoinRequestAckResponse() {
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
        public JoinRequestAckResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
}
