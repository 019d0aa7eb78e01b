package run.soeasy.framework.messaging.convert;

import java.io.IOException;

import lombok.NonNull;

import run.soeasy.framework.core.convert.value.SourceDescriptor;
import run.soeasy.framework.core.convert.value.TypedValue;
import run.soeasy.framework.io.MimeType;
import run.soeasy.framework.messaging.MediaType;
import run.soeasy.framework.messaging.Message;
import run.soeasy.framework.messaging.OutputMessage;

/**
 * 消息写入器接口，用于将对象写入输出消息。
 * 该接口提供了是否可写判断以及消息写入操作的方法。
 */
public interface MessageWriter {
    /**
     * 检查是否可以将给定类型的对象写入消息。
     *
     * @param descriptor   判断是否可写消息源类型。
     * @param message      目标消息。
     * @param mimeType     出站信息的内容类型，可以为null。
     * @return 如果可以写入，则为True，否则为false。
     */
    boolean isWriteable(@NonNull SourceDescriptor descriptor, @NonNull Message message, MimeType mimeType);

    /**
     * 将给定的对象写入消息，通常这是将对象 “序列化” 到消息正文。
     *
     * @param source 要写入的对象。
     * @param target 要写入的消息目标。
     * @param contentType 要写入的内容类型，可以为null。
     * @throws IOException 目标消息抛出异常
     */
    void writeTo(@NonNull TypedValue source, @NonNull OutputMessage target,
            MediaType contentType) throws IOException;
}
