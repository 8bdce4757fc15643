/*
 * Routes an Android Message that carries an ImPacket to a new CommandProcessor chosen by msg.what,
 * and runs it synchronously on the calling thread. Most cases keep the same order: create, set any
 * flag, bindPacket, then process, so packet and subBiz are set before process reads them. Each
 * message gets its own processor, so no per-packet state is carried from one message to the next.
 * A message without an ImPacket, a packet with an empty command or an unknown code is only logged.
 */
package app.im.command;

import android.os.Message;
import android.text.TextUtils;

import logging.KwaiLogger;

import imsdk.ImPacket;

/**
 * ImPacket调度类
 * 将一条ImPacket分派给对应的CommandProcessor处理
 */

public class PacketCommandDispatcher {
    public static void dispatch(Message msg) {
        // A null Message, or an obj that is not an ImPacket, reaches the final else and is only
        // logged.
        if (msg != null && msg.obj != null && msg.obj instanceof ImPacket) {
            ImPacket packet = (ImPacket) msg.obj;
            // Only the emptiness of the command is checked; routing below uses msg.what, not the
            // command text.
            if (TextUtils.isEmpty(packet.getCommand())) {
                KwaiLogger.error("PacketCommandProcessorDispatch", "command is empty");
            } else {
                KwaiLogger.info("PacketCommandProcessorDispatch", "start command" + packet.getCommand() + ", subBiz = " + packet.getSubBiz());
                // Codes 1, 2 and 9 push with target types 0, 4 and 5, while 6, 7 and 10 pull older
                // messages for target types 4, 0 and 5; every other code maps to a single
                // processor type.
                switch (msg.what) {
                    case 1: {
                        PushCommandProcessor processor = new PushCommandProcessor();
                        processor.setTargetType(0);
                        processor.bindPacket(packet);
                        processor.process();
                        break;
                    }
                    case 2: {
                        PushCommandProcessor processor = new PushCommandProcessor();
                        processor.setTargetType(4);
                        processor.bindPacket(packet);
                        processor.process();
                        break;
                    }
                    case 3: {
                        SessionCommandProcessor processor = new SessionCommandProcessor();
                        // Session sync started from a packet does not notify the client;
                        // notifyClient false goes to every completion callback and listener.
                        processor.setNotifyClient(false);
                        processor.bindPacket(packet);
                        processor.process();
                        break;
                    }
                    case 4: {
                        ReadCommandProcessor processor = new ReadCommandProcessor();
                        // Codes 4 and 5 differ only in the discussion flag.
                        processor.setDiscussion(false);
                        processor.bindPacket(packet);
                        processor.process();
                        break;
                    }
                    case 5: {
                        ReadCommandProcessor processor = new ReadCommandProcessor();
                        processor.setDiscussion(true);
                        processor.bindPacket(packet);
                        processor.process();
                        break;
                    }
                    case 6: {
                        PullOldCommandProcessor processor = new PullOldCommandProcessor();
                        processor.setTargetType(4);
                        processor.bindPacket(packet);
                        processor.process();
                        break;
                    }
                    case 7: {
                        PullOldCommandProcessor processor = new PullOldCommandProcessor();
                        processor.setTargetType(0);
                        processor.bindPacket(packet);
                        processor.process();
                        break;
                    }
                    case 8: {
                        // Processors without a setter are held as the base type and only bound and
                        // run.
                        CommandProcessor processor = new SessionListSyncProcessor();
                        processor.bindPacket(packet);
                        processor.process();
                        break;
                    }
                    case 9: {
                        PushCommandProcessor processor = new PushCommandProcessor();
                        processor.setTargetType(5);
                        processor.bindPacket(packet);
                        processor.process();
                        break;
                    }
                    case 10: {
                        PullOldCommandProcessor processor = new PullOldCommandProcessor();
                        processor.setTargetType(5);
                        processor.bindPacket(packet);
                        processor.process();
                        break;
                    }
                    case 11: {
                        CommandProcessor processor = new ChannelBasicInfoProcessor();
                        processor.bindPacket(packet);
                        processor.process();
                        break;
                    }
                    case 12: {
                        CommandProcessor processor = new DataUpdateCommandProcessor();
                        processor.bindPacket(packet);
                        processor.process();
                        break;
                    }
                    case 13: {
                        CommandProcessor processor = new PassThroughCommandProcessor();
                        processor.bindPacket(packet);
                        processor.process();
                        break;
                    }
                    case 14:
                        // No packet is bound in this case; the processor is created and run
                        // directly.
                        new SyncCommandProcessor().process();
                        break;

                    default:
                        // Unknown codes are logged with both msg.what and the command text.
                        KwaiLogger.error("PacketCommandProcessorDispatch", "message process code: " + msg.what + ",command not support: " + packet.getCommand());
                        break;
                }
            }
        } else {
            KwaiLogger.error("PacketCommandProcessorDispatch", "message is empty or message.obj invalid");
        }

    }
}
