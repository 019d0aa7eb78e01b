/*
 * A text converter that adds four XML media types and keeps TextMessageConverter's text handling
 * for them.
 */
package run.soeasy.framework.messaging.convert.support;

import run.soeasy.framework.core.streaming.Streamable;
import run.soeasy.framework.messaging.MediaType;

/**
 * 基于XML/HTML文档的消息实体转换器。
 * <p>
 * 继承自{@link TextMessageConverter}，并注册XML相关的媒体类型：
 * APPLICATION_XML、APPLICATION_ATOM_XML、APPLICATION_XHTML_XML、APPLICATION_RSS_XML。
 *
 * @see TextMessageConverter 基于文本的抽象消息转换器
 */
public class DocumentMessageConverter extends TextMessageConverter{

	public DocumentMessageConverter() {
        // Registration runs in the constructor, so the XML types are supported before any instance
        // is used.
        this.getMediaTypeRegistry().registerAll(Streamable.array( 
                MediaType.APPLICATION_XML, // XML媒体类型标识
                MediaType.APPLICATION_ATOM_XML, 
                MediaType.APPLICATION_XHTML_XML, // XHTML媒体类型标识
                MediaType.APPLICATION_RSS_XML
       ));
    }
}
