package run.soeasy.framework.messaging.channel;

import java.io.IOException;

import run.soeasy.framework.messaging.InputMessage;

/**
 * Callbacks for one channel: onOpen first, onMessage per message, onError on failure, onClose at
 * the end. Each may throw IOException to its caller.
 */
public interface MessageChannelHandler {

	/**
	 * 在通道打开后调用。
	 *
	 * @param channel 已打开的消息通道
	 * @throws IOException 处理过程中发生的IO异常
	 */
	void onOpen(MessageChannel channel) throws IOException;

	/**
	 * 处理接收到的消息，需实现该方法以定义消息的处理逻辑。
	 *
	 * @param channel 接收消息的通道
	 * @param message 接收到的消息内容
	 * @throws IOException 消息处理过程中可能抛出的IO异常
	 */
	void onMessage(MessageChannel channel, InputMessage message) throws IOException;

	/**
	 * 当通信过程中发生错误时调用。
	 *
	 * @param channel 发生错误的通道
	 * @param error   发生的异常
	 * @throws IOException 异常处理过程中可能抛出的IO异常
	 */
	void onError(MessageChannel channel, Throwable error) throws IOException;

	/**
	 * 通道关闭时调用。
	 *
	 * @param channel 即将关闭的通道
	 * @throws IOException 处理过程中可能出现的IO异常
	 */
	void onClose(MessageChannel channel) throws IOException;
}
