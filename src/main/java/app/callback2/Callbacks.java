package app.callback2;

import androidx.annotation.NonNull;

/**
 * 通用参数回调契约。
 */
public interface Callbacks {

    /**
     * 以可变参数执行回调。
     *
     * @param args 调用参数数组
     * @return 调用结果
     */
    <T> T call(Object... args);

    /**
     * 支持独立调用的方法参数回调。
     */
    public interface Callback0<Result> {
        /**
         * 执行回调。
         */
        Result call();
    }

    /**
     * 支持独立调用的方法参数回调。
     */
    interface Callback1<Param1, Result> {
        /**
         * 执行回调。
         *
         * @param p1 参数 1
         */
        Result call(Param1 p1);
    }

    /**
     * 支持独立调用的方法参数回调。
     */
    interface Callback2<Param1, Param2, Result> {
        /**
         * 执行回调。
         *
         * @param p1 参数 1
         * @param p2 参数 2
         */
        Result call(Param1 p1, Param2 p2);
    }

    /**
     * 支持独立调用的方法参数回调。
     */
    interface Callback3<Param1, Param2, Param3, Result> {
        /**
         * 执行回调。
         *
         * @param p1 参数 1
         * @param p2 参数 2
         * @param p3 参数 3
         */
        Result call(Param1 p1, Param2 p2, Param3 p3);
    }

    /**
     * 支持独立调用的方法参数回调。
     */
    interface Callback4<Param1, Param2, Param3, Param4, Result> {
        /**
         * 执行回调。
         *
         * @param p1 参数 1
         * @param p2 参数 2
         * @param p3 参数 3
         * @param p4 参数 4
         */
        Result call(Param1 p1, Param2 p2, Param3 p3, Param4 p4);
    }

    /**
     * 支持独立调用的方法参数回调。
     */
    interface Callback5<Param1, Param2, Param3, Param4, Param5, Result> {
        /**
         * 执行回调。
         *
         * @param p1 参数 1
         * @param p2 参数 2
         * @param p3 参数 3
         * @param p4 参数 4
         * @param p5 参数 5
         */
        Result call(Param1 p1, Param2 p2, Param3 p3, Param4 p4, Param5 p5);
    }

    /**
     * 以可变参数数组承载回调的执行契约。
     *
     * @param <Result> 调用结果类型
     */
    interface ArgsCallback<Result> {
        /**
         * 以参数数组执行回调。
         *
         * @param args 调用参数数组
         * @return 调用结果
         */
        Result call(@NonNull Object... args);
    }
}
