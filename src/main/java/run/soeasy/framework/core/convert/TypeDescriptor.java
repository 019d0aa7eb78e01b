/*
 * Wraps a non-null Class; Lombok generates the static valueOf factory and getType.
 */
package run.soeasy.framework.core.convert;

import lombok.Getter;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

/**
 * 类型描述。
 */
@Getter
@RequiredArgsConstructor(staticName = "valueOf")
public class TypeDescriptor {
	@NonNull
	private final Class<?> type;
}
