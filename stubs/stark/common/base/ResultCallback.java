// Stand-in for the stark base library's ResultCallback (not served by any registry): the answer of an
// asynchronous call.
package stark.common.base;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {

    void onResult(boolean success, String msg, @Nullable T result);
}
