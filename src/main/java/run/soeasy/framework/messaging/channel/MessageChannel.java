/*
 * A closable channel of input messages that reports through isClosed() whether it has been closed.
 */
package run.soeasy.framework.messaging.channel;

import java.io.Closeable;

import run.soeasy.framework.core.exchange.Channel;
import run.soeasy.framework.messaging.InputMessage;

public interface MessageChannel extends Channel<InputMessage>, Closeable {

	/**
	 * 判断通道是否关闭
	 * 
	 * @return 通道是否已关闭，是为true，否为false
	 */
	boolean isClosed();
}
