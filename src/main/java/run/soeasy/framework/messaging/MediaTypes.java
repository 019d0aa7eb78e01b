/*
 * Keeps media types in a plain list in registration order, duplicates included.
 */
package run.soeasy.framework.messaging;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import lombok.NonNull;

import run.soeasy.framework.core.streaming.Streamable;

/**
 * 按注册顺序排列的媒体类型。
 */
public class MediaTypes implements Streamable<MediaType> {
	private final List<MediaType> mediaTypes = new ArrayList<>();

	public void registerAll(@NonNull Streamable<? extends MediaType> mediaTypes) {
		// Each stream() reads the live list, so types registered later show up in later streams.
		mediaTypes.stream().forEach(this.mediaTypes::add);
	}

	@Override
	public Stream<MediaType> stream() {
		return mediaTypes.stream();
	}
}
