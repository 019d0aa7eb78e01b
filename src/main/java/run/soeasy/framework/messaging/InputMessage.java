/*
 * Combines a headed message with a readable body; buffered() returns an InputMessage.
 */
package run.soeasy.framework.messaging;

import run.soeasy.framework.io.InputSource;

/**
 * 可读取消息体的输入消息。
 */
public interface InputMessage extends Message, InputSource {
	@Override
	InputMessage buffered();
}
