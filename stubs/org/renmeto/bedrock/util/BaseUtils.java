// Stand-in for the maker's base library org.renmeto.bedrock, which no registry serves:
// only the members that this library calls.
package org.renmeto.bedrock.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 空值判断
 */
public class BaseUtils {

    private BaseUtils() {
    }

    /**
     * null、空字符串、空集合、空 Map 或长度为 0 的数组（byte[] 亦然）为空
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        return false;
    }

    /**
     * 任意一个为空即为 true
     */
    public static boolean isEmpty(Object... objects) {
        if (objects == null) {
            return true;
        }
        for (Object object : objects) {
            if (isEmpty(object)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 全部不为空才为 true
     */
    public static boolean isNotEmpty(Object... objects) {
        return !isEmpty(objects);
    }

    /**
     * 任意一个为 null 即为 true
     */
    public static boolean isNull(Object... objects) {
        if (objects == null) {
            return true;
        }
        for (Object object : objects) {
            if (object == null) {
                return true;
            }
        }
        return false;
    }
}
