package app.function;

/**
 * 基础Supplier接口，定义了一个无参的供给函数
 * @param <T> 泛型参数，表示Supplier提供的值的类型
 */
public interface Supplier<T> {

    /**
     * 获取值的抽象方法，由实现者提供具体的实现
     * @return T 类型的值
     */
    T get();
}
