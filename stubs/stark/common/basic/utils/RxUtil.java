// Stand-in for the stark basic library's RxUtil (not served by any registry): runs doBackground on
// an RxJava worker thread and hands each emitted value to accept on the main thread.
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.Optional;

public class RxUtil {

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    /** A value may be null (callers' accept checks for it); RxJava carries none, so each travels in an Optional. */
    @SuppressWarnings("unchecked")
    public static <T> void create(Callback<T> callback) {
        Observable.<Optional<T>>create(emitter -> callback.doBackground((ObservableEmitter<T>) Proxy.newProxyInstance(
                        ObservableEmitter.class.getClassLoader(), new Class<?>[]{ObservableEmitter.class},
                        (proxy, method, args) -> method.invoke(emitter, method.getName().equals("onNext")
                                ? new Object[]{Optional.ofNullable(args[0])} : args))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> callback.accept(value.orElse(null)));
    }
}
