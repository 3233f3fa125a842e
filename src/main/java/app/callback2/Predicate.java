package app.callback2;

/**
 * 条件判断契约。
 *
 * @param <T> 输入参数类型
 */
public interface Predicate<T> {
    /**
     * 当给定参数满足特定条件时返回 true。
     *
     * @param t 输入参数。
     * @return true, 如果参数满足特定条件，否则返回 false。
     */
    boolean test(T t);
}
